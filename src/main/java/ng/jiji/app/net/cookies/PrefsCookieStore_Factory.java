/*
 * Supplies PrefsCookieStore to Dagger from a Context provider.
 */
package ng.jiji.app.net.cookies;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new store over the same preferences; the component keeps one.
 */
public final class PrefsCookieStore_Factory implements Factory<PrefsCookieStore> {
  private final Provider<Context> contextProvider;

  public PrefsCookieStore_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PrefsCookieStore get() {
    // Stores built here share data only through the "cookies" preferences. Each store locks on
    // itself, so the synchronized methods of two stores do not exclude each other.
    return new PrefsCookieStore(contextProvider.get());
  }

  public static PrefsCookieStore_Factory create(Provider<Context> contextProvider) {
    return new PrefsCookieStore_Factory(contextProvider);
  }

  public static PrefsCookieStore newPrefsCookieStore(Context context) {
    return new PrefsCookieStore(context);
  }
}
