/*
 * Reads and writes the user's own adverts on top of the base parser. readItem and writeItem each
 * call the base first and then handle "actions". The context is used only to format the fallback
 * publish date.
 */
package ng.jiji.bl_entities.ad_editable;

import android.content.Context;
import android.text.format.DateUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import ng.jiji.bl_entities.ad.AdItem;
import ng.jiji.bl_entities.ad.BaseAdItemParser;

/**
 * The user's own adverts: the listed advert keys plus "actions". Without a publish date the
 * update time ("date_long", in milliseconds) is shown as a date in the device's format.
 */
public class AdEditableItemParser extends BaseAdItemParser<AdEditableItem> {

    private final Context context;

    public AdEditableItemParser(Context context, String currencySign) {
        super(currencySign);
        this.context = context;
    }

    @Override
    protected AdEditableItem newItem() {
        return new AdEditableItem();
    }

    @Override
    protected boolean isUserAd(JSONObject json, long adUserId) {
        // Each of these adverts counts as the user's own, whatever "is_user_ad" says.
        return true;
    }

    @Override
    protected void readItem(AdItem item, JSONObject json) {
        // The base fields are filled first; only "actions" is added here.
        super.readItem(item, json);
        AdEditableItem editable = (AdEditableItem) item;
        JSONArray actions = json.optJSONArray("actions");
        if (actions != null) {
            // A missing "actions" key leaves the list null. Slugs that AdOwnerAction.parse rejects
            // are dropped.
            editable.actions = new ArrayList<>();
            for (int i = 0; i < actions.length(); i++) {
                AdOwnerAction action = AdOwnerAction.parse(actions.optString(i));
                if (action != null) editable.actions.add(action);
            }
        }
    }

    @Override
    protected String formatDate(long millis) {
        // Only the date is shown, without the time.
        return DateUtils.formatDateTime(context, millis, DateUtils.FORMAT_SHOW_DATE);
    }

    @Override
    protected JSONObject writeItem(AdItem item) throws Exception {
        JSONObject json = super.writeItem(item);
        if (item instanceof AdEditableItem && ((AdEditableItem) item).actions != null) {
            JSONArray actions = new JSONArray();
            // The actions are saved as slugs, the form readItem passes to AdOwnerAction.parse.
            for (AdOwnerAction action : ((AdEditableItem) item).actions) actions.put(action.getSlug());
            json.put("actions", actions);
        }
        return json;
    }
}
