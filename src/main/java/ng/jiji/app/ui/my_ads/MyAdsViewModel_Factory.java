/*
 * Builds MyAdsViewModel instances for Dagger. The factory keeps one Provider per constructor
 * dependency, and each get() call asks every provider for a value and passes the eight results to
 * newMyAdsViewModel, which calls the constructor. create() is a static way to wrap eight providers
 * in a factory, while newMyAdsViewModel takes ready objects and bypasses providers altogether.
 * Nothing is cached here, so every get() returns a new view model.
 */
package ng.jiji.app.ui.my_ads;

import dagger.internal.Factory;

import javax.inject.Provider;

import ng.jiji.analytics.events.IEventsManager;
import ng.jiji.app.api.Api;
import ng.jiji.app.config.ConfigProvider;
import ng.jiji.app.config.HintsPrefs;
import ng.jiji.app.config.UserPreferences;
import ng.jiji.app.managers.ProfileManager;
import ng.jiji.app.provider.GsonProvider;
import ng.jiji.app.trackers.IScreenViewsTracker;

public final class MyAdsViewModel_Factory implements Factory<MyAdsViewModel> {
  /**
   * All eight provider fields are final and assigned once in the constructor. None is
   * null-checked, so a null provider fails with a NullPointerException only when get() runs.
   */
  private final Provider<Api> apiProvider;

  private final Provider<ProfileManager> profileManagerProvider;

  private final Provider<GsonProvider> gsonProvider;

  private final Provider<IEventsManager> eventsManagerProvider;

  private final Provider<IScreenViewsTracker> globalScreenViewsTrackerProvider;

  private final Provider<HintsPrefs> hintsPrefsProvider;

  private final Provider<ConfigProvider> configProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  /**
   * Arguments are positional and must arrive in the same order that create() uses. Each is stored
   * exactly as given.
   */
  public MyAdsViewModel_Factory(Provider<Api> apiProvider,
      Provider<ProfileManager> profileManagerProvider, Provider<GsonProvider> gsonProvider,
      Provider<IEventsManager> eventsManagerProvider,
      Provider<IScreenViewsTracker> globalScreenViewsTrackerProvider,
      Provider<HintsPrefs> hintsPrefsProvider, Provider<ConfigProvider> configProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    this.apiProvider = apiProvider;
    this.profileManagerProvider = profileManagerProvider;
    this.gsonProvider = gsonProvider;
    this.eventsManagerProvider = eventsManagerProvider;
    this.globalScreenViewsTrackerProvider = globalScreenViewsTrackerProvider;
    this.hintsPrefsProvider = hintsPrefsProvider;
    this.configProvider = configProvider;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  @Override
  public MyAdsViewModel get() {
    // Providers are queried in field order, api first, and each is asked again on every call.
    // Whether view models share a dependency instance therefore depends on that provider's
    // binding, not on this class.
    return newMyAdsViewModel(apiProvider.get(), profileManagerProvider.get(), gsonProvider.get(), eventsManagerProvider.get(), globalScreenViewsTrackerProvider.get(), hintsPrefsProvider.get(), configProvider.get(), userPreferencesProvider.get());
  }

  public static MyAdsViewModel_Factory create(Provider<Api> apiProvider,
      Provider<ProfileManager> profileManagerProvider, Provider<GsonProvider> gsonProvider,
      Provider<IEventsManager> eventsManagerProvider,
      Provider<IScreenViewsTracker> globalScreenViewsTrackerProvider,
      Provider<HintsPrefs> hintsPrefsProvider, Provider<ConfigProvider> configProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    // Behaves the same as calling the constructor directly with the same providers in the same
    // order.
    return new MyAdsViewModel_Factory(apiProvider, profileManagerProvider, gsonProvider, eventsManagerProvider, globalScreenViewsTrackerProvider, hintsPrefsProvider, configProvider, userPreferencesProvider);
  }

  public static MyAdsViewModel newMyAdsViewModel(Api api, ProfileManager profileManager,
      GsonProvider gsonProvider, IEventsManager eventsManager,
      IScreenViewsTracker globalScreenViewsTracker, HintsPrefs hintsPrefs,
      ConfigProvider configProvider, UserPreferences userPreferences) {
    // Passes the arguments through unchanged and in order, so code that already holds the
    // dependencies can build a view model without providers.
    return new MyAdsViewModel(api, profileManager, gsonProvider, eventsManager, globalScreenViewsTracker, hintsPrefs, configProvider, userPreferences);
  }
}
