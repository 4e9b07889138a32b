/*
 * Reads and writes MyCVAdItem adverts as the base advert keys plus the date the CV was sent, kept
 * as the server's string.
 */
package ng.jiji.bl_entities.ad_visited;

import org.json.JSONObject;

import ng.jiji.bl_entities.ad.AdItem;
import ng.jiji.bl_entities.ad.BaseAdItemParser;
import ng.jiji.utils.json.JSON;

/**
 * The listed advert keys plus "cv_sent_date".
 */
public class MyCVAdItemParser extends BaseAdItemParser<MyCVAdItem> {

    public MyCVAdItemParser(String currencySign) {
        super(currencySign);
    }

    @Override
    protected MyCVAdItem newItem() {
        return new MyCVAdItem();
    }

    @Override
    protected void readItem(AdItem item, JSONObject json) {
        // The base keys are read first, and the item is then cast to MyCVAdItem without a check.
        super.readItem(item, json);
        ((MyCVAdItem) item).cvSentDate = JSON.optString(json, "cv_sent_date");
    }

    @Override
    protected JSONObject writeItem(AdItem item) throws Exception {
        JSONObject json = super.writeItem(item);
        // putOpt leaves cv_sent_date out when it is null, and items of other types get only the
        // base keys.
        if (item instanceof MyCVAdItem) json.putOpt("cv_sent_date", ((MyCVAdItem) item).cvSentDate);
        return json;
    }
}
