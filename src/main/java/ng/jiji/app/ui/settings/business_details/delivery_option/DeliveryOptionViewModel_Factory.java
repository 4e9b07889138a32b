/*
 * Supplies DeliveryOptionViewModel instances for injection. get() asks apiProvider for an Api at
 * each call and hands it to newDeliveryOptionViewModel. create() only wraps the provider. The
 * static newDeliveryOptionViewModel builds the view model from an Api the caller already has,
 * without any provider.
 */
package ng.jiji.app.ui.settings.business_details.delivery_option;

import dagger.internal.Factory;

import javax.inject.Provider;

import ng.jiji.app.api.Api;

/**
 * Dagger factory: each get() builds a new DeliveryOptionViewModel.
 */
public final class DeliveryOptionViewModel_Factory implements Factory<DeliveryOptionViewModel> {
  private final Provider<Api> apiProvider;

  public DeliveryOptionViewModel_Factory(Provider<Api> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public DeliveryOptionViewModel get() {
    return newDeliveryOptionViewModel(apiProvider.get());
  }

  public static DeliveryOptionViewModel_Factory create(Provider<Api> apiProvider) {
    return new DeliveryOptionViewModel_Factory(apiProvider);
  }

  public static DeliveryOptionViewModel newDeliveryOptionViewModel(Api api) {
    return new DeliveryOptionViewModel(api);
  }
}
