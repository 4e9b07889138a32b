/*
 * Dagger members injector that fills the presenter field of a UserAttachedAccountsPage.
 * injectMembers asks the provider for a presenter on each call and assigns it through
 * injectPresenter, which can also be called directly with an existing presenter.
 */
package ng.jiji.app.pages.settings.attach_accounts;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserAttachedAccountsPage_MembersInjector implements MembersInjector<UserAttachedAccountsPage> {
  private final Provider<UserAttachedAccountsPresenter> presenterProvider;

  public UserAttachedAccountsPage_MembersInjector(
      Provider<UserAttachedAccountsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UserAttachedAccountsPage> create(
      Provider<UserAttachedAccountsPresenter> presenterProvider) {
    return new UserAttachedAccountsPage_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UserAttachedAccountsPage instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(UserAttachedAccountsPage instance,
      UserAttachedAccountsPresenter presenter) {
    instance.presenter = presenter;
  }
}
