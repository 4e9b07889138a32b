/*
 * Fills the dependency fields of a JijiApp instance by direct assignment, taking each value from
 * one of 31 Dagger providers passed in at construction. The constructor and create only store the
 * providers, so nothing is built until injectMembers runs. injectMembers then sets the fields in a
 * fixed order. For 22 of them it calls provider.get() right away, so those objects are created
 * during injection. The other 9 get a DoubleCheck.lazy wrapper, which puts off creation until the
 * first get() on that field. The public static inject methods each make one assignment, so other
 * code can set a single field without running the whole pass.
 */
package ng.jiji.app;

import android.app.Activity;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import ng.jiji.analytics.IAnalyticsManager;
import ng.jiji.analytics.events.IEventsManager;
import ng.jiji.app.analytics.impressions.ImpressionsStorage;
import ng.jiji.app.api.Api;
import ng.jiji.app.api.ApiCrm;
import ng.jiji.app.config.AppPreferences;
import ng.jiji.app.config.ConfigProvider;
import ng.jiji.app.config.HintsPrefs;
import ng.jiji.app.config.UserPreferences;
import ng.jiji.app.config.identity.DeviceInfoPrefs;
import ng.jiji.app.managers.ProfileManager;
import ng.jiji.app.managers.UserContentManager;
import ng.jiji.app.monetize.ISponsoredAdsManager;
import ng.jiji.app.net.ApiService;
import ng.jiji.app.net.cookies.PrefsCookieStore;
import ng.jiji.app.net.time.TimeProvider;
import ng.jiji.app.provider.GsonProvider;
import ng.jiji.app.service.alarms.JobsManager;
import ng.jiji.app.sessions.SessionManager;
import ng.jiji.app.storage.CategoriesProvider;
import ng.jiji.app.storage.FavoritesCache;
import ng.jiji.app.storage.PremiumBadgesProvider;
import ng.jiji.app.storage.RegionsProvider;
import ng.jiji.app.trackers.AdvertViewsTracker;
import ng.jiji.app.trackers.ScreenViewsTracker;
import ng.jiji.app.trackers.adjust.AdjustEventsLogger;
import ng.jiji.utils.lifecycle.ILifecycleCallbacks;
import ng.jiji.utils.lifecycle.LifecycleManager;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class JijiApp_MembersInjector implements MembersInjector<JijiApp> {
  // There is one provider field per injected JijiApp field. Fields, constructor parameters, create
  // parameters and the calls in injectMembers all follow the same order, so adding a dependency
  // means adding it in each of those places.
  private final Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider;

  private final Provider<LifecycleManager> lifecycleManagerProvider;

  private final Provider<ILifecycleCallbacks> lifecycleTrackerProvider;

  // This provider is handed to JijiApp only through DoubleCheck.lazy, so the ImpressionsStorage is
  // built when JijiApp first calls get() on its field, not during injection.
  private final Provider<ImpressionsStorage> impressionsStorageProvider;

  private final Provider<IAnalyticsManager> analyticsManagerProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<IEventsManager> eventsManagerProvider;

  private final Provider<ScreenViewsTracker> screenViewsTrackerProvider;

  private final Provider<AdvertViewsTracker> viewsTrackerProvider;

  private final Provider<ConfigProvider> configProviderProvider;

  // Supplies a DeviceInfoPrefs, which is stored in the JijiApp field deviceIDProvider; the
  // provider, parameter and field names do not match the type.
  private final Provider<DeviceInfoPrefs> deviceIDProviderProvider;

  private final Provider<PrefsCookieStore> cookieStoreProvider;

  private final Provider<TimeProvider> timeProviderProvider;

  // Provides the Gson object itself. The similarly named gsonProviderProvider below provides a
  // GsonProvider, and the two fill different fields (gson and gsonProvider).
  private final Provider<Gson> gsonProvider;

  private final Provider<Api> apiProvider;

  private final Provider<ApiCrm> apiCrmProvider;

  private final Provider<ApiService> apiServiceProvider;

  // Supplies the JobsManager that ends up in the JijiApp field scheduler.
  private final Provider<JobsManager> schedulerProvider;

  private final Provider<RegionsProvider> regionsProviderProvider;

  private final Provider<CategoriesProvider> categoriesProviderProvider;

  // Provides a PremiumBadgesProvider despite the Manager in its name; JijiApp receives it as a
  // Lazy in premiumBadgesManager.
  private final Provider<PremiumBadgesProvider> premiumBadgesManagerProvider;

  private final Provider<ISponsoredAdsManager> sponsoredAdsManagerProvider;

  private final Provider<FavoritesCache> favoritesCacheProvider;

  private final Provider<ProfileManager> profileManagerProvider;

  private final Provider<GsonProvider> gsonProviderProvider;

  private final Provider<HintsPrefs> hintsPrefsProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  private final Provider<AdjustEventsLogger> adjustEventsLoggerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<UserContentManager> userContentManagerProvider;

  // Only stores the providers and calls no get(), so building the injector creates none of the
  // dependencies. No argument is checked here, so a null provider only shows up as a
  // NullPointerException once injectMembers reaches it.
  public JijiApp_MembersInjector(Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider,
      Provider<LifecycleManager> lifecycleManagerProvider,
      Provider<ILifecycleCallbacks> lifecycleTrackerProvider,
      Provider<ImpressionsStorage> impressionsStorageProvider,
      Provider<IAnalyticsManager> analyticsManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<IEventsManager> eventsManagerProvider,
      Provider<ScreenViewsTracker> screenViewsTrackerProvider,
      Provider<AdvertViewsTracker> viewsTrackerProvider,
      Provider<ConfigProvider> configProviderProvider,
      Provider<DeviceInfoPrefs> deviceIDProviderProvider,
      Provider<PrefsCookieStore> cookieStoreProvider,
      Provider<TimeProvider> timeProviderProvider,
      Provider<Gson> gsonProvider,
      Provider<Api> apiProvider,
      Provider<ApiCrm> apiCrmProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<JobsManager> schedulerProvider,
      Provider<RegionsProvider> regionsProviderProvider,
      Provider<CategoriesProvider> categoriesProviderProvider,
      Provider<PremiumBadgesProvider> premiumBadgesManagerProvider,
      Provider<ISponsoredAdsManager> sponsoredAdsManagerProvider,
      Provider<FavoritesCache> favoritesCacheProvider,
      Provider<ProfileManager> profileManagerProvider,
      Provider<GsonProvider> gsonProviderProvider,
      Provider<HintsPrefs> hintsPrefsProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<AdjustEventsLogger> adjustEventsLoggerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<UserContentManager> userContentManagerProvider) {
    this.activityInjectorProvider = activityInjectorProvider;
    this.lifecycleManagerProvider = lifecycleManagerProvider;
    this.lifecycleTrackerProvider = lifecycleTrackerProvider;
    this.impressionsStorageProvider = impressionsStorageProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.eventsManagerProvider = eventsManagerProvider;
    this.screenViewsTrackerProvider = screenViewsTrackerProvider;
    this.viewsTrackerProvider = viewsTrackerProvider;
    this.configProviderProvider = configProviderProvider;
    this.deviceIDProviderProvider = deviceIDProviderProvider;
    this.cookieStoreProvider = cookieStoreProvider;
    this.timeProviderProvider = timeProviderProvider;
    this.gsonProvider = gsonProvider;
    this.apiProvider = apiProvider;
    this.apiCrmProvider = apiCrmProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.schedulerProvider = schedulerProvider;
    this.regionsProviderProvider = regionsProviderProvider;
    this.categoriesProviderProvider = categoriesProviderProvider;
    this.premiumBadgesManagerProvider = premiumBadgesManagerProvider;
    this.sponsoredAdsManagerProvider = sponsoredAdsManagerProvider;
    this.favoritesCacheProvider = favoritesCacheProvider;
    this.profileManagerProvider = profileManagerProvider;
    this.gsonProviderProvider = gsonProviderProvider;
    this.hintsPrefsProvider = hintsPrefsProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.adjustEventsLoggerProvider = adjustEventsLoggerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.userContentManagerProvider = userContentManagerProvider;
  }

  // Static entry point with the same parameters in the same order as the constructor; it returns a
  // new injector on each call and does nothing else.
  public static MembersInjector<JijiApp> create(Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider,
      Provider<LifecycleManager> lifecycleManagerProvider,
      Provider<ILifecycleCallbacks> lifecycleTrackerProvider,
      Provider<ImpressionsStorage> impressionsStorageProvider,
      Provider<IAnalyticsManager> analyticsManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<IEventsManager> eventsManagerProvider,
      Provider<ScreenViewsTracker> screenViewsTrackerProvider,
      Provider<AdvertViewsTracker> viewsTrackerProvider,
      Provider<ConfigProvider> configProviderProvider,
      Provider<DeviceInfoPrefs> deviceIDProviderProvider,
      Provider<PrefsCookieStore> cookieStoreProvider,
      Provider<TimeProvider> timeProviderProvider,
      Provider<Gson> gsonProvider,
      Provider<Api> apiProvider,
      Provider<ApiCrm> apiCrmProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<JobsManager> schedulerProvider,
      Provider<RegionsProvider> regionsProviderProvider,
      Provider<CategoriesProvider> categoriesProviderProvider,
      Provider<PremiumBadgesProvider> premiumBadgesManagerProvider,
      Provider<ISponsoredAdsManager> sponsoredAdsManagerProvider,
      Provider<FavoritesCache> favoritesCacheProvider,
      Provider<ProfileManager> profileManagerProvider,
      Provider<GsonProvider> gsonProviderProvider,
      Provider<HintsPrefs> hintsPrefsProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<AdjustEventsLogger> adjustEventsLoggerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<UserContentManager> userContentManagerProvider) {
    // Each provider has a distinct type argument, so passing two of them in swapped positions
    // would not compile.
    return new JijiApp_MembersInjector(activityInjectorProvider, lifecycleManagerProvider, lifecycleTrackerProvider, impressionsStorageProvider, analyticsManagerProvider, sessionManagerProvider, eventsManagerProvider, screenViewsTrackerProvider, viewsTrackerProvider, configProviderProvider, deviceIDProviderProvider, cookieStoreProvider, timeProviderProvider, gsonProvider, apiProvider, apiCrmProvider, apiServiceProvider, schedulerProvider, regionsProviderProvider, categoriesProviderProvider, premiumBadgesManagerProvider, sponsoredAdsManagerProvider, favoritesCacheProvider, profileManagerProvider, gsonProviderProvider, hintsPrefsProvider, appPreferencesProvider, userPreferencesProvider, adjustEventsLoggerProvider, viewModelFactoryProvider, userContentManagerProvider);
  }

  // Sets every field in one pass, in the order listed. Each eager get() may construct its object,
  // plus whatever that object needs, at this moment. If one get() throws, the fields after it stay
  // unassigned. Calling this again on the same instance fetches all values again and overwrites
  // the earlier ones.
  @Override
  public void injectMembers(JijiApp instance) {
    // DispatchingAndroidInjector is the dagger.android type that injects each Activity; JijiApp
    // keeps it in activityInjector.
    injectActivityInjector(instance, activityInjectorProvider.get());
    injectLifecycleManager(instance, lifecycleManagerProvider.get());
    injectLifecycleTracker(instance, lifecycleTrackerProvider.get());
    // DoubleCheck.lazy wraps the provider in a Lazy that calls get() at most once, on first use,
    // and returns the same cached object after that under a locked check. ImpressionsStorage is
    // therefore not built here.
    injectImpressionsStorage(instance, DoubleCheck.lazy(impressionsStorageProvider));
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
    injectEventsManager(instance, eventsManagerProvider.get());
    // Both view trackers, on this line and the next, are lazy, so neither is created until JijiApp
    // first reads it.
    injectScreenViewsTracker(instance, DoubleCheck.lazy(screenViewsTrackerProvider));
    injectViewsTracker(instance, DoubleCheck.lazy(viewsTrackerProvider));
    injectConfigProvider(instance, configProviderProvider.get());
    injectDeviceIDProvider(instance, deviceIDProviderProvider.get());
    injectCookieStore(instance, cookieStoreProvider.get());
    injectTimeProvider(instance, timeProviderProvider.get());
    injectGson(instance, gsonProvider.get());
    injectApi(instance, apiProvider.get());
    // ApiCrm is lazy, while Api just above and ApiService just below are fetched immediately.
    injectApiCrm(instance, DoubleCheck.lazy(apiCrmProvider));
    injectApiService(instance, apiServiceProvider.get());
    injectScheduler(instance, schedulerProvider.get());
    // The regions, categories, premium badges and sponsored ads dependencies (this line and the
    // next three) are all lazy. Each gets its own DoubleCheck wrapper, so each one is built on its
    // own first get().
    injectRegionsProvider(instance, DoubleCheck.lazy(regionsProviderProvider));
    injectCategoriesProvider(instance, DoubleCheck.lazy(categoriesProviderProvider));
    injectPremiumBadgesManager(instance, DoubleCheck.lazy(premiumBadgesManagerProvider));
    injectSponsoredAdsManager(instance, DoubleCheck.lazy(sponsoredAdsManagerProvider));
    injectFavoritesCache(instance, favoritesCacheProvider.get());
    injectProfileManager(instance, profileManagerProvider.get());
    injectGsonProvider(instance, gsonProviderProvider.get());
    // HintsPrefs is the last lazy field; every field set after it is created during this pass.
    injectHintsPrefs(instance, DoubleCheck.lazy(hintsPrefsProvider));
    injectAppPreferences(instance, appPreferencesProvider.get());
    injectUserPreferences(instance, userPreferencesProvider.get());
    injectAdjustEventsLogger(instance, adjustEventsLoggerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // If no get() above has thrown, every JijiApp field listed here now holds either an object or
    // a Lazy once this returns.
    injectUserContentManager(instance, userContentManagerProvider.get());
  }

  // This and each static setter below assign one JijiApp field and nothing else. They take an
  // already resolved value, so a caller that holds the object can set it without a Provider. They
  // also require the field to be reachable from this package, so it cannot be private.
  public static void injectActivityInjector(JijiApp instance, DispatchingAndroidInjector<Activity> activityInjector) {
    instance.activityInjector = activityInjector;
  }

  public static void injectLifecycleManager(JijiApp instance, LifecycleManager lifecycleManager) {
    instance.lifecycleManager = lifecycleManager;
  }

  public static void injectLifecycleTracker(JijiApp instance, ILifecycleCallbacks lifecycleTracker) {
    instance.lifecycleTracker = lifecycleTracker;
  }

  // Takes a Lazy rather than the object itself, so the JijiApp field has type
  // Lazy<ImpressionsStorage> and its readers call get() to reach the storage.
  public static void injectImpressionsStorage(JijiApp instance, Lazy<ImpressionsStorage> impressionsStorage) {
    instance.impressionsStorage = impressionsStorage;
  }

  public static void injectAnalyticsManager(JijiApp instance, IAnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectSessionManager(JijiApp instance, SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectEventsManager(JijiApp instance, IEventsManager eventsManager) {
    instance.eventsManager = eventsManager;
  }

  public static void injectScreenViewsTracker(JijiApp instance, Lazy<ScreenViewsTracker> screenViewsTracker) {
    instance.screenViewsTracker = screenViewsTracker;
  }

  public static void injectViewsTracker(JijiApp instance, Lazy<AdvertViewsTracker> viewsTracker) {
    instance.viewsTracker = viewsTracker;
  }

  public static void injectConfigProvider(JijiApp instance, ConfigProvider configProvider) {
    instance.configProvider = configProvider;
  }

  public static void injectDeviceIDProvider(JijiApp instance, DeviceInfoPrefs deviceIDProvider) {
    instance.deviceIDProvider = deviceIDProvider;
  }

  public static void injectCookieStore(JijiApp instance, PrefsCookieStore cookieStore) {
    instance.cookieStore = cookieStore;
  }

  public static void injectTimeProvider(JijiApp instance, TimeProvider timeProvider) {
    instance.timeProvider = timeProvider;
  }

  // Sets the gson field to the Gson object; injectGsonProvider further down sets the separate
  // gsonProvider field.
  public static void injectGson(JijiApp instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApi(JijiApp instance, Api api) {
    instance.api = api;
  }

  public static void injectApiCrm(JijiApp instance, Lazy<ApiCrm> apiCrm) {
    instance.apiCrm = apiCrm;
  }

  public static void injectApiService(JijiApp instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  public static void injectScheduler(JijiApp instance, JobsManager scheduler) {
    instance.scheduler = scheduler;
  }

  public static void injectRegionsProvider(JijiApp instance, Lazy<RegionsProvider> regionsProvider) {
    instance.regionsProvider = regionsProvider;
  }

  public static void injectCategoriesProvider(JijiApp instance, Lazy<CategoriesProvider> categoriesProvider) {
    instance.categoriesProvider = categoriesProvider;
  }

  public static void injectPremiumBadgesManager(JijiApp instance, Lazy<PremiumBadgesProvider> premiumBadgesManager) {
    instance.premiumBadgesManager = premiumBadgesManager;
  }

  public static void injectSponsoredAdsManager(JijiApp instance, Lazy<ISponsoredAdsManager> sponsoredAdsManager) {
    instance.sponsoredAdsManager = sponsoredAdsManager;
  }

  public static void injectFavoritesCache(JijiApp instance, FavoritesCache favoritesCache) {
    instance.favoritesCache = favoritesCache;
  }

  public static void injectProfileManager(JijiApp instance, ProfileManager profileManager) {
    instance.profileManager = profileManager;
  }

  public static void injectGsonProvider(JijiApp instance, GsonProvider gsonProvider) {
    instance.gsonProvider = gsonProvider;
  }

  public static void injectHintsPrefs(JijiApp instance, Lazy<HintsPrefs> hintsPrefs) {
    instance.hintsPrefs = hintsPrefs;
  }

  public static void injectAppPreferences(JijiApp instance, AppPreferences appPreferences) {
    instance.appPreferences = appPreferences;
  }

  public static void injectUserPreferences(JijiApp instance, UserPreferences userPreferences) {
    instance.userPreferences = userPreferences;
  }

  public static void injectAdjustEventsLogger(JijiApp instance, AdjustEventsLogger adjustEventsLogger) {
    instance.adjustEventsLogger = adjustEventsLogger;
  }

  // Stores the androidx ViewModelProvider.Factory, the factory JijiApp keeps for creating view
  // models.
  public static void injectViewModelFactory(JijiApp instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectUserContentManager(JijiApp instance, UserContentManager userContentManager) {
    instance.userContentManager = userContentManager;
  }
}
