package ng.jiji.app.api;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import ng.jiji.networking.builder.IApiHttpService;

/**
 * Builds Api from the HTTP service and Gson. Each get() creates a new instance; the component
 * wraps it in DoubleCheck to keep one.
 */
public final class Api_Factory implements Factory<Api> {
  private final Provider<IApiHttpService> httpServiceProvider;

  private final Provider<Gson> gsonProvider;

  public Api_Factory(Provider<IApiHttpService> httpServiceProvider, Provider<Gson> gsonProvider) {
    this.httpServiceProvider = httpServiceProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Api get() {
    return newApi(httpServiceProvider.get(), gsonProvider.get());
  }

  public static Api_Factory create(Provider<IApiHttpService> httpServiceProvider,
      Provider<Gson> gsonProvider) {
    return new Api_Factory(httpServiceProvider, gsonProvider);
  }

  public static Api newApi(IApiHttpService httpService, Gson gson) {
    return new Api(httpService, gson);
  }
}
