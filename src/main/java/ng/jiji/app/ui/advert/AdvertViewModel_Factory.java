/*
 * Builds AdvertViewModel instances for Dagger from sixteen javax.inject Providers, although the
 * view model constructor takes seventeen arguments. The extra argument comes from the
 * IAdvertViewsTracker provider, which get() reads twice so that it fills both tracker parameters.
 * create and the public constructor only store providers, so nothing is resolved until get() runs.
 * newAdvertViewModel does the actual construction and can also be called directly with ready
 * instances.
 */
package ng.jiji.app.ui.advert;

import dagger.internal.Factory;

import javax.inject.Provider;

import ng.jiji.analytics.events.IEventsManager;
import ng.jiji.analytics.impressions.ListingCTRTracker;
import ng.jiji.app.api.Api;
import ng.jiji.app.config.AppPreferences;
import ng.jiji.app.config.ConfigProvider;
import ng.jiji.app.config.HintsPrefs;
import ng.jiji.app.config.UserRestrictionsManager;
import ng.jiji.app.managers.ProfileManager;
import ng.jiji.app.managers.UserContentManager;
import ng.jiji.app.monetize.SponsoredAdsManager;
import ng.jiji.app.provider.GsonProvider;
import ng.jiji.app.sessions.ISessionManager;
import ng.jiji.app.storage.CategoriesProvider;
import ng.jiji.app.trackers.IAdvertViewsTracker;
import ng.jiji.app.ui.adverts.AdvertsConverter;
import ng.jiji.utils.files.FileUtils;

public final class AdvertViewModel_Factory implements Factory<AdvertViewModel> {
  /**
   * Each field is final and set once in the constructor. The factory holds only providers, never
   * resolved instances, so every get() starts again from the providers.
   */
  private final Provider<Api> apiProvider;

  private final Provider<ISessionManager> sessionManagerProvider;

  private final Provider<CategoriesProvider> categoriesProvider;

  /**
   * Feeds both IAdvertViewsTracker parameters of AdvertViewModel, the fourth and the eleventh,
   * because this factory has no second tracker provider.
   */
  private final Provider<IAdvertViewsTracker> adViewsTrackerAndGlobalViewsTrackerProvider;

  private final Provider<ProfileManager> profileManagerProvider;

  private final Provider<IEventsManager> eventsManagerProvider;

  private final Provider<GsonProvider> gsonProvider;

  private final Provider<HintsPrefs> hintsPrefsProvider;

  private final Provider<ConfigProvider> configProvider;

  private final Provider<AdvertsConverter> converterProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<ListingCTRTracker> listingCTRTrackerProvider;

  private final Provider<SponsoredAdsManager> sponsoredAdsManagerProvider;

  private final Provider<UserContentManager> userContentManagerProvider;

  private final Provider<FileUtils> fileUtilsProvider;

  private final Provider<UserRestrictionsManager> restrictionsManagerProvider;

  /**
   * Each provider is only stored and none is asked for an instance here. Constructing the factory
   * therefore has no effect on the dependencies themselves.
   */
  public AdvertViewModel_Factory(Provider<Api> apiProvider,
      Provider<ISessionManager> sessionManagerProvider,
      Provider<CategoriesProvider> categoriesProvider,
      Provider<IAdvertViewsTracker> adViewsTrackerAndGlobalViewsTrackerProvider,
      Provider<ProfileManager> profileManagerProvider,
      Provider<IEventsManager> eventsManagerProvider, Provider<GsonProvider> gsonProvider,
      Provider<HintsPrefs> hintsPrefsProvider, Provider<ConfigProvider> configProvider,
      Provider<AdvertsConverter> converterProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<ListingCTRTracker> listingCTRTrackerProvider,
      Provider<SponsoredAdsManager> sponsoredAdsManagerProvider,
      Provider<UserContentManager> userContentManagerProvider,
      Provider<FileUtils> fileUtilsProvider,
      Provider<UserRestrictionsManager> restrictionsManagerProvider) {
    this.apiProvider = apiProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.categoriesProvider = categoriesProvider;
    this.adViewsTrackerAndGlobalViewsTrackerProvider = adViewsTrackerAndGlobalViewsTrackerProvider;
    this.profileManagerProvider = profileManagerProvider;
    this.eventsManagerProvider = eventsManagerProvider;
    this.gsonProvider = gsonProvider;
    this.hintsPrefsProvider = hintsPrefsProvider;
    this.configProvider = configProvider;
    this.converterProvider = converterProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.listingCTRTrackerProvider = listingCTRTrackerProvider;
    this.sponsoredAdsManagerProvider = sponsoredAdsManagerProvider;
    this.userContentManagerProvider = userContentManagerProvider;
    this.fileUtilsProvider = fileUtilsProvider;
    this.restrictionsManagerProvider = restrictionsManagerProvider;
  }

  @Override
  public AdvertViewModel get() {
    // Each call asks every provider for an instance, in the order newAdvertViewModel expects.
    // adViewsTrackerAndGlobalViewsTrackerProvider.get() is called twice: once for the fourth
    // argument, and once for the eleventh, between converterProvider and appPreferencesProvider.
    // Whether the two calls yield one shared tracker or two separate objects depends on how that
    // provider is bound.
    return newAdvertViewModel(apiProvider.get(), sessionManagerProvider.get(), categoriesProvider.get(), adViewsTrackerAndGlobalViewsTrackerProvider.get(), profileManagerProvider.get(), eventsManagerProvider.get(), gsonProvider.get(), hintsPrefsProvider.get(), configProvider.get(), converterProvider.get(), adViewsTrackerAndGlobalViewsTrackerProvider.get(), appPreferencesProvider.get(), listingCTRTrackerProvider.get(), sponsoredAdsManagerProvider.get(), userContentManagerProvider.get(), fileUtilsProvider.get(), restrictionsManagerProvider.get());
  }

  /**
   * A static entry point equal to calling the constructor. It takes the same sixteen providers in
   * the same order and resolves none of them.
   */
  public static AdvertViewModel_Factory create(Provider<Api> apiProvider,
      Provider<ISessionManager> sessionManagerProvider,
      Provider<CategoriesProvider> categoriesProvider,
      Provider<IAdvertViewsTracker> adViewsTrackerAndGlobalViewsTrackerProvider,
      Provider<ProfileManager> profileManagerProvider,
      Provider<IEventsManager> eventsManagerProvider, Provider<GsonProvider> gsonProvider,
      Provider<HintsPrefs> hintsPrefsProvider, Provider<ConfigProvider> configProvider,
      Provider<AdvertsConverter> converterProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<ListingCTRTracker> listingCTRTrackerProvider,
      Provider<SponsoredAdsManager> sponsoredAdsManagerProvider,
      Provider<UserContentManager> userContentManagerProvider,
      Provider<FileUtils> fileUtilsProvider,
      Provider<UserRestrictionsManager> restrictionsManagerProvider) {
    return new AdvertViewModel_Factory(apiProvider, sessionManagerProvider, categoriesProvider, adViewsTrackerAndGlobalViewsTrackerProvider, profileManagerProvider, eventsManagerProvider, gsonProvider, hintsPrefsProvider, configProvider, converterProvider, appPreferencesProvider, listingCTRTrackerProvider, sponsoredAdsManagerProvider, userContentManagerProvider, fileUtilsProvider, restrictionsManagerProvider);
  }

  /**
   * Takes seventeen ready dependencies and passes them by position to the AdvertViewModel
   * constructor. adViewsTracker and trackerAndGlobalViewsTracker share the IAdvertViewsTracker
   * type. Swapping them here or in get() would still compile but would change which tracker lands
   * in which view model slot, so keep them fourth and eleventh.
   */
  public static AdvertViewModel newAdvertViewModel(Api api, ISessionManager sessionManager,
      CategoriesProvider categoriesProvider, IAdvertViewsTracker adViewsTracker,
      ProfileManager profileManager, IEventsManager eventsManager, GsonProvider gsonProvider,
      HintsPrefs hintsPrefs, ConfigProvider configProvider, AdvertsConverter converter,
      IAdvertViewsTracker trackerAndGlobalViewsTracker, AppPreferences appPreferences,
      ListingCTRTracker listingCTRTracker, SponsoredAdsManager sponsoredAdsManager,
      UserContentManager userContentManager, FileUtils fileUtils,
      UserRestrictionsManager restrictionsManager) {
    return new AdvertViewModel(api, sessionManager, categoriesProvider, adViewsTracker, profileManager, eventsManager, gsonProvider, hintsPrefs, configProvider, converter, trackerAndGlobalViewsTracker, appPreferences, listingCTRTracker, sponsoredAdsManager, userContentManager, fileUtils, restrictionsManager);
  }
}
