/*
 * Dagger members injector for LeadsPage: each injectMembers call takes a presenter from the
 * provider and writes it into the page's package-visible presenter field.
 */
package ng.jiji.app.pages.profile.leads;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector that sets the page's presenter field after the page exists.
 */
public final class LeadsPage_MembersInjector implements MembersInjector<LeadsPage> {
  private final Provider<LeadsPresenter> presenterProvider;

  public LeadsPage_MembersInjector(Provider<LeadsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LeadsPage> create(Provider<LeadsPresenter> presenterProvider) {
    return new LeadsPage_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LeadsPage instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Assigns the presenter it is given as it is, with no provider involved; a null would be stored
   * too.
   */
  public static void injectPresenter(LeadsPage instance, LeadsPresenter presenter) {
    instance.presenter = presenter;
  }
}
