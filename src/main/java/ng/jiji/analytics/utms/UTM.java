package ng.jiji.analytics.utms;

/**
 * Campaign parameters that deep links carry and that are passed on to the advert request.
 * toString() gives the query key, e.g. "utm_source".
 */
public enum UTM {
    SOURCE("utm_source"),
    MEDIUM("utm_medium"),
    CAMPAIGN("utm_campaign"),
    TERM("utm_term"),
    CONTENT("utm_content");

    private final String key;

    UTM(String key) {
        this.key = key;
    }

    @Override
    public String toString() {
        return key;
    }
}
