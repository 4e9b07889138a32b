/*
 * Builds ProSalesBidViewModel instances for Dagger: each get call asks the stored provider for an
 * Api and passes it to the constructor, so every call returns a new view model.
 */
package ng.jiji.app.ui.pro_sales.bid;

import dagger.internal.Factory;

import javax.inject.Provider;

import ng.jiji.app.api.Api;

public final class ProSalesBidViewModel_Factory implements Factory<ProSalesBidViewModel> {
  private final Provider<Api> apiProvider;

  public ProSalesBidViewModel_Factory(Provider<Api> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ProSalesBidViewModel get() {
    return newProSalesBidViewModel(apiProvider.get());
  }

  public static ProSalesBidViewModel_Factory create(Provider<Api> apiProvider) {
    return new ProSalesBidViewModel_Factory(apiProvider);
  }

  /**
   * Takes an Api directly, with no provider.
   */
  public static ProSalesBidViewModel newProSalesBidViewModel(Api api) {
    return new ProSalesBidViewModel(api);
  }
}
