/*
 * Supplies DefaultHttpHeaderHandler to Dagger. get() resolves the cookie store, config provider,
 * time provider and device info, and hands them to a new handler. The handler keeps nothing but
 * these four references. Separate handlers therefore act alike whenever the four dependencies are
 * shared.
 */
package ng.jiji.app.net.requests;

import dagger.internal.Factory;

import javax.inject.Provider;

import ng.jiji.app.config.ConfigProvider;
import ng.jiji.app.config.identity.DeviceInfoPrefs;
import ng.jiji.app.net.cookies.PrefsCookieStore;
import ng.jiji.app.net.time.TimeProvider;

/**
 * Each get() builds a new handler over the shared cookie store, config, clock and device ids.
 */
public final class DefaultHttpHeaderHandler_Factory implements Factory<DefaultHttpHeaderHandler> {
  private final Provider<PrefsCookieStore> cookieStoreProvider;

  private final Provider<ConfigProvider> configProvider;

  private final Provider<TimeProvider> timeProvider;

  /**
   * Named after the constructor parameter, yet it supplies the whole DeviceInfoPrefs. That object
   * also gives the advertising id and the push token.
   */
  private final Provider<DeviceInfoPrefs> deviceIDProvider;

  public DefaultHttpHeaderHandler_Factory(Provider<PrefsCookieStore> cookieStoreProvider,
      Provider<ConfigProvider> configProvider, Provider<TimeProvider> timeProvider,
      Provider<DeviceInfoPrefs> deviceIDProvider) {
    this.cookieStoreProvider = cookieStoreProvider;
    this.configProvider = configProvider;
    this.timeProvider = timeProvider;
    this.deviceIDProvider = deviceIDProvider;
  }

  @Override
  public DefaultHttpHeaderHandler get() {
    // The arguments follow the constructor order: cookies, config, clock, device info. All four
    // types differ, so a swapped argument would not compile.
    return new DefaultHttpHeaderHandler(cookieStoreProvider.get(), configProvider.get(), timeProvider.get(), deviceIDProvider.get());
  }

  public static DefaultHttpHeaderHandler_Factory create(
      Provider<PrefsCookieStore> cookieStoreProvider, Provider<ConfigProvider> configProvider,
      Provider<TimeProvider> timeProvider, Provider<DeviceInfoPrefs> deviceIDProvider) {
    return new DefaultHttpHeaderHandler_Factory(cookieStoreProvider, configProvider, timeProvider, deviceIDProvider);
  }

  /**
   * Builds a handler from values already in hand, without going through the providers.
   */
  public static DefaultHttpHeaderHandler newDefaultHttpHeaderHandler(PrefsCookieStore cookieStore,
      ConfigProvider configProvider, TimeProvider timeProvider, DeviceInfoPrefs deviceIDProvider) {
    return new DefaultHttpHeaderHandler(cookieStore, configProvider, timeProvider, deviceIDProvider);
  }
}
