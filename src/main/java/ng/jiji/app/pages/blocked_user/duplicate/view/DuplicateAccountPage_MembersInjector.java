/*
 * Sets the duplicate-account page's injected presenter field, taking a value from the provider on
 * each injectMembers call; the static injectPresenter does the plain assignment for any given
 * page.
 */
package ng.jiji.app.pages.blocked_user.duplicate.view;

import ng.jiji.app.pages.blocked_user.duplicate.domain.DuplicateAccountPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector that sets the page's presenter field after the page exists.
 */
public final class DuplicateAccountPage_MembersInjector implements MembersInjector<DuplicateAccountPage> {
  private final Provider<DuplicateAccountPresenter> presenterProvider;

  public DuplicateAccountPage_MembersInjector(Provider<DuplicateAccountPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DuplicateAccountPage> create(Provider<DuplicateAccountPresenter> presenterProvider) {
    return new DuplicateAccountPage_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DuplicateAccountPage instance) {
    // The provider decides whether this presenter is new or shared.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(DuplicateAccountPage instance, DuplicateAccountPresenter presenter) {
    // Package-level access lets the assignment reach the page's non-private field.
    instance.presenter = presenter;
  }
}
