/*
 * Produces an IAnalyticsManager by drawing an Application and an IDeviceDataProvider from two
 * providers and handing both to EventsModule.provideAnalyticsManager. The static create wires the
 * two providers in. The static proxy call runs the same module method for callers holding the
 * concrete objects.
 */
package ng.jiji.app.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import ng.jiji.analytics.IAnalyticsManager;
import ng.jiji.app.config.identity.IDeviceDataProvider;

public final class EventsModule_ProvideAnalyticsManagerFactory implements Factory<IAnalyticsManager> {
  /**
   * Despite its name, this provider yields the Application itself, not a plain Context.
   */
  private final Provider<Application> contextProvider;

  /**
   * Supplies the device-data dependency passed as the second argument.
   */
  private final Provider<IDeviceDataProvider> deviceDataProviderProvider;

  public EventsModule_ProvideAnalyticsManagerFactory(Provider<Application> contextProvider, Provider<IDeviceDataProvider> deviceDataProviderProvider) {
    this.contextProvider = contextProvider;
    this.deviceDataProviderProvider = deviceDataProviderProvider;
  }

  @Override
  public IAnalyticsManager get() {
    // Both providers are queried on every call, application first, and the module method runs each
    // time, so any single-instance behaviour must come from elsewhere.
    return proxyProvideAnalyticsManager(contextProvider.get(), deviceDataProviderProvider.get());
  }

  public static EventsModule_ProvideAnalyticsManagerFactory create(Provider<Application> contextProvider, Provider<IDeviceDataProvider> deviceDataProviderProvider) {
    return new EventsModule_ProvideAnalyticsManagerFactory(contextProvider, deviceDataProviderProvider);
  }

  public static IAnalyticsManager proxyProvideAnalyticsManager(Application context, IDeviceDataProvider deviceDataProvider) {
    // Rejects a null manager with NullPointerException carrying this message.
    return Preconditions.checkNotNull(EventsModule.provideAnalyticsManager(context, deviceDataProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
