/*
 * Supplies DeliveryOptionsViewModel instances for injection. get() takes an Api from apiProvider
 * at each call and passes it on through newDeliveryOptionsViewModel. create() wraps a provider
 * into a factory. The static newDeliveryOptionsViewModel builds the view model directly from an
 * Api the caller already has.
 */
package ng.jiji.app.ui.settings.business_details.delivery_options;

import dagger.internal.Factory;

import javax.inject.Provider;

import ng.jiji.app.api.Api;

/**
 * Dagger factory: each get() builds a new DeliveryOptionsViewModel.
 */
public final class DeliveryOptionsViewModel_Factory implements Factory<DeliveryOptionsViewModel> {
  private final Provider<Api> apiProvider;

  public DeliveryOptionsViewModel_Factory(Provider<Api> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public DeliveryOptionsViewModel get() {
    return newDeliveryOptionsViewModel(apiProvider.get());
  }

  public static DeliveryOptionsViewModel_Factory create(Provider<Api> apiProvider) {
    return new DeliveryOptionsViewModel_Factory(apiProvider);
  }

  public static DeliveryOptionsViewModel newDeliveryOptionsViewModel(Api api) {
    return new DeliveryOptionsViewModel(api);
  }
}
