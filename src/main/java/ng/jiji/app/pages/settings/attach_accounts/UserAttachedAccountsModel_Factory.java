/*
 * Dagger factory for UserAttachedAccountsModel. It holds providers for the profile manager, the
 * API and the device id provider. Each get call draws one value from every provider and builds a
 * new model, so no model is cached here. create wraps the providers, while
 * newUserAttachedAccountsModel builds a model straight from instances.
 */
package ng.jiji.app.pages.settings.attach_accounts;

import dagger.internal.Factory;

import javax.inject.Provider;

import ng.jiji.app.api.Api;
import ng.jiji.app.config.identity.IDeviceIDProvider;
import ng.jiji.app.managers.ProfileManager;

public final class UserAttachedAccountsModel_Factory implements Factory<UserAttachedAccountsModel> {
  private final Provider<ProfileManager> profileManagerProvider;

  private final Provider<Api> apiProvider;

  private final Provider<IDeviceIDProvider> deviceIDProvider;

  public UserAttachedAccountsModel_Factory(
      Provider<ProfileManager> profileManagerProvider,
      Provider<Api> apiProvider,
      Provider<IDeviceIDProvider> deviceIDProvider) {
    this.profileManagerProvider = profileManagerProvider;
    this.apiProvider = apiProvider;
    this.deviceIDProvider = deviceIDProvider;
  }

  @Override
  public UserAttachedAccountsModel get() {
    // Arguments go in constructor order: profile manager, API, device id provider.
    return new UserAttachedAccountsModel(profileManagerProvider.get(), apiProvider.get(), deviceIDProvider.get());
  }

  public static UserAttachedAccountsModel_Factory create(Provider<ProfileManager> profileManagerProvider,
      Provider<Api> apiProvider, Provider<IDeviceIDProvider> deviceIDProvider) {
    return new UserAttachedAccountsModel_Factory(profileManagerProvider, apiProvider, deviceIDProvider);
  }

  public static UserAttachedAccountsModel newUserAttachedAccountsModel(ProfileManager profileManager,
      Api api, IDeviceIDProvider deviceIDProvider) {
    return new UserAttachedAccountsModel(profileManager, api, deviceIDProvider);
  }
}
