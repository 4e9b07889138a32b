/*
 * Builds SponsoredAdsManager instances for Dagger injection from three providers: a Context, a
 * ConfigProvider and a GsonProvider. create only wraps the providers. Each get() asks every
 * provider for its value and passes the values to the constructor. newSponsoredAdsManager builds
 * one directly from values the caller already has, and no instance is kept here.
 */
package ng.jiji.app.monetize;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;
import ng.jiji.app.config.ConfigProvider;
import ng.jiji.app.provider.GsonProvider;

public final class SponsoredAdsManager_Factory implements Factory<SponsoredAdsManager> {
  private final Provider<Context> contextProvider;

  private final Provider<ConfigProvider> configProvider;

  private final Provider<GsonProvider> gsonProvider;

  public SponsoredAdsManager_Factory(Provider<Context> contextProvider,
      Provider<ConfigProvider> configProvider, Provider<GsonProvider> gsonProvider) {
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public SponsoredAdsManager get() {
    // The providers are read on each call rather than at construction, so each provider's own
    // scoping decides whether the values come shared or new.
    return new SponsoredAdsManager(contextProvider.get(), configProvider.get(), gsonProvider.get());
  }

  public static SponsoredAdsManager_Factory create(Provider<Context> contextProvider,
      Provider<ConfigProvider> configProvider, Provider<GsonProvider> gsonProvider) {
    return new SponsoredAdsManager_Factory(contextProvider, configProvider, gsonProvider);
  }

  public static SponsoredAdsManager newSponsoredAdsManager(Context context,
      ConfigProvider configProvider, GsonProvider gsonProvider) {
    return new SponsoredAdsManager(context, configProvider, gsonProvider);
  }
}
