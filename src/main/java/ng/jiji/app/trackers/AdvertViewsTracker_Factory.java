/*
 * Builds AdvertViewsTracker from two providers. get() asks each provider for a value and
 * constructs a new tracker every time, so a single shared instance comes only from scoping applied
 * around this factory. create() wraps providers, and newAdvertViewsTracker builds directly from
 * instances already in hand.
 */
package ng.jiji.app.trackers;

import ng.jiji.analytics.events.IEventsManager;
import ng.jiji.app.sessions.ISessionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdvertViewsTracker_Factory implements Factory<AdvertViewsTracker> {
  private final Provider<IEventsManager> eventsManagerProvider;
  private final Provider<ISessionManager> sessionManagerProvider;

  public AdvertViewsTracker_Factory(Provider<IEventsManager> eventsManagerProvider, Provider<ISessionManager> sessionManagerProvider) {
    this.eventsManagerProvider = eventsManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public AdvertViewsTracker get() {
    // The providers are asked for values at each get(), not when the factory is created.
    return new AdvertViewsTracker(eventsManagerProvider.get(), sessionManagerProvider.get());
  }

  public static AdvertViewsTracker_Factory create(Provider<IEventsManager> eventsManagerProvider, Provider<ISessionManager> sessionManagerProvider) {
    return new AdvertViewsTracker_Factory(eventsManagerProvider, sessionManagerProvider);
  }

  public static AdvertViewsTracker newAdvertViewsTracker(IEventsManager eventsManager, ISessionManager sessionManager) {
    return new AdvertViewsTracker(eventsManager, sessionManager);
  }
}
