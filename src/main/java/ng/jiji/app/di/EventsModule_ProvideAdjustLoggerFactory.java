/*
 * Supplies AdjustEventsLogger instances by taking a Context from its provider and passing it to
 * EventsModule.provideAdjustLogger. The static create builds the factory. The static proxy call
 * lets code that already holds a Context reach the same module method directly.
 */
package ng.jiji.app.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import ng.jiji.app.trackers.adjust.AdjustEventsLogger;

public final class EventsModule_ProvideAdjustLoggerFactory implements Factory<AdjustEventsLogger> {
  private final Provider<Context> contextProvider;

  public EventsModule_ProvideAdjustLoggerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AdjustEventsLogger get() {
    // Nothing is cached here: each get() fetches a Context and runs the module method again.
    return proxyProvideAdjustLogger(contextProvider.get());
  }

  public static EventsModule_ProvideAdjustLoggerFactory create(Provider<Context> contextProvider) {
    return new EventsModule_ProvideAdjustLoggerFactory(contextProvider);
  }

  public static AdjustEventsLogger proxyProvideAdjustLogger(Context context) {
    // A null result from the module method throws NullPointerException with this message instead
    // of reaching a dependent.
    return Preconditions.checkNotNull(EventsModule.provideAdjustLogger(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
