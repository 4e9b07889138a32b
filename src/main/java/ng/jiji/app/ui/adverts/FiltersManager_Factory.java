/*
 * Builds a FiltersManager from a provider for the converter and one for the API. The providers are
 * held, and each get() builds a new manager with what they return. create() wraps the providers.
 * newFiltersManager() calls the constructor directly with the instances given.
 */
package ng.jiji.app.ui.adverts;

import dagger.internal.Factory;

import javax.inject.Provider;

import ng.jiji.app.api.Api;

public final class FiltersManager_Factory implements Factory<FiltersManager> {
  private final Provider<AdvertsConverter> converterProvider;

  private final Provider<Api> apiProvider;

  public FiltersManager_Factory(Provider<AdvertsConverter> converterProvider,
      Provider<Api> apiProvider) {
    this.converterProvider = converterProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public FiltersManager get() {
    return newFiltersManager(converterProvider.get(), apiProvider.get());
  }

  public static FiltersManager_Factory create(Provider<AdvertsConverter> converterProvider,
      Provider<Api> apiProvider) {
    return new FiltersManager_Factory(converterProvider, apiProvider);
  }

  public static FiltersManager newFiltersManager(AdvertsConverter converter, Api api) {
    return new FiltersManager(converter, api);
  }
}
