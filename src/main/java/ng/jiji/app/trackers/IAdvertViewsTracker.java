/*
 * Declares a contract for advert tracking with two groups of methods. Queries answer by a long
 * advert id, or return a count or a Collection<Long> of ids. Track calls take either a list of
 * IListItem entries, or a single IAdInfo with source, category, request-id or position data.
 */
package ng.jiji.app.trackers;

import androidx.core.util.Pair;

import java.util.Collection;
import java.util.List;

import ng.jiji.analytics.events.IAdInfo;
import ng.jiji.bl_entities.list_item.IListItem;

public interface IAdvertViewsTracker {

    boolean isViewedAdvert(long id);
    void clearAdvertViews();
    int getViewedAdvertsCount();
    Collection<Long> getViewedAdverts();
    boolean isViewedContacts();
    boolean isRequestedAdvertCallback(long adId);

    /**
     * The list methods get their source as a fallbackSource string, while two later methods take
     * the source as a Pair of strings.
     */
    void trackAdsListView(List<? extends IListItem> list, String fallbackSource);
    void trackAdsListRefresh(List<? extends IListItem> list, String fallbackSource);
    void trackAdvertAppliedCV(IAdInfo advert, String interfaceType, String fallbackSource);
    void trackAdvertContactsCall(IAdInfo advert, String category, String requestId);
    void trackAdvertMakeOffer(int position, IAdInfo advert, Pair<String, String> source);
    void trackAdvertSendMessage(int position, IAdInfo advert);
    void trackAdvertDescriptionContactsCall(IAdInfo advert, Pair<String, String> source);
    void trackAdvertContactsView(IAdInfo advert, String category, String requestId);
    void trackAdvertView(IAdInfo advert, String category, String requestId);
}
