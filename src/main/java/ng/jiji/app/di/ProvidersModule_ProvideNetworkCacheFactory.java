/*
 * Dagger factory for the network URL cache. On get() it asks the context provider for the Context
 * and builds a FileUrlCache through ProvidersModule.provideNetworkCache. A null return throws a
 * NullPointerException with the message shown.
 */
package ng.jiji.app.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import ng.jiji.networking.cache.IUrlCache;

public final class ProvidersModule_ProvideNetworkCacheFactory implements Factory<IUrlCache> {
  /**
   * This is the Context bound to Application in ProvidersModule, fetched lazily on each get().
   */
  private final Provider<Context> contextProvider;

  public ProvidersModule_ProvideNetworkCacheFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public IUrlCache get() {
    return proxyProvideNetworkCache(contextProvider.get());
  }

  public static ProvidersModule_ProvideNetworkCacheFactory create(Provider<Context> contextProvider) {
    return new ProvidersModule_ProvideNetworkCacheFactory(contextProvider);
  }

  public static IUrlCache proxyProvideNetworkCache(Context context) {
    return Preconditions.checkNotNull(ProvidersModule.provideNetworkCache(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
