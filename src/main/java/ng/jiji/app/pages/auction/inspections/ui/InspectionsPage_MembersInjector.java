/*
 * Lets the DI container fill the presenter field of InspectionsPage. create wraps a Provider.
 * injectMembers asks that Provider for a presenter on every call and writes it through
 * injectPresenter, which can also be called directly with a ready presenter.
 */
package ng.jiji.app.pages.auction.inspections.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

import ng.jiji.app.pages.auction.inspections.domain.InspectionsPresenter;

public final class InspectionsPage_MembersInjector implements MembersInjector<InspectionsPage> {
  private final Provider<InspectionsPresenter> presenterProvider;

  public InspectionsPage_MembersInjector(Provider<InspectionsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<InspectionsPage> create(Provider<InspectionsPresenter> presenterProvider) {
    return new InspectionsPage_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(InspectionsPage instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(InspectionsPage instance, InspectionsPresenter presenter) {
    instance.presenter = presenter;
  }
}
