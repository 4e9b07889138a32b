/*
 * Builds HomeViewModel instances from twelve javax.inject providers held by the constructor or
 * create. Each get() resolves the providers and calls newHomeViewModel, which takes thirteen
 * arguments because the view model constructor receives a ConfigProvider in two positions, first
 * and eighth. Both positions are filled from the single configAndConfigProvider field, so the
 * provider count and the argument count differ by one.
 */
package ng.jiji.app.ui.home;

import dagger.internal.Factory;

import javax.inject.Provider;

import ng.jiji.analytics.events.IEventsLogger;
import ng.jiji.analytics.impressions.ListingCTRTracker;
import ng.jiji.app.api.Api;
import ng.jiji.app.config.AppPreferences;
import ng.jiji.app.config.ConfigProvider;
import ng.jiji.app.di.ContextUtilsProvider;
import ng.jiji.app.managers.ProfileManager;
import ng.jiji.app.monetize.SponsoredAdsManager;
import ng.jiji.app.storage.RegionsProvider;
import ng.jiji.app.trackers.IAdvertViewsTracker;
import ng.jiji.app.ui.adverts.AdvertsConverter;
import ng.jiji.regions.providers.IRegionProvider;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  /**
   * Serves both ConfigProvider parameters of HomeViewModel, so get() reads it twice per view
   * model.
   */
  private final Provider<ConfigProvider> configAndConfigProvider;

  private final Provider<ListingCTRTracker> ctrTrackerProvider;

  private final Provider<AdvertsConverter> converterProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<Api> apiProvider;

  private final Provider<IAdvertViewsTracker> adViewsTrackerProvider;

  private final Provider<IEventsLogger> eventsManagerProvider;

  private final Provider<SponsoredAdsManager> sponsoredAdsManagerProvider;

  /**
   * regionProvider supplies the IRegionProvider interface, while regionsProvider supplies the
   * RegionsProvider class. They are distinct types and go to different constructor parameters.
   */
  private final Provider<IRegionProvider> regionProvider;

  private final Provider<RegionsProvider> regionsProvider;

  private final Provider<ProfileManager> profileManagerProvider;

  private final Provider<ContextUtilsProvider> contextUtilsProvider;

  /**
   * Takes one provider fewer than newHomeViewModel has parameters, since the ConfigProvider
   * appears only once. Nothing is resolved here.
   */
  public HomeViewModel_Factory(Provider<ConfigProvider> configAndConfigProvider,
      Provider<ListingCTRTracker> ctrTrackerProvider, Provider<AdvertsConverter> converterProvider,
      Provider<AppPreferences> appPreferencesProvider, Provider<Api> apiProvider,
      Provider<IAdvertViewsTracker> adViewsTrackerProvider,
      Provider<IEventsLogger> eventsManagerProvider,
      Provider<SponsoredAdsManager> sponsoredAdsManagerProvider,
      Provider<IRegionProvider> regionProvider, Provider<RegionsProvider> regionsProvider,
      Provider<ProfileManager> profileManagerProvider,
      Provider<ContextUtilsProvider> contextUtilsProvider) {
    this.configAndConfigProvider = configAndConfigProvider;
    this.ctrTrackerProvider = ctrTrackerProvider;
    this.converterProvider = converterProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.apiProvider = apiProvider;
    this.adViewsTrackerProvider = adViewsTrackerProvider;
    this.eventsManagerProvider = eventsManagerProvider;
    this.sponsoredAdsManagerProvider = sponsoredAdsManagerProvider;
    this.regionProvider = regionProvider;
    this.regionsProvider = regionsProvider;
    this.profileManagerProvider = profileManagerProvider;
    this.contextUtilsProvider = contextUtilsProvider;
  }

  @Override
  public HomeViewModel get() {
    // configAndConfigProvider.get() is called for the first and the eighth arguments. An unscoped
    // provider may therefore yield two different ConfigProvider objects, while a scoped one yields
    // the same object twice. Arguments are evaluated left to right, so the first config call
    // happens before the CTR tracker is requested and the second comes after the events logger.
    return newHomeViewModel(configAndConfigProvider.get(), ctrTrackerProvider.get(), converterProvider.get(), appPreferencesProvider.get(), apiProvider.get(), adViewsTrackerProvider.get(), eventsManagerProvider.get(), configAndConfigProvider.get(), sponsoredAdsManagerProvider.get(), regionProvider.get(), regionsProvider.get(), profileManagerProvider.get(), contextUtilsProvider.get());
  }

  /**
   * Mirrors the constructor's twelve-provider order, which has to stay in step with the field
   * assignments.
   */
  public static HomeViewModel_Factory create(Provider<ConfigProvider> configAndConfigProvider,
      Provider<ListingCTRTracker> ctrTrackerProvider, Provider<AdvertsConverter> converterProvider,
      Provider<AppPreferences> appPreferencesProvider, Provider<Api> apiProvider,
      Provider<IAdvertViewsTracker> adViewsTrackerProvider,
      Provider<IEventsLogger> eventsManagerProvider,
      Provider<SponsoredAdsManager> sponsoredAdsManagerProvider,
      Provider<IRegionProvider> regionProvider, Provider<RegionsProvider> regionsProvider,
      Provider<ProfileManager> profileManagerProvider,
      Provider<ContextUtilsProvider> contextUtilsProvider) {
    return new HomeViewModel_Factory(configAndConfigProvider, ctrTrackerProvider, converterProvider, appPreferencesProvider, apiProvider, adViewsTrackerProvider, eventsManagerProvider, sponsoredAdsManagerProvider, regionProvider, regionsProvider, profileManagerProvider, contextUtilsProvider);
  }

  /**
   * The config and configAndConfig parameters are both ConfigProvider. Callers that build the view
   * model directly decide whether to pass one object for both.
   */
  public static HomeViewModel newHomeViewModel(ConfigProvider config,
      ListingCTRTracker ctrTracker, AdvertsConverter converter, AppPreferences appPreferences,
      Api api, IAdvertViewsTracker adViewsTracker, IEventsLogger eventsManager,
      ConfigProvider configAndConfig, SponsoredAdsManager sponsoredAdsManager,
      IRegionProvider region, RegionsProvider regionsProvider, ProfileManager profileManager,
      ContextUtilsProvider contextUtilsProvider) {
    return new HomeViewModel(config, ctrTracker, converter, appPreferences, api, adViewsTracker, eventsManager, configAndConfig, sponsoredAdsManager, region, regionsProvider, profileManager, contextUtilsProvider);
  }
}
