package ng.jiji.app.managers.adcontacts;

import java.util.Locale;

/**
 * Where the user found an advert; sent with advert views and contacts.
 */
public enum AdItemReferral {
    CHAT,
    DIRECT,
    DYNAMIC,
    FAV,
    HISTORY,
    INSTALL,
    LANDING,
    MY_ADS,
    NOTIFICATIONS,
    SEARCH,
    SELLER,
    SIMILAR,
    TRENDING;

    public String getName() {
        return name().toLowerCase(Locale.ROOT);
    }
}
