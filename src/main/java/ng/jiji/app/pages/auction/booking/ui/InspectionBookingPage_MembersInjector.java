/*
 * Fills the page's presenter field: injectMembers takes one presenter from the stored provider and
 * hands it to injectPresenter, which assigns the field. create and the constructor only keep the
 * provider, so nothing is built until injectMembers runs.
 */
package ng.jiji.app.pages.auction.booking.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

import ng.jiji.app.pages.auction.booking.domain.InspectionBookingPresenter;

public final class InspectionBookingPage_MembersInjector implements MembersInjector<InspectionBookingPage> {
  private final Provider<InspectionBookingPresenter> presenterProvider;

  public InspectionBookingPage_MembersInjector(Provider<InspectionBookingPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<InspectionBookingPage> create(Provider<InspectionBookingPresenter> presenterProvider) {
    return new InspectionBookingPage_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(InspectionBookingPage instance) {
    // get is called once for each page injected.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(InspectionBookingPage instance, InspectionBookingPresenter presenter) {
    instance.presenter = presenter;
  }
}
