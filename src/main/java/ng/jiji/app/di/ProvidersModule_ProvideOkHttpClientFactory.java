/*
 * Dagger factory for the OkHttpClient. get() fetches the HeaderInterceptor and hands it to
 * ProvidersModule.provideOkHttpClient. That builds a client with the interceptor and 30-second
 * connect, read and write timeouts, and the proxy throws if the result is null.
 */
package ng.jiji.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import ng.jiji.app.net.retrofit.HeaderInterceptor;

import okhttp3.OkHttpClient;

public final class ProvidersModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<HeaderInterceptor> headerInterceptorProvider;

  public ProvidersModule_ProvideOkHttpClientFactory(Provider<HeaderInterceptor> headerInterceptorProvider) {
    this.headerInterceptorProvider = headerInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Without the component's singleton caching, each call would build a separate client with its
    // own connection pool.
    return proxyProvideOkHttpClient(headerInterceptorProvider.get());
  }

  public static ProvidersModule_ProvideOkHttpClientFactory create(Provider<HeaderInterceptor> headerInterceptorProvider) {
    return new ProvidersModule_ProvideOkHttpClientFactory(headerInterceptorProvider);
  }

  public static OkHttpClient proxyProvideOkHttpClient(HeaderInterceptor headerInterceptor) {
    return Preconditions.checkNotNull(ProvidersModule.provideOkHttpClient(headerInterceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
