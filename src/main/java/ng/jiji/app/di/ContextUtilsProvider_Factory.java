/*
 * Builds ContextUtilsProvider instances for the Dagger graph from a supplied Context provider.
 */
package ng.jiji.app.di;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContextUtilsProvider_Factory implements Factory<ContextUtilsProvider> {
  private final Provider<Context> contextProvider;

  public ContextUtilsProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ContextUtilsProvider get() {
    // Resolves the Context on every call and returns a new object, so whether instances are shared
    // depends on a scope applied where this factory is used.
    return new ContextUtilsProvider(contextProvider.get());
  }

  public static ContextUtilsProvider_Factory create(Provider<Context> contextProvider) {
    return new ContextUtilsProvider_Factory(contextProvider);
  }

  public static ContextUtilsProvider newContextUtilsProvider(Context context) {
    return new ContextUtilsProvider(context);
  }
}
