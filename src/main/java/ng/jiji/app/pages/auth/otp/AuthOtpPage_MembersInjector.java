/*
 * Gives Dagger a way to fill AuthOtpPage.presenter. create wraps a provider, injectMembers asks
 * that provider for a presenter, and injectPresenter assigns the presenter it is given.
 */
package ng.jiji.app.pages.auth.otp;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector that sets the page's presenter field after the page exists.
 */
public final class AuthOtpPage_MembersInjector implements MembersInjector<AuthOtpPage> {
  private final Provider<AuthOtpPresenter> presenterProvider;

  public AuthOtpPage_MembersInjector(Provider<AuthOtpPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AuthOtpPage> create(Provider<AuthOtpPresenter> presenterProvider) {
    return new AuthOtpPage_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AuthOtpPage instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(AuthOtpPage instance, AuthOtpPresenter presenter) {
    // The page declares presenter without a modifier, so the field is package-private and this
    // class must stay in the page's package.
    instance.presenter = presenter;
  }
}
