/*
 * Sets the presenter field of a balance history page. injectMembers takes one presenter from the
 * provider on each call and passes it to injectPresenter, which writes it straight into the page's
 * field, so that field must be reachable from this package.
 */
package ng.jiji.app.pages.premium.mysubscription.balance_history;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BalanceHistoryPage_MembersInjector implements MembersInjector<BalanceHistoryPage> {
  private final Provider<BalanceHistoryPresenter> presenterProvider;

  public BalanceHistoryPage_MembersInjector(Provider<BalanceHistoryPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BalanceHistoryPage> create(Provider<BalanceHistoryPresenter> presenterProvider) {
    return new BalanceHistoryPage_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BalanceHistoryPage instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(BalanceHistoryPage instance, BalanceHistoryPresenter presenter) {
    instance.presenter = presenter;
  }
}
