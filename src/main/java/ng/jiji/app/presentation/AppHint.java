/*
 * Lists the in-app hints. Each hint has a bit mask and a string resource id. The bits are 1 buyer,
 * 2 seller, 4 secondary and 8 triggered, and each predicate tests one bit with a mask.
 * isBottomBarHint is a fixed list that HintsPageHelper uses to drop the bottom offset when
 * checking whether a hint's view is visible.
 */
package ng.jiji.app.presentation;

import ng.jiji.app.R;

public enum AppHint {
    // type bits: 1 - buyer, 2 - seller, 4 - secondary, 8 - triggered
    HOME_SEARCH(1, R.string.app_hint_home_screen),
    /**
     * Type 8 alone sets neither audience bit, so isForBuyer and isForSeller are both false.
     */
    HOME_CARS_AUCTION(8, R.string.app_hint_cars_auction),

    LIST_SHOW_PHONE(1, R.string.app_hint_list_show_phone),
    LIST_SAVE_SEARCH(8, R.string.app_hint_list_save_subscription),
    /**
     * 1 | 4 = 5: buyer and secondary.
     */
    LIST_FILTERS(1 | 4, R.string.app_hint_list_filters),
    LIST_SORT_ORDER(1 | 4, R.string.app_hint_list_sort_price),
    LIST_SORT_TIME(1 | 4, R.string.app_hint_list_sort_time),
    LIST_SEARCH(1 | 4, R.string.app_hint_list_search),
    LIST_INSPECTION(8, R.string.app_hint_list_inspection),
    LIST_AUCTION_NOTIFY_ME(8, R.string.app_hint_auction_notify_me),

    /**
     * A text id of 0 points to no string resource, and getTextResId returns 0 for it.
     */
    SUBCATEGORY_AUCTION(8, 0),

    ADVERT_MAKE_OFFER(1, R.string.app_hint_advert_offer),
    ADVERT_SHOW_PHONE(1, R.string.app_hint_advert_show_phone),
    ADVERT_CALL_SELLER(8, R.string.app_hint_advert_call),

    ADVERT_APPLY(1 | 4, R.string.app_hint_advert_apply),
    ADVERT_CHAT(1 | 4, R.string.app_hint_advert_chat),
    ADVERT_READ_FEEDBACK(1 | 4, R.string.app_hint_advert_feedback),
    ADVERT_FAV(1 | 4, R.string.app_hint_advert_fav),
    ADVERT_SHARE(1 | 4, R.string.app_hint_advert_share),

    TAB_POST_AD(2, R.string.app_hint_tab_post_ad),
    TAB_MESSAGES(8, R.string.app_hint_tab_messages),
    TAB_FAV(8, R.string.app_hint_tab_fav),

    /**
     * 2 | 4 = 6: seller and secondary.
     */
    PROFILE_SUPPORT(2 | 4, R.string.app_hint_support_button),
    PROFILE_TOP_AD(2, R.string.app_hint_list_top_ad),
    PROFILE_RENEW_AD(2 | 4, R.string.app_hint_list_renew_ad),

    /**
     * 1 | 2 = 3: both buyer and seller.
     */
    CHAT_STICKERS(1 | 2, R.string.app_hint_chat_stickers),
    CHAT_CALL(1 | 2, R.string.app_hint_chat_call),
    CHAT_ATTACH(2, R.string.app_hint_chat_attach),
    CHAT_AUDIO(1 | 2, R.string.app_hint_chat_audio),

    PREMIUM_DOWNLOAD_INVOICE(2, R.string.app_hint_download_invoice);

    private final int type;
    private final int textResId;

    AppHint(int type, int textResId) {
        this.type = type;
        this.textResId = textResId;
    }

    /**
     * Depends only on identity, not on the type bits.
     */
    public boolean isUnlimited() { return this == PREMIUM_DOWNLOAD_INVOICE; }

    /**
     * For CHAT_CALL, type 3 gives 3 & 2 = 2, so it is true. For TAB_MESSAGES, type 8 gives 0, so
     * it is false.
     */
    public boolean isForSeller() { return (type & 2) == 2; }

    public boolean isForBuyer() { return (type & 1) == 1; }

    public boolean isSecondary() { return (type & 4) == 4; }

    public boolean isTriggered() { return (type & 8) == 8; }

    public int getTextResId() { return textResId; }

    public int getType() { return type; }

    public boolean isBottomBarHint() {
        switch (this) {
            case TAB_FAV:
            case TAB_MESSAGES:
            case TAB_POST_AD:
            case CHAT_ATTACH:
            case CHAT_AUDIO:
            case CHAT_STICKERS:
                return true;
            default:
                return false;
        }
    }
}
