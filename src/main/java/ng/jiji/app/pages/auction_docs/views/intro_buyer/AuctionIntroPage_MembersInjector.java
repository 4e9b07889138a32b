/*
 * Fills an AuctionIntroPage's presenter field. create wraps a provider, injectMembers asks that
 * provider for a presenter, and injectPresenter assigns the presenter it is given.
 */
package ng.jiji.app.pages.auction_docs.views.intro_buyer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuctionIntroPage_MembersInjector implements MembersInjector<AuctionIntroPage> {
  private final Provider<AuctionIntroPresenter> presenterProvider;

  public AuctionIntroPage_MembersInjector(Provider<AuctionIntroPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AuctionIntroPage> create(Provider<AuctionIntroPresenter> presenterProvider) {
    return new AuctionIntroPage_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AuctionIntroPage instance) {
    // The provider is asked again on each call, so whether two pages share a presenter depends on
    // how the provider was bound.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(AuctionIntroPage instance, AuctionIntroPresenter presenter) {
    // A direct field write, so the page's presenter field must be reachable from this package.
    instance.presenter = presenter;
  }
}
