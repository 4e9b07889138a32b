/*
 * Creates ProSalesGuidesViewModel instances for Dagger from an Api provider and a GsonProvider
 * provider. Each get() resolves both and builds a new view model through
 * newProSalesGuidesViewModel, while create() wraps the two providers in a factory.
 */
package ng.jiji.app.ui.pro_sales.guides;

import dagger.internal.Factory;

import javax.inject.Provider;

import ng.jiji.app.api.Api;
import ng.jiji.app.provider.GsonProvider;

public final class ProSalesGuidesViewModel_Factory implements Factory<ProSalesGuidesViewModel> {
  private final Provider<Api> apiProvider;

  /**
   * Holds the provider of GsonProvider, passed to the view model as its json dependency.
   */
  private final Provider<GsonProvider> jsonProvider;

  public ProSalesGuidesViewModel_Factory(Provider<Api> apiProvider,
      Provider<GsonProvider> jsonProvider) {
    this.apiProvider = apiProvider;
    this.jsonProvider = jsonProvider;
  }

  @Override
  public ProSalesGuidesViewModel get() {
    // Both providers are asked on every call, api first. No instance is cached.
    return newProSalesGuidesViewModel(apiProvider.get(), jsonProvider.get());
  }

  public static ProSalesGuidesViewModel_Factory create(Provider<Api> apiProvider,
      Provider<GsonProvider> jsonProvider) {
    return new ProSalesGuidesViewModel_Factory(apiProvider, jsonProvider);
  }

  public static ProSalesGuidesViewModel newProSalesGuidesViewModel(Api api,
      GsonProvider jsonProvider) {
    return new ProSalesGuidesViewModel(api, jsonProvider);
  }
}
