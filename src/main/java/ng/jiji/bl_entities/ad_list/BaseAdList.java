/*
 * Holds a page of adverts, keeping the list reference it was given without checking it for null.
 */
package ng.jiji.bl_entities.ad_list;

import java.util.List;

import ng.jiji.bl_entities.ad.AdItem;

/**
 * A page of listed adverts.
 */
public class BaseAdList {

    private final List<AdItem> items;

    public BaseAdList(List<AdItem> items) {
        this.items = items;
    }

    public List<AdItem> getItems() {
        return items;
    }
}
