/*
 * Builds the confirmation dialogs shown after a payment succeeds or a balance is recharged, and
 * routes the user onward from their buttons. Text is resolved through the application context
 * captured at construction, while each dialog is attached to the callbacks object cast to Context,
 * which must therefore be a Context. Button actions navigate through the callbacks router.
 */
package ng.jiji.app.managers;

import android.content.Context;

import ng.jiji.app.NavigateCallbacks;
import ng.jiji.app.R;
import ng.jiji.app.api.RequestBuilder;
import ng.jiji.app.navigation.NavigationParams;
import ng.jiji.app.pages.premium.packages.PickerOrigin;
import ng.jiji.app.ui.balance.BalanceFragment;
import ng.jiji.app.ui.post_ad.PostAdFragment;
import ng.jiji.app.ui.pro_sales.ProSalesFragment;
import ng.jiji.app.views.dialogs.DetailedConfirmDialog;
import ng.jiji.bl_entities.premium_services.PremiumServiceItem;
import ng.jiji.utils.texts.TextUtils;

public class DialogManager {

    private final NavigateCallbacks callbacks;
    /**
     * Taken once in the constructor, so string lookups don't depend on the dialog's Context.
     */
    private final Context appContext;

    public DialogManager(NavigateCallbacks callbacks) {
        this.callbacks = callbacks;
        appContext = callbacks.getApplicationContext();
    }

    /**
     * The args are passed through as format arguments for the string resource.
     */
    private String getString(int stringId, Object... args) {
        return appContext.getString(stringId, args);
    }

    /**
     * Offers one button, which opens the post-ad page with no prefilled request.
     */
    public void showBoostPaymentSuccessful(PremiumServiceItem item) {
        String buttonTitle = getString(R.string.post_new_ad).toUpperCase();

        DetailedConfirmDialog.Builder builder = new DetailedConfirmDialog.Builder(
                (Context) callbacks, false)
                .title(getString(R.string.you_re_all_set))
                .text(getString(R.string.boost_payment_processed_tmpl, item.getFullTitle()))
                .yesButton(buttonTitle, view -> callbacks.getRouter().open(PostAdFragment.Companion.makePageRequest(null)));

        builder.show();
    }

    /**
     * The header and message depend on whether the top was bought for a specific ad (adId above 0
     * with an origin) and from which flow. For a bundle, the text reports the tops left after one
     * is used, so an amount of 5 shows "4". The buttons then depend on the flow and on whether the
     * amount is 1.
     */
    public void showTopPaymentSuccessful(
            PremiumServiceItem item,
            PickerOrigin origin,
            int adId
    ) {
        final int topCount = item.getAmount();
        boolean offerPostAd = true;
        // Any amount other than 1 offers the user-ads page for spending tops, including 0 or a
        // negative amount.
        boolean offerActiveAds = (topCount != 1);

        String message;
        String headerMsg = null;
        if (adId > 0 && origin != null) {
            switch (origin){
                // After a renewal, the post-ad button is dropped, leaving either "activate tops"
                // or a plain OK.
                case RENEWAD:
                    headerMsg = getString(R.string.congrats);
                    if (topCount <= 1) {
                        message = getString(R.string.single_top_activated_after_renew);
                    } else {
                        message = getString(R.string.top_activated_from_tops_bundle_after_renew, String.valueOf(topCount - 1));
                    }
                    offerPostAd = false;
                    break;
                case POSTAD:
                    headerMsg = getString(R.string.congrats);
                    if (topCount <= 1) {
                        message = getString(R.string.single_top_activated_after_postad);
                    } else {
                        message = getString(R.string.top_activated_from_tops_bundle_after_postad, String.valueOf(topCount - 1));
                    }
                    break;
                // Any other origin, for example a direct top purchase, uses the top-ad wording.
                default:
                    headerMsg = getString(R.string.congrats);
                    if (topCount <= 1) {
                        message = getString(R.string.single_top_activated_after_topad);
                    } else {
                        message = getString(R.string.top_activated_from_tops_bundle_after_topad, String.valueOf(topCount - 1));
                    }
                    break;
            }
        } else {
            // Without an ad, a bundle's message names the purchased item by its full title instead
            // of a remaining count.
            headerMsg = getString(R.string.you_re_all_set);
            if (topCount <= 1) {
                message = getString(R.string.single_top_activated_after_topad);
            } else {
                message = getString(R.string.tops_payment_processed_tmpl, item.getFullTitle());
            }
        }

        DetailedConfirmDialog.Builder builder = new DetailedConfirmDialog.Builder(
                (Context) callbacks, false)
                .title(headerMsg)
                .text(message);

        // Post-ad flows show "post new ad" as the main button, plus "activate tops" as the second
        // button for bundles. A renewal with a bundle makes "activate tops" the main button, and a
        // single-top renewal shows only OK, which does nothing.
        if (offerPostAd) {
            builder.yesButton(getString(R.string.post_new_ad).toUpperCase(),
                    view -> callbacks.getRouter().open(PostAdFragment.Companion.makePageRequest(null)));
            if (offerActiveAds) {
                builder.noButton(getString(R.string.activate_tops),
                        view -> callbacks.getRouter().open(RequestBuilder.makeUserAds()));
            }
        } else if (offerActiveAds) {
            builder.yesButton(getString(R.string.activate_tops),
                    view -> callbacks.getRouter().open(RequestBuilder.makeUserAds()));
        } else {
            builder.yesButton(getString(R.string.ok_upper),
                    view -> {});
        }

        builder.show();
    }

    /**
     * A null title or text is replaced by HTML-rendered default strings. OK then routes by origin:
     * delivery recharges reopen delivery with history cleared, pro sales rolls back to a similar
     * page, and every other origin opens the balance page with history cleared.
     */
    public void showBalanceRecharged(PickerOrigin origin, CharSequence title, CharSequence text) {
        final CharSequence dialogTitle = title == null ?
                TextUtils.html(getString(R.string.recharge_balance_title)) :
                title;

        final CharSequence dialogText = text == null ?
                TextUtils.html(getString(R.string.balance_recharged_text)) :
                text;

        DetailedConfirmDialog.Builder builder = new DetailedConfirmDialog.Builder(
                (Context) callbacks, false)
                .title(dialogTitle)
                .text(dialogText)
                .yesButton(getString(R.string.ok_upper), view -> {
                        if (origin == PickerOrigin.DELIVERY_RECHARGE_BALANCE) {
                            callbacks.getRouter().openWithAnim(
                                    RequestBuilder.makeDelivery(),
                                    NavigationParams.CLEAR_HISTORY());
                        } else if (origin == PickerOrigin.PRO_SALES) {
                            callbacks.getRouter().openWithAnim(
                                    ProSalesFragment.Companion.makePageRequest(),
                                    NavigationParams.ROLLBACK_TO_SIMILAR());
                        } else {
                            callbacks.getRouter().openWithAnim(
                                    BalanceFragment.Companion.makePageRequest(),
                                    NavigationParams.CLEAR_HISTORY());
                        }
                });
        builder.show();
    }
}
