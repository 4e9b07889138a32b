package ng.jiji.app.ui.region;

import ng.jiji.regions.entities.Region;

/**
 * The "my location" row on top of the region list. One shared entry: its name shows the detection
 * state until a region is found for the device's location, then the found region.
 */
public class MyLocation extends RegionItem {

    public static final MyLocation MY_LOCATION = new MyLocation();

    private Region found;

    private MyLocation() {
        super(-1, 0, null, null, false, false);
    }

    public boolean isFound() {
        return found != null;
    }

    public Region getFoundRegion() {
        return found;
    }

    void setFoundRegion(Region region) {
        this.found = region;
        if (region != null) {
            name = region.name;
        }
    }
}
