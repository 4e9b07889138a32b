/*
 * Sets a WebPaymentPage's presenter field. Each injectMembers call takes a presenter from the
 * provider and hands it to injectPresenter, a static assignment that can also be used with an
 * existing presenter; create only wraps the provider.
 */
package ng.jiji.app.pages.premium.webpayment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebPaymentPage_MembersInjector implements MembersInjector<WebPaymentPage> {
  private final Provider<WebPaymentPresenter> presenterProvider;

  public WebPaymentPage_MembersInjector(Provider<WebPaymentPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WebPaymentPage> create(Provider<WebPaymentPresenter> presenterProvider) {
    return new WebPaymentPage_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WebPaymentPage instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(WebPaymentPage instance, WebPaymentPresenter presenter) {
    instance.presenter = presenter;
  }
}
