/*
 * A Dagger factory for SelectDeliveryOptionsViewModel. get pulls an Api and a GsonProvider from
 * the providers and passes them to newInstance, so each call builds a new view model. create and
 * newInstance let callers build the factory or the instance directly.
 */
package ng.jiji.app.ui.post_ad_delivery;

import dagger.internal.Factory;
import javax.inject.Provider;
import ng.jiji.app.api.Api;
import ng.jiji.app.provider.GsonProvider;

public final class SelectDeliveryOptionsViewModel_Factory implements Factory<SelectDeliveryOptionsViewModel> {
  private final Provider<Api> apiProvider;

  private final Provider<GsonProvider> gsonProvider;

  public SelectDeliveryOptionsViewModel_Factory(Provider<Api> apiProvider, Provider<GsonProvider> gsonProvider) {
    this.apiProvider = apiProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public SelectDeliveryOptionsViewModel get() {
    // The providers are queried on every get, not once when the factory is built.
    return newInstance(apiProvider.get(), gsonProvider.get());
  }

  public static SelectDeliveryOptionsViewModel_Factory create(Provider<Api> apiProvider, Provider<GsonProvider> gsonProvider) {
    return new SelectDeliveryOptionsViewModel_Factory(apiProvider, gsonProvider);
  }

  public static SelectDeliveryOptionsViewModel newInstance(Api api, GsonProvider gsonProvider) {
    return new SelectDeliveryOptionsViewModel(api, gsonProvider);
  }
}
