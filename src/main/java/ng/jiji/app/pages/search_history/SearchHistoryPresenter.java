/*
 * Drives the search-history page: present() shows the last five saved searches, then the last ten
 * viewed ads once the listing-id provider has processed them, then top searches read first from a
 * JSON cache in preferences and refreshed from the API. Clearing either history empties that
 * section in the view and re-runs the top-searches step. onSearch trims the query, saves typed
 * searches, and chooses the next page: an auctions listing when a lot-id query finds auctions,
 * otherwise a parsed top-search deep link or a plain ads listing for the query. setInitialData is
 * meant to run before present() so the focus flag is set.
 */
package ng.jiji.app.pages.search_history;

import android.util.Pair;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ng.jiji.analytics.events.Event;
import ng.jiji.analytics.impressions.IListingCTRTracker;
import ng.jiji.analytics.impressions.IListingIdProvider;
import ng.jiji.analytics.impressions.ListingType;
import ng.jiji.app.JijiApp;
import ng.jiji.app.api.DeepLinkSource;
import ng.jiji.app.api.PageRequest;
import ng.jiji.app.api.RequestBuilder;
import ng.jiji.app.api.model.response.AuctionListResponse;
import ng.jiji.app.api.model.response.TopSearchesResponse;
import ng.jiji.app.common.page.base.view.IBasePageView;
import ng.jiji.app.config.AdPrefsNew;
import ng.jiji.app.config.Flags;
import ng.jiji.app.config.UserPreferences;
import ng.jiji.app.deeplinks.DeepLinkFactory;
import ng.jiji.app.mvp.presenter.BasePresenter;
import ng.jiji.app.pages.profile.profile.ProfileScopesData;
import ng.jiji.app.storage.UserHistory;
import ng.jiji.app.ui.auctions.AuctionsFragment;
import ng.jiji.bl_entities.ad.AdItem;
import ng.jiji.networking.base.NetworkResponse;
import ng.jiji.utils.ext.StringExtKt;

public class SearchHistoryPresenter extends BasePresenter<SearchHistoryPresenter.IView> {

	public interface IView extends IBasePageView {
		void showUserSearches(List<String> searches);
		void showSearchAdsPage(PageRequest request);
		void showViewedAds(List<AdItem> adViews);
		void showTopSearches(List<TopSearchesResponse.TopSearch> topSearches);
		void focusInput();
	}

	// input data
	private boolean shouldFocusInput;

	// data from storage
	private List<String> searches;
	private List<AdItem> adViews;

	private List<TopSearchesResponse.TopSearch> topSearches;

	private final UserPreferences preferences = UserPreferences.instance;

	private final UserHistory adViewsHistory;
	private final IListingCTRTracker ctrTracker;
	private final IListingIdProvider listingIdProvider;
	private final Gson gson;

	private boolean isLoading = false;

	@Inject SearchHistoryPresenter(
			IView view, IListingIdProvider listingIdProvider, IListingCTRTracker ctrTracker,
			final UserHistory adViewsHistory, Gson gson
	) {
		super(view);
		this.adViewsHistory = adViewsHistory;
		this.ctrTracker = ctrTracker;
		this.listingIdProvider = listingIdProvider;
		this.gson = gson;
	}

	void setInitialData(PageRequest request) {
		// Any non-null extra means the input should get focus; the extra is then set to null so a
		// later call with this same request sees no extra.
		shouldFocusInput = request.getExtra() != null;
		request.setExtra(null);
	}

	void present() {
		if (shouldFocusInput) {
			// Focus is posted to the handler rather than called now, and the view is checked again
			// because it may be gone or finishing when the post runs.
			getHandler().post(() -> {
				if (view == null || view.isFinishing()) return;
				view().focusInput();
			});
		}
		loadRecentlyViewedAds();
		searches = UserHistory.getLastSearches(5);
		view().showUserSearches(searches);
		// Logs counts as "views,searches", with null counted as zero, e.g. "0,3"; adViews holds
		// only what an earlier provider callback stored, so it can still be null here.
		logEvent("show_history", (adViews == null ? 0 : adViews.size()) + "," + (searches == null ? 0 : searches.size()));
		showTopSearchesIfNeeded();
	}

	private void loadRecentlyViewedAds() {
		// Takes up to ten stored views; with none, it returns before calling the provider, so
		// adViews and the viewed-ads section keep their previous state.
		List<AdItem> localAds = adViewsHistory.getLastViews(10, 0);
		if (localAds == null || localAds.isEmpty()) return;
		for (AdItem item : localAds) {
			item.setXListingID(null);
		}
		listingIdProvider.postProcessLocalListing(
				ListingType.RECENTLY_VIEWED,
				localAds, 1, 0,
				response -> {
					if (!response.isSuccess() || view == null || view.isFinishing()) return;
					// The generic result is cast through List<?> and copied into a new list; a new
					// CTR listing is started before the ads are shown so their impressions count
					// toward it.
					adViews = new ArrayList<>((List<AdItem>) (List<?>) response.getResult());
					ctrTracker.startNewListing("recently_viewed", null);
					view().showViewedAds(adViews);
				}
		);
	}

	@Override
	public void onViewInactive() {
		// Closes the current CTR listing whenever the page goes inactive.
		ctrTracker.finishListing(true);
	}

	// region Top searches

	private void showTopSearchesIfNeeded() {
		// Only an empty or missing list triggers a cache read and a network load; a non-empty list
		// is just shown again.
		if (topSearches == null || topSearches.isEmpty()) {
			topSearches = new ArrayList<>();
			// cached data
			String cachedTopSearchesJson = preferences.getTopSearches();
			if (cachedTopSearchesJson != null) {
				try {
					Type topSearchesType = TypeToken.getParameterized(
							List.class,
							TopSearchesResponse.TopSearch.class
					).getType();
					List<TopSearchesResponse.TopSearch> cachedTopSearches = gson.fromJson(
							cachedTopSearchesJson,
							topSearchesType
					);
					// Any parse or add failure is caught and logged, leaving topSearches empty;
					// the network load below still runs.
					topSearches.addAll(cachedTopSearches);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// fetching up to date data
			loadTopSearches();
		}

		showTopSearches();
	}

	private void loadTopSearches() {
		// Prevents a second request while one is in flight, e.g. when a clear action calls
		// showTopSearchesIfNeeded again while the list is still empty.
		if (isLoading) return;
		isLoading = true;
		JijiApp.app().getApi()
			.getTopSearches(TopSearchesResponse.class, response -> {
				isLoading = false;
				if (!response.isSuccess()) return;
				List<TopSearchesResponse.TopSearch> actualTopSearches =
						response.getResult().getTopSearches();
				// List.equals compares element by element in order; only a different result is
				// shown and written to the cache, so a response matching the cache causes no
				// second render.
				if (!topSearches.equals(actualTopSearches)) {
					topSearches = actualTopSearches;

					showTopSearches();

					// save actual data to cache
					preferences.setTopSearches(gson.toJson(actualTopSearches));
				}
			});
	}

	private void showTopSearches() {
		// The count is logged even when there is no view to update.
		logEvent("show_top_searches", String.valueOf(topSearches == null ? 0 : topSearches.size()));
		if (topSearches != null && view() != null) {
			view().showTopSearches(topSearches);
		}
	}

	// endregion

	void clearViewHistory() {
		logEvent("clear_views", String.valueOf(adViews == null ? 0 : adViews.size()));
		UserHistory.clearViewHistory();
		JijiApp.app().getGlobalViewsTracker().clearAdvertViews();
		// The null list is passed on to the view, which is how the recently-viewed section gets
		// emptied.
		adViews = null;
		view().showViewedAds(adViews);
		// update top searches
		showTopSearchesIfNeeded();
	}

	void onClearSearchHistoryClick() {
		logEvent("clear_searches", String.valueOf(searches == null ? 0 : searches.size()));
		UserHistory.clearSearchHistory();
		searches = null;
		view().showUserSearches(searches);
		// update top searches
		showTopSearchesIfNeeded();
	}

	void logEvent(String eventName, String data) {
		JijiApp.app().getEventsManager()
				.log(new Event.SimpleTagEvent("user_history", eventName, data));
	}

	void trackAdClick(AdItem listing) {
		ctrTracker.trackAdClick(listing);
	}

	void trackVisibleAds(Iterable<AdItem> visibleAds, boolean isRestrictArea) {
		ctrTracker.trackVisibleAds(visibleAds, isRestrictArea);
	}

	public void onSearch(String query, String logEventTag, String source, String deepLink) {
		// A blank query, after trimming, logs nothing and opens no page.
		query = query.trim();
		if (query.isEmpty()) return;

		logEvent(logEventTag, query);

		// Only the input source adds the query to saved search history.
		if (SearchHistoryPageNew.SOURCE_INPUT_SEARCH.equalsIgnoreCase(source)) {
			UserHistory.addSearchText(query);
		}

		boolean isLotID = StringExtKt.isLotId(query);
		ProfileScopesData profile = AdPrefsNew.getProfileScopesData();
		// The auction path needs all of these: the query passes isLotId, a profile is loaded, its
		// account has auctions enabled, and the global auction flag is on.
		boolean isAuctionsEnabled = isLotID && profile != null && profile.getAccountInfo().isAuctionEnabled()
										&& Flags.isAuctionEnabled();

		if (isAuctionsEnabled) {
			// Asks for the "cars" auction list with soon=1 and this query; at least one auction
			// opens the auctions page, while failure or an empty list falls back to the same
			// routing as the non-auction branch.
			List<Pair<String, String>> params = new ArrayList<>();
			params.add(new Pair<>("slug", "cars"));
			params.add(new Pair<>("soon", "1"));
			params.add(new Pair<>("query", query));

			// Copy of the trimmed query for the lambda, since query itself was reassigned and is
			// not effectively final.
			String finalQuery = query;
			JijiApp.app().getApi().auctionList(AuctionListResponse.class, params, (response -> {
				if (response.isSuccess() && !response.getResult().getAuctions().isEmpty()) {
					PageRequest request = AuctionsFragment.Companion.makePageRequest(
							null, finalQuery, null
					);
					if(view() != null) view().showSearchAdsPage(request);
				} else {
					PageRequest request = null;
					// A top-search click with a deep link is parsed first; a parse exception is
					// logged and leaves request null so the plain listing is used.
					if (SearchHistoryPageNew.SOURCE_TOP_SEARCH.equalsIgnoreCase(source) && deepLink != null) {
						try {
							request = view.callbacks().parseDeepLink(deepLink, DeepLinkSource.TOP_SEARCHES);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					// fall back to a plain search listing
					if (request == null) {
						// Builds an ads-listing link with only the query set, then wraps it in a
						// page request tagged with the source.
						String queryLink = new DeepLinkFactory().makeAdsListing(
								0, null, null, finalQuery, 0, null
						).build().toString();
						request = RequestBuilder.makeAdvertList(queryLink, source);
					}
					if(view() != null) view().showSearchAdsPage(request);
				}
			}));
		} else {
			PageRequest request = null;
			// Same deep-link handling as in the auction fallback: any exception is logged and
			// leads to the plain listing below.
			if (SearchHistoryPageNew.SOURCE_TOP_SEARCH.equalsIgnoreCase(source) && deepLink != null) {
				try {
					request = view.callbacks().parseDeepLink(deepLink, DeepLinkSource.TOP_SEARCHES);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// fall back to a plain search listing
			if (request == null) {
				String queryLink = new DeepLinkFactory().makeAdsListing(
						0, null, null, query, 0, null
				).build().toString();
				request = RequestBuilder.makeAdvertList(queryLink, source);
			}
			if(view() != null) view().showSearchAdsPage(request);
		}
	}
}
