/*
 * Extends the base advert parser for AdContactViewItem, adding the viewer's id, name and avatar to
 * the base advert keys on both reading and writing.
 */
package ng.jiji.bl_entities.ad_visited;

import org.json.JSONObject;

import ng.jiji.bl_entities.ad.AdItem;
import ng.jiji.bl_entities.ad.BaseAdItemParser;
import ng.jiji.utils.json.JSON;

/**
 * The listed advert keys plus "cv_user_id", "cv_user_name" and "cv_user_avatar_url" of the viewer.
 */
public class AdContactViewItemParser extends BaseAdItemParser<AdContactViewItem> {

    public AdContactViewItemParser(String currencySign) {
        super(currencySign);
    }

    @Override
    protected AdContactViewItem newItem() {
        return new AdContactViewItem();
    }

    @Override
    protected void readItem(AdItem item, JSONObject json) {
        super.readItem(item, json);
        // The cast is unchecked, so readItem relies on receiving an AdContactViewItem; any other
        // AdItem throws ClassCastException.
        AdContactViewItem view = (AdContactViewItem) item;
        // optInt gives 0 when cv_user_id is absent.
        view.cvUserId = json.optInt("cv_user_id");
        view.cvUserName = JSON.optString(json, "cv_user_name");
        view.cvUserAvatarUrl = JSON.optString(json, "cv_user_avatar_url");
    }

    @Override
    protected JSONObject writeItem(AdItem item) throws Exception {
        JSONObject json = super.writeItem(item);
        // Unlike readItem, writeItem checks the type, so other items get only the base keys;
        // putOpt skips a null name or avatar, while the id is always written.
        if (item instanceof AdContactViewItem) {
            json.put("cv_user_id", ((AdContactViewItem) item).cvUserId);
            json.putOpt("cv_user_name", ((AdContactViewItem) item).cvUserName);
            json.putOpt("cv_user_avatar_url", ((AdContactViewItem) item).cvUserAvatarUrl);
        }
        return json;
    }
}
