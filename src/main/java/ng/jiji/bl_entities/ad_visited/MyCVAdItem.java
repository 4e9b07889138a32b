package ng.jiji.bl_entities.ad_visited;

import ng.jiji.bl_entities.ad.AdItem;

/**
 * A job advert the user sent a CV to, with when it was sent.
 */
public class MyCVAdItem extends AdItem {

    String cvSentDate;

    public String getCvSentDate() {
        return cvSentDate;
    }
}
