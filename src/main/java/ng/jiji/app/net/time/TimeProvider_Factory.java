package ng.jiji.app.net.time;

import dagger.internal.Factory;

/**
 * No inputs; each get() builds a new TimeProvider, so the component wraps it to share one clock.
 */
public final class TimeProvider_Factory implements Factory<TimeProvider> {
  private static final TimeProvider_Factory INSTANCE = new TimeProvider_Factory();

  @Override
  public TimeProvider get() {
    return new TimeProvider();
  }

  public static TimeProvider_Factory create() {
    return INSTANCE;
  }

  public static TimeProvider newTimeProvider() {
    return new TimeProvider();
  }
}
