/*
 * Builds ConfigProvider objects for Dagger. get() asks the Context provider for a Context on each
 * call and passes it to the constructor. The static create and newConfigProvider build a factory
 * or an instance directly, without a factory object.
 */
package ng.jiji.app.config;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigProvider_Factory implements Factory<ConfigProvider> {
  private final Provider<Context> contextProvider;

  public ConfigProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ConfigProvider get() {
    return new ConfigProvider(contextProvider.get());
  }

  public static ConfigProvider_Factory create(Provider<Context> contextProvider) {
    return new ConfigProvider_Factory(contextProvider);
  }

  public static ConfigProvider newConfigProvider(Context context) {
    return new ConfigProvider(context);
  }
}
