/*
 * A Dagger Factory that builds an AdvertFormRepository from providers of the API, app preferences
 * and Gson. Each get() asks all three providers and constructs a new repository.
 */
package ng.jiji.app.ui.post_ad;

import com.google.gson.Gson;

import dagger.internal.Factory;
import javax.inject.Provider;
import ng.jiji.app.api.Api;
import ng.jiji.app.config.AppPreferences;

public final class AdvertFormRepository_Factory implements Factory<AdvertFormRepository> {
  private final Provider<Api> apiProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<Gson> gsonProvider;

  public AdvertFormRepository_Factory(Provider<Api> apiProvider, Provider<AppPreferences> appPreferencesProvider, Provider<Gson> gsonProvider) {
    // The providers are kept unresolved until get() is called.
    this.apiProvider = apiProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public AdvertFormRepository get() {
    // The values are passed in constructor order: api, appPreferences, gson.
    return newInstance(apiProvider.get(), appPreferencesProvider.get(), gsonProvider.get());
  }

  public static AdvertFormRepository_Factory create(Provider<Api> apiProvider, Provider<AppPreferences> appPreferencesProvider, Provider<Gson> gsonProvider) {
    return new AdvertFormRepository_Factory(apiProvider, appPreferencesProvider, gsonProvider);
  }

  public static AdvertFormRepository newInstance(Api api, AppPreferences appPreferences, Gson gson) {
    return new AdvertFormRepository(api, appPreferences, gson);
  }
}
