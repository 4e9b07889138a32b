package ng.jiji.bl_entities.ad_editable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import ng.jiji.bl_entities.ad.AdItem;

/**
 * One of the user's own adverts, with what the user may do with it.
 */
public class AdEditableItem extends AdItem {

    @SerializedName("actions")
    List<AdOwnerAction> actions;

    public AdEditableItem() {
        isUserAd = true;
    }

    public List<AdOwnerAction> getActions() {
        return actions;
    }
}
