/*
 * Builds PostAdViewModel instances for Dagger from twelve dependency providers. The constructor or
 * the static create() captures the providers. Each get() then resolves all twelve and forwards the
 * values to newPostAdViewModel, which calls the view model constructor with them in the same
 * order. Because get() creates a fresh view model every time and holds no instance, any sharing of
 * the field manager, form repository or other collaborators between view models comes from the
 * providers' own bindings.
 */
package ng.jiji.app.ui.post_ad;

import dagger.internal.Factory;

import javax.inject.Provider;

import ng.jiji.analytics.events.IEventsLogger;
import ng.jiji.app.api.JijiApi;
import ng.jiji.app.config.ConfigProvider;
import ng.jiji.app.config.UserPreferences;
import ng.jiji.app.di.ContextUtilsProvider;
import ng.jiji.app.managers.ProfileManager;
import ng.jiji.app.provider.GsonProvider;
import ng.jiji.app.trackers.IScreenViewsTracker;
import ng.jiji.categories.providers.ICategoriesProvider;
import ng.jiji.regions.providers.IRegionsProvider;

public final class PostAdViewModel_Factory implements Factory<PostAdViewModel> {
  /**
   * FieldsManager and AdvertFormRepository come from this package, so they need no import. Every
   * field is final and set once.
   */
  private final Provider<FieldsManager> fieldsManagerProvider;

  private final Provider<JijiApi> apiProvider;

  private final Provider<ProfileManager> profileManagerProvider;

  private final Provider<AdvertFormRepository> advertFormRepositoryProvider;

  private final Provider<ICategoriesProvider> categoryProvider;

  private final Provider<IEventsLogger> eventLoggerProvider;

  private final Provider<ContextUtilsProvider> contextUtilsProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  private final Provider<IRegionsProvider> regionsProvider;

  private final Provider<ConfigProvider> configProvider;

  private final Provider<GsonProvider> gsonProvider;

  private final Provider<IScreenViewsTracker> globalScreenViewsTrackerProvider;

  /**
   * The twelve parameters are positional and mirror create() and newPostAdViewModel. A null
   * provider is stored as given and fails only later, when get() calls it.
   */
  public PostAdViewModel_Factory(Provider<FieldsManager> fieldsManagerProvider,
      Provider<JijiApi> apiProvider, Provider<ProfileManager> profileManagerProvider,
      Provider<AdvertFormRepository> advertFormRepositoryProvider,
      Provider<ICategoriesProvider> categoryProvider, Provider<IEventsLogger> eventLoggerProvider,
      Provider<ContextUtilsProvider> contextUtilsProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<IRegionsProvider> regionsProvider, Provider<ConfigProvider> configProvider,
      Provider<GsonProvider> gsonProvider,
      Provider<IScreenViewsTracker> globalScreenViewsTrackerProvider) {
    this.fieldsManagerProvider = fieldsManagerProvider;
    this.apiProvider = apiProvider;
    this.profileManagerProvider = profileManagerProvider;
    this.advertFormRepositoryProvider = advertFormRepositoryProvider;
    this.categoryProvider = categoryProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.contextUtilsProvider = contextUtilsProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.regionsProvider = regionsProvider;
    this.configProvider = configProvider;
    this.gsonProvider = gsonProvider;
    this.globalScreenViewsTrackerProvider = globalScreenViewsTrackerProvider;
  }

  @Override
  public PostAdViewModel get() {
    // Each provider is asked once per call, in declaration order, with fieldsManager first and the
    // screen views tracker last. A provider that throws aborts construction before the view model
    // exists.
    return newPostAdViewModel(fieldsManagerProvider.get(), apiProvider.get(), profileManagerProvider.get(), advertFormRepositoryProvider.get(), categoryProvider.get(), eventLoggerProvider.get(), contextUtilsProvider.get(), userPreferencesProvider.get(), regionsProvider.get(), configProvider.get(), gsonProvider.get(), globalScreenViewsTrackerProvider.get());
  }

  public static PostAdViewModel_Factory create(Provider<FieldsManager> fieldsManagerProvider,
      Provider<JijiApi> apiProvider, Provider<ProfileManager> profileManagerProvider,
      Provider<AdvertFormRepository> advertFormRepositoryProvider,
      Provider<ICategoriesProvider> categoryProvider, Provider<IEventsLogger> eventLoggerProvider,
      Provider<ContextUtilsProvider> contextUtilsProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<IRegionsProvider> regionsProvider, Provider<ConfigProvider> configProvider,
      Provider<GsonProvider> gsonProvider,
      Provider<IScreenViewsTracker> globalScreenViewsTrackerProvider) {
    // Same as calling the constructor with these providers in this order.
    return new PostAdViewModel_Factory(fieldsManagerProvider, apiProvider, profileManagerProvider, advertFormRepositoryProvider, categoryProvider, eventLoggerProvider, contextUtilsProvider, userPreferencesProvider, regionsProvider, configProvider, gsonProvider, globalScreenViewsTrackerProvider);
  }

  /**
   * Despite its name, eventLoggerProvider here is an IEventsLogger value, not a Provider. Every
   * parameter is an already-resolved dependency.
   */
  public static PostAdViewModel newPostAdViewModel(FieldsManager fieldsManager, JijiApi api,
      ProfileManager profileManager, AdvertFormRepository advertFormRepository,
      ICategoriesProvider categoryProvider, IEventsLogger eventLoggerProvider,
      ContextUtilsProvider contextUtilsProvider, UserPreferences userPreferences,
      IRegionsProvider regionsProvider, ConfigProvider configProvider, GsonProvider gsonProvider,
      IScreenViewsTracker globalScreenViewsTracker) {
    // Forwards all twelve values unchanged and in order. Swapping two arguments of the same type
    // would compile, so the order must match the PostAdViewModel constructor.
    return new PostAdViewModel(fieldsManager, api, profileManager, advertFormRepository, categoryProvider, eventLoggerProvider, contextUtilsProvider, userPreferences, regionsProvider, configProvider, gsonProvider, globalScreenViewsTracker);
  }
}
