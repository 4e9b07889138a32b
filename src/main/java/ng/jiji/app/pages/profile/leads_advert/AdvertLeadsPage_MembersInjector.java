/*
 * Dagger members injector for AdvertLeadsPage: each injectMembers call takes one presenter from
 * the provider and writes it straight into the page's package-visible field.
 */
package ng.jiji.app.pages.profile.leads_advert;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector that sets the page's presenter field after the page exists.
 */
public final class AdvertLeadsPage_MembersInjector implements MembersInjector<AdvertLeadsPage> {
  private final Provider<AdvertLeadsPresenter> presenterProvider;

  public AdvertLeadsPage_MembersInjector(Provider<AdvertLeadsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AdvertLeadsPage> create(Provider<AdvertLeadsPresenter> presenterProvider) {
    return new AdvertLeadsPage_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AdvertLeadsPage instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Assigns the given presenter as it is, with no provider involved; a null would be stored too.
   */
  public static void injectPresenter(AdvertLeadsPage instance, AdvertLeadsPresenter presenter) {
    instance.presenter = presenter;
  }
}
