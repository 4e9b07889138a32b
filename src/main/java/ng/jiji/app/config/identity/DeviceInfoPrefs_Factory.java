/*
 * Builds DeviceInfoPrefs for Dagger. get() passes the provider's current Context to the
 * constructor, which keeps the application context. create and newDeviceInfoPrefs make a factory
 * or an instance directly.
 */
package ng.jiji.app.config.identity;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceInfoPrefs_Factory implements Factory<DeviceInfoPrefs> {
  private final Provider<Context> contextProvider;

  public DeviceInfoPrefs_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Each call builds a fresh DeviceInfoPrefs; nothing in this factory reuses one.
   */
  @Override
  public DeviceInfoPrefs get() {
    return new DeviceInfoPrefs(contextProvider.get());
  }

  public static DeviceInfoPrefs_Factory create(Provider<Context> contextProvider) {
    return new DeviceInfoPrefs_Factory(contextProvider);
  }

  public static DeviceInfoPrefs newDeviceInfoPrefs(Context context) {
    return new DeviceInfoPrefs(context);
  }
}
