/*
 * Builds WhatsAppSettingsViewModel from two providers. get asks both providers on each call and
 * passes the results to the constructor, so each call gives a new view model. The static create
 * and newWhatsAppSettingsViewModel make the factory or the view model directly.
 */
package ng.jiji.app.pages.settings.whats_app;

import dagger.internal.Factory;

import javax.inject.Provider;

import ng.jiji.app.api.Api;
import ng.jiji.app.managers.ProfileManager;

/**
 * Dagger factory: each get() builds a new WhatsAppSettingsViewModel.
 */
public final class WhatsAppSettingsViewModel_Factory implements Factory<WhatsAppSettingsViewModel> {
  private final Provider<Api> apiProvider;
  private final Provider<ProfileManager> profileManagerProvider;

  public WhatsAppSettingsViewModel_Factory(Provider<Api> apiProvider, Provider<ProfileManager> profileManagerProvider) {
    this.apiProvider = apiProvider;
    this.profileManagerProvider = profileManagerProvider;
  }

  @Override
  public WhatsAppSettingsViewModel get() {
    // The providers are asked when get runs, not when the factory is built, so each view model
    // gets what the providers return at that moment.
    return newWhatsAppSettingsViewModel(apiProvider.get(), profileManagerProvider.get());
  }

  public static WhatsAppSettingsViewModel_Factory create(Provider<Api> apiProvider, Provider<ProfileManager> profileManagerProvider) {
    return new WhatsAppSettingsViewModel_Factory(apiProvider, profileManagerProvider);
  }

  public static WhatsAppSettingsViewModel newWhatsAppSettingsViewModel(Api api, ProfileManager profileManager) {
    return new WhatsAppSettingsViewModel(api, profileManager);
  }
}
