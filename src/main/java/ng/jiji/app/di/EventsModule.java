/*
 * Supplies the analytics and tracking objects to the application graph. Third-party loggers and
 * the analytics manager are built by hand, while each app interface is bound to a concrete class
 * that Dagger constructs itself. Methods marked Singleton yield one instance per component that
 * installs this module, so every consumer shares the same logger, analytics manager and lifecycle
 * manager.
 */
package ng.jiji.app.di;

import android.app.Application;
import android.content.Context;
import android.preference.PreferenceManager;

import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import ng.jiji.analytics.IAnalyticsManager;
import ng.jiji.analytics.events.IEventsLogger;
import ng.jiji.analytics.events.IEventsManager;
import ng.jiji.analytics.events.uploaders.IUserDefaultsProvider;
import ng.jiji.analytics.impressions.IImpressionsStorage;
import ng.jiji.analytics.impressions.IListingCTRTracker;
import ng.jiji.analytics.impressions.IListingIdProvider;
import ng.jiji.analytics.impressions.ListingCTRTracker;
import ng.jiji.app.LifecycleTracker;
import ng.jiji.app.analytics.AnalyticsManager;
import ng.jiji.app.analytics.events.EventTracker;
import ng.jiji.app.analytics.impressions.ImpressionsStorage;
import ng.jiji.app.analytics.listings.ListingIdProvider;
import ng.jiji.app.config.Prefs;
import ng.jiji.app.config.identity.IDeviceDataProvider;
import ng.jiji.app.sessions.ISessionManager;
import ng.jiji.app.sessions.SessionManager;
import ng.jiji.app.trackers.AdvertViewsTracker;
import ng.jiji.app.trackers.IAdvertViewsTracker;
import ng.jiji.app.trackers.IScreenViewsTracker;
import ng.jiji.app.trackers.ScreenViewsTracker;
import ng.jiji.app.trackers.adjust.AdjustEventsLogger;
import ng.jiji.utils.lifecycle.ILifecycleCallbacks;
import ng.jiji.utils.lifecycle.LifecycleManager;

@Module
public abstract class EventsModule {

    @Provides
    @Singleton
    static AppEventsLogger provideAppEventsLogger(Context context) {
        return AppEventsLogger.newLogger(context);
    }

    @Provides
    @Singleton
    static IAnalyticsManager provideAnalyticsManager(Application context, IDeviceDataProvider deviceDataProvider) {
        // Preferences come from the default SharedPreferences file, the same one any other
        // PreferenceManager default lookup reads. Device data comes from the injected provider.
        return new AnalyticsManager(PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext()), deviceDataProvider);
    }

    @Provides
    @Singleton
    static LifecycleManager provideLifecycleManager() {
        // This is a plain constructor call; the Singleton scope is what makes one manager shared
        // across the graph.
        return new LifecycleManager();
    }

    @Provides
    @Singleton
    static FirebaseAnalytics provideFirebaseAnalytics(Context context) {
        // getInstance returns the process-wide Firebase instance for this Context's app.
        return FirebaseAnalytics.getInstance(context);
    }

    @Provides
    @Singleton
    static AdjustEventsLogger provideAdjustLogger(Context context) {
        return new AdjustEventsLogger(context);
    }

    /**
     * Binds methods only alias an interface to its implementation. The implementation needs its
     * own Inject constructor, and its scope, if it has one, decides whether instances are shared.
     */
    @Binds
    abstract IListingCTRTracker provideListingCtrTracker(ListingCTRTracker listingCTRTracker);

    @Binds
    abstract IImpressionsStorage provideImpressionsStorage(ImpressionsStorage impressionsStorage);

    @Binds
    abstract IListingIdProvider provideListingIdGateway(ListingIdProvider listingIdProvider);

    @Binds
    abstract ILifecycleCallbacks provideLifecycleCallbacks(LifecycleTracker lifecycleTracker);

    /**
     * EventTracker backs both IEventsLogger and IEventsManager. Callers of the two interfaces
     * receive one object only if EventTracker's own binding is scoped.
     */
    @Binds
    abstract IEventsLogger provideEventsLogger(EventTracker eventTracker);

    @Binds
    abstract IUserDefaultsProvider provideUserDefaultsProvider(Prefs prefs);

    @Binds
    abstract IAdvertViewsTracker provideAdvertViewsTracker(AdvertViewsTracker advertViewsTracker);

    @Binds
    abstract IScreenViewsTracker provideScreenViewsTracker(ScreenViewsTracker screenViewsTracker);

    @Binds
    abstract ISessionManager provideSessionManager(SessionManager sessionManager);

    @Binds
    abstract IEventsManager provideEventsManager(EventTracker eventTracker);
}
