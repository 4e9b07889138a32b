/*
 * Dagger factory for JijiApi. On each get() it pulls Retrofit from its provider and passes it to
 * ProvidersModule.provideJijiApi through a static proxy that rejects null with the message shown.
 */
package ng.jiji.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import ng.jiji.app.api.JijiApi;

import retrofit2.Retrofit;

public final class ProvidersModule_ProvideJijiApiFactory implements Factory<JijiApi> {
  private final Provider<Retrofit> retrofitProvider;

  public ProvidersModule_ProvideJijiApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public JijiApi get() {
    // Each call runs retrofit.create again. Any @Singleton caching happens in the component that
    // wraps this factory.
    return proxyProvideJijiApi(retrofitProvider.get());
  }

  public static ProvidersModule_ProvideJijiApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new ProvidersModule_ProvideJijiApiFactory(retrofitProvider);
  }

  public static JijiApi proxyProvideJijiApi(Retrofit retrofit) {
    return Preconditions.checkNotNull(ProvidersModule.provideJijiApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
