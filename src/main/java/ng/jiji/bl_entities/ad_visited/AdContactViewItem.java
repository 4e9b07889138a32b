package ng.jiji.bl_entities.ad_visited;

import ng.jiji.bl_entities.ad.AdItem;

/**
 * One of the user's adverts together with the user who viewed its contacts.
 */
public class AdContactViewItem extends AdItem {

    int cvUserId;
    String cvUserName;
    String cvUserAvatarUrl;

    public int getCvUserId() {
        return cvUserId;
    }

    public String getCvUserName() {
        return cvUserName;
    }

    public String getCvUserAvatarUrl() {
        return cvUserAvatarUrl;
    }
}
