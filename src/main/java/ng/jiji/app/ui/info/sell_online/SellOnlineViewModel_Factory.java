/*
 * Keeps a profile-manager provider and a preferences provider and passes one value from each to
 * the view model's constructor, profile manager first. get() asks both providers again on every
 * call, while create and newSellOnlineViewModel build the factory or the view model from values
 * given directly.
 */
package ng.jiji.app.ui.info.sell_online;

import dagger.internal.Factory;

import javax.inject.Provider;

import ng.jiji.app.config.AppPreferences;
import ng.jiji.app.managers.ProfileManager;

/**
 * Dagger factory: each get() builds a new SellOnlineViewModel.
 */
public final class SellOnlineViewModel_Factory implements Factory<SellOnlineViewModel> {
  private final Provider<ProfileManager> profileManagerProvider;
  private final Provider<AppPreferences> appPreferencesProvider;

  public SellOnlineViewModel_Factory(Provider<ProfileManager> profileManagerProvider, Provider<AppPreferences> appPreferencesProvider) {
    this.profileManagerProvider = profileManagerProvider;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  @Override
  public SellOnlineViewModel get() {
    // The argument order must match the constructor.
    return newSellOnlineViewModel(profileManagerProvider.get(), appPreferencesProvider.get());
  }

  public static SellOnlineViewModel_Factory create(Provider<ProfileManager> profileManagerProvider, Provider<AppPreferences> appPreferencesProvider) {
    return new SellOnlineViewModel_Factory(profileManagerProvider, appPreferencesProvider);
  }

  public static SellOnlineViewModel newSellOnlineViewModel(ProfileManager profileManager, AppPreferences appPreferences) {
    return new SellOnlineViewModel(profileManager, appPreferences);
  }
}
