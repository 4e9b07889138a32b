/*
 * Supplies ApiService to Dagger. get() asks each of its three providers for a value and passes
 * them to the @Inject constructor.
 */
package ng.jiji.app.net;

import dagger.internal.Factory;

import javax.inject.Provider;

import ng.jiji.app.net.requests.DefaultHttpHeaderHandler;
import ng.jiji.networking.cache.IUrlCache;

public final class ApiService_Factory implements Factory<ApiService> {
  private final Provider<IUrlCache> urlCacheProvider;

  private final Provider<DefaultHttpHeaderHandler> headerHandlerProvider;

  private final Provider<UrlPreprocessor> urlPreprocessorProvider;

  public ApiService_Factory(Provider<IUrlCache> urlCacheProvider,
      Provider<DefaultHttpHeaderHandler> headerHandlerProvider,
      Provider<UrlPreprocessor> urlPreprocessorProvider) {
    this.urlCacheProvider = urlCacheProvider;
    this.headerHandlerProvider = headerHandlerProvider;
    this.urlPreprocessorProvider = urlPreprocessorProvider;
  }

  @Override
  public ApiService get() {
    // Each call builds a new service, and each one has its own OkHttp client and its own blocked
    // flag. Those are shared only while callers keep a single instance.
    return new ApiService(urlCacheProvider.get(), headerHandlerProvider.get(), urlPreprocessorProvider.get());
  }

  public static ApiService_Factory create(Provider<IUrlCache> urlCacheProvider,
      Provider<DefaultHttpHeaderHandler> headerHandlerProvider,
      Provider<UrlPreprocessor> urlPreprocessorProvider) {
    return new ApiService_Factory(urlCacheProvider, headerHandlerProvider, urlPreprocessorProvider);
  }

  /**
   * Builds a service from values already in hand, without going through the providers.
   */
  public static ApiService newApiService(IUrlCache urlCache, DefaultHttpHeaderHandler headerHandler,
      UrlPreprocessor urlPreprocessor) {
    return new ApiService(urlCache, headerHandler, urlPreprocessor);
  }
}
