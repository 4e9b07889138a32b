/*
 * Holds per-process state about adverts and forwards each tracked action to the events manager as
 * an Event. Track methods both update state and log, while query methods only read state. Viewed
 * and called adverts live in synchronized insertion-ordered sets, so a repeated id is kept once
 * and copies come out in first-seen order. The contacts flag is a volatile boolean that only ever
 * turns true.
 */
package ng.jiji.app.trackers;

import androidx.core.util.Pair;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

import ng.jiji.analytics.events.Event;
import ng.jiji.analytics.events.IAdInfo;
import ng.jiji.analytics.events.IEventsManager;
import ng.jiji.app.sessions.ISessionManager;
import ng.jiji.bl_entities.list_item.IListItem;

/**
 * Remembers, for this run of the app, which adverts were opened, whether any contacts were shown
 * and which adverts were called, and logs each of these actions.
 */
@Singleton
public class AdvertViewsTracker implements IAdvertViewsTracker {

    private final IEventsManager eventsManager;

    /**
     * A viewed advert counts once however often it is opened, so getViewedAdvertsCount is the
     * number of distinct ids. The synchronized wrapper makes single calls atomic, but iterating
     * the set must hold its lock.
     */
    private final Set<Long> viewedAdverts = Collections.synchronizedSet(new LinkedHashSet<>());
    private final Set<Long> calledAdverts = Collections.synchronizedSet(new LinkedHashSet<>());
    /**
     * Volatile, so a write from one thread is seen by readers on other threads; nothing in this
     * class sets it back to false.
     */
    private volatile boolean viewedContacts;

    /** The session manager is taken for the graph's shape; advert events carry no campaign. */
    @Inject
    public AdvertViewsTracker(IEventsManager eventsManager, ISessionManager sessionManager) {
        this.eventsManager = eventsManager;
    }

    @Override
    public boolean isViewedAdvert(long id) {
        return viewedAdverts.contains(id);
    }

    @Override
    public void clearAdvertViews() {
        // Only viewed adverts are cleared; called adverts and the contacts flag stay as they are.
        viewedAdverts.clear();
    }

    @Override
    public int getViewedAdvertsCount() {
        return viewedAdverts.size();
    }

    @Override
    public Collection<Long> getViewedAdverts() {
        // Copying iterates the set, so the lock keeps a concurrent add from breaking the copy;
        // callers get a snapshot that later views do not change.
        synchronized (viewedAdverts) {
            return new ArrayList<>(viewedAdverts);
        }
    }

    @Override
    public boolean isViewedContacts() {
        return viewedContacts;
    }

    @Override
    public boolean isRequestedAdvertCallback(long adId) {
        return calledAdverts.contains(adId);
    }

    @Override
    public void trackAdsListView(List<? extends IListItem> list, String fallbackSource) {
        eventsManager.log(new Event.AdsListView(ids(list), fallbackSource, false));
    }

    @Override
    public void trackAdsListRefresh(List<? extends IListItem> list, String fallbackSource) {
        eventsManager.log(new Event.AdsListView(ids(list), fallbackSource, true));
    }

    @Override
    public void trackAdvertAppliedCV(IAdInfo advert, String interfaceType, String fallbackSource) {
        eventsManager.log(new Event.AdvertApplyCV(advert, interfaceType, fallbackSource));
    }

    @Override
    public void trackAdvertContactsCall(IAdInfo advert, String category, String requestId) {
        // The call-contacts path and the description call path both mark the advert as called.
        calledAdverts.add(advert.getAdID());
        eventsManager.log(new Event.CallContact(advert, category, requestId));
    }

    @Override
    public void trackAdvertMakeOffer(int position, IAdInfo advert, Pair<String, String> source) {
        eventsManager.log(new Event.AdvertMakeOffer(position, advert, first(source), second(source)));
    }

    @Override
    public void trackAdvertSendMessage(int position, IAdInfo advert) {
        eventsManager.log(new Event.AdvertSendMessage(position, advert));
    }

    @Override
    public void trackAdvertDescriptionContactsCall(IAdInfo advert, Pair<String, String> source) {
        calledAdverts.add(advert.getAdID());
        eventsManager.log(new Event.AdvertDescriptionCall(advert, first(source), second(source)));
    }

    @Override
    public void trackAdvertContactsView(IAdInfo advert, String category, String requestId) {
        viewedContacts = true;
        eventsManager.log(new Event.ShowContact(advert, category, requestId));
    }

    @Override
    public void trackAdvertView(IAdInfo advert, String category, String requestId) {
        viewedAdverts.add(advert.getAdID());
        eventsManager.log(new Event.AdvertView(advert, category, requestId));
    }

    private static List<Long> ids(List<? extends IListItem> list) {
        List<Long> ids = new ArrayList<>();
        // A null list gives an empty id list, so the event is still logged. Items that are not
        // IAdInfo are skipped: for example, [advert 5, other row, advert 9] gives [5, 9].
        if (list != null) {
            for (IListItem item : list) {
                if (item instanceof IAdInfo) {
                    ids.add(item.getId());
                }
            }
        }
        return ids;
    }

    private static String first(Pair<String, String> source) {
        // A null source pair logs both source parts as null instead of failing.
        return source == null ? null : source.first;
    }

    private static String second(Pair<String, String> source) {
        return source == null ? null : source.second;
    }
}
