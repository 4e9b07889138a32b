/*
 * Builds RangeFilterViewModel for dependency injection and asks the Api provider for its instance
 * on each get(). The static create and newRangeFilterViewModel helpers perform the same two steps
 * separately.
 */
package ng.jiji.app.pages.search_filters.range;

import dagger.internal.Factory;

import javax.inject.Provider;

import ng.jiji.app.api.Api;

public final class RangeFilterViewModel_Factory implements Factory<RangeFilterViewModel> {
  private final Provider<Api> apiProvider;

  public RangeFilterViewModel_Factory(Provider<Api> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public RangeFilterViewModel get() {
    return newRangeFilterViewModel(apiProvider.get());
  }

  public static RangeFilterViewModel_Factory create(Provider<Api> apiProvider) {
    return new RangeFilterViewModel_Factory(apiProvider);
  }

  public static RangeFilterViewModel newRangeFilterViewModel(Api api) {
    return new RangeFilterViewModel(api);
  }
}
