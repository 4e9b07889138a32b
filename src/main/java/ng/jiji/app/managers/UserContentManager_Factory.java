/*
 * Builds a UserContentManager for Dagger from providers of the Api, user preferences and the Gson
 * provider. create wraps the providers, and each get call constructs a manager from their current
 * instances.
 */
package ng.jiji.app.managers;

import dagger.internal.Factory;
import javax.inject.Provider;
import ng.jiji.app.api.Api;
import ng.jiji.app.config.UserPreferences;
import ng.jiji.app.provider.GsonProvider;

public final class UserContentManager_Factory implements Factory<UserContentManager> {
  private final Provider<Api> apiProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  private final Provider<GsonProvider> gsonProvider;

  public UserContentManager_Factory(Provider<Api> apiProvider,
      Provider<UserPreferences> userPreferencesProvider, Provider<GsonProvider> gsonProvider) {
    this.apiProvider = apiProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public UserContentManager get() {
    // The arguments follow the constructor order: api, userPreferences, gsonProvider. Nothing here
    // caches the result, so each call builds a fresh manager.
    return new UserContentManager(apiProvider.get(), userPreferencesProvider.get(), gsonProvider.get());
  }

  public static UserContentManager_Factory create(Provider<Api> apiProvider,
      Provider<UserPreferences> userPreferencesProvider, Provider<GsonProvider> gsonProvider) {
    return new UserContentManager_Factory(apiProvider, userPreferencesProvider, gsonProvider);
  }

  public static UserContentManager newUserContentManager(Api api,
      UserPreferences userPreferences, GsonProvider gsonProvider) {
    return new UserContentManager(api, userPreferences, gsonProvider);
  }
}
