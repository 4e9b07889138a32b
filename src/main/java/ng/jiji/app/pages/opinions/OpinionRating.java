package ng.jiji.app.pages.opinions;

/**
 * The three ratings an opinion can give a seller, by the key the server uses for it in an
 * opinion's "rating" and in the "stats" counts.
 */
public enum OpinionRating {
    GOOD("good"),
    NEUTRAL("neutral"),
    BAD("bad");

    private final String key;

    OpinionRating(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
