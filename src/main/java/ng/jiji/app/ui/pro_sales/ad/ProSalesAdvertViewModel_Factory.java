/*
 * Supplies ProSalesAdvertViewModel instances for dependency injection. Each get() takes an Api
 * from the provider and passes it to the static newProSalesAdvertViewModel, so every call builds a
 * new view model.
 */
package ng.jiji.app.ui.pro_sales.ad;

import dagger.internal.Factory;

import javax.inject.Provider;

import ng.jiji.app.api.Api;

public final class ProSalesAdvertViewModel_Factory implements Factory<ProSalesAdvertViewModel> {
  private final Provider<Api> apiProvider;

  public ProSalesAdvertViewModel_Factory(Provider<Api> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ProSalesAdvertViewModel get() {
    return newProSalesAdvertViewModel(apiProvider.get());
  }

  public static ProSalesAdvertViewModel_Factory create(Provider<Api> apiProvider) {
    return new ProSalesAdvertViewModel_Factory(apiProvider);
  }

  public static ProSalesAdvertViewModel newProSalesAdvertViewModel(Api api) {
    return new ProSalesAdvertViewModel(api);
  }
}
