/*
 * Builds HeaderInterceptor instances from five Providers, one per constructor argument. The
 * Providers themselves are kept, not their values, so each get() asks them afresh and constructs a
 * new interceptor, and with it a new header handler; whether one instance is reused is up to
 * whoever calls get(). create wraps a set of Providers in a factory, and newHeaderInterceptor
 * builds an interceptor straight from values.
 */
package ng.jiji.app.net.retrofit;

import dagger.internal.Factory;

import javax.inject.Provider;

import ng.jiji.app.config.ConfigProvider;
import ng.jiji.app.config.identity.DeviceInfoPrefs;
import ng.jiji.app.net.UrlPreprocessor;
import ng.jiji.app.net.cookies.PrefsCookieStore;
import ng.jiji.app.net.time.TimeProvider;

public final class HeaderInterceptor_Factory implements Factory<HeaderInterceptor> {
  private final Provider<ConfigProvider> configProvider;

  private final Provider<DeviceInfoPrefs> deviceInfoPrefsProvider;

  private final Provider<PrefsCookieStore> cookieStoreProvider;

  private final Provider<UrlPreprocessor> urlPreprocessorProvider;

  private final Provider<TimeProvider> timeProvider;

  public HeaderInterceptor_Factory(Provider<ConfigProvider> configProvider,
      Provider<DeviceInfoPrefs> deviceInfoPrefsProvider, Provider<PrefsCookieStore> cookieStoreProvider,
      Provider<UrlPreprocessor> urlPreprocessorProvider, Provider<TimeProvider> timeProvider) {
    this.configProvider = configProvider;
    this.deviceInfoPrefsProvider = deviceInfoPrefsProvider;
    this.cookieStoreProvider = cookieStoreProvider;
    this.urlPreprocessorProvider = urlPreprocessorProvider;
    this.timeProvider = timeProvider;
  }

  @Override
  public HeaderInterceptor get() {
    // Argument order must match the HeaderInterceptor constructor: config, device prefs, cookie
    // store, URL preprocessor, clock.
    return new HeaderInterceptor(configProvider.get(), deviceInfoPrefsProvider.get(), cookieStoreProvider.get(), urlPreprocessorProvider.get(), timeProvider.get());
  }

  public static HeaderInterceptor_Factory create(Provider<ConfigProvider> configProvider,
      Provider<DeviceInfoPrefs> deviceInfoPrefsProvider, Provider<PrefsCookieStore> cookieStoreProvider,
      Provider<UrlPreprocessor> urlPreprocessorProvider, Provider<TimeProvider> timeProvider) {
    return new HeaderInterceptor_Factory(configProvider, deviceInfoPrefsProvider, cookieStoreProvider, urlPreprocessorProvider, timeProvider);
  }

  /**
   * Skips the Providers entirely, for callers that already hold the values.
   */
  public static HeaderInterceptor newHeaderInterceptor(ConfigProvider configProvider,
      DeviceInfoPrefs deviceInfoPrefs, PrefsCookieStore cookieStore, UrlPreprocessor urlPreprocessor,
      TimeProvider timeProvider) {
    return new HeaderInterceptor(configProvider, deviceInfoPrefs, cookieStore, urlPreprocessor, timeProvider);
  }
}
