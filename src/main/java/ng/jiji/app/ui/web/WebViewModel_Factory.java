/*
 * Dagger factory that creates a WebViewModel from an Api provider, querying the provider on each
 * get() and passing the result to the static constructor helper; create() returns a new factory
 * each time.
 */
package ng.jiji.app.ui.web;

import dagger.internal.Factory;

import javax.inject.Provider;

import ng.jiji.app.api.Api;

public final class WebViewModel_Factory implements Factory<WebViewModel> {
  private final Provider<Api> apiProvider;

  public WebViewModel_Factory(Provider<Api> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public WebViewModel get() {
    return newWebViewModel(apiProvider.get());
  }

  public static WebViewModel_Factory create(Provider<Api> apiProvider) {
    return new WebViewModel_Factory(apiProvider);
  }

  public static WebViewModel newWebViewModel(Api api) {
    return new WebViewModel(api);
  }
}
