/*
 * Builds a ProfileManager for Dagger from four providers: the application context, app
 * preferences, the Gson provider and user preferences. create wraps the providers once. Each get
 * call then asks every provider for its current instance and constructs a new ProfileManager, so
 * whether the parts are shared depends on how the providers are scoped. newProfileManager builds
 * one directly from ready objects, passed in the order the constructor takes them.
 */
package ng.jiji.app.managers;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;
import ng.jiji.app.config.AppPreferences;
import ng.jiji.app.config.UserPreferences;
import ng.jiji.app.provider.GsonProvider;

public final class ProfileManager_Factory implements Factory<ProfileManager> {
  private final Provider<Context> appContextProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<GsonProvider> gsonProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  public ProfileManager_Factory(Provider<Context> appContextProvider,
      Provider<AppPreferences> appPreferencesProvider, Provider<GsonProvider> gsonProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    this.appContextProvider = appContextProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.gsonProvider = gsonProvider;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  @Override
  public ProfileManager get() {
    // Nothing here caches the result, so a second get builds a second manager.
    return new ProfileManager(appContextProvider.get(), appPreferencesProvider.get(), gsonProvider.get(), userPreferencesProvider.get());
  }

  public static ProfileManager_Factory create(Provider<Context> appContextProvider,
      Provider<AppPreferences> appPreferencesProvider, Provider<GsonProvider> gsonProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    return new ProfileManager_Factory(appContextProvider, appPreferencesProvider, gsonProvider, userPreferencesProvider);
  }

  public static ProfileManager newProfileManager(Context appContext,
      AppPreferences appPreferences, GsonProvider gsonProvider, UserPreferences userPreferences) {
    return new ProfileManager(appContext, appPreferences, gsonProvider, userPreferences);
  }
}
