/*
 * Builds ProSalesTipsViewModel for Dagger. get() asks the GsonProvider provider on every call and
 * passes the result to the constructor, so each get() returns a new view model. create wraps a
 * provider in a factory, and newProSalesTipsViewModel builds the view model directly from a
 * GsonProvider.
 */
package ng.jiji.app.ui.pro_sales.guides.tips;

import dagger.internal.Factory;

import javax.inject.Provider;

import ng.jiji.app.provider.GsonProvider;

public final class ProSalesTipsViewModel_Factory implements Factory<ProSalesTipsViewModel> {
  private final Provider<GsonProvider> gsonProvider;

  public ProSalesTipsViewModel_Factory(Provider<GsonProvider> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ProSalesTipsViewModel get() {
    return newProSalesTipsViewModel(gsonProvider.get());
  }

  public static ProSalesTipsViewModel_Factory create(Provider<GsonProvider> gsonProvider) {
    return new ProSalesTipsViewModel_Factory(gsonProvider);
  }

  public static ProSalesTipsViewModel newProSalesTipsViewModel(GsonProvider gsonProvider) {
    return new ProSalesTipsViewModel(gsonProvider);
  }
}
