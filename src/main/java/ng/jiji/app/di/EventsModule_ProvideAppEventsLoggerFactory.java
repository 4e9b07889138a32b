/*
 * Yields Facebook AppEventsLogger instances by passing a Context from its provider to
 * EventsModule.provideAppEventsLogger. It is built through create, and its static proxy call can
 * be used directly with a Context in hand.
 */
package ng.jiji.app.di;

import android.content.Context;

import com.facebook.appevents.AppEventsLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class EventsModule_ProvideAppEventsLoggerFactory implements Factory<AppEventsLogger> {
  private final Provider<Context> contextProvider;

  public EventsModule_ProvideAppEventsLoggerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppEventsLogger get() {
    // Each get() asks the provider again and makes a fresh module call; no logger is retained
    // here.
    return proxyProvideAppEventsLogger(contextProvider.get());
  }

  public static EventsModule_ProvideAppEventsLoggerFactory create(Provider<Context> contextProvider) {
    return new EventsModule_ProvideAppEventsLoggerFactory(contextProvider);
  }

  public static AppEventsLogger proxyProvideAppEventsLogger(Context context) {
    // A null logger from the module causes a NullPointerException instead of being returned.
    return Preconditions.checkNotNull(EventsModule.provideAppEventsLogger(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
