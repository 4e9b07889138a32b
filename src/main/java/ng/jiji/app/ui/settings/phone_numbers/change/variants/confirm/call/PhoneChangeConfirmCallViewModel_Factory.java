/*
 * Dagger factory for PhoneChangeConfirmCallViewModel. get() pulls the API and then the config
 * provider from their providers and passes both to the static helper, which calls the constructor
 * with them in that order.
 */
package ng.jiji.app.ui.settings.phone_numbers.change.variants.confirm.call;

import dagger.internal.Factory;

import javax.inject.Provider;

import ng.jiji.app.api.Api;
import ng.jiji.app.config.ConfigProvider;

public final class PhoneChangeConfirmCallViewModel_Factory implements Factory<PhoneChangeConfirmCallViewModel> {
  private final Provider<Api> apiProvider;

  private final Provider<ConfigProvider> configProvider;

  public PhoneChangeConfirmCallViewModel_Factory(Provider<Api> apiProvider,
      Provider<ConfigProvider> configProvider) {
    this.apiProvider = apiProvider;
    this.configProvider = configProvider;
  }

  @Override
  public PhoneChangeConfirmCallViewModel get() {
    return newPhoneChangeConfirmCallViewModel(apiProvider.get(), configProvider.get());
  }

  /**
   * Builds a new factory on each call; newPhoneChangeConfirmCallViewModel can be used instead when
   * both dependencies are already at hand.
   */
  public static PhoneChangeConfirmCallViewModel_Factory create(Provider<Api> apiProvider,
      Provider<ConfigProvider> configProvider) {
    return new PhoneChangeConfirmCallViewModel_Factory(apiProvider, configProvider);
  }

  public static PhoneChangeConfirmCallViewModel newPhoneChangeConfirmCallViewModel(Api api, ConfigProvider configProvider) {
    return new PhoneChangeConfirmCallViewModel(api, configProvider);
  }
}
