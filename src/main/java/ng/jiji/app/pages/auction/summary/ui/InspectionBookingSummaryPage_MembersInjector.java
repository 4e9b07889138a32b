/*
 * Fills the presenter field of InspectionBookingSummaryPage for the DI container. injectMembers
 * takes one presenter from the Provider on each call and writes it through injectPresenter. The
 * page calls the injection from onAttach, so this runs before onViewCreated first reads the
 * presenter.
 */
package ng.jiji.app.pages.auction.summary.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

import ng.jiji.app.pages.auction.summary.domain.InspectionBookingSummaryPresenter;

public final class InspectionBookingSummaryPage_MembersInjector implements MembersInjector<InspectionBookingSummaryPage> {
  private final Provider<InspectionBookingSummaryPresenter> presenterProvider;

  public InspectionBookingSummaryPage_MembersInjector(Provider<InspectionBookingSummaryPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<InspectionBookingSummaryPage> create(Provider<InspectionBookingSummaryPresenter> presenterProvider) {
    return new InspectionBookingSummaryPage_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(InspectionBookingSummaryPage instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(InspectionBookingSummaryPage instance, InspectionBookingSummaryPresenter presenter) {
    instance.presenter = presenter;
  }
}
