/*
 * Supplies the page's presenter field from a provider: injectMembers takes one value from the
 * provider on each call and passes it to the static setter, which writes the field.
 */
package ng.jiji.app.pages.profile.leads_handling;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector that sets the page's presenter field after the page exists.
 */
public final class LeadsHandlingPage_MembersInjector implements MembersInjector<LeadsHandlingPage> {
  private final Provider<LeadsHandlingPresenter> presenterProvider;

  public LeadsHandlingPage_MembersInjector(Provider<LeadsHandlingPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LeadsHandlingPage> create(Provider<LeadsHandlingPresenter> presenterProvider) {
    return new LeadsHandlingPage_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LeadsHandlingPage instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(LeadsHandlingPage instance, LeadsHandlingPresenter presenter) {
    // Writes the package-private field directly, so the page and this class must stay in one
    // package.
    instance.presenter = presenter;
  }
}
