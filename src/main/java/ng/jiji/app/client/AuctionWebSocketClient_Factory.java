/*
 * Dagger factory for AuctionWebSocketClient. get builds a new client on every call, from whatever
 * the three providers return at that moment. Keeping a single shared instance is left to whatever
 * holds this factory.
 */
package ng.jiji.app.client;

import dagger.internal.Factory;
import javax.inject.Provider;
import ng.jiji.app.api.JijiApi;
import ng.jiji.app.net.retrofit.HeaderInterceptor;
import ng.jiji.app.provider.GsonProvider;

public final class AuctionWebSocketClient_Factory implements Factory<AuctionWebSocketClient> {
  private final Provider<JijiApi> apiProvider;

  private final Provider<GsonProvider> gsonProvider;

  private final Provider<HeaderInterceptor> headerInterceptorProvider;

  public AuctionWebSocketClient_Factory(Provider<JijiApi> apiProvider,
      Provider<GsonProvider> gsonProvider, Provider<HeaderInterceptor> headerInterceptorProvider) {
    this.apiProvider = apiProvider;
    this.gsonProvider = gsonProvider;
    this.headerInterceptorProvider = headerInterceptorProvider;
  }

  /**
   * Each call asks every provider again and builds a fresh client from the results.
   */
  @Override
  public AuctionWebSocketClient get() {
    return new AuctionWebSocketClient(apiProvider.get(), gsonProvider.get(), headerInterceptorProvider.get());
  }

  /**
   * Only stores the providers; nothing is built until get is called.
   */
  public static AuctionWebSocketClient_Factory create(Provider<JijiApi> apiProvider,
      Provider<GsonProvider> gsonProvider, Provider<HeaderInterceptor> headerInterceptorProvider) {
    return new AuctionWebSocketClient_Factory(apiProvider, gsonProvider, headerInterceptorProvider);
  }

  /**
   * Builds a client straight from ready values, with no providers involved.
   */
  public static AuctionWebSocketClient newAuctionWebSocketClient(JijiApi api,
      GsonProvider gsonProvider, HeaderInterceptor headerInterceptor) {
    return new AuctionWebSocketClient(api, gsonProvider, headerInterceptor);
  }
}
