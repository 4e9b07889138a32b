/*
 * A Dagger Factory for PaymentViewModel. It holds one Provider per constructor dependency, and
 * each get() asks every provider for a value and builds a new view model from them. create() wraps
 * a set of providers in a factory. newPaymentViewModel builds the view model directly from values
 * a caller already has.
 */
package ng.jiji.app.ui.payment;

import dagger.internal.Factory;

import javax.inject.Provider;

import ng.jiji.analytics.events.IEventsLogger;
import ng.jiji.app.api.JijiApi;
import ng.jiji.app.config.identity.DeviceInfoPrefs;
import ng.jiji.app.net.cookies.PrefsCookieStore;
import ng.jiji.app.provider.GsonProvider;

public final class PaymentViewModel_Factory implements Factory<PaymentViewModel> {
  private final Provider<DeviceInfoPrefs> deviceInfoPrefsProvider;

  private final Provider<PrefsCookieStore> cookieStoreProvider;

  private final Provider<IEventsLogger> eventsLoggerProvider;

  private final Provider<JijiApi> apiProvider;

  private final Provider<GsonProvider> gsonProvider;

  public PaymentViewModel_Factory(Provider<DeviceInfoPrefs> deviceInfoPrefsProvider,
      Provider<PrefsCookieStore> cookieStoreProvider, Provider<IEventsLogger> eventsLoggerProvider,
      Provider<JijiApi> apiProvider, Provider<GsonProvider> gsonProvider) {
    // Providers are only stored here; none is asked for a value until get() runs.
    this.deviceInfoPrefsProvider = deviceInfoPrefsProvider;
    this.cookieStoreProvider = cookieStoreProvider;
    this.eventsLoggerProvider = eventsLoggerProvider;
    this.apiProvider = apiProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public PaymentViewModel get() {
    // The values must be passed in the constructor's order: device info, cookie store, events
    // logger, API, then Gson provider.
    return newPaymentViewModel(deviceInfoPrefsProvider.get(), cookieStoreProvider.get(), eventsLoggerProvider.get(), apiProvider.get(), gsonProvider.get());
  }

  public static PaymentViewModel_Factory create(Provider<DeviceInfoPrefs> deviceInfoPrefsProvider,
      Provider<PrefsCookieStore> cookieStoreProvider, Provider<IEventsLogger> eventsLoggerProvider,
      Provider<JijiApi> apiProvider, Provider<GsonProvider> gsonProvider) {
    // Only wraps the providers; nothing is resolved until get().
    return new PaymentViewModel_Factory(deviceInfoPrefsProvider, cookieStoreProvider, eventsLoggerProvider, apiProvider, gsonProvider);
  }

  public static PaymentViewModel newPaymentViewModel(DeviceInfoPrefs deviceInfoPrefs,
      PrefsCookieStore cookieStore, IEventsLogger eventsLogger, JijiApi api,
      GsonProvider gsonProvider) {
    // Every call constructs a separate instance.
    return new PaymentViewModel(deviceInfoPrefs, cookieStore, eventsLogger, api, gsonProvider);
  }
}
