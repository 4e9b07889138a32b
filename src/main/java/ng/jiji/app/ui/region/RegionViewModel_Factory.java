/*
 * Provides RegionViewModel for Dagger from five providers. The constructor stores them, and get()
 * asks each one for a value on every call and builds a new view model. create wraps the same
 * providers in a factory, and newRegionViewModel constructs a view model from ready values. The
 * arguments follow the view model's constructor order: converter, regions provider, api, config,
 * gson.
 */
package ng.jiji.app.ui.region;

import dagger.internal.Factory;

import javax.inject.Provider;

import ng.jiji.app.api.JijiApi;
import ng.jiji.app.config.ConfigProvider;
import ng.jiji.app.provider.GsonProvider;
import ng.jiji.app.storage.RegionsProvider;
import ng.jiji.app.ui.adverts.AdvertsConverter;

public final class RegionViewModel_Factory implements Factory<RegionViewModel> {
  private final Provider<AdvertsConverter> converterProvider;

  private final Provider<RegionsProvider> regionsProvider;

  private final Provider<JijiApi> apiProvider;

  private final Provider<ConfigProvider> configProvider;

  private final Provider<GsonProvider> gsonProvider;

  public RegionViewModel_Factory(Provider<AdvertsConverter> converterProvider,
      Provider<RegionsProvider> regionsProvider, Provider<JijiApi> apiProvider,
      Provider<ConfigProvider> configProvider, Provider<GsonProvider> gsonProvider) {
    this.converterProvider = converterProvider;
    this.regionsProvider = regionsProvider;
    this.apiProvider = apiProvider;
    this.configProvider = configProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public RegionViewModel get() {
    // Every get() asks all five providers again, so whether instances are shared depends on the
    // providers passed in.
    return newRegionViewModel(converterProvider.get(), regionsProvider.get(), apiProvider.get(), configProvider.get(), gsonProvider.get());
  }

  public static RegionViewModel_Factory create(Provider<AdvertsConverter> converterProvider,
      Provider<RegionsProvider> regionsProvider, Provider<JijiApi> apiProvider,
      Provider<ConfigProvider> configProvider, Provider<GsonProvider> gsonProvider) {
    return new RegionViewModel_Factory(converterProvider, regionsProvider, apiProvider, configProvider, gsonProvider);
  }

  public static RegionViewModel newRegionViewModel(AdvertsConverter converter,
      RegionsProvider regionsProvider, JijiApi api, ConfigProvider configProvider,
      GsonProvider gsonProvider) {
    return new RegionViewModel(converter, regionsProvider, api, configProvider, gsonProvider);
  }
}
