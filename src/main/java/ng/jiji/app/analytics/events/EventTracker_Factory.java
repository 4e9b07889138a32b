/*
 * A Dagger Factory that builds EventTracker from one Provider per constructor parameter.
 */
package ng.jiji.app.analytics.events;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;
import ng.jiji.app.api.Api;
import ng.jiji.app.config.Prefs;
import ng.jiji.app.config.identity.IDeviceIDProvider;
import ng.jiji.app.sessions.ISessionManager;

public final class EventTracker_Factory implements Factory<EventTracker> {
  private final Provider<Context> contextProvider;

  private final Provider<ISessionManager> sessionManagerProvider;

  private final Provider<IDeviceIDProvider> deviceIDProvider;

  private final Provider<EventsLogger> eventsLoggerProvider;

  private final Provider<Api> apiProvider;

  private final Provider<Prefs> prefsProvider;

  public EventTracker_Factory(Provider<Context> contextProvider,
      Provider<ISessionManager> sessionManagerProvider, Provider<IDeviceIDProvider> deviceIDProvider,
      Provider<EventsLogger> eventsLoggerProvider, Provider<Api> apiProvider,
      Provider<Prefs> prefsProvider) {
    this.contextProvider = contextProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.deviceIDProvider = deviceIDProvider;
    this.eventsLoggerProvider = eventsLoggerProvider;
    this.apiProvider = apiProvider;
    this.prefsProvider = prefsProvider;
  }

  /**
   * Each call asks every provider for its current value and builds a new EventTracker, caching
   * nothing, so two calls give two trackers, each with its own background executor.
   */
  @Override
  public EventTracker get() {
    // Arguments follow the order of EventTracker's constructor; all six types differ, so a
    // misordering would not compile.
    return new EventTracker(contextProvider.get(), sessionManagerProvider.get(), deviceIDProvider.get(), eventsLoggerProvider.get(), apiProvider.get(), prefsProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same six providers in the same order.
   */
  public static EventTracker_Factory create(Provider<Context> contextProvider,
      Provider<ISessionManager> sessionManagerProvider, Provider<IDeviceIDProvider> deviceIDProvider,
      Provider<EventsLogger> eventsLoggerProvider, Provider<Api> apiProvider,
      Provider<Prefs> prefsProvider) {
    return new EventTracker_Factory(contextProvider, sessionManagerProvider, deviceIDProvider, eventsLoggerProvider, apiProvider, prefsProvider);
  }
}
