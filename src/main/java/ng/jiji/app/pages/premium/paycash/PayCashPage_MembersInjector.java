/*
 * Sets a PayCashPage's presenter field from a provider. create wraps the provider, and each
 * injectMembers call takes one presenter from it and assigns it through injectPresenter.
 * injectPresenter can also be called directly with a presenter already in hand.
 */
package ng.jiji.app.pages.premium.paycash;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayCashPage_MembersInjector implements MembersInjector<PayCashPage> {
  private final Provider<PayCashPresenter> presenterProvider;

  public PayCashPage_MembersInjector(Provider<PayCashPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PayCashPage> create(Provider<PayCashPresenter> presenterProvider) {
    return new PayCashPage_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PayCashPage instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(PayCashPage instance, PayCashPresenter presenter) {
    instance.presenter = presenter;
  }
}
