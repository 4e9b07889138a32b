/*
 * Builds LifecycleTracker objects for Dagger from two providers. get() pulls an EventTracker and
 * an ISessionManager at call time and passes them to the constructor, creating a new tracker on
 * every call. create wraps given providers, and newInstance skips providers when both objects are
 * already at hand.
 */
package ng.jiji.app;

import dagger.internal.Factory;
import javax.inject.Provider;
import ng.jiji.app.analytics.events.EventTracker;
import ng.jiji.app.sessions.ISessionManager;

public final class LifecycleTracker_Factory implements Factory<LifecycleTracker> {
  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<ISessionManager> sessionManagerProvider;

  public LifecycleTracker_Factory(Provider<EventTracker> eventTrackerProvider,
      Provider<ISessionManager> sessionManagerProvider) {
    this.eventTrackerProvider = eventTrackerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public LifecycleTracker get() {
    // Both get() calls run on every invocation, in the order of the constructor's parameters.
    return newInstance(eventTrackerProvider.get(), sessionManagerProvider.get());
  }

  public static LifecycleTracker_Factory create(Provider<EventTracker> eventTrackerProvider,
      Provider<ISessionManager> sessionManagerProvider) {
    return new LifecycleTracker_Factory(eventTrackerProvider, sessionManagerProvider);
  }

  public static LifecycleTracker newInstance(EventTracker eventTracker,
      ISessionManager sessionManager) {
    return new LifecycleTracker(eventTracker, sessionManager);
  }
}
