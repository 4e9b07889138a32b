/*
 * Supplies GsonProvider to Dagger. get() takes a Gson from the injected provider on each call and
 * wraps it in a new instance, while the static methods create the factory or build one directly
 * from a given Gson.
 */
package ng.jiji.app.provider;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GsonProvider_Factory implements Factory<GsonProvider> {
  private final Provider<Gson> gsonProvider;

  public GsonProvider_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public GsonProvider get() {
    return new GsonProvider(gsonProvider.get());
  }

  public static GsonProvider_Factory create(Provider<Gson> gsonProvider) {
    return new GsonProvider_Factory(gsonProvider);
  }

  public static GsonProvider newGsonProvider(Gson gson) {
    return new GsonProvider(gson);
  }
}
