/*
 * Delivers FirebaseAnalytics by passing a Context from its provider to
 * EventsModule.provideFirebaseAnalytics. The factory is made through create, and its static proxy
 * call can run the module method directly with a Context.
 */
package ng.jiji.app.di;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class EventsModule_ProvideFirebaseAnalyticsFactory implements Factory<FirebaseAnalytics> {
  /**
   * The only dependency; it is read on every get().
   */
  private final Provider<Context> contextProvider;

  public EventsModule_ProvideFirebaseAnalyticsFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FirebaseAnalytics get() {
    // No caching: every call obtains a Context and calls the module method anew.
    return proxyProvideFirebaseAnalytics(contextProvider.get());
  }

  public static EventsModule_ProvideFirebaseAnalyticsFactory create(Provider<Context> contextProvider) {
    return new EventsModule_ProvideFirebaseAnalyticsFactory(contextProvider);
  }

  public static FirebaseAnalytics proxyProvideFirebaseAnalytics(Context context) {
    // If the module returns null, this throws NullPointerException with this message.
    return Preconditions.checkNotNull(EventsModule.provideFirebaseAnalytics(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
