/*
 * Dagger factory that builds CompanySettingsViewModel from five injected providers. Each get()
 * call asks every provider for an instance and constructs a new view model, so any reuse of the
 * dependencies is decided by the providers rather than here. create() wraps a set of providers in
 * a factory, while newCompanySettingsViewModel() builds a view model directly from instances the
 * caller has already resolved.
 */
package ng.jiji.app.pages.settings.company_settings;

import dagger.internal.Factory;

import javax.inject.Provider;

import ng.jiji.app.api.Api;
import ng.jiji.app.config.UserPreferences;
import ng.jiji.app.managers.ProfileManager;
import ng.jiji.app.provider.GsonProvider;

public final class CompanySettingsViewModel_Factory implements Factory<CompanySettingsViewModel> {
  private final Provider<Api> apiProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  private final Provider<ProfileManager> profileManagerProvider;

  private final Provider<CompanySettingsItemsFactory> itemsFactoryProvider;

  private final Provider<GsonProvider> gsonProvider;

  public CompanySettingsViewModel_Factory(Provider<Api> apiProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<ProfileManager> profileManagerProvider,
      Provider<CompanySettingsItemsFactory> itemsFactoryProvider,
      Provider<GsonProvider> gsonProvider) {
    this.apiProvider = apiProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.profileManagerProvider = profileManagerProvider;
    this.itemsFactoryProvider = itemsFactoryProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public CompanySettingsViewModel get() {
    // Providers are asked in constructor-argument order on every call, and no view model is cached
    // between calls.
    return new CompanySettingsViewModel(apiProvider.get(), userPreferencesProvider.get(), profileManagerProvider.get(), itemsFactoryProvider.get(), gsonProvider.get());
  }

  public static CompanySettingsViewModel_Factory create(Provider<Api> apiProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<ProfileManager> profileManagerProvider,
      Provider<CompanySettingsItemsFactory> itemsFactoryProvider,
      Provider<GsonProvider> gsonProvider) {
    return new CompanySettingsViewModel_Factory(apiProvider, userPreferencesProvider, profileManagerProvider, itemsFactoryProvider, gsonProvider);
  }

  public static CompanySettingsViewModel newCompanySettingsViewModel(Api api, UserPreferences userPreferences,
      ProfileManager profileManager, CompanySettingsItemsFactory itemsFactory,
      GsonProvider gsonProvider) {
    return new CompanySettingsViewModel(api, userPreferences, profileManager, itemsFactory, gsonProvider);
  }
}
