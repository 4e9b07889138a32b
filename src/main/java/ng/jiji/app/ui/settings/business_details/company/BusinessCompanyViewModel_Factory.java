/*
 * Supplies BusinessCompanyViewModel instances for injection. get() takes an Api from apiProvider
 * at each call and passes it to the constructor through newBusinessCompanyViewModel. create() only
 * wraps a provider. The static newBusinessCompanyViewModel also lets a caller build the view model
 * from an Api it already holds.
 */
package ng.jiji.app.ui.settings.business_details.company;

import dagger.internal.Factory;

import javax.inject.Provider;

import ng.jiji.app.api.Api;

/**
 * Dagger factory: each get() builds a new BusinessCompanyViewModel.
 */
public final class BusinessCompanyViewModel_Factory implements Factory<BusinessCompanyViewModel> {
  private final Provider<Api> apiProvider;

  public BusinessCompanyViewModel_Factory(Provider<Api> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public BusinessCompanyViewModel get() {
    return newBusinessCompanyViewModel(apiProvider.get());
  }

  public static BusinessCompanyViewModel_Factory create(Provider<Api> apiProvider) {
    return new BusinessCompanyViewModel_Factory(apiProvider);
  }

  public static BusinessCompanyViewModel newBusinessCompanyViewModel(Api api) {
    return new BusinessCompanyViewModel(api);
  }
}
