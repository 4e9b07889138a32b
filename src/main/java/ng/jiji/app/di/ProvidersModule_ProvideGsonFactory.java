/*
 * Dagger factory for the shared Gson. Both get() and the static proxy call
 * ProvidersModule.provideGson and throw on a null result.
 */
package ng.jiji.app.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidersModule_ProvideGsonFactory implements Factory<Gson> {
  /**
   * The factory needs no inputs, so every create() returns this one instance.
   */
  private static final ProvidersModule_ProvideGsonFactory INSTANCE = new ProvidersModule_ProvideGsonFactory();

  @Override
  public Gson get() {
    return proxyProvideGson();
  }

  public static ProvidersModule_ProvideGsonFactory create() {
    return INSTANCE;
  }

  public static Gson proxyProvideGson() {
    return Preconditions.checkNotNull(ProvidersModule.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
