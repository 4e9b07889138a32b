/*
 * Builds PremiumBadgesProvider instances for Dagger. get() reads a Context and a GsonProvider from
 * the two held providers on each call and passes them to a new PremiumBadgesProvider, which loads
 * its saved badge list in its constructor. The static methods build a factory or an instance
 * directly.
 */
package ng.jiji.app.storage;

import android.content.Context;
import ng.jiji.app.provider.GsonProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PremiumBadgesProvider_Factory implements Factory<PremiumBadgesProvider> {
  private final Provider<Context> contextProvider;
  private final Provider<GsonProvider> gsonProviderProvider;

  public PremiumBadgesProvider_Factory(Provider<Context> contextProvider, Provider<GsonProvider> gsonProviderProvider) {
    this.contextProvider = contextProvider;
    this.gsonProviderProvider = gsonProviderProvider;
  }

  @Override
  public PremiumBadgesProvider get() {
    // Each call constructs a new instance, which parses the saved badge list from shared
    // preferences again.
    return new PremiumBadgesProvider(contextProvider.get(), gsonProviderProvider.get());
  }

  public static PremiumBadgesProvider_Factory create(Provider<Context> contextProvider, Provider<GsonProvider> gsonProviderProvider) {
    return new PremiumBadgesProvider_Factory(contextProvider, gsonProviderProvider);
  }

  public static PremiumBadgesProvider newPremiumBadgesProvider(Context context, GsonProvider gsonProvider) {
    return new PremiumBadgesProvider(context, gsonProvider);
  }
}
