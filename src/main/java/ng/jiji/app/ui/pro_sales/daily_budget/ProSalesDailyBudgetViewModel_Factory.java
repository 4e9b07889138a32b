/*
 * Builds ProSalesDailyBudgetViewModel for Dagger. get() asks the Api provider on every call and
 * passes the result to the constructor, so each get() returns a new view model. create wraps a
 * provider in a factory, and newProSalesDailyBudgetViewModel builds the view model directly from
 * an Api.
 */
package ng.jiji.app.ui.pro_sales.daily_budget;

import dagger.internal.Factory;

import javax.inject.Provider;

import ng.jiji.app.api.Api;

public final class ProSalesDailyBudgetViewModel_Factory implements Factory<ProSalesDailyBudgetViewModel> {
  private final Provider<Api> apiProvider;

  public ProSalesDailyBudgetViewModel_Factory(Provider<Api> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ProSalesDailyBudgetViewModel get() {
    return newProSalesDailyBudgetViewModel(apiProvider.get());
  }

  public static ProSalesDailyBudgetViewModel_Factory create(Provider<Api> apiProvider) {
    return new ProSalesDailyBudgetViewModel_Factory(apiProvider);
  }

  public static ProSalesDailyBudgetViewModel newProSalesDailyBudgetViewModel(Api api) {
    return new ProSalesDailyBudgetViewModel(api);
  }
}
