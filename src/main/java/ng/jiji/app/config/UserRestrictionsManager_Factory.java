/*
 * Builds UserRestrictionsManager instances for Dagger from providers of its two dependencies.
 */
package ng.jiji.app.config;

import dagger.internal.Factory;

import javax.inject.Provider;

import ng.jiji.app.managers.ProfileManager;

public final class UserRestrictionsManager_Factory implements Factory<UserRestrictionsManager> {
  private final Provider<UserPreferences> userPreferencesProvider;

  private final Provider<ProfileManager> profileManagerProvider;

  public UserRestrictionsManager_Factory(Provider<UserPreferences> userPreferencesProvider,
      Provider<ProfileManager> profileManagerProvider) {
    this.userPreferencesProvider = userPreferencesProvider;
    this.profileManagerProvider = profileManagerProvider;
  }

  @Override
  public UserRestrictionsManager get() {
    // Both providers are queried on every call, so each get() builds a new manager from whatever
    // instances the providers return at that moment.
    return newUserRestrictionsManager(userPreferencesProvider.get(), profileManagerProvider.get());
  }

  public static UserRestrictionsManager_Factory create(
      Provider<UserPreferences> userPreferencesProvider,
      Provider<ProfileManager> profileManagerProvider) {
    return new UserRestrictionsManager_Factory(userPreferencesProvider, profileManagerProvider);
  }

  /**
   * Static construction helper that get() also uses, so the constructor is called in one place.
   */
  public static UserRestrictionsManager newUserRestrictionsManager(UserPreferences userPreferences,
      ProfileManager profileManager) {
    return new UserRestrictionsManager(userPreferences, profileManager);
  }
}
