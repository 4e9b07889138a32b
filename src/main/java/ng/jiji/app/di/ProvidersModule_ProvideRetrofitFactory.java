/*
 * Dagger factory for Retrofit. get() takes the OkHttpClient and Gson from their providers and
 * passes both to ProvidersModule.provideRetrofit. That method sets the base URL from
 * ApiPrefs.API_HOST plus a slash, the NetworkResult call adapter and the Gson converter.
 */
package ng.jiji.app.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public final class ProvidersModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  public ProvidersModule_ProvideRetrofitFactory(Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    // The OkHttpClient is obtained first and then Gson. Each get() builds a new Retrofit unless
    // the component caches it.
    return proxyProvideRetrofit(okHttpClientProvider.get(), gsonProvider.get());
  }

  public static ProvidersModule_ProvideRetrofitFactory create(Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    return new ProvidersModule_ProvideRetrofitFactory(okHttpClientProvider, gsonProvider);
  }

  public static Retrofit proxyProvideRetrofit(OkHttpClient okHttpClient, Gson gson) {
    return Preconditions.checkNotNull(ProvidersModule.provideRetrofit(okHttpClient, gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
