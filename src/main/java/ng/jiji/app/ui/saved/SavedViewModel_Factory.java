/*
 * Implements Dagger's Factory for SavedViewModel. It holds one Provider per constructor
 * dependency, and on each get() it asks every provider for an instance and passes them to the
 * constructor, so each call yields a new view model. The static create and newSavedViewModel
 * helpers build the factory, or the view model, without an existing factory instance.
 */
package ng.jiji.app.ui.saved;

import dagger.internal.Factory;

import javax.inject.Provider;

import ng.jiji.app.api.Api;
import ng.jiji.app.managers.ProfileManager;
import ng.jiji.app.storage.CategoriesProvider;
import ng.jiji.app.storage.RegionsProvider;

public final class SavedViewModel_Factory implements Factory<SavedViewModel> {
  private final Provider<Api> apiProvider;

  private final Provider<CategoriesProvider> categoriesProvider;

  private final Provider<RegionsProvider> regionsProvider;

  private final Provider<ProfileManager> profileManagerProvider;

  public SavedViewModel_Factory(Provider<Api> apiProvider,
      Provider<CategoriesProvider> categoriesProvider, Provider<RegionsProvider> regionsProvider,
      Provider<ProfileManager> profileManagerProvider) {
    this.apiProvider = apiProvider;
    this.categoriesProvider = categoriesProvider;
    this.regionsProvider = regionsProvider;
    this.profileManagerProvider = profileManagerProvider;
  }

  @Override
  public SavedViewModel get() {
    // Providers are queried in constructor order: api, categories, regions, then profile manager.
    // Whether each returns a shared or a fresh instance is up to that provider.
    return newSavedViewModel(apiProvider.get(), categoriesProvider.get(), regionsProvider.get(), profileManagerProvider.get());
  }

  public static SavedViewModel_Factory create(Provider<Api> apiProvider,
      Provider<CategoriesProvider> categoriesProvider, Provider<RegionsProvider> regionsProvider,
      Provider<ProfileManager> profileManagerProvider) {
    return new SavedViewModel_Factory(apiProvider, categoriesProvider, regionsProvider, profileManagerProvider);
  }

  public static SavedViewModel newSavedViewModel(Api api, CategoriesProvider categoriesProvider,
      RegionsProvider regionsProvider, ProfileManager profileManager) {
    return new SavedViewModel(api, categoriesProvider, regionsProvider, profileManager);
  }
}
