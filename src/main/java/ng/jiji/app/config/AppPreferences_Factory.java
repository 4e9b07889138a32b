/*
 * Builds AppPreferences from an application Context. get() makes a new instance on each call,
 * reading the context provider again each time, while the static methods give a factory or an
 * instance without going through get().
 */
package ng.jiji.app.config;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppPreferences_Factory implements Factory<AppPreferences> {
  private final Provider<Context> appContextProvider;

  public AppPreferences_Factory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public AppPreferences get() {
    return new AppPreferences(appContextProvider.get());
  }

  public static AppPreferences_Factory create(Provider<Context> appContextProvider) {
    return new AppPreferences_Factory(appContextProvider);
  }

  public static AppPreferences newAppPreferences(Context appContext) {
    return new AppPreferences(appContext);
  }
}
