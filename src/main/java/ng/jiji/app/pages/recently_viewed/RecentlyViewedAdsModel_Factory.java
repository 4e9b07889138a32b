/*
 * Builds RecentlyViewedAdsModel instances for Dagger's object graph. The factory keeps one
 * provider per constructor argument. Each get() call pulls a value from both providers and passes
 * them to the static constructor helper, so whether instances are shared depends on how those
 * providers are bound.
 */
package ng.jiji.app.pages.recently_viewed;

import dagger.internal.Factory;

import javax.inject.Provider;

import ng.jiji.analytics.impressions.IListingIdProvider;
import ng.jiji.app.storage.UserHistory;

public final class RecentlyViewedAdsModel_Factory implements Factory<RecentlyViewedAdsModel> {
  private final Provider<UserHistory> historyProvider;

  private final Provider<IListingIdProvider> listingIdProvider;

  public RecentlyViewedAdsModel_Factory(Provider<UserHistory> historyProvider,
      Provider<IListingIdProvider> listingIdProvider) {
    this.historyProvider = historyProvider;
    this.listingIdProvider = listingIdProvider;
  }

  @Override
  public RecentlyViewedAdsModel get() {
    return newRecentlyViewedAdsModel(historyProvider.get(), listingIdProvider.get());
  }

  public static RecentlyViewedAdsModel_Factory create(Provider<UserHistory> historyProvider,
      Provider<IListingIdProvider> listingIdProvider) {
    return new RecentlyViewedAdsModel_Factory(historyProvider, listingIdProvider);
  }

  /**
   * Calls the constructor directly, so callers that already hold both dependencies can skip the
   * providers.
   */
  public static RecentlyViewedAdsModel newRecentlyViewedAdsModel(UserHistory history,
      IListingIdProvider listingIdProvider) {
    return new RecentlyViewedAdsModel(history, listingIdProvider);
  }
}
