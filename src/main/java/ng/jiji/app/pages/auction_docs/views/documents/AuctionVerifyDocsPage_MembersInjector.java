/*
 * Sets the presenter field of AuctionVerifyDocsPage from a Provider. injectMembers takes a
 * presenter from it on every call and hands it to injectPresenter, which can also be called with a
 * ready presenter. The page triggers this in onAttach.
 */
package ng.jiji.app.pages.auction_docs.views.documents;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuctionVerifyDocsPage_MembersInjector implements MembersInjector<AuctionVerifyDocsPage> {
  private final Provider<AuctionVerifyDocsPresenter> presenterProvider;

  public AuctionVerifyDocsPage_MembersInjector(Provider<AuctionVerifyDocsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AuctionVerifyDocsPage> create(Provider<AuctionVerifyDocsPresenter> presenterProvider) {
    return new AuctionVerifyDocsPage_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AuctionVerifyDocsPage instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(AuctionVerifyDocsPage instance, AuctionVerifyDocsPresenter presenter) {
    instance.presenter = presenter;
  }
}
