package ng.jiji.app;

/**
 * The user action that led to a sign-in request. The slug travels in arguments and analytics tags
 * and is read back by the sign-in pages.
 */
public enum UserAction {
    APPLY("apply"),
    APPLY_FOR_LOAN("apply_for_loan"),
    BANNER_DEEPLINK("banner_deeplink"),
    CALL_SELLER("call_seller"),
    CHAT("chat"),
    FOLLOW_USER("follow_user"),
    HTTP_401("http_401"),
    LEAVE_OPINION("leave_opinion"),
    LOGOUT("logout"),
    MAKE_OFFER("make_offer"),
    POST_AD("post_ad"),
    POST_AD_LIKE_THIS("post_ad_like_this"),
    REPORT_ABUSE("report_abuse"),
    SHOW_PHONE("show_phone"),
    TAB_FAV("tab_fav"),
    TAB_MESSAGES("tab_messages"),
    TAB_POSTAD("tab_postad"),
    TAB_PROFILE("tab_profile"),
    WHATS_APP("whats_app");

    private final String slug;

    UserAction(String slug) {
        this.slug = slug;
    }

    public String getSlug() {
        return slug;
    }
}
