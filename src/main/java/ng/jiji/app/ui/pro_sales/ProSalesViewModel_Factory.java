/*
 * Supplies ProSalesViewModel instances for dependency injection. Each get() takes an Api from the
 * provider and hands it to the static newProSalesViewModel, so every call builds a new view model.
 * create() only wraps the provider and makes no view model yet.
 */
package ng.jiji.app.ui.pro_sales;

import dagger.internal.Factory;

import javax.inject.Provider;

import ng.jiji.app.api.Api;

public final class ProSalesViewModel_Factory implements Factory<ProSalesViewModel> {
  private final Provider<Api> apiProvider;

  public ProSalesViewModel_Factory(Provider<Api> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ProSalesViewModel get() {
    return newProSalesViewModel(apiProvider.get());
  }

  public static ProSalesViewModel_Factory create(Provider<Api> apiProvider) {
    return new ProSalesViewModel_Factory(apiProvider);
  }

  public static ProSalesViewModel newProSalesViewModel(Api api) {
    return new ProSalesViewModel(api);
  }
}
