/*
 * Builds AuctionsViewModel instances for Dagger. The constructor or create keeps twelve
 * javax.inject providers, and each get() call asks every provider for a value and passes the
 * results through newAuctionsViewModel into the view model constructor. newAuctionsViewModel can
 * also be called directly with ready-made instances, bypassing the providers. The factory holds no
 * state besides the provider references, which are final and set once.
 */
package ng.jiji.app.ui.auctions;

import dagger.internal.Factory;

import javax.inject.Provider;

import ng.jiji.analytics.events.IEventsLogger;
import ng.jiji.analytics.impressions.ListingCTRTracker;
import ng.jiji.app.api.JijiApi;
import ng.jiji.app.client.AuctionWebSocketClient;
import ng.jiji.app.config.ConfigProvider;
import ng.jiji.app.config.UserPreferences;
import ng.jiji.app.net.time.TimeProvider;
import ng.jiji.app.provider.GsonProvider;
import ng.jiji.app.trackers.IScreenViewsTracker;
import ng.jiji.regions.providers.IRegionsProvider;

/**
 * Implementing dagger.internal.Factory makes this class a Provider of AuctionsViewModel, so it can
 * be wrapped by scoping providers or injected where a Provider is expected.
 */
public final class AuctionsViewModel_Factory implements Factory<AuctionsViewModel> {
  /**
   * Providers are stored rather than values so that each get() obtains its dependencies at call
   * time. Whether a dependency is shared across view models depends on how its provider is scoped.
   */
  private final Provider<AuctionWebSocketClient> auctionSocketProvider;

  private final Provider<AuctionConverter> converterProvider;

  private final Provider<JijiApi> apiProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  private final Provider<GsonProvider> gsonProvider;

  private final Provider<IScreenViewsTracker> globalScreenViewsTrackerProvider;

  private final Provider<ListingCTRTracker> ctrTrackerProvider;

  private final Provider<IRegionsProvider> regionsProvider;

  private final Provider<IEventsLogger> eventLoggerProvider;

  private final Provider<ConfigProvider> configProvider;

  private final Provider<AuctionPrefs> auctionPrefsProvider;

  private final Provider<TimeProvider> serverTimeProvider;

  /**
   * Stores the providers without calling them, so no dependency is created until get(). The
   * parameter order matches create and the field assignments.
   */
  public AuctionsViewModel_Factory(Provider<AuctionWebSocketClient> auctionSocketProvider,
      Provider<AuctionConverter> converterProvider, Provider<JijiApi> apiProvider,
      Provider<UserPreferences> userPreferencesProvider, Provider<GsonProvider> gsonProvider,
      Provider<IScreenViewsTracker> globalScreenViewsTrackerProvider,
      Provider<ListingCTRTracker> ctrTrackerProvider, Provider<IRegionsProvider> regionsProvider,
      Provider<IEventsLogger> eventLoggerProvider, Provider<ConfigProvider> configProvider,
      Provider<AuctionPrefs> auctionPrefsProvider, Provider<TimeProvider> serverTimeProvider) {
    this.auctionSocketProvider = auctionSocketProvider;
    this.converterProvider = converterProvider;
    this.apiProvider = apiProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.gsonProvider = gsonProvider;
    this.globalScreenViewsTrackerProvider = globalScreenViewsTrackerProvider;
    this.ctrTrackerProvider = ctrTrackerProvider;
    this.regionsProvider = regionsProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.configProvider = configProvider;
    this.auctionPrefsProvider = auctionPrefsProvider;
    this.serverTimeProvider = serverTimeProvider;
  }

  @Override
  public AuctionsViewModel get() {
    // Java evaluates the arguments left to right, so the socket client is requested first and the
    // server time provider last. If any provider throws, the exception propagates and no view
    // model is built. A new AuctionsViewModel is returned on every call, because nothing here
    // caches an instance.
    return newAuctionsViewModel(auctionSocketProvider.get(), converterProvider.get(), apiProvider.get(), userPreferencesProvider.get(), gsonProvider.get(), globalScreenViewsTrackerProvider.get(), ctrTrackerProvider.get(), regionsProvider.get(), eventLoggerProvider.get(), configProvider.get(), auctionPrefsProvider.get(), serverTimeProvider.get());
  }

  /**
   * Static entry point with the same effect as the constructor. It does no null checks, so a null
   * provider only fails later, when get() dereferences it.
   */
  public static AuctionsViewModel_Factory create(
      Provider<AuctionWebSocketClient> auctionSocketProvider,
      Provider<AuctionConverter> converterProvider, Provider<JijiApi> apiProvider,
      Provider<UserPreferences> userPreferencesProvider, Provider<GsonProvider> gsonProvider,
      Provider<IScreenViewsTracker> globalScreenViewsTrackerProvider,
      Provider<ListingCTRTracker> ctrTrackerProvider, Provider<IRegionsProvider> regionsProvider,
      Provider<IEventsLogger> eventLoggerProvider, Provider<ConfigProvider> configProvider,
      Provider<AuctionPrefs> auctionPrefsProvider, Provider<TimeProvider> serverTimeProvider) {
    return new AuctionsViewModel_Factory(auctionSocketProvider, converterProvider, apiProvider, userPreferencesProvider, gsonProvider, globalScreenViewsTrackerProvider, ctrTrackerProvider, regionsProvider, eventLoggerProvider, configProvider, auctionPrefsProvider, serverTimeProvider);
  }

  /**
   * Takes already-resolved instances in the same order as the view model constructor, so the view
   * model can be built without any providers.
   */
  public static AuctionsViewModel newAuctionsViewModel(AuctionWebSocketClient auctionSocket,
      AuctionConverter converter, JijiApi api, UserPreferences userPreferences,
      GsonProvider gsonProvider, IScreenViewsTracker globalScreenViewsTracker,
      ListingCTRTracker ctrTracker, IRegionsProvider regionsProvider,
      IEventsLogger eventLoggerProvider, ConfigProvider configProvider,
      AuctionPrefs auctionPrefsProvider, TimeProvider serverTimeProvider) {
    return new AuctionsViewModel(auctionSocket, converter, api, userPreferences, gsonProvider, globalScreenViewsTracker, ctrTracker, regionsProvider, eventLoggerProvider, configProvider, auctionPrefsProvider, serverTimeProvider);
  }
}
