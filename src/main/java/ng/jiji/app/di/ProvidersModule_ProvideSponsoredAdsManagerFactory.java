/*
 * Dagger factory for ISponsoredAdsManager. get() resolves the Context, ConfigProvider and
 * GsonProvider from their providers and builds a SponsoredAdsManager through
 * ProvidersModule.provideSponsoredAdsManager. The static proxy lets other generated code pass the
 * dependencies directly and still get the null check.
 */
package ng.jiji.app.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import ng.jiji.app.config.ConfigProvider;
import ng.jiji.app.monetize.ISponsoredAdsManager;
import ng.jiji.app.provider.GsonProvider;

public final class ProvidersModule_ProvideSponsoredAdsManagerFactory implements Factory<ISponsoredAdsManager> {
  /**
   * These three providers are kept and queried on every get(), never at construction, so
   * dependencies resolve only when a manager is requested.
   */
  private final Provider<Context> contextProvider;

  private final Provider<ConfigProvider> configProviderProvider;

  private final Provider<GsonProvider> gsonProviderProvider;

  public ProvidersModule_ProvideSponsoredAdsManagerFactory(Provider<Context> contextProvider, Provider<ConfigProvider> configProviderProvider, Provider<GsonProvider> gsonProviderProvider) {
    this.contextProvider = contextProvider;
    this.configProviderProvider = configProviderProvider;
    this.gsonProviderProvider = gsonProviderProvider;
  }

  @Override
  public ISponsoredAdsManager get() {
    // The module method is unscoped, so each get() creates a new SponsoredAdsManager instead of
    // sharing one.
    return proxyProvideSponsoredAdsManager(contextProvider.get(), configProviderProvider.get(), gsonProviderProvider.get());
  }

  public static ProvidersModule_ProvideSponsoredAdsManagerFactory create(Provider<Context> contextProvider, Provider<ConfigProvider> configProviderProvider, Provider<GsonProvider> gsonProviderProvider) {
    return new ProvidersModule_ProvideSponsoredAdsManagerFactory(contextProvider, configProviderProvider, gsonProviderProvider);
  }

  public static ISponsoredAdsManager proxyProvideSponsoredAdsManager(Context context, ConfigProvider configProvider, GsonProvider gsonProvider) {
    return Preconditions.checkNotNull(ProvidersModule.provideSponsoredAdsManager(context, configProvider, gsonProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
