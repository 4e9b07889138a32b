package ng.jiji.app.api;

/**
 * Where a deep link came from; the key goes with the deep link analytics events.
 */
public enum DeepLinkSource {
    IN_APP_PAGE("in_app_page"),
    INSTALL("install"),
    EXTERNAL("external"),
    ONELINK("onelink"),
    PUSH("push"),
    NOTIFICATION("notification"),
    CHAT_MESSAGE("chat_message"),
    TOP_SEARCHES("top_searches"),
    AUTOCOMPLETE("autocomplete"),
    PERSONAL_RECOMMENDATION("personal_recommendation"),
    PROFILE_ALERT("profile_alert"),
    VALUATION("valuation");

    private final String key;

    DeepLinkSource(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
