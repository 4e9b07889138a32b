/*
 * Builds RechargeBalanceViewModel instances. Five providers are kept by the constructor or create,
 * and each get() resolves all five and hands them to newRechargeBalanceViewModel, which calls the
 * view model constructor.
 */
package ng.jiji.app.ui.balance_recharge;

import dagger.internal.Factory;

import javax.inject.Provider;

import ng.jiji.analytics.events.IEventsLogger;
import ng.jiji.app.api.JijiApi;
import ng.jiji.app.di.ContextUtilsProvider;
import ng.jiji.app.ui.auctions.AuctionPrefs;
import ng.jiji.app.ui.post_ad.FieldsManager;

public final class RechargeBalanceViewModel_Factory implements Factory<RechargeBalanceViewModel> {
  private final Provider<JijiApi> apiProvider;

  private final Provider<FieldsManager> fieldsManagerProvider;

  private final Provider<ContextUtilsProvider> contextUtilsProvider;

  private final Provider<IEventsLogger> eventsManagerProvider;

  private final Provider<AuctionPrefs> auctionPrefsProvider;

  /**
   * No provider is invoked here; dependencies are created lazily on get().
   */
  public RechargeBalanceViewModel_Factory(Provider<JijiApi> apiProvider,
      Provider<FieldsManager> fieldsManagerProvider,
      Provider<ContextUtilsProvider> contextUtilsProvider,
      Provider<IEventsLogger> eventsManagerProvider, Provider<AuctionPrefs> auctionPrefsProvider) {
    this.apiProvider = apiProvider;
    this.fieldsManagerProvider = fieldsManagerProvider;
    this.contextUtilsProvider = contextUtilsProvider;
    this.eventsManagerProvider = eventsManagerProvider;
    this.auctionPrefsProvider = auctionPrefsProvider;
  }

  @Override
  public RechargeBalanceViewModel get() {
    // Each call resolves the providers in argument order, the API first and the auction
    // preferences last, and returns a new view model. The factory caches nothing between calls.
    return newRechargeBalanceViewModel(apiProvider.get(), fieldsManagerProvider.get(), contextUtilsProvider.get(), eventsManagerProvider.get(), auctionPrefsProvider.get());
  }

  /**
   * Same effect as the constructor, without checking that any provider is non-null.
   */
  public static RechargeBalanceViewModel_Factory create(Provider<JijiApi> apiProvider,
      Provider<FieldsManager> fieldsManagerProvider,
      Provider<ContextUtilsProvider> contextUtilsProvider,
      Provider<IEventsLogger> eventsManagerProvider, Provider<AuctionPrefs> auctionPrefsProvider) {
    return new RechargeBalanceViewModel_Factory(apiProvider, fieldsManagerProvider, contextUtilsProvider, eventsManagerProvider, auctionPrefsProvider);
  }

  /**
   * Builds directly from resolved values. The parameter order mirrors the RechargeBalanceViewModel
   * constructor, so reordering either side requires changing the other.
   */
  public static RechargeBalanceViewModel newRechargeBalanceViewModel(JijiApi api,
      FieldsManager fieldsManager, ContextUtilsProvider contextUtilsProvider,
      IEventsLogger eventsManagerProvider, AuctionPrefs auctionPrefsProvider) {
    return new RechargeBalanceViewModel(api, fieldsManager, contextUtilsProvider, eventsManagerProvider, auctionPrefsProvider);
  }
}
