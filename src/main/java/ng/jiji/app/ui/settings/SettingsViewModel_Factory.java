/*
 * Supplies SettingsViewModel to Dagger through its Factory interface. It keeps one Provider per
 * constructor argument and resolves all four only when get() runs, never at construction.
 */
package ng.jiji.app.ui.settings;

import dagger.internal.Factory;

import javax.inject.Provider;

import ng.jiji.app.api.ApiCrm;
import ng.jiji.app.api.JijiApi;
import ng.jiji.app.config.AppPreferences;
import ng.jiji.app.managers.ProfileManager;

/**
 * Dagger factory: each get() builds a new SettingsViewModel.
 */
public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  private final Provider<AppPreferences> appPreferencesProvider;
  private final Provider<ProfileManager> profileManagerProvider;
  private final Provider<JijiApi> jijiApiProvider;
  private final Provider<ApiCrm> apiCrmProvider;

  public SettingsViewModel_Factory(Provider<AppPreferences> appPreferencesProvider, Provider<ProfileManager> profileManagerProvider, Provider<JijiApi> jijiApiProvider, Provider<ApiCrm> apiCrmProvider) {
    this.appPreferencesProvider = appPreferencesProvider;
    this.profileManagerProvider = profileManagerProvider;
    this.jijiApiProvider = jijiApiProvider;
    this.apiCrmProvider = apiCrmProvider;
  }

  @Override
  public SettingsViewModel get() {
    // Providers are resolved in constructor order, appPreferences, profileManager, jijiApi, then
    // apiCrm, on every call. Whether the instances are shared is up to each provider.
    return newSettingsViewModel(appPreferencesProvider.get(), profileManagerProvider.get(), jijiApiProvider.get(), apiCrmProvider.get());
  }

  public static SettingsViewModel_Factory create(Provider<AppPreferences> appPreferencesProvider, Provider<ProfileManager> profileManagerProvider, Provider<JijiApi> jijiApiProvider, Provider<ApiCrm> apiCrmProvider) {
    // Wraps the given providers in a new factory without resolving any of them.
    return new SettingsViewModel_Factory(appPreferencesProvider, profileManagerProvider, jijiApiProvider, apiCrmProvider);
  }

  public static SettingsViewModel newSettingsViewModel(AppPreferences appPreferences, ProfileManager profileManager, JijiApi jijiApi, ApiCrm apiCrm) {
    // Builds the view model straight from ready instances, with no providers involved.
    return new SettingsViewModel(appPreferences, profileManager, jijiApi, apiCrm);
  }
}
