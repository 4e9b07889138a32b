/*
 * Builds BalanceViewModel for Dagger. get() takes a JijiApi from its provider and constructs a new
 * view model on each call, and create and newBalanceViewModel are the static entry points to the
 * same steps.
 */
package ng.jiji.app.ui.balance;

import dagger.internal.Factory;

import javax.inject.Provider;

import ng.jiji.app.api.JijiApi;

public final class BalanceViewModel_Factory implements Factory<BalanceViewModel> {
  private final Provider<JijiApi> apiProvider;

  public BalanceViewModel_Factory(Provider<JijiApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public BalanceViewModel get() {
    return newBalanceViewModel(apiProvider.get());
  }

  public static BalanceViewModel_Factory create(Provider<JijiApi> apiProvider) {
    return new BalanceViewModel_Factory(apiProvider);
  }

  public static BalanceViewModel newBalanceViewModel(JijiApi api) {
    return new BalanceViewModel(api);
  }
}
