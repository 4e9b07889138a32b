/*
 * Supplies ListingIdProvider to the Dagger graph from a provider of the HTTP service. get()
 * resolves the service and constructs a new ListingIdProvider on each call, while
 * newListingIdProvider builds one from a service already in hand.
 */
package ng.jiji.app.analytics.listings;

import dagger.internal.Factory;
import javax.inject.Provider;
import ng.jiji.networking.builder.IApiHttpService;

public final class ListingIdProvider_Factory implements Factory<ListingIdProvider> {
  private final Provider<IApiHttpService> apiHttpServiceProvider;

  public ListingIdProvider_Factory(Provider<IApiHttpService> apiHttpServiceProvider) {
    this.apiHttpServiceProvider = apiHttpServiceProvider;
  }

  @Override
  public ListingIdProvider get() {
    // The service is resolved here at each get(), not when the factory is created.
    return new ListingIdProvider(apiHttpServiceProvider.get());
  }

  public static ListingIdProvider_Factory create(Provider<IApiHttpService> apiHttpServiceProvider) {
    return new ListingIdProvider_Factory(apiHttpServiceProvider);
  }

  public static ListingIdProvider newListingIdProvider(IApiHttpService apiHttpService) {
    return new ListingIdProvider(apiHttpService);
  }
}
