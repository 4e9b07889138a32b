package ng.jiji.app.di;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import jiji.ng.core_di.qualifier.AppContext;
import ng.jiji.app.api.JijiApi;
import ng.jiji.app.config.ConfigProvider;
import ng.jiji.app.monetize.ISponsoredAdsManager;
import ng.jiji.app.monetize.SponsoredAdsManager;
import ng.jiji.app.net.ApiPrefs;
import ng.jiji.app.net.retrofit.HeaderInterceptor;
import ng.jiji.app.net.retrofit.NetworkResultCallAdapterFactory;
import ng.jiji.app.provider.GsonProvider;
import ng.jiji.networking.cache.FileUrlCache;
import ng.jiji.networking.cache.IUrlCache;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * App-wide objects that have no @Inject constructor: the Context everything is built from, the
 * shared Gson, the network cache and the OkHttp/Retrofit stack behind JijiApi.
 */
@Module
public abstract class ProvidersModule {

    @Binds
    abstract Context context(Application application);

    @Binds
    @AppContext
    abstract Context appContext(Application application);

    @Provides
    @Singleton
    static Gson provideGson() {
        return new Gson();
    }

    @Provides
    @Singleton
    static IUrlCache provideNetworkCache(Context context) {
        return new FileUrlCache(context);
    }

    /**
     * Every Retrofit call goes through the header interceptor, which adds the app's headers and
     * cookies and points requests at the configured host.
     */
    @Provides
    @Singleton
    static OkHttpClient provideOkHttpClient(HeaderInterceptor headerInterceptor) {
        return new OkHttpClient.Builder()
                .addInterceptor(headerInterceptor)
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();
    }

    /**
     * JijiApi's paths are relative ("api/v1/..."), so the base URL is the API host with a trailing
     * slash. Its suspend functions return NetworkResult, which the call adapter factory produces.
     */
    @Provides
    @Singleton
    static Retrofit provideRetrofit(OkHttpClient okHttpClient, Gson gson) {
        return new Retrofit.Builder()
                .baseUrl(ApiPrefs.API_HOST + "/")
                .client(okHttpClient)
                .addCallAdapterFactory(new NetworkResultCallAdapterFactory())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
    }

    @Provides
    @Singleton
    static JijiApi provideJijiApi(Retrofit retrofit) {
        return retrofit.create(JijiApi.class);
    }

    @Provides
    static ISponsoredAdsManager provideSponsoredAdsManager(Context context, ConfigProvider configProvider, GsonProvider gsonProvider) {
        return new SponsoredAdsManager(context, configProvider, gsonProvider);
    }
}
