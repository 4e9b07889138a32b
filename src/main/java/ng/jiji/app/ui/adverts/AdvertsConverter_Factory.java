/*
 * Builds AdvertsConverter instances for Dagger from six javax.inject Providers. These supply a
 * PremiumBadgesProvider, category and region providers, a ConfigProvider, a GsonProvider and a
 * SearchRequestConverter. get() resolves each provider once per call and hands the results to
 * newAdvertsConverter, which calls the constructor in the same order.
 */
package ng.jiji.app.ui.adverts;

import dagger.internal.Factory;

import javax.inject.Provider;

import ng.jiji.app.config.ConfigProvider;
import ng.jiji.app.provider.GsonProvider;
import ng.jiji.app.storage.PremiumBadgesProvider;
import ng.jiji.app.ui.adverts.filters.SearchRequestConverter;
import ng.jiji.categories.providers.ICategoriesProvider;
import ng.jiji.regions.providers.IRegionsProvider;

public final class AdvertsConverter_Factory implements Factory<AdvertsConverter> {
  private final Provider<PremiumBadgesProvider> badgesProvider;

  private final Provider<ICategoriesProvider> categoriesProvider;

  private final Provider<IRegionsProvider> regionsProvider;

  private final Provider<ConfigProvider> configProvider;

  private final Provider<GsonProvider> gsonProvider;

  private final Provider<SearchRequestConverter> searchRequestConverterProvider;

  public AdvertsConverter_Factory(Provider<PremiumBadgesProvider> badgesProvider,
      Provider<ICategoriesProvider> categoriesProvider, Provider<IRegionsProvider> regionsProvider,
      Provider<ConfigProvider> configProvider, Provider<GsonProvider> gsonProvider,
      Provider<SearchRequestConverter> searchRequestConverterProvider) {
    this.badgesProvider = badgesProvider;
    this.categoriesProvider = categoriesProvider;
    this.regionsProvider = regionsProvider;
    this.configProvider = configProvider;
    this.gsonProvider = gsonProvider;
    this.searchRequestConverterProvider = searchRequestConverterProvider;
  }

  /**
   * Every call resolves all six providers again, and no field keeps the converter. Whether callers
   * share one instance therefore depends on the provider bindings.
   */
  @Override
  public AdvertsConverter get() {
    return newAdvertsConverter(badgesProvider.get(), categoriesProvider.get(), regionsProvider.get(), configProvider.get(), gsonProvider.get(), searchRequestConverterProvider.get());
  }

  /**
   * Works like the public constructor: it stores the providers and resolves none of them, so
   * creating the factory has no effect on the dependencies.
   */
  public static AdvertsConverter_Factory create(Provider<PremiumBadgesProvider> badgesProvider,
      Provider<ICategoriesProvider> categoriesProvider, Provider<IRegionsProvider> regionsProvider,
      Provider<ConfigProvider> configProvider, Provider<GsonProvider> gsonProvider,
      Provider<SearchRequestConverter> searchRequestConverterProvider) {
    return new AdvertsConverter_Factory(badgesProvider, categoriesProvider, regionsProvider, configProvider, gsonProvider, searchRequestConverterProvider);
  }

  /**
   * Usable without providers when the caller already has all six instances. The parameters are
   * positional, in the AdvertsConverter constructor order.
   */
  public static AdvertsConverter newAdvertsConverter(PremiumBadgesProvider badgesProvider,
      ICategoriesProvider categoriesProvider, IRegionsProvider regionsProvider,
      ConfigProvider configProvider, GsonProvider gsonProvider,
      SearchRequestConverter searchRequestConverter) {
    return new AdvertsConverter(badgesProvider, categoriesProvider, regionsProvider, configProvider, gsonProvider, searchRequestConverter);
  }
}
