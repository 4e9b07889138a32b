/*
 * Dagger factory that builds a ChatsViewModel from five dependency providers. Each get() call
 * pulls a value from every provider and passes the values to the constructor in a fixed order.
 * create() wraps a set of providers in a factory. newChatsViewModel builds the view model from
 * instances that are already resolved, skipping the providers.
 */
package ng.jiji.app.pages.chats;

import dagger.internal.Factory;

import javax.inject.Provider;

import ng.jiji.analytics.events.IEventsManager;
import ng.jiji.app.api.Api;
import ng.jiji.app.config.AppPreferences;
import ng.jiji.app.config.UserRestrictionsManager;
import ng.jiji.app.di.ContextUtilsProvider;

public final class ChatsViewModel_Factory implements Factory<ChatsViewModel> {
  /**
   * The providers are stored rather than their values, so each get() resolves the dependencies
   * again. Whether that yields shared or fresh instances depends on how the providers were bound.
   */
  private final Provider<Api> apiProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<ContextUtilsProvider> contextUtilsProvider;

  private final Provider<IEventsManager> eventsManagerProvider;

  private final Provider<UserRestrictionsManager> restrictionsManagerProvider;

  public ChatsViewModel_Factory(Provider<Api> apiProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<ContextUtilsProvider> contextUtilsProvider,
      Provider<IEventsManager> eventsManagerProvider,
      Provider<UserRestrictionsManager> restrictionsManagerProvider) {
    this.apiProvider = apiProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.contextUtilsProvider = contextUtilsProvider;
    this.eventsManagerProvider = eventsManagerProvider;
    this.restrictionsManagerProvider = restrictionsManagerProvider;
  }

  @Override
  public ChatsViewModel get() {
    // Arguments follow the same order as newChatsViewModel: api, preferences, context utilities,
    // events manager, restrictions manager. Reordering here without changing the constructor would
    // mismatch same-typed or wrongly typed parameters.
    return new ChatsViewModel(apiProvider.get(), appPreferencesProvider.get(), contextUtilsProvider.get(), eventsManagerProvider.get(), restrictionsManagerProvider.get());
  }

  public static ChatsViewModel_Factory create(Provider<Api> apiProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<ContextUtilsProvider> contextUtilsProvider,
      Provider<IEventsManager> eventsManagerProvider,
      Provider<UserRestrictionsManager> restrictionsManagerProvider) {
    // Equivalent to calling the constructor with the same providers.
    return new ChatsViewModel_Factory(apiProvider, appPreferencesProvider, contextUtilsProvider, eventsManagerProvider, restrictionsManagerProvider);
  }

  public static ChatsViewModel newChatsViewModel(Api api, AppPreferences appPreferences,
      ContextUtilsProvider contextUtilsProvider, IEventsManager eventsManager,
      UserRestrictionsManager restrictionsManager) {
    // No providers are involved; the caller supplies every dependency directly.
    return new ChatsViewModel(api, appPreferences, contextUtilsProvider, eventsManager, restrictionsManager);
  }
}
