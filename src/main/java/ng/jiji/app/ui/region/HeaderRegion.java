package ng.jiji.app.ui.region;

/**
 * A splitter row: "popular" above the popular regions, "other" above the rest.
 */
public class HeaderRegion extends RegionItem {

    public HeaderRegion(boolean popular) {
        super(popular ? -2 : -3, 0, null, null, popular, false);
    }
}
