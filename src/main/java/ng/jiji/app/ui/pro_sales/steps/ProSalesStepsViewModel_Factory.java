/*
 * Creates ProSalesStepsViewModel instances for Dagger from one Api provider. Each get() resolves
 * the api and builds a new view model, while newProSalesStepsViewModel takes an Api directly.
 */
package ng.jiji.app.ui.pro_sales.steps;

import dagger.internal.Factory;

import javax.inject.Provider;

import ng.jiji.app.api.Api;

public final class ProSalesStepsViewModel_Factory implements Factory<ProSalesStepsViewModel> {
  private final Provider<Api> apiProvider;

  public ProSalesStepsViewModel_Factory(Provider<Api> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ProSalesStepsViewModel get() {
    // The api provider is asked again on every call.
    return newProSalesStepsViewModel(apiProvider.get());
  }

  public static ProSalesStepsViewModel_Factory create(Provider<Api> apiProvider) {
    return new ProSalesStepsViewModel_Factory(apiProvider);
  }

  public static ProSalesStepsViewModel newProSalesStepsViewModel(Api api) {
    return new ProSalesStepsViewModel(api);
  }
}
