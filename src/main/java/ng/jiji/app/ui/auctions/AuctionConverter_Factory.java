/*
 * Builds an AuctionConverter from a Gson, a SearchRequestConverter and a ConfigProvider for
 * dependency injection. The three providers are stored as given. Each get() asks every provider
 * for a value and hands the three to newInstance, which runs the constructor. create() is the
 * static way to build the factory, and newInstance can also be called directly with ready values.
 */
package ng.jiji.app.ui.auctions;

import com.google.gson.Gson;
import dagger.internal.Factory;
import javax.inject.Provider;
import ng.jiji.app.config.ConfigProvider;
import ng.jiji.app.ui.adverts.filters.SearchRequestConverter;

public final class AuctionConverter_Factory implements Factory<AuctionConverter> {
  private final Provider<Gson> gsonProvider;

  private final Provider<SearchRequestConverter> searchRequestConverterProvider;

  private final Provider<ConfigProvider> configProvider;

  public AuctionConverter_Factory(Provider<Gson> gsonProvider,
      Provider<SearchRequestConverter> searchRequestConverterProvider,
      Provider<ConfigProvider> configProvider) {
    this.gsonProvider = gsonProvider;
    this.searchRequestConverterProvider = searchRequestConverterProvider;
    this.configProvider = configProvider;
  }

  @Override
  public AuctionConverter get() {
    // Providers are read anew on every call, so whether converters share their dependencies is
    // decided by the providers passed in.
    return newInstance(gsonProvider.get(), searchRequestConverterProvider.get(), configProvider.get());
  }

  public static AuctionConverter_Factory create(Provider<Gson> gsonProvider,
      Provider<SearchRequestConverter> searchRequestConverterProvider,
      Provider<ConfigProvider> configProvider) {
    return new AuctionConverter_Factory(gsonProvider, searchRequestConverterProvider, configProvider);
  }

  public static AuctionConverter newInstance(Gson gson, SearchRequestConverter searchRequestConverter,
      ConfigProvider configProvider) {
    return new AuctionConverter(gson, searchRequestConverter, configProvider);
  }
}
