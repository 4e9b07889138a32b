/*
 * Starts the app. onCreate stores the instance for app(), runs DebugUtils.parseConfigForTesting,
 * builds and injects the Dagger graph, then creates each notification channel. Injected objects
 * stay in fields and are handed out by getters. Fields typed Lazy are built only at their getter's
 * first call. initDaggerAppComponent can run again later, and then it replaces every injected
 * field and the list of dictionary update managers with objects from a new graph.
 */
package ng.jiji.app;

import android.app.Activity;
import android.app.Application;

import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;

import dagger.Lazy;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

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
import ng.jiji.app.di.DaggerAppComponent;
import ng.jiji.app.fcm.NotificationChannels;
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
import ng.jiji.app.storage.managers.CategoriesUpdateManager;
import ng.jiji.app.storage.managers.IDBUpdateManager;
import ng.jiji.app.storage.managers.RegionsUpdateManager;
import ng.jiji.app.trackers.AdvertViewsTracker;
import ng.jiji.app.trackers.IAdvertViewsTracker;
import ng.jiji.app.trackers.ScreenViewsTracker;
import ng.jiji.app.trackers.adjust.AdjustEventsLogger;
import ng.jiji.app.utils.DebugUtils;
import ng.jiji.utils.lifecycle.ILifecycleCallbacks;
import ng.jiji.utils.lifecycle.LifecycleManager;

/**
 * The application. It builds the app-wide Dagger graph, has itself injected and hands the app-wide
 * objects to code that is not injected (JijiApp.app().getApi() and so on).
 */
public class JijiApp extends Application implements HasAndroidInjector {

    /**
     * Set at the start of onCreate, before the graph is built, so app() already returns this while
     * injection runs. Before onCreate it is null.
     */
    private static JijiApp instance;

    /**
     * The injector dagger.android uses for activities; androidInjector hands it out.
     */
    @Inject DispatchingAndroidInjector<Activity> activityInjector;
    @Inject LifecycleManager lifecycleManager;
    @Inject ILifecycleCallbacks lifecycleTracker;
    /**
     * A Lazy field builds its object on the first get() and returns that same object afterwards.
     * After a rebuild the field holds a new Lazy from the new graph.
     */
    @Inject Lazy<ImpressionsStorage> impressionsStorage;
    @Inject IAnalyticsManager analyticsManager;
    @Inject SessionManager sessionManager;
    @Inject IEventsManager eventsManager;
    @Inject Lazy<ScreenViewsTracker> screenViewsTracker;
    @Inject Lazy<AdvertViewsTracker> viewsTracker;
    @Inject ConfigProvider configProvider;
    @Inject DeviceInfoPrefs deviceIDProvider;
    @Inject PrefsCookieStore cookieStore;
    @Inject TimeProvider timeProvider;
    @Inject Gson gson;
    @Inject Api api;
    @Inject Lazy<ApiCrm> apiCrm;
    @Inject ApiService apiService;
    @Inject JobsManager scheduler;
    @Inject Lazy<RegionsProvider> regionsProvider;
    @Inject Lazy<CategoriesProvider> categoriesProvider;
    @Inject Lazy<PremiumBadgesProvider> premiumBadgesManager;
    @Inject Lazy<ISponsoredAdsManager> sponsoredAdsManager;
    @Inject FavoritesCache favoritesCache;
    @Inject ProfileManager profileManager;
    @Inject GsonProvider gsonProvider;
    @Inject Lazy<HintsPrefs> hintsPrefs;
    @Inject AppPreferences appPreferences;
    @Inject UserPreferences userPreferences;
    @Inject AdjustEventsLogger adjustEventsLogger;
    @Inject ViewModelProvider.Factory viewModelFactory;
    @Inject UserContentManager userContentManager;

    /**
     * Local dictionaries that refresh themselves from the server when expired (checked at each
     * fresh start of the main screen) or when the language changes.
     */
    private final List<IDBUpdateManager> dbUpdateManagers = new ArrayList<>();

    /**
     * Returns the single application object, or null until onCreate has run.
     */
    public static JijiApp app() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        // The QA host must be in place before the graph builds its network stack.
        DebugUtils.parseConfigForTesting();
        initDaggerAppComponent();

        // Runs for every Channel value at each start, so adding a value to
        // NotificationChannels.Channel is enough for that channel to be created here.
        for (NotificationChannels.Channel channel : NotificationChannels.Channel.values()) {
            NotificationChannels.ensureChannelCreated(this, channel);
        }
    }

    /**
     * Builds the graph anew and injects this application. Called at start and again by DebugUtils
     * when the QA host changes, so that every network object is rebuilt for the new host. The
     * lifecycle manager of the previous graph is replaced by the new one.
     */
    public void initDaggerAppComponent() {
        // On the first call lifecycleManager is still null. On later calls it holds the old
        // graph's manager, which must be unregistered before injection overwrites the field.
        // Otherwise the old manager would stay registered and keep getting activity callbacks next
        // to the new one.
        if (lifecycleManager != null) {
            unregisterActivityLifecycleCallbacks(lifecycleManager);
        }
        DaggerAppComponent.builder().application(this).build().inject(this);
        // Registers the freshly injected manager and attaches lifecycleTracker to it, so each
        // rebuild gets one manager with the tracker attached once.
        registerActivityLifecycleCallbacks(lifecycleManager);
        lifecycleManager.addCallbacks(lifecycleTracker);
        // Cleared before refilling so that a rebuild does not keep update managers holding the old
        // graph's Api next to the new ones.
        dbUpdateManagers.clear();
        dbUpdateManagers.add(new CategoriesUpdateManager(this, api, appPreferences));
        dbUpdateManagers.add(new RegionsUpdateManager(this, api, appPreferences));
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        // The raw cast presents the activity injector as AndroidInjector<Object>, the type
        // HasAndroidInjector declares.
        return (AndroidInjector) activityInjector;
    }

    public Api getApi() {
        return api;
    }

    public ApiCrm getApiCrm() {
        // The CRM api is built on this getter's first call, not at start.
        return apiCrm.get();
    }

    public ApiService getApiService() {
        return apiService;
    }

    public IEventsManager getEventsManager() {
        return eventsManager;
    }

    public IAnalyticsManager getAnalyticsManager() {
        return analyticsManager;
    }

    public SessionManager getSessionManager() {
        return sessionManager;
    }

    /**
     * Returns the AdvertViewsTracker under its interface type, built on the first call.
     */
    public IAdvertViewsTracker getGlobalViewsTracker() {
        return viewsTracker.get();
    }

    public ScreenViewsTracker getGlobalScreenViewsTracker() {
        return screenViewsTracker.get();
    }

    public ConfigProvider getConfigProvider() {
        return configProvider;
    }

    public DeviceInfoPrefs getDeviceIDProvider() {
        return deviceIDProvider;
    }

    public PrefsCookieStore getCookieStore() {
        return cookieStore;
    }

    public TimeProvider getTimeProvider() {
        return timeProvider;
    }

    public Gson getGson() {
        return gson;
    }

    public JobsManager getScheduler() {
        return scheduler;
    }

    public RegionsProvider getRegionsProvider() {
        return regionsProvider.get();
    }

    public CategoriesProvider getCategoriesProvider() {
        return categoriesProvider.get();
    }

    public PremiumBadgesProvider getPremiumBadgeManager() {
        return premiumBadgesManager.get();
    }

    public FavoritesCache getFavoritesCache() {
        return favoritesCache;
    }

    public HintsPrefs getHintsPrefs() {
        return hintsPrefs.get();
    }

    public AppPreferences getAppPreferences() {
        return appPreferences;
    }

    public UserPreferences getUserPreferences() {
        return userPreferences;
    }

    public ViewModelProvider.Factory getViewModelFactory() {
        return viewModelFactory;
    }

    public UserContentManager userContentManager() {
        return userContentManager;
    }

    /**
     * Returns the live list, not a copy, holding categories then regions. initDaggerAppComponent
     * clears and refills it, so a caller holding the list sees the new managers after a rebuild.
     */
    public List<IDBUpdateManager> getDBUpdateManagers() {
        return dbUpdateManagers;
    }
}
