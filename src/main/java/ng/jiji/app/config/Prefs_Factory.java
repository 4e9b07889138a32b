/*
 * Builds Prefs for Dagger. get() takes a Context from the provider on each call and hands it to
 * the constructor. create and newPrefs build a factory or an instance without going through get().
 */
package ng.jiji.app.config;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Prefs_Factory implements Factory<Prefs> {
  private final Provider<Context> contextProvider;

  public Prefs_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Prefs get() {
    return new Prefs(contextProvider.get());
  }

  public static Prefs_Factory create(Provider<Context> contextProvider) {
    return new Prefs_Factory(contextProvider);
  }

  public static Prefs newPrefs(Context context) {
    return new Prefs(context);
  }
}
