/*
 * Turns what the user sees in a scrolling ad listing into impression and click records for an
 * IImpressionsStorage. startNewListing sets the listing name and arguments that every record's
 * ListingParams carries. trackVisibleAds closes impressions for ads that left the screen and,
 * after a scroll, opens impressions for newly visible positions. trackAdClick records a click, and
 * finishListing closes everything still open and asks the storage to send. Open impressions live
 * in startedImpressions, keyed by list position with their start time. trackedImpressionsPositions
 * keeps a position from opening twice until a finish or a new listing clears it.
 */
package ng.jiji.analytics.impressions;

import android.content.Context;
import android.util.Pair;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import javax.inject.Inject;

import ng.jiji.utils.dates.DateUtils;

import org.json.JSONArray;

public class ListingCTRTracker implements IListingCTRTracker {

	private final IImpressionsStorage ctrStorage;

	private final Context appContext;
	/**
	 * Ordered by list position, so open impressions are closed in ascending position order.
	 */
	private final Map<Integer, Pair<IListingItem, Long>> startedImpressions = new TreeMap<>();
	private final Set<Integer> trackedImpressionsPositions = new HashSet<>();
	private JSONArray listingArgs;
	private String listingName;

	@Inject
	public ListingCTRTracker(Context appContext, IImpressionsStorage ctrStorage) {
		this.appContext = appContext;
		this.ctrStorage = ctrStorage;
	}

	@Override
	public void finishListing(boolean forceSend) {
		// An empty visible set makes every open impression count as gone, so all of them are
		// stored before sending.
		trackVisibleAds(Collections.emptyList(), false);
		ctrStorage.sendImpressions(appContext, forceSend);
		trackedImpressionsPositions.clear();
		startedImpressions.clear();
	}


	@Override
	public void startNewListing(String name, JSONArray listingArgs) {
		// Open impressions are kept, so ones started before the switch are stored later under the
		// new name and arguments.
		trackedImpressionsPositions.clear();
		this.listingName = name;
		this.listingArgs = listingArgs;
	}

	public boolean isListingInitialized() {
		return this.listingName != null;
	}

	@Override
	public void trackAdClick(IListingItem listingItem) {
		long currentTime = DateUtils.timeStampSeconds();
		Pair<IListingItem, Long> startedItem = startedImpressions.remove(listingItem.getListPosition());
		// A click without an open impression gets a zero-length span, with start and end both at
		// the current second.
		long startTime = currentTime;
		if (startedItem != null) {
			startTime = startedItem.second;
		}

		ListingParams params = new ListingParams(listingItem.getXListingID(), listingItem.getListHash(), listingArgs, listingName);

		// An open impression had its position added when it started, so this add succeeds only if
		// startNewListing cleared the set since then. Only in that case is the viewing span also
		// stored as a plain impression ahead of the click record.
		if (startedItem != null && trackedImpressionsPositions.add(listingItem.getListPosition())) {
			IImpressionItem impressionLog = new ImpressionItem(listingItem.getId(),
					listingItem.getListPosition(),
					listingItem.getListPageNum(),
					listingItem.isTop(),
					false,
					listingItem.getEventParams(),
					startTime, currentTime
			);
			ctrStorage.addImpression(impressionLog, params);
		}

		// The click record reuses the impression's span: an ad visible from second 100 and clicked
		// at 130 is stored as clicked with start 100 and end 130.
		IImpressionItem impressionLog = new ImpressionItem(listingItem.getId(),
				listingItem.getListPosition(),
				listingItem.getListPageNum(),
				listingItem.isTop(),
				true,
				listingItem.getEventParams(),
				startTime, currentTime
		);

		ctrStorage.addImpression(impressionLog, params);
	}

	@Override
	public void trackVisibleAds(Iterable<? extends IListingItem> visibleItems, boolean listHasBeenScrolled) {
		long currentTime = DateUtils.timeStampSeconds();
		Iterator<Pair<IListingItem, Long>> it = startedImpressions.values().iterator();

		Set<Integer> visiblePositions = Stream.of(visibleItems)
				.map(IListingItem::getListPosition)
				.collect(Collectors.toSet());

		while (it.hasNext()) {
			Pair<IListingItem, Long> startedFlag = it.next();
			IListingItem item = startedFlag.first;
			long startTime = startedFlag.second;
			// The removal doubles as the visibility test; an item still on screen stays open with
			// its original start time.
			if (!visiblePositions.remove(item.getListPosition())) {
				IImpressionItem impressionLog = new ImpressionItem(item.getId(),
						item.getListPosition(),
						item.getListPageNum(),
						item.isTop(),
						false,
						item.getEventParams(),
						startTime, currentTime
				);
				ListingParams params = new ListingParams(
						item.getXListingID(),
						item.getListHash(),
						listingArgs,
						listingName
				);
				ctrStorage.addImpression(impressionLog, params);
				// Removing through the iterator lets the loop drop closed entries from the map
				// while iterating it.
				it.remove();
			}
		}

		// A call with listHasBeenScrolled false only closes impressions and opens none.
		if (listHasBeenScrolled) {
			long scrollTime = DateUtils.timeStampSeconds();
			for (IListingItem item : visibleItems) {
				// A position opens at most once until the tracked set is cleared, even if it
				// scrolls out and back in.
				if (trackedImpressionsPositions.add(item.getListPosition())) {
					startedImpressions.put(item.getListPosition(), new Pair<>(item, scrollTime));
				}
			}
		}
	}
}
