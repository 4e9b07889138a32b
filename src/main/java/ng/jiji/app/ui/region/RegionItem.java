package ng.jiji.app.ui.region;

import ng.jiji.regions.entities.Region;

/**
 * A row of the region picker: a region of the tree with its ads count (-1: not known), whether it
 * is among the popular ones, and whether it is the "whole region" entry of a parent (picked like a
 * leaf). The name may change (the my-location row shows the detection state in it).
 */
public class RegionItem {

    public final int id;
    public final int parentId;
    public String name;
    public final String slug;
    public int foundAds = -1;
    private final boolean popular;
    private final boolean selectableParent;

    public RegionItem(int id, int parentId, String name, String slug, boolean popular, boolean selectableParent) {
        this.id = id;
        this.parentId = parentId;
        this.name = name;
        this.slug = slug;
        this.popular = popular;
        this.selectableParent = selectableParent;
    }

    public boolean isPopular() {
        return popular;
    }

    public boolean isSelectableParent() {
        return selectableParent;
    }

    public Region toRegion() {
        return new Region(id, parentId, name, slug);
    }
}
