/*
 * Builds RegionsProvider instances for Dagger. get() takes a Context from the held provider on
 * each call and constructs a new RegionsProvider, which opens its own DicsDB. The static helpers
 * build a factory or an instance directly.
 */
package ng.jiji.app.storage;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegionsProvider_Factory implements Factory<RegionsProvider> {
  private final Provider<Context> contextProvider;

  public RegionsProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RegionsProvider get() {
    return new RegionsProvider(contextProvider.get());
  }

  public static RegionsProvider_Factory create(Provider<Context> contextProvider) {
    return new RegionsProvider_Factory(contextProvider);
  }

  public static RegionsProvider newRegionsProvider(Context context) {
    return new RegionsProvider(context);
  }
}
