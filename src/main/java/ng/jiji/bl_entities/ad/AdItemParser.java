package ng.jiji.bl_entities.ad;

import org.json.JSONObject;

/**
 * Listed adverts; an advert counts as the user's when its user_id is the user's id.
 */
public class AdItemParser extends BaseAdItemParser<AdItem> {

    private final int userId;

    public AdItemParser(String currencySign, int userId) {
        super(currencySign);
        this.userId = userId;
    }

    @Override
    protected AdItem newItem() {
        return new AdItem();
    }

    @Override
    protected boolean isUserAd(JSONObject json, long adUserId) {
        return (userId > 0 && adUserId == userId) || super.isUserAd(json, adUserId);
    }
}
