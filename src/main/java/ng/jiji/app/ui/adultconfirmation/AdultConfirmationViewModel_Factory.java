/*
 * Builds AdultConfirmationViewModel instances for Dagger from three javax.inject Providers. On
 * each get(), the factory pulls a ProfileManager, a UserPreferences and an Api from them and
 * passes them to the view model constructor. Building the factory itself resolves no dependency.
 */
package ng.jiji.app.ui.adultconfirmation;

import dagger.internal.Factory;

import javax.inject.Provider;

import ng.jiji.app.api.Api;
import ng.jiji.app.config.UserPreferences;
import ng.jiji.app.managers.ProfileManager;

public final class AdultConfirmationViewModel_Factory implements Factory<AdultConfirmationViewModel> {
  private final Provider<ProfileManager> profileManagerProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  private final Provider<Api> apiProvider;

  public AdultConfirmationViewModel_Factory(Provider<ProfileManager> profileManagerProvider,
      Provider<UserPreferences> userPreferencesProvider, Provider<Api> apiProvider) {
    this.profileManagerProvider = profileManagerProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public AdultConfirmationViewModel get() {
    // The providers are read in the constructor's parameter order. A change to that order must be
    // made here and in newAdultConfirmationViewModel as well.
    return newAdultConfirmationViewModel(profileManagerProvider.get(), userPreferencesProvider.get(), apiProvider.get());
  }

  public static AdultConfirmationViewModel_Factory create(
      Provider<ProfileManager> profileManagerProvider,
      Provider<UserPreferences> userPreferencesProvider, Provider<Api> apiProvider) {
    return new AdultConfirmationViewModel_Factory(profileManagerProvider, userPreferencesProvider, apiProvider);
  }

  public static AdultConfirmationViewModel newAdultConfirmationViewModel(
      ProfileManager profileManager, UserPreferences userPrefs, Api api) {
    return new AdultConfirmationViewModel(profileManager, userPrefs, api);
  }
}
