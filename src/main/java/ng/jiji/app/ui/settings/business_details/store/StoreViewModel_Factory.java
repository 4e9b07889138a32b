/*
 * Supplies StoreViewModel instances for injection. get() fetches an Api from apiProvider at each
 * call and builds through newStoreViewModel. create() wraps a provider. The static
 * newStoreViewModel builds the view model from an Api the caller already has.
 */
package ng.jiji.app.ui.settings.business_details.store;

import dagger.internal.Factory;

import javax.inject.Provider;

import ng.jiji.app.api.Api;

/**
 * Dagger factory: each get() builds a new StoreViewModel.
 */
public final class StoreViewModel_Factory implements Factory<StoreViewModel> {
  private final Provider<Api> apiProvider;

  public StoreViewModel_Factory(Provider<Api> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public StoreViewModel get() {
    return newStoreViewModel(apiProvider.get());
  }

  public static StoreViewModel_Factory create(Provider<Api> apiProvider) {
    return new StoreViewModel_Factory(apiProvider);
  }

  public static StoreViewModel newStoreViewModel(Api api) {
    return new StoreViewModel(api);
  }
}
