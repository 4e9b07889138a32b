package ng.jiji.app.ui.region;

import java.util.ArrayList;
import java.util.List;

/**
 * A node of the region tree shown by the picker: its row and its child nodes. Two leaves are the
 * same row when they show the same kind of row for the same region id.
 */
public class RegionLeaf {

    private final RegionItem region;
    public final List<RegionLeaf> childRegions = new ArrayList<>();
    public RegionLeaf parent;

    public RegionLeaf(RegionItem region) {
        this.region = region;
    }

    public RegionItem getRegion() {
        return region;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RegionLeaf)) return false;
        RegionItem other = ((RegionLeaf) o).region;
        return other.getClass() == region.getClass() && other.id == region.id
                && other.isSelectableParent() == region.isSelectableParent();
    }

    @Override
    public int hashCode() {
        return region.id * 31 + (region.isSelectableParent() ? 1 : 0);
    }
}
