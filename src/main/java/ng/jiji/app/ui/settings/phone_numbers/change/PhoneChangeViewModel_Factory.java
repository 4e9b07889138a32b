/*
 * Dagger factory for PhoneChangeViewModel that keeps providers for the API, the profile manager
 * and the config provider. On each get() it pulls one value from each, in that order, and hands
 * them to the static helper that runs the constructor.
 */
package ng.jiji.app.ui.settings.phone_numbers.change;

import dagger.internal.Factory;

import javax.inject.Provider;

import ng.jiji.app.api.Api;
import ng.jiji.app.config.ConfigProvider;
import ng.jiji.app.managers.ProfileManager;

public final class PhoneChangeViewModel_Factory implements Factory<PhoneChangeViewModel> {
  private final Provider<Api> apiProvider;

  private final Provider<ProfileManager> profileManagerProvider;

  private final Provider<ConfigProvider> configProvider;

  public PhoneChangeViewModel_Factory(Provider<Api> apiProvider,
      Provider<ProfileManager> profileManagerProvider, Provider<ConfigProvider> configProvider) {
    this.apiProvider = apiProvider;
    this.profileManagerProvider = profileManagerProvider;
    this.configProvider = configProvider;
  }

  @Override
  public PhoneChangeViewModel get() {
    // Values are looked up on every call rather than at construction, so each view model receives
    // whatever the providers yield at that moment.
    return newPhoneChangeViewModel(apiProvider.get(), profileManagerProvider.get(), configProvider.get());
  }

  /**
   * Wraps the given providers in a new factory; nothing is fetched until get() runs.
   */
  public static PhoneChangeViewModel_Factory create(Provider<Api> apiProvider,
      Provider<ProfileManager> profileManagerProvider, Provider<ConfigProvider> configProvider) {
    return new PhoneChangeViewModel_Factory(apiProvider, profileManagerProvider, configProvider);
  }

  public static PhoneChangeViewModel newPhoneChangeViewModel(Api api, ProfileManager profileManager,
      ConfigProvider configProvider) {
    return new PhoneChangeViewModel(api, profileManager, configProvider);
  }
}
