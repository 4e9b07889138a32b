/*
 * Fills an AuctionSubmitDocPage's presenter field. create wraps a provider, injectMembers asks
 * that provider for a presenter, and injectPresenter assigns the presenter it is given.
 */
package ng.jiji.app.pages.auction_docs.views.submit_doc;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuctionSubmitDocPage_MembersInjector implements MembersInjector<AuctionSubmitDocPage> {
  private final Provider<AuctionSubmitDocPresenter> presenterProvider;

  public AuctionSubmitDocPage_MembersInjector(Provider<AuctionSubmitDocPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AuctionSubmitDocPage> create(Provider<AuctionSubmitDocPresenter> presenterProvider) {
    return new AuctionSubmitDocPage_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AuctionSubmitDocPage instance) {
    // A new provider lookup happens on each injection, so any sharing of presenters between pages
    // depends on the provider's binding.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(AuctionSubmitDocPage instance, AuctionSubmitDocPresenter presenter) {
    // This direct write needs the page's presenter property to be visible to Java in this package.
    instance.presenter = presenter;
  }
}
