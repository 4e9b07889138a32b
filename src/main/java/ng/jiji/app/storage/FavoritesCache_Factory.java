/*
 * Builds FavoritesCache instances for Dagger. get() takes a Context from the held provider on each
 * call and constructs a new FavoritesCache. The static create() wraps a provider, and
 * newFavoritesCache() builds straight from a Context.
 */
package ng.jiji.app.storage;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavoritesCache_Factory implements Factory<FavoritesCache> {
  private final Provider<Context> contextProvider;

  public FavoritesCache_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FavoritesCache get() {
    return new FavoritesCache(contextProvider.get());
  }

  public static FavoritesCache_Factory create(Provider<Context> contextProvider) {
    return new FavoritesCache_Factory(contextProvider);
  }

  public static FavoritesCache newFavoritesCache(Context context) {
    return new FavoritesCache(context);
  }
}
