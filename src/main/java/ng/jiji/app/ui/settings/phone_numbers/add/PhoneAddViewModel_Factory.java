/*
 * Holds one provider per constructor dependency of PhoneAddViewModel. On each get() it pulls a
 * JijiApi, a ProfileManager and a ConfigProvider, in that order, and hands them to
 * newPhoneAddViewModel. The static create() wraps three providers in a factory, and
 * newPhoneAddViewModel() builds the view model straight from ready instances.
 */
package ng.jiji.app.ui.settings.phone_numbers.add;

import dagger.internal.Factory;

import javax.inject.Provider;

import ng.jiji.app.api.JijiApi;
import ng.jiji.app.config.ConfigProvider;
import ng.jiji.app.managers.ProfileManager;

/**
 * Dagger factory: each get() builds a new PhoneAddViewModel.
 */
public final class PhoneAddViewModel_Factory implements Factory<PhoneAddViewModel> {
  private final Provider<JijiApi> jijiApiProvider;
  private final Provider<ProfileManager> profileManagerProvider;
  private final Provider<ConfigProvider> configProviderProvider;

  public PhoneAddViewModel_Factory(Provider<JijiApi> jijiApiProvider, Provider<ProfileManager> profileManagerProvider, Provider<ConfigProvider> configProviderProvider) {
    this.jijiApiProvider = jijiApiProvider;
    this.profileManagerProvider = profileManagerProvider;
    this.configProviderProvider = configProviderProvider;
  }

  @Override
  public PhoneAddViewModel get() {
    // The providers are asked on every call rather than in the constructor, so each view model
    // gets the instances they yield at that time.
    return newPhoneAddViewModel(jijiApiProvider.get(), profileManagerProvider.get(), configProviderProvider.get());
  }

  public static PhoneAddViewModel_Factory create(Provider<JijiApi> jijiApiProvider, Provider<ProfileManager> profileManagerProvider, Provider<ConfigProvider> configProviderProvider) {
    return new PhoneAddViewModel_Factory(jijiApiProvider, profileManagerProvider, configProviderProvider);
  }

  public static PhoneAddViewModel newPhoneAddViewModel(JijiApi jijiApi, ProfileManager profileManager, ConfigProvider configProvider) {
    return new PhoneAddViewModel(jijiApi, profileManager, configProvider);
  }
}
