/*
 * Builds UserPreferences for Dagger from an application-Context provider. get() reads the provider
 * each time it runs. create wraps the provider in a factory, and newUserPreferences builds an
 * instance straight from a Context.
 */
package ng.jiji.app.config;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserPreferences_Factory implements Factory<UserPreferences> {
  private final Provider<Context> appContextProvider;

  public UserPreferences_Factory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  /**
   * Every call constructs a new UserPreferences; nothing in this factory keeps or reuses one.
   */
  @Override
  public UserPreferences get() {
    return new UserPreferences(appContextProvider.get());
  }

  public static UserPreferences_Factory create(Provider<Context> appContextProvider) {
    return new UserPreferences_Factory(appContextProvider);
  }

  public static UserPreferences newUserPreferences(Context appContext) {
    return new UserPreferences(appContext);
  }
}
