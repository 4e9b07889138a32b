/*
 * Supplies LifecycleManager through EventsModule.provideLifecycleManager, which takes no
 * arguments, so the factory needs no providers.
 */
package ng.jiji.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ng.jiji.utils.lifecycle.LifecycleManager;

public final class EventsModule_ProvideLifecycleManagerFactory implements Factory<LifecycleManager> {
  /**
   * With no dependencies, one shared factory object serves every caller.
   */
  private static final EventsModule_ProvideLifecycleManagerFactory INSTANCE = new EventsModule_ProvideLifecycleManagerFactory();

  @Override
  public LifecycleManager get() {
    // Sharing the factory does not share the manager; each get() still calls the module method.
    return proxyProvideLifecycleManager();
  }

  public static EventsModule_ProvideLifecycleManagerFactory create() {
    return INSTANCE;
  }

  public static LifecycleManager proxyProvideLifecycleManager() {
    // A null manager fails with NullPointerException.
    return Preconditions.checkNotNull(EventsModule.provideLifecycleManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
