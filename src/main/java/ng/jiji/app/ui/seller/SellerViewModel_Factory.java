/*
 * Dagger factory for SellerViewModel. It holds one provider per constructor dependency, and get()
 * asks each provider for a value and passes the values, in constructor order, to the static helper
 * that calls the constructor. create() wraps a given set of providers in a new factory, while
 * newSellerViewModel() builds the view model from ready instances without providers.
 */
package ng.jiji.app.ui.seller;

import dagger.internal.Factory;

import javax.inject.Provider;

import ng.jiji.analytics.events.IEventsLogger;
import ng.jiji.analytics.impressions.ListingCTRTracker;
import ng.jiji.app.api.JijiApi;
import ng.jiji.app.monetize.SponsoredAdsManager;
import ng.jiji.app.trackers.AdvertViewsTracker;
import ng.jiji.app.ui.adverts.AdvertsConverter;

public final class SellerViewModel_Factory implements Factory<SellerViewModel> {
  /**
   * The six providers are fixed at construction, and their order matches the parameter order of
   * the SellerViewModel constructor.
   */
  private final Provider<JijiApi> apiProvider;

  private final Provider<ListingCTRTracker> listingCTRTrackerProvider;

  private final Provider<AdvertsConverter> adsConverterProvider;

  private final Provider<AdvertViewsTracker> adViewsTrackerProvider;

  private final Provider<IEventsLogger> eventsTrackerProvider;

  private final Provider<SponsoredAdsManager> sponsoredAdsManagerProvider;

  public SellerViewModel_Factory(Provider<JijiApi> apiProvider,
      Provider<ListingCTRTracker> listingCTRTrackerProvider,
      Provider<AdvertsConverter> adsConverterProvider,
      Provider<AdvertViewsTracker> adViewsTrackerProvider,
      Provider<IEventsLogger> eventsTrackerProvider,
      Provider<SponsoredAdsManager> sponsoredAdsManagerProvider) {
    this.apiProvider = apiProvider;
    this.listingCTRTrackerProvider = listingCTRTrackerProvider;
    this.adsConverterProvider = adsConverterProvider;
    this.adViewsTrackerProvider = adViewsTrackerProvider;
    this.eventsTrackerProvider = eventsTrackerProvider;
    this.sponsoredAdsManagerProvider = sponsoredAdsManagerProvider;
  }

  @Override
  public SellerViewModel get() {
    // Each call fetches from all six providers again, so whether dependencies are shared or fresh
    // depends on how those providers are bound; the view model itself is always newly constructed.
    return newSellerViewModel(apiProvider.get(), listingCTRTrackerProvider.get(), adsConverterProvider.get(), adViewsTrackerProvider.get(), eventsTrackerProvider.get(), sponsoredAdsManagerProvider.get());
  }

  /**
   * Returns a new factory on each call rather than a shared instance, because each factory carries
   * its own providers.
   */
  public static SellerViewModel_Factory create(Provider<JijiApi> apiProvider,
      Provider<ListingCTRTracker> listingCTRTrackerProvider,
      Provider<AdvertsConverter> adsConverterProvider,
      Provider<AdvertViewsTracker> adViewsTrackerProvider,
      Provider<IEventsLogger> eventsTrackerProvider,
      Provider<SponsoredAdsManager> sponsoredAdsManagerProvider) {
    return new SellerViewModel_Factory(apiProvider, listingCTRTrackerProvider, adsConverterProvider, adViewsTrackerProvider, eventsTrackerProvider, sponsoredAdsManagerProvider);
  }

  public static SellerViewModel newSellerViewModel(JijiApi api, ListingCTRTracker listingCTRTracker,
      AdvertsConverter adsConverter, AdvertViewsTracker adViewsTracker,
      IEventsLogger eventsTracker, SponsoredAdsManager sponsoredAdsManager) {
    return new SellerViewModel(api, listingCTRTracker, adsConverter, adViewsTracker, eventsTracker, sponsoredAdsManager);
  }
}
