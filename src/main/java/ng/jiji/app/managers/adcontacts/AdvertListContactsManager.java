/*
 * Handles actions started from advert list rows: revealing and dialing a seller's phone, opening a
 * chat, promoting an own ad, and recording views. A first tap on a row's phone view writes the
 * number into the view and reports a contact view; a later tap on the same number dials it and
 * reports a call. Contact views, calls and advert views are each reported to the views tracker at
 * most once per ad id for the life of this object, using three id sets. Referral info is fetched
 * from the router once, cached in an array, and overwritten for each ad.
 */
package ng.jiji.app.managers.adcontacts;

import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.core.util.Pair;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import ng.jiji.analytics.events.IAdInfo;
import ng.jiji.app.JijiApp;
import ng.jiji.app.NavigateCallbacks;
import ng.jiji.app.R;
import ng.jiji.app.UserAction;
import ng.jiji.app.api.PageRequest;
import ng.jiji.app.api.RequestBuilder;
import ng.jiji.app.managers.AdvertManager;
import ng.jiji.app.managers.ProfileManager;
import ng.jiji.app.storage.dbs.ChatsDBOperable;
import ng.jiji.app.trackers.IAdvertViewsTracker;
import ng.jiji.app.utils.AdvertPostProcessor;
import ng.jiji.app.utils.SystemActivityLauncher;
import ng.jiji.bl_entities.ad.AdItem;
import ng.jiji.bl_entities.list_item.IListItem;
import ng.jiji.networking.base.ResultCallback;
import ng.jiji.utils.interfaces.Status;

public class AdvertListContactsManager {
    /**
     * View tag key under which itemCall stores the number already shown in a phone view; whether
     * it is present and matches decides between revealing and dialing.
     */
    public static final int TAG_ITEM_PHONE = R.id.item_phone_tag;

    private final IAdvertListPage fragment;

    private final IAdvertViewsTracker viewsTracker;

    /**
     * Ad ids already reported; Set.add returning false for a known id is what limits each report
     * to one per id.
     */
    private final Set<Long> contactShown = new HashSet<>();
    private final Set<Long> called = new HashSet<>();
    private final Set<Long> viewedAds = new HashSet<>();

    /**
     * Set while a payments-history request is pending so that checkRestrictedCV does not start a
     * second one; the response callback clears it before doing anything else.
     */
    private boolean checkingCVAvailability;

    /**
     * Referral array cached from the router on first use; on each lookup index 0 is overwritten
     * with the page's referral name and index 1 with the ad's list position.
     */
    private String[] referal;

    private AdvertListContactsManager(
            IAdvertViewsTracker tracker,
            IAdvertListPage fragment
    ) {
        this.viewsTracker = tracker;
        this.fragment = fragment;
    }

    public AdvertListContactsManager(
            IAdvertListPage fragment
    ) {
        // Public entry point, which takes the app-wide views tracker.
        this(
                JijiApp.app().getGlobalViewsTracker(),
                fragment
        );
    }

    /**
     * CV Contacts methods
     */

    private void checkRestrictedCV(ResultCallback<Boolean> callback, NavigateCallbacks receiver) {
        // A call made while a check is still pending is dropped, and its callback is never
        // invoked.
        if(checkingCVAvailability) {
            return;
        }
        checkingCVAvailability = true;
        JijiApp.app().getApi().profilePaymentsHistory((response, status) -> {
        checkingCVAvailability = false;
        // A null receiver, or an error the receiver handles, ends the flow without invoking
        // callback; a non-OK status or a null response also leaves callback uncalled.
        if(receiver == null || receiver.handleError(status, response)) {
            return;
        }
        if(status == Status.S_OK && response != null) {
            // A paid-employer flag also marks the profile as PAID before reporting true.
            if(response.optBoolean("is_paid_employer", false)) {
                ProfileManager.instance.setEmployerStatus(ProfileManager.EmployerStatus.PAID);
                callback.onResult(true);
            } else {
                callback.onResult(false);
            }
        }});
    }

    private boolean isCV(AdItem ad) {
        if(ad == null) {
            return false;
        }

        // Fills in the parent category from the child category when only the child is known, so
        // the comparison below also works for adverts that arrive without a parent id.
        if(ad.getParentCategoryId() <= 0 && ad.getCategoryId() > 0) {
            AdvertPostProcessor.provideParentCategory(ad);
        }

        // check if advert is CV
        return ad.getParentCategoryId() == 110;
    }

    /**
     * True only when isCV accepts the ad and the current profile lacks CV contact access.
     */
    private boolean cannotViewCVsContact(AdItem ad) {
        // check if advert is CV
        return isCV(ad)

                // check subscription
                && !ProfileManager.instance.canViewContactsOnCVs();
    }

    /**
     * The view is a list row tagged with its AdItem and holding a phone_number child; without that
     * child the tap does nothing.
     */
    public void itemCall(NavigateCallbacks receiver, View view) {
        View phoneView = view.findViewById(R.id.phone_number);
        if(phoneView == null) {
            return;
        }
        AdItem item = (AdItem)view.getTag();

        // A logged-out user is handed to the receiver's auth handling with the SHOW_PHONE action
        // and the current request, and nothing is revealed.
        if(ProfileManager.instance.getProfile() == null) {
            receiver.resolveAuthErrorForRequest(UserAction.SHOW_PHONE, receiver.getRouter().currentRequest());
            return;
        }

        String tel = item.getUserPhone();
        // only the first of several comma-separated numbers is used
        if(tel.contains(",")) {
            // For example, "0801,0802" becomes "0801".
            tel = tel.substring(0, tel.indexOf(','));
        }
        // Dials only when this exact number was already revealed in the view; on a first tap, or
        // when the tag holds a different number, it reveals the number and counts a contact view
        // instead.
        if(phoneView.getTag(TAG_ITEM_PHONE) != null && tel.equals(phoneView.getTag(TAG_ITEM_PHONE))) {
            call(receiver, tel);
            calledAdvertPhone(receiver, item);

        } else {
            phoneView.setTag(TAG_ITEM_PHONE, tel);
            ((TextView) phoneView).setText(tel);
            viewedAdvertPhone(receiver, item);
        }
    }

    public void call(NavigateCallbacks receiver, Uri item) {
        // Both call overloads create a new SystemActivityLauncher for each call and pass the
        // receiver through to it.
        SystemActivityLauncher launcher = new SystemActivityLauncher();
        launcher.call(receiver, item);
    }

    public void call(NavigateCallbacks receiver, String tel) {
        SystemActivityLauncher launcher = new SystemActivityLauncher();
        launcher.call(receiver, tel);
    }

    /**
     * Advert methods
     */

    private void trackShowContact(IAdInfo ad, Pair<String, String> referals) {
        // Reports only the first contact view for each ad id; trackCallContact and trackAdvertView
        // apply the same rule with their own sets.
        if(! contactShown.add(ad.getAdID())) {
            return;
        }

        viewsTracker.trackAdvertContactsView(ad, referals.first, referals.second);
    }

    private void trackCallContact(IAdInfo ad, Pair<String, String> referals) {
        if(! called.add(ad.getAdID())) {
            return;
        }

        viewsTracker.trackAdvertContactsCall(ad, referals.first, referals.second);
    }

    private void trackAdvertView(IAdInfo ad, Pair<String, String> referal) {
        if(! viewedAds.add(ad.getAdID())) {
            return;
        }

        viewsTracker.trackAdvertView(ad, referal.first, referal.second);
    }

    /**
     * Ignored for logged-out users and for views not tagged with an AdItem. When there are no
     * errors it opens the single-top page for the returned ad; when there are errors and a
     * non-empty message, it shows the message and asks the list to refresh the item.
     */
    public void itemTopAd(IAdvertListPage list, NavigateCallbacks receiver, View view) {
        if (ProfileManager.instance.getUserId() <= 0) {
            return;
        } else if (view.getTag() instanceof AdItem) {
            final AdItem item = (AdItem) view.getTag();
            final AdvertManager manager = new AdvertManager(receiver);
            manager.topAd(item, (ad, message, status, errors) -> {
                // The reply can arrive after the screen has started finishing, and in that case it
                // is dropped.
                if (receiver == null || receiver.isFinishing()) {
                    return;
                }

                if (errors == null || errors.length() == 0) {
                    manager.openSingleTop(ad, receiver.getRouter().currentRequest());
                } else {
                    if (message != null && !message.isEmpty()) {
                        receiver.getInstantMessageManager().showInstantMessage(
                                1000,
                                message
                        );
                        // notify about updated ad
                        list.notifyAdvertChanged(item);
                    }
                }
            });
        }
    }

    //Helper operation
    public void itemMessage(NavigateCallbacks receiver, View view) {
        // A logged-out user is sent to auth with the CHAT action; writing to your own ad shows the
        // write_me notice instead of opening a chat.
        int userId = ProfileManager.instance.getUserId();
        if (userId <= 0) {
            receiver.resolveAuthErrorForRequest(UserAction.CHAT, receiver.getRouter().currentRequest());
        } else if (view.getTag() instanceof AdItem) {
            AdItem item = (AdItem) view.getTag();
            if (item.getAdUserId() == userId) {
                receiver.getInstantMessageManager().showInstantMessage(
                        1000,
                        R.string.write_me
                );
                return;
            }

            try {
                // The ad is written to the chats database before the chat page is opened; an
                // exception in either step stops the flow and is only printed.
                ChatsDBOperable dbOperator = new ChatsDBOperable();
                dbOperator.write(db -> db.replaceAds(Collections.singletonList(item)));
                PageRequest request = RequestBuilder
                        .makeAdvertChat(
                                (int) item.getId(),
                                (int) item.getAdUserId(),
                                null,
                                null,
                                item.getUserPhone()
                        );
                receiver.getRouter()
                        .open(request);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Example: for an ad at list position 5, index 1 becomes "5" and index 0 becomes the page's
     * referral name when a fragment is set. If the router returns null, it is asked again on the
     * next call and a (null, null) pair is returned.
     */
    private Pair<String, String> getAdvertReferrals(NavigateCallbacks receiver, AdItem ad) {
        if (referal == null) {
            referal = receiver.getRouter().extendedReferalInfo();
        }

        if (referal != null) {
            referal[1] = String.valueOf(ad.getListPosition());
            if (fragment != null) {
                referal[0] = fragment.getAdvertReferral().getName();
            }

            return new Pair<>(referal[0], referal[1]);
        }

        return new Pair<>(null, null);
    }

    private void viewedAdvertPhone(NavigateCallbacks receiver, AdItem item) {
        Pair<String, String> referals = getAdvertReferrals(receiver, item);
        trackShowContact(item, referals);
    }

    private void calledAdvertPhone(NavigateCallbacks receiver, AdItem item) {
        Pair<String, String> referals = getAdvertReferrals(receiver, item);
        trackCallContact(item, referals);
    }

    /**
     * Unlike the phone paths, the caller supplies the referral pair here.
     */
    public void viewedAdvert(IAdInfo ad, Pair<String, String> referal) {
        trackAdvertView(ad, referal);
    }

    /**
     * A null list is ignored; lists are not deduplicated, so each call is reported.
     */
    public void viewedAdsList(List<? extends IListItem> adItems, String source) {
        if(adItems == null) {
            return;
        }

        viewsTracker.trackAdsListView(adItems, source);
    }

    public void refreshedAdsList(List<? extends IListItem> adItems, String source) {
        if(adItems == null) {
            return;
        }

        viewsTracker.trackAdsListRefresh(adItems, source);
    }

}
