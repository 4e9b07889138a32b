/*
 * A Dagger Factory that builds EventsLogger from one Provider per constructor parameter.
 */
package ng.jiji.app.analytics.events;

import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;
import dagger.internal.Factory;
import javax.inject.Provider;
import ng.jiji.app.api.Api;
import ng.jiji.app.config.ConfigProvider;
import ng.jiji.app.net.cookies.PrefsCookieStore;
import ng.jiji.app.sessions.ISessionManager;
import ng.jiji.app.storage.CategoriesProvider;
import ng.jiji.app.trackers.adjust.AdjustEventsLogger;

public final class EventsLogger_Factory implements Factory<EventsLogger> {
  private final Provider<PrefsCookieStore> cookieStoreProvider;

  private final Provider<AppEventsLogger> facebookLoggerProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<AdjustEventsLogger> adjustLoggerProvider;

  /**
   * This field holds the Provider of CategoriesProvider, and configProvider below holds the
   * Provider of ConfigProvider.
   */
  private final Provider<CategoriesProvider> categoriesProvider;

  private final Provider<ConfigProvider> configProvider;

  private final Provider<Api> apiProvider;

  private final Provider<ISessionManager> sessionManagerProvider;

  /**
   * Only stores the providers; none is called until get.
   */
  public EventsLogger_Factory(Provider<PrefsCookieStore> cookieStoreProvider,
      Provider<AppEventsLogger> facebookLoggerProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<AdjustEventsLogger> adjustLoggerProvider,
      Provider<CategoriesProvider> categoriesProvider, Provider<ConfigProvider> configProvider,
      Provider<Api> apiProvider, Provider<ISessionManager> sessionManagerProvider) {
    this.cookieStoreProvider = cookieStoreProvider;
    this.facebookLoggerProvider = facebookLoggerProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.adjustLoggerProvider = adjustLoggerProvider;
    this.categoriesProvider = categoriesProvider;
    this.configProvider = configProvider;
    this.apiProvider = apiProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  /**
   * Each call fetches all eight dependencies and builds a new EventsLogger, caching nothing, so
   * its lazily opened database and other state are not shared with loggers from earlier calls.
   */
  @Override
  public EventsLogger get() {
    // Arguments follow the order of EventsLogger's constructor; the eight types all differ, so a
    // misordering would not compile.
    return new EventsLogger(cookieStoreProvider.get(), facebookLoggerProvider.get(), firebaseAnalyticsProvider.get(), adjustLoggerProvider.get(), categoriesProvider.get(), configProvider.get(), apiProvider.get(), sessionManagerProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same eight providers in the same order.
   */
  public static EventsLogger_Factory create(Provider<PrefsCookieStore> cookieStoreProvider,
      Provider<AppEventsLogger> facebookLoggerProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<AdjustEventsLogger> adjustLoggerProvider,
      Provider<CategoriesProvider> categoriesProvider, Provider<ConfigProvider> configProvider,
      Provider<Api> apiProvider, Provider<ISessionManager> sessionManagerProvider) {
    return new EventsLogger_Factory(cookieStoreProvider, facebookLoggerProvider, firebaseAnalyticsProvider, adjustLoggerProvider, categoriesProvider, configProvider, apiProvider, sessionManagerProvider);
  }
}
