/*
 * Builds HintsPrefs for Dagger. Each get() fetches a Context from the injected provider at that
 * moment and calls the constructor with it. create wraps a provider in a factory, and
 * newHintsPrefs builds from a Context directly.
 */
package ng.jiji.app.config;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HintsPrefs_Factory implements Factory<HintsPrefs> {
  private final Provider<Context> contextProvider;

  public HintsPrefs_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public HintsPrefs get() {
    return new HintsPrefs(contextProvider.get());
  }

  public static HintsPrefs_Factory create(Provider<Context> contextProvider) {
    return new HintsPrefs_Factory(contextProvider);
  }

  public static HintsPrefs newHintsPrefs(Context context) {
    return new HintsPrefs(context);
  }
}
