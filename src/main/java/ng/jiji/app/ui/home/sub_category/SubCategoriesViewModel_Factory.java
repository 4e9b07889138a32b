/*
 * Builds SubCategoriesViewModel instances from a single categories provider, which get() resolves
 * on every call to construct a new view model.
 */
package ng.jiji.app.ui.home.sub_category;

import dagger.internal.Factory;

import javax.inject.Provider;

import ng.jiji.categories.providers.ICategoriesProvider;

public final class SubCategoriesViewModel_Factory implements Factory<SubCategoriesViewModel> {
  private final Provider<ICategoriesProvider> categoriesProvider;

  public SubCategoriesViewModel_Factory(Provider<ICategoriesProvider> categoriesProvider) {
    this.categoriesProvider = categoriesProvider;
  }

  @Override
  public SubCategoriesViewModel get() {
    // No instance is cached, so two calls produce two view models that share whatever the provider
    // returns.
    return newSubCategoriesViewModel(categoriesProvider.get());
  }

  public static SubCategoriesViewModel_Factory create(
      Provider<ICategoriesProvider> categoriesProvider) {
    return new SubCategoriesViewModel_Factory(categoriesProvider);
  }

  public static SubCategoriesViewModel newSubCategoriesViewModel(
      ICategoriesProvider categoriesProvider) {
    return new SubCategoriesViewModel(categoriesProvider);
  }
}
