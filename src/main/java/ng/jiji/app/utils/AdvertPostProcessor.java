/*
 * Enriches lists of adverts in place. It stamps a listing id on ads lacking one, fills missing
 * region titles and parent category ids from the app-wide region and category providers, sets
 * premium badge parameters, and numbers ads with list positions and a list hash. The batched
 * helpers pass over the items twice: first they collect the distinct ids that need a lookup, then
 * they write the results back, so each lookup runs once per list. Items that are not AdItem are
 * skipped throughout.
 */
package ng.jiji.app.utils;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ng.jiji.analytics.events.Event;
import ng.jiji.app.JijiApp;
import ng.jiji.bl_entities.ad.AdItem;
import ng.jiji.bl_entities.list_item.IListItem;
import ng.jiji.regions.providers.IRegionsProvider;

public class AdvertPostProcessor {

    public static final String KEY = "X-Listing-ID";

    /**
     * Listing id that postProcessAdvertList applies to ads whose own id is null or empty; a null
     * or empty value here turns that step off.
     */
    private final String XLR;

    public enum Source {
        ADVERT_LIST_PRESENTER, NOTIFICATIONS_ADAPTER, NOTIFICATIONS_UTILS, SIMILAR_ADS_PRESENTER, DYNAMIC_ADS_LIST_PAGE, LANDING_PAGE, PUSH_RECOMMENDATIONS_PAGE, MY_ADS_LIST_MODEL, ADVERT_CHAT_PRESENTER, FAVORITES_PRESENTER
    }

    public AdvertPostProcessor(String XLR) {
        this.XLR = XLR;
    }

    /**
     * Only ads with no region and a positive region id are touched. If the batched lookup has no
     * title for an id, setRegion receives null and the region stays missing.
     */
    public static <T extends IListItem> void provideItemsRegionTitles(Collection<T> items)
            throws Exception {
        Set<Integer> regionIds = new HashSet<>();
        for (T t : items) {
            if (!(t instanceof AdItem)) continue;
            AdItem ad = (AdItem) t;
            if (ad.getRegion() == null && ad.getRegionId() > 0) {
                regionIds.add(ad.getRegionId());
            }
        }
        if (!regionIds.isEmpty()) {
            IRegionsProvider regionsProvider = JijiApp.app().getRegionsProvider();
            Map<Integer, String> titles = regionsProvider.findRegionTitles(regionIds);
            for (T t : items) {
                if (!(t instanceof AdItem)) continue;
                AdItem ad = (AdItem) t;
                if (ad.getRegion() == null && ad.getRegionId() > 0) {
                    ad.setRegion(titles.get(ad.getRegionId()));
                }
            }
        }
    }

    public static <T extends IListItem> void provideItemsRegionsPaths(Collection<T> items)
            throws Exception {
        Set<Integer> regionIds = new HashSet<>();
        for (T t : items) {
            if (!(t instanceof AdItem)) continue;
            AdItem ad = (AdItem) t;
            if (ad.getRegion() == null && ad.getRegionId() > 0) {
                regionIds.add(ad.getRegionId());
            }
        }
        if (!regionIds.isEmpty()) {
            IRegionsProvider regionsProvider = JijiApp.app().getRegionsProvider();
            Map<Integer, Integer> relatedRegions = regionsProvider.findRelatedRegions(regionIds);
            regionIds.addAll(relatedRegions.keySet());
            regionIds.addAll(relatedRegions.values());
            // Id 0 is dropped before the title lookup, since the walk below treats ids of 0 or
            // less as having no parent.
            regionIds.remove(0);
            Map<Integer, String> titles = regionsProvider.findRegionTitles(regionIds);
            for (T t : items) {
                if (!(t instanceof AdItem)) continue;
                AdItem ad = (AdItem) t;
                if (ad.getRegion() == null && ad.getRegionId() > 0) {

                    String region = titles.get(ad.getRegionId());
                    int parentRegion;
                    // Example: if relatedRegions maps 15 to 7 and 7 to 0, an ad in region 15 moves
                    // to 7, stops at 0 and gets the title of 7; a region absent from the map keeps
                    // its own id, and the ad gets its own title.
                    Integer regionId = ad.getRegionId();
                    Integer parentId = relatedRegions.get(regionId);
                    // walk up to the top-level region
                    while (parentId != null && parentId > 0) {
                        regionId = parentId;
                        parentId = relatedRegions.get(regionId);
                    }
                    parentRegion = regionId;
                    String parentRegionTitle = parentRegion > 0 ? titles.get(parentRegion) : null;
                    if (parentRegionTitle != null) {
                        ad.setRegion(parentRegionTitle);
                    } else {
                        ad.setRegion(region);
                    }
                }
            }
        }
    }

    /**
     * Fills parentCategoryId for ads with a positive category id but no parent (0 or less), using
     * one batched lookup; ads whose category is missing from the result keep their old value.
     */
    private static <T extends IListItem> void provideItemsParentCategories(Collection<T> items)
            throws Exception {
        Set<Integer> categoryIds = new HashSet<>();
        for (T t : items) {
            if (!(t instanceof AdItem)) continue;
            AdItem ad = (AdItem) t;
            if (ad.getParentCategoryId() <= 0 && ad.getCategoryId() > 0) {
                categoryIds.add(ad.getCategoryId());
            }
        }
        if (!categoryIds.isEmpty()) {
            Map<Integer, Integer> parents = JijiApp.app().getCategoriesProvider().findParentCategoryIds(categoryIds);
            for (T t : items) {
                if (!(t instanceof AdItem)) continue;
                AdItem ad = (AdItem) t;
                if (ad.getParentCategoryId() <= 0 && ad.getCategoryId() > 0) {
                    Integer parentId = parents.get(ad.getCategoryId());
                    if (parentId != null) {
                        ad.setParentCategoryId(parentId);
                    }
                }
            }
        }
    }

    /**
     * Single-ad version of the region title lookup. Any exception from the provider is logged as
     * non-fatal, and setRegion is not reached, so the region is left unchanged.
     */
    public static void provideRegionTitle(AdItem ad) {
        if (ad.getRegion() == null && ad.getRegionId() > 0) {
            try {
                IRegionsProvider regionsProvider = JijiApp.app().getRegionsProvider();
                String region = ad.getRegionId() > 0 ? regionsProvider.getRegionTitle(ad.getRegionId(), null) : null;
                ad.setRegion(region);
            } catch (Exception ex) {
                JijiApp.app().getEventsManager().log(new Event.NonFatal(ex));
            }
        }
    }

    public static void provideParentCategory(AdItem ad) {
        // If the parent id set here is 0, the ad still passes the check above, so a later call
        // looks it up again.
        if (ad.getParentCategoryId() <= 0 && ad.getCategoryId() > 0) {
            ad.setParentCategoryId(SafeDataProvider.provide(() ->
                    JijiApp.app().getCategoriesProvider().getParentCategoryId(ad.getCategoryId()), 0));
        }
    }

    /**
     * Only null or empty listing ids are replaced; ads that already carry one keep it.
     */
    public static <T extends IListItem> void provideListingId(Collection<T> items, String XLR) {
        for (T t : items) {
            if (t instanceof AdItem) {
                AdItem ad = (AdItem) t;
                if (ad.getXListingID() == null || ad.getXListingID().isEmpty()) {
                    ad.setXListingID(XLR);
                }
            }
        }
    }

    /**
     * Each lookup step runs in its own try block, so a region failure does not stop category
     * filling. The premium badge step runs last and outside any try, so its exceptions reach the
     * caller. Regions here come from provideItemsRegionsPaths, so ads get their top-level region
     * title.
     */
    public <T extends IListItem> void postProcessAdvertList(Collection<T> items) {

        if (items == null || items.isEmpty()) return;

        if (XLR != null && !XLR.isEmpty()) {
            provideListingId(items, XLR);
        }

        try {
            provideItemsRegionsPaths(items);
        } catch (Exception ex) {
            JijiApp.app().getEventsManager().log(new Event.NonFatal(ex));
        }

        try {
            provideItemsParentCategories(items);
        } catch (Exception ex) {
            JijiApp.app().getEventsManager().log(new Event.NonFatal(ex));
        }

        JijiApp.app().getPremiumBadgeManager().providePremiumBadgeParams(items);
    }

    /**
     * Order-sensitive hash over ad ids only. Multiplication binds tighter than XOR, so each step
     * is (31 * hash) ^ id, cast to int. Example: ids 5 then 9 give 5, then 155 ^ 9 = 146; a list
     * with no ads yields 0.
     */
    private <Item extends IListItem> int calculateAdsHash(List<Item> items) {
        int hash = 0;
        for (Item item : items) {
            if (item instanceof AdItem) {
                hash = (int) (31 * hash ^ item.getId());
            }
        }
        return hash;
    }

    /**
     * Gives ads 1-based positions that continue from startingPosition and returns the last
     * position used, for the next page to pass in. Example: startingPosition 20 with [ad, banner,
     * ad] sets positions 21 and 22 and returns 22; non-ad items take no position.
     */
    public <Item extends IListItem> int fillListParams(List<Item> items, int source, int startingPosition) {
        int hash = calculateAdsHash(items);
        int position = 0;
        for (Item item : items) {
            if (item instanceof AdItem) {
                ((AdItem) item).setSourceListParams(startingPosition + ++position, source, hash);
            }
        }
        return startingPosition + position;
    }

}
