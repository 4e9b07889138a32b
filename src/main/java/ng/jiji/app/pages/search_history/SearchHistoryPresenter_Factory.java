/*
 * Implements Dagger's Factory for SearchHistoryPresenter by keeping one Provider per constructor
 * argument and building a new presenter from freshly provided values on each get(). create() only
 * wraps the given providers in a factory, while newSearchHistoryPresenter() calls the constructor
 * directly with ready values. Both pass arguments in the constructor's order: view, listing-id
 * provider, CTR tracker, user history, Gson.
 */
package ng.jiji.app.pages.search_history;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import ng.jiji.analytics.impressions.IListingCTRTracker;
import ng.jiji.analytics.impressions.IListingIdProvider;
import ng.jiji.app.storage.UserHistory;

public final class SearchHistoryPresenter_Factory implements Factory<SearchHistoryPresenter> {
  private final Provider<SearchHistoryPresenter.IView> viewProvider;

  private final Provider<IListingIdProvider> listingIdProvider;

  private final Provider<IListingCTRTracker> ctrTrackerProvider;

  private final Provider<UserHistory> adViewsHistoryProvider;

  private final Provider<Gson> gsonProvider;

  public SearchHistoryPresenter_Factory(Provider<SearchHistoryPresenter.IView> viewProvider,
      Provider<IListingIdProvider> listingIdProvider,
      Provider<IListingCTRTracker> ctrTrackerProvider,
      Provider<UserHistory> adViewsHistoryProvider, Provider<Gson> gsonProvider) {
    this.viewProvider = viewProvider;
    this.listingIdProvider = listingIdProvider;
    this.ctrTrackerProvider = ctrTrackerProvider;
    this.adViewsHistoryProvider = adViewsHistoryProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public SearchHistoryPresenter get() {
    // Every call queries each provider again and returns a new presenter; nothing is cached here,
    // so whether the dependencies are shared depends on the providers.
    return new SearchHistoryPresenter(viewProvider.get(), listingIdProvider.get(), ctrTrackerProvider.get(), adViewsHistoryProvider.get(), gsonProvider.get());
  }

  public static SearchHistoryPresenter_Factory create(Provider<SearchHistoryPresenter.IView> viewProvider,
      Provider<IListingIdProvider> listingIdProvider,
      Provider<IListingCTRTracker> ctrTrackerProvider,
      Provider<UserHistory> adViewsHistoryProvider, Provider<Gson> gsonProvider) {
    return new SearchHistoryPresenter_Factory(viewProvider, listingIdProvider, ctrTrackerProvider, adViewsHistoryProvider, gsonProvider);
  }

  public static SearchHistoryPresenter newSearchHistoryPresenter(SearchHistoryPresenter.IView view,
      IListingIdProvider listingIdProvider, IListingCTRTracker ctrTracker,
      UserHistory adViewsHistory, Gson gson) {
    return new SearchHistoryPresenter(view, listingIdProvider, ctrTracker, adViewsHistory, gson);
  }
}
