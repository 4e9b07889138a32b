package ng.jiji.app.ui.auction;

import dagger.MembersInjector;

import javax.inject.Provider;

import ng.jiji.app.provider.GsonProvider;

public final class AuctionFragment_MembersInjector implements MembersInjector<AuctionFragment> {
  private final Provider<GsonProvider> gsonProviderProvider;

  public AuctionFragment_MembersInjector(Provider<GsonProvider> gsonProviderProvider) {
    this.gsonProviderProvider = gsonProviderProvider;
  }

  public static MembersInjector<AuctionFragment> create(Provider<GsonProvider> gsonProviderProvider) {
    return new AuctionFragment_MembersInjector(gsonProviderProvider);
  }

  @Override
  public void injectMembers(AuctionFragment instance) {
    injectGsonProvider(instance, gsonProviderProvider.get());
  }

  public static void injectGsonProvider(AuctionFragment instance, GsonProvider gsonProvider) {
    instance.gsonProvider = gsonProvider;
  }
}
