/*
 * Writes an AuctionSignAgreementPresenter from its Provider into the page's presenter field.
 * injectMembers asks the Provider anew on each call, and injectPresenter can set a ready presenter
 * directly. The page runs this from onAttach, before its views call the presenter.
 */
package ng.jiji.app.pages.auction_docs.views.agreement;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuctionSignAgreementPage_MembersInjector implements MembersInjector<AuctionSignAgreementPage> {
  private final Provider<AuctionSignAgreementPresenter> presenterProvider;

  public AuctionSignAgreementPage_MembersInjector(Provider<AuctionSignAgreementPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AuctionSignAgreementPage> create(Provider<AuctionSignAgreementPresenter> presenterProvider) {
    return new AuctionSignAgreementPage_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AuctionSignAgreementPage instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(AuctionSignAgreementPage instance, AuctionSignAgreementPresenter presenter) {
    instance.presenter = presenter;
  }
}
