/*
 * Builds AdvertsViewModel instances for Dagger from fifteen javax.inject Providers, one per
 * constructor argument. The factory holds only providers. get() resolves each of them once per
 * call, in constructor order, and delegates to newAdvertsViewModel, which calls the
 * AdvertsViewModel constructor. The AdvertsConverter argument has its own factory in this package.
 */
package ng.jiji.app.ui.adverts;

import dagger.internal.Factory;

import javax.inject.Provider;

import ng.jiji.analytics.events.IEventsLogger;
import ng.jiji.analytics.impressions.ListingCTRTracker;
import ng.jiji.app.api.ApiCrm;
import ng.jiji.app.api.JijiApi;
import ng.jiji.app.config.AppPreferences;
import ng.jiji.app.config.ConfigProvider;
import ng.jiji.app.config.UserRestrictionsManager;
import ng.jiji.app.monetize.SponsoredAdsManager;
import ng.jiji.app.storage.RegionsProvider;
import ng.jiji.app.storage.UserHistory;
import ng.jiji.app.trackers.IAdvertViewsTracker;
import ng.jiji.categories.providers.ICategoriesProvider;
import ng.jiji.regions.providers.IRegionProvider;

public final class AdvertsViewModel_Factory implements Factory<AdvertsViewModel> {
  /**
   * Each field is final and written once in the constructor.
   */
  private final Provider<ConfigProvider> configProvider;

  private final Provider<JijiApi> apiProvider;

  private final Provider<ApiCrm> apiCrmProvider;

  private final Provider<FiltersManager> filtersManagerProvider;

  /**
   * Supplies an IEventsLogger, even though the field and the view model parameter are both named
   * for an events manager. The declared type, not the name, decides what is injected.
   */
  private final Provider<IEventsLogger> eventsManagerProvider;

  private final Provider<IAdvertViewsTracker> adViewsTrackerProvider;

  private final Provider<ICategoriesProvider> categoryProvider;

  /**
   * Two region sources are injected with distinct types, IRegionProvider here and RegionsProvider
   * below. Each goes to its own view model parameter, the eighth and the twelfth.
   */
  private final Provider<IRegionProvider> regionProvider;

  private final Provider<ListingCTRTracker> listingCTRTrackerProvider;

  private final Provider<SponsoredAdsManager> sponsoredAdsManagerProvider;

  private final Provider<AdvertsConverter> converterProvider;

  private final Provider<RegionsProvider> regionsProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  /**
   * The UserHistory instance reaches the view model as its searchQueryHistory argument.
   */
  private final Provider<UserHistory> searchQueryHistoryProvider;

  private final Provider<UserRestrictionsManager> restrictionsManagerProvider;

  /**
   * Stores the fifteen providers without resolving any of them, so building the factory never asks
   * for a view model dependency.
   */
  public AdvertsViewModel_Factory(Provider<ConfigProvider> configProvider,
      Provider<JijiApi> apiProvider, Provider<ApiCrm> apiCrmProvider,
      Provider<FiltersManager> filtersManagerProvider,
      Provider<IEventsLogger> eventsManagerProvider,
      Provider<IAdvertViewsTracker> adViewsTrackerProvider,
      Provider<ICategoriesProvider> categoryProvider, Provider<IRegionProvider> regionProvider,
      Provider<ListingCTRTracker> listingCTRTrackerProvider,
      Provider<SponsoredAdsManager> sponsoredAdsManagerProvider,
      Provider<AdvertsConverter> converterProvider, Provider<RegionsProvider> regionsProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<UserHistory> searchQueryHistoryProvider,
      Provider<UserRestrictionsManager> restrictionsManagerProvider) {
    this.configProvider = configProvider;
    this.apiProvider = apiProvider;
    this.apiCrmProvider = apiCrmProvider;
    this.filtersManagerProvider = filtersManagerProvider;
    this.eventsManagerProvider = eventsManagerProvider;
    this.adViewsTrackerProvider = adViewsTrackerProvider;
    this.categoryProvider = categoryProvider;
    this.regionProvider = regionProvider;
    this.listingCTRTrackerProvider = listingCTRTrackerProvider;
    this.sponsoredAdsManagerProvider = sponsoredAdsManagerProvider;
    this.converterProvider = converterProvider;
    this.regionsProvider = regionsProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.searchQueryHistoryProvider = searchQueryHistoryProvider;
    this.restrictionsManagerProvider = restrictionsManagerProvider;
  }

  @Override
  public AdvertsViewModel get() {
    // Calls get() once per provider per call, from configProvider through
    // restrictionsManagerProvider, in the order newAdvertsViewModel expects. Whether the resolved
    // objects, such as the tracker or the converter, are fresh or shared with other view models
    // depends on how each provider is bound, not on this method.
    return newAdvertsViewModel(configProvider.get(), apiProvider.get(), apiCrmProvider.get(), filtersManagerProvider.get(), eventsManagerProvider.get(), adViewsTrackerProvider.get(), categoryProvider.get(), regionProvider.get(), listingCTRTrackerProvider.get(), sponsoredAdsManagerProvider.get(), converterProvider.get(), regionsProvider.get(), appPreferencesProvider.get(), searchQueryHistoryProvider.get(), restrictionsManagerProvider.get());
  }

  /**
   * The static counterpart of the constructor. It takes the same providers in the same order and
   * resolves none of them.
   */
  public static AdvertsViewModel_Factory create(Provider<ConfigProvider> configProvider,
      Provider<JijiApi> apiProvider, Provider<ApiCrm> apiCrmProvider,
      Provider<FiltersManager> filtersManagerProvider,
      Provider<IEventsLogger> eventsManagerProvider,
      Provider<IAdvertViewsTracker> adViewsTrackerProvider,
      Provider<ICategoriesProvider> categoryProvider, Provider<IRegionProvider> regionProvider,
      Provider<ListingCTRTracker> listingCTRTrackerProvider,
      Provider<SponsoredAdsManager> sponsoredAdsManagerProvider,
      Provider<AdvertsConverter> converterProvider, Provider<RegionsProvider> regionsProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<UserHistory> searchQueryHistoryProvider,
      Provider<UserRestrictionsManager> restrictionsManagerProvider) {
    return new AdvertsViewModel_Factory(configProvider, apiProvider, apiCrmProvider, filtersManagerProvider, eventsManagerProvider, adViewsTrackerProvider, categoryProvider, regionProvider, listingCTRTrackerProvider, sponsoredAdsManagerProvider, converterProvider, regionsProvider, appPreferencesProvider, searchQueryHistoryProvider, restrictionsManagerProvider);
  }

  /**
   * Builds the view model directly from ready instances, for callers that have them without
   * providers. Arguments are passed by position. Any reordering of the AdvertsViewModel
   * constructor must be made here, in create, in the factory constructor and in get() together.
   */
  public static AdvertsViewModel newAdvertsViewModel(ConfigProvider configProvider, JijiApi api,
      ApiCrm apiCrm, FiltersManager filtersManager, IEventsLogger eventsManager,
      IAdvertViewsTracker adViewsTracker, ICategoriesProvider categoryProvider,
      IRegionProvider regionProvider, ListingCTRTracker listingCTRTracker,
      SponsoredAdsManager sponsoredAdsManager, AdvertsConverter converter,
      RegionsProvider regionsProvider, AppPreferences appPreferences,
      UserHistory searchQueryHistory, UserRestrictionsManager restrictionsManager) {
    // The view model returned is new on every call, and this factory keeps no reference to it.
    return new AdvertsViewModel(configProvider, api, apiCrm, filtersManager, eventsManager, adViewsTracker, categoryProvider, regionProvider, listingCTRTracker, sponsoredAdsManager, converter, regionsProvider, appPreferences, searchQueryHistory, restrictionsManager);
  }
}
