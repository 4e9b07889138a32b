/*
 * Supplies ProSalesAdsViewModel instances for dependency injection. Each get() takes an Api from
 * the provider and passes it to the static newProSalesAdsViewModel, so every call builds a new
 * view model.
 */
package ng.jiji.app.ui.pro_sales.ads;

import dagger.internal.Factory;

import javax.inject.Provider;

import ng.jiji.app.api.Api;

public final class ProSalesAdsViewModel_Factory implements Factory<ProSalesAdsViewModel> {
  private final Provider<Api> apiProvider;

  public ProSalesAdsViewModel_Factory(Provider<Api> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ProSalesAdsViewModel get() {
    return newProSalesAdsViewModel(apiProvider.get());
  }

  public static ProSalesAdsViewModel_Factory create(Provider<Api> apiProvider) {
    return new ProSalesAdsViewModel_Factory(apiProvider);
  }

  public static ProSalesAdsViewModel newProSalesAdsViewModel(Api api) {
    return new ProSalesAdsViewModel(api);
  }
}
