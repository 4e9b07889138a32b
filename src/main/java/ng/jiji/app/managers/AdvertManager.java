/*
 * Runs the user's actions on one ad: delete, close, renew or reactivate, boost to top, publish a
 * draft, and open the premium picker. It shows confirmation dialogs, calls the app's Api and
 * reports outcomes through the listener interfaces declared here. The NavigateCallbacks given to
 * the constructor supplies progress, error handling, routing and instant messages, and is also
 * cast to Context for every dialog. Public entry points that confirm first hand off to private
 * NoCheck variants, which send the request. A successful renewal can branch into a top offer or a
 * premium-required outcome, depending on fields in the server response.
 */
package ng.jiji.app.managers;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import java.util.List;

import ng.jiji.app.JijiApp;
import ng.jiji.app.NavigateCallbacks;
import ng.jiji.app.R;
import ng.jiji.app.api.Api;
import ng.jiji.app.api.PageRequest;
import ng.jiji.app.api.RequestBuilder;
import ng.jiji.app.managers.adcontacts.AdItemReferral;
import ng.jiji.app.pages.premium.packages.PickerOrigin;
import ng.jiji.app.ui.advert.AdvertFragment;
import ng.jiji.app.windows.SmallDialogs;
import ng.jiji.bl_entities.ad.Ad;
import ng.jiji.bl_entities.ad.AdItem;
import ng.jiji.bl_entities.ad.badge.PremiumBadgeParams;
import ng.jiji.bl_entities.response.BaseApiResponse;
import ng.jiji.networking.base.OnFinish;
import ng.jiji.networking.http.HttpHeader;
import ng.jiji.networking.parsers.IObjectParser;
import ng.jiji.utils.interfaces.Status;
import ng.jiji.utils.json.JSON;
import ng.jiji.utils.texts.TextUtils;

import org.json.JSONArray;
import org.json.JSONObject;

@Deprecated
public class AdvertManager {

    /**
     * JSON keys used with renew responses; within this class only USE_TOP and CAN_RENEW_WITH are
     * read.
     */
    public static final class Param {
        public static final String MESSAGES = "messages";
        public static final String PACKAGES = "packages";
        public static final String CAN_POST_WITH = "can_post_with";
        public static final String CAN_RENEW_WITH = "can_renew_with";
        public static final String USE_TOP = "use_top";
        public static final String PAGE_PARAMS = "page_params";
        public static final String ORDERED_KEY_LIST = "ordered_key_list";

        private Param() {
        }
    }

    /**
     * Besides its own methods, this is cast to Context for AlertDialog and SmallDialogs, so the
     * object passed in must also be a Context or those casts throw ClassCastException.
     */
    private NavigateCallbacks callbacks;

    /**
     * Receives the outcome of reactivateOrRenewAd: plain success, a premium offer needed (with the
     * raw response carrying the offer fields), or failure with the server's result text.
     */
    public interface OnRenewAdResultListener {
        void onAdRenew(AdItem ad, Status status);
        void onAdRenewPremiumRequired(AdItem ad, JSONObject rsp);
        void onAdRenewFailed(String result, Status status);
    }

    public interface OnAdDeletedListener {
        void onAdDeleted(AdItem ad);
    }

    public interface OnAdClosedListener {
        void onAdClosed(AdItem ad);
    }

    public interface OnDraftAdPublishedListener {
        void onDraftAdPublished(AdItem ad);
        void onDraftAdPremiumRequired(AdItem ad, JSONObject rsp);
    }

    /**
     * The items argument is the "items" array from the top response's values, or an empty array
     * when topAd finds no top can be activated; onTopAdCancelled is invoked only from the cancel
     * button in topAdRequired.
     */
    public interface OnTopResult {
        void onTopResult(AdItem ad, String message, int tops_left, JSONArray items);
        default void onTopAdCancelled(AdItem ad) { }
    }

    public AdvertManager(NavigateCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    /**
     * Payment history is fetched before the picker opens, so the employer status can be refreshed
     * first. When status is S_ERROR the picker still opens without consulting handleError; for any
     * other status, handleError must return false.
     */
    public void openSingleTop(final AdItem ad, PageRequest request) {
        JijiApp.app().getApi().profilePaymentsHistory((rsp, status) -> {
            if (callbacks != null && !callbacks.isFinishing()) {
                if (status == Status.S_ERROR || !callbacks.handleError(status, rsp)) {
                    if (rsp != null && rsp.optBoolean("is_paid_employer", false)) {
                        ProfileManager.instance.setEmployerStatus(ProfileManager.EmployerStatus.PAID);
                    }
                    // Fallback back-navigation target: the ad's own page, opened as if from the
                    // user's ads list with its list position and listing id.
                    PageRequest defaultRequest = AdvertFragment.Companion.makePageRequest(
                            ad.getId(), "", AdItemReferral.MY_ADS.getName(),
                            ad.getListPosition(), ad.getXListingID());
                    PageRequest backRequest = (request != null) ? request : defaultRequest;
                    callbacks.getRouter().open(RequestBuilder.makePremiumPicker(
                            PickerOrigin.TOPAD,
                            (int) ad.getId(),
                            backRequest));
                }
            }
        });
    }

    /**
     * The delete request is sent only on the positive button; the negative button just dismisses,
     * and the listener is not called.
     */
    public void deleteAd(final AdItem ad, final OnAdDeletedListener listener) {
        // ask user if he really wants to delete the ad
        Context context = (Context) callbacks;
        new AlertDialog.Builder(context)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setTitle(R.string.my_ads_delete_ad)
                .setMessage(context.getString(R.string.my_ads_delete_ad_message, ad.getTitle()))
                .setPositiveButton(R.string.yes_delete, (dialog, which) ->
                    deleteAdNoCheck(ad, listener)
                )
                .setNegativeButton(R.string.no, null)
                .show();
    }

    @Deprecated
    public void closeAd(final AdItem ad, final OnAdClosedListener listener) {
        confirmCloseAd(ad, listener);
    }
    /**
     * Closing from this dialog sends no payload, so closeAdNoCheck receives null.
     */
    private void confirmCloseAd(final AdItem ad, final OnAdClosedListener listener) {
        // ask user if he really wants to close the ad
        new AlertDialog.Builder((Context) callbacks)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setTitle(R.string.close_ad)
                .setMessage(TextUtils.html(((Context) callbacks).getString(R.string.my_ads_close_ad_message)))
                .setPositiveButton(R.string.yes, (dialog, which) -> closeAdNoCheck(ad, null, listener))
                .setNegativeButton(R.string.no, null)
                .show();
    }

    /**
     * Success means handleError returned false and either the response has no "result" key or its
     * result equals "ok" ignoring case. Any other result text is shown as an instant message, and
     * onAdDeleted is skipped.
     */
    private void deleteAdNoCheck(final AdItem ad, final OnAdDeletedListener listener) {
        JijiApp.app().getApi().userAdvertDelete((int) ad.getId(), (rsp, status) -> {
            if (callbacks == null) return;
            if (!callbacks.handleError(status, rsp)) {
                if (rsp.has("result")) {
                    // Starts as "ok" so that, if reading "result" as a string throws, the ad still
                    // counts as deleted.
                    String str = "ok";
                    try {
                        str = rsp.getString("result");
                    } catch (Exception ignored) {
                    }
                    if (!str.equalsIgnoreCase("ok")) {
                        callbacks.getInstantMessageManager()
                                .showInstantMessage(2000, str);
                        return;
                    }
                }
                listener.onAdDeleted(ad);
            }
        });
    }

    /**
     * Uses the same result rule as deleteAdNoCheck; payload is passed straight to the Api and may
     * be null.
     */
    @Deprecated
    public void closeAdNoCheck(final AdItem ad, JSONObject payload,
                               final OnAdClosedListener listener) {

        JijiApp.app().getApi().userAdvertClose((int) ad.getId(), payload, (rsp, status) -> {
            if (callbacks == null) return;
            if (!callbacks.handleError(status, rsp)) {
                if (rsp.has("result")) {
                    String str = "ok";
                    try {
                        str = rsp.getString("result");
                    } catch (Exception ignored) {
                    }
                    if (!str.equalsIgnoreCase("ok")) {
                        callbacks.getInstantMessageManager()
                                .showInstantMessage(2000, str);
                        return;
                    }
                }
                listener.onAdClosed(ad);
            }
        });
    }

    /**
     * An ad whose status is exactly "closed" goes to the reactivate endpoint; any other status
     * goes to renew. Both share the callback below, which uses isReactivate to choose dialogs and
     * to downgrade the ad to draft when premium is needed.
     */
    public void reactivateOrRenewAd(final AdItem ad, final OnRenewAdResultListener listener) {
        //reactivate ad
        callbacks.progressShow(R.string.loading);
        final boolean isReactivate = "closed".equals(ad.getStatus());
        OnFinish listen = new OnFinish() {
            @Override
            public void onFinish(JSONObject ad_rsp, final Status status) {
                if (callbacks == null) return;

                try {
                    callbacks.progressHide();
                } catch (Exception ignore) {}

                // S_NOT_FOUND short-circuits to failure without calling handleError. Otherwise
                // failure applies only when handleError consumes the error, and the failure text
                // is the response's "result", or null if there is no body.
                if (status == Status.S_NOT_FOUND || callbacks.handleError(status, ad_rsp)) {
                    listener.onAdRenewFailed((ad_rsp != null) ? JSON.optString(ad_rsp, "result", "") : null, status);
                    return;
                }

                if (ad_rsp == null) {
                    listener.onAdRenewFailed(null, status);
                    return;
                }

                try { callbacks.progressHide(); } catch (Exception e) { e.printStackTrace(); }
                // A missing "status" reads as "error", so only an explicit "ok" counts as renewed;
                // everything else falls to the top or premium branches.
                final String rsp = JSON.optString(ad_rsp, "status", "error");
                if (rsp.equals("ok")) {
                    // The top promo is offered only when the hint preference asks for it and
                    // premium services are enabled. If the availability check fails or reports
                    // can_activate false, the renewal is reported as a plain success.
                    if (JijiApp.app().getHintsPrefs().shouldShowTopPromoOnRenew()
                            && JijiApp.app().getConfigProvider().getPrefs().isPremiumServicesEnabled()) {
                        Api api = JijiApp.app().getApi();
                        api.checkAvailableTops(
                                ad.getId(),
                                new AvailableTopsResponse.Parser(),
                                rsp2 -> {
                                    // callbacks is still the same?
                                    if (callbacks == null || callbacks.isFinishing()) return;

                                    if (rsp2.isSuccess() && ((AvailableTopsResponse) rsp2.getResult()).canActivateTop) {
                                        onAdRenewUseTopRecommended(ad);
                                    } else {
                                        listener.onAdRenew(ad, Status.S_OK);
                                    }
                                });
                    } else {
                        listener.onAdRenew(ad, Status.S_OK);
                    }
                } else if (ad_rsp.optBoolean(Param.USE_TOP, false)) {
                    topAdRequired(ad, new OnTopResult() {
                        @Override
                        public void onTopResult(AdItem ad,
                                                String message,
                                                int tops_left,
                                                JSONArray packages) {
                            // callbacks is still the same?
                            if (callbacks == null || callbacks.isFinishing()) return;

                            // An absent or empty items array from the top response counts as the
                            // top not applying, so the flow moves on to premium.
                            if (packages == null || packages.length() == 0) {
                                // if the available packages are empty, we should use premium instead
                                if (isReactivate) {
                                    // A reactivated ad is marked draft locally before the premium
                                    // path, so callers treat it as an unpublished ad.
                                    ad.setStatus("draft");
                                }
                                listener.onAdRenewPremiumRequired(ad, ad_rsp);
                                return;
                            }

                            listener.onAdRenew(ad, Status.S_OK);
                        }

                        @Override
                        public void onTopAdCancelled(AdItem ad) {
                            // if the user cancels the top, we should use premium instead
                            if (isReactivate) {
                                ad.setStatus("draft");
                            }
                            listener.onAdRenewPremiumRequired(ad, ad_rsp);
                        }
                    });
                } else {
                    // A can_renew_with value that is present and not JSON null means renewal is
                    // possible through a paid option; otherwise it is a failure carrying the
                    // "result" text.
                    if (!ad_rsp.isNull(Param.CAN_RENEW_WITH)) {
                        if (isReactivate) {
                            ad.setStatus("draft");
                        }
                        listener.onAdRenewPremiumRequired(ad, ad_rsp);
                    } else {
                        listener.onAdRenewFailed(JSON.optString(ad_rsp,"result", ""), status);
                    }
                }
            }

            // Reached only after a successful renewal, so every button ends in onAdRenew.
            // activateTop runs the top request first, without the confirmation in topAd, and
            // reports success whatever that request returns.
            private void onAdRenewUseTopRecommended(AdItem ad) {
                SmallDialogs.showAlertWithLayout((Context) callbacks,
                        isReactivate ? R.layout.block_reactivate_top : R.layout.block_renew_top,
                        new int[]{R.id.close, R.id.cancel, R.id.activateTop},
                        view -> {
                            if (view.getId() == R.id.activateTop) {
                                topAdNoCheck(ad, (ad1, msg, cnt, packages) -> {
                                    if (callbacks == null) return;
                                    listener.onAdRenew(ad, Status.S_OK);
                                });
                            } else {
                                listener.onAdRenew(ad, Status.S_OK);
                            }
                        });
            }
        };

        if (isReactivate) {
            JijiApp.app().getApi().userAdvertReactivate(ad.getId(), listen);
        } else {
            JijiApp.app().getApi().userAdvertRenew(ad.getId(), listen);
        }
    }

    /**
     * Availability is checked before any dialog. If no top can be activated, the listener gets a
     * null message, 0 tops left and an empty array, and no dialog appears; cancelling the dialog
     * calls nothing.
     */
    public void topAd(final AdItem ad, final OnTopResult result_listener) {
        //confirm tops promo first
        final Context context = (Context) callbacks;
        JijiApp.app().getApi().checkAvailableTops(
                ad.getId(),
                new AvailableTopsResponse.Parser(),
                rsp2 -> {
                    // callbacks is still the same?
                    if (callbacks == null || callbacks.isFinishing()) return;

                    if (rsp2.isSuccess() && ((AvailableTopsResponse) rsp2.getResult()).canActivateTop) {
                        AlertDialog.Builder builder = new AlertDialog.Builder((Context) callbacks)
                                .setIcon(R.drawable.boost5)
                                .setPositiveButton(R.string.action_continue,
                                        (dlg, which) -> topAdNoCheck(ad, result_listener))
                                .setNegativeButton(R.string.cancel, null);

                        if(ad.isTop()){
                            // The title shows the count after this activation: an ad already
                            // topped twice gets "3X Top".
                            int topsCount = ad.getTopsCount() +1;
                            builder
                                .setTitle(topsCount + "X Top")
                                .setMessage(context.getString(R.string.you_activate_description, topsCount));
                        } else {
                            builder
                                .setTitle(R.string.top_ad)
                                .setMessage(R.string.my_ads_use_top_message);
                        }

                        builder.show();
                    } else {
                        result_listener.onTopResult(ad, null, 0, new JSONArray());
                    }
                });
    }

    /**
     * Progress is shown before the request and hidden in the callback. If handleError consumes the
     * error, the listener is never called. With a null response the listener gets an empty
     * message, 0 and null items; if the "message" key is absent, a fixed error text is used
     * instead.
     */
    private void topAdNoCheck(final AdItem ad, final OnTopResult result_listener) {
        callbacks.progressShow(R.string.loading);
        JijiApp.app().getApi().userAdvertTopAd((int) ad.getId(), (rsp, status) -> {
            if (callbacks == null) return;
            try {
                callbacks.progressHide();
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (callbacks.handleError(status, rsp)) return;

            String message = "";
            int tops_left = 0;
            JSONArray failed_items = null;

            if (rsp != null) {
                if (rsp.has("message")) {
                    message = JSON.optString(rsp, "message");
                } else {
                    message = "Error! Try again later";
                }

                JSONObject values = rsp.optJSONObject("values");
                if (values != null) {
                    tops_left = values.optInt("tops_left");
                    failed_items = values.optJSONArray("items");
                    // A non-empty items array is treated as the top being applied, so the local ad
                    // copy is updated to match.
                    if (failed_items != null && failed_items.length() > 0) {
                        try {
                            onTopAd(ad);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            result_listener.onTopResult(ad, message, tops_left, failed_items);
        });
    }

    /**
     * Bumps the local tops count and relabels the badge: going from 1 to 2 gives "2X TOP ad",
     * while a first top gives label "TOP ad" and slug "top". The ad is then flagged as top.
     */
    public void onTopAd(Ad ad){
        ad.setTopsCount(ad.getTopsCount() + 1);
        if (ad.getTopsCount() >= 2) {
            ad.getBadge().setLabel(ad.getTopsCount() + "X TOP ad");
        } else {
            ad.getBadge().setLabel("TOP ad");
            ad.getBadge().setSlug("top");
        }
        ad.setTop(true);
    }

    /**
     * Same update as the Ad overload, but a first top also installs default TOP badge params when
     * the ad has none. topAdNoCheck passes an AdItem, so this overload is the one it calls.
     */
    private void onTopAd(AdItem ad){
        ad.setTopsCount(ad.getTopsCount() + 1);

        if (ad.getTopsCount() >= 2) {
            ad.getBadge().setLabel(ad.getTopsCount() + "X TOP ad");
        } else {
            ad.getBadge().setLabel("TOP ad");
            ad.getBadge().setSlug("top");
            if (ad.getBadgeParams() == null) {
                ad.setBadgeParams(new PremiumBadgeParams("top",
                        "TOP ad",
                        "#C8822C",
                        "#ffaf45",
                        "top",
                        "#ffffff"));
            }
        }
        ad.setTop(true);
    }

    /**
     * Only a "status" of "ok" counts as published. Any other value, including a missing one, hands
     * the raw response to onDraftAdPremiumRequired so the premium view can be built from it.
     */
    public void publishDraftAd(final AdItem ad, final OnDraftAdPublishedListener listener) {
        callbacks.progressShow(R.string.loading);
        JijiApp.app().getApi().publishDraftAd(ad.getId(), (rsp, status) -> {
            if (callbacks == null) return;

            try {
                callbacks.progressHide();
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (callbacks.handleError(status, rsp)) return;

            if (JSON.optString(rsp, "status", "error").equals("ok")) {
                listener.onDraftAdPublished(ad);
            } else {
                //show premium view
                listener.onDraftAdPremiumRequired(ad, rsp);
            }
        });
    }

    /**
     * Unlike topAd, this confirms without checking availability first, and its cancel button
     * reports onTopAdCancelled so the renew flow can fall back to premium.
     */
    public void topAdRequired(final AdItem ad, final OnTopResult result_listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder((Context) callbacks)
                .setIcon(R.drawable.boost5)
                .setPositiveButton(R.string.action_continue, (dlg, which) ->
                    topAdNoCheck(ad, result_listener)
                )
                .setNegativeButton(R.string.cancel, (dlg, which) ->
                    result_listener.onTopAdCancelled(ad)
                );

        builder.setTitle(R.string.top_ad)
                .setMessage(R.string.my_ads_top_and_publish_message);

        builder.show();
    }

    /**
     * Wraps the tops-availability response. The parser builds a JSONObject from the raw body and
     * throws on text that is not a JSON object.
     */
    private static class AvailableTopsResponse extends BaseApiResponse {

        private static class Parser implements IObjectParser<AvailableTopsResponse> {

            @Override
            public AvailableTopsResponse parse(String response, List<HttpHeader> headers)
                    throws Exception {
                return new AvailableTopsResponse(new JSONObject(response));
            }
        }

        boolean canActivateTop;

        AvailableTopsResponse(JSONObject json) {
            super(json);
            // A missing "can_activate" reads as false, so no top dialog is offered.
            canActivateTop = json.optBoolean("can_activate");
        }
    }

}
