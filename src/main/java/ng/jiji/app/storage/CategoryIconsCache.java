/*
 * Maps category keys and slugs to drawable resource ids, in a plain and a colored set. Each public
 * method first handles the premium keys "cars", "real_estate" and "others", then passes any other
 * key to the matching private slug table. A null or empty key, or one no table matches, gives
 * ic_logo. The class holds no state, and its private constructor prevents instances.
 */
package ng.jiji.app.storage;

import ng.jiji.app.R;

public final class CategoryIconsCache {

    /**
     * Plain-icon entry point; premium keys get premium drawables, and every other non-empty key is
     * looked up in getCategoryIcon.
     */
    public static int premiumIconForKey(String key) {
        if (key == null || key.isEmpty()) {
            return R.drawable.ic_logo;
        }

        // A String switch compares with equals, so matching is case-sensitive: "Cars" misses here
        // and then falls to ic_logo in getCategoryIcon.
        switch (key) {
            case "cars":
                return R.drawable.premium_car;
            case "real_estate":
                return R.drawable.premium_realestate;
            case "others":
                return R.drawable.premium_other;
            default:
                // "cars" and "real_estate" are also listed in getCategoryIcon, but from here they
                // never reach it because they match above. "others" has no slug entry there.
                return getCategoryIcon(key);
        }
    }

    /**
     * Colored counterpart of premiumIconForKey, with the same key handling and
     * getColoredCategoryIcon as the fallback.
     */
    public static int premiumColoredIconForKey(String key) {
        if (key == null || key.isEmpty()) {
            return R.drawable.ic_logo;
        }

        switch (key) {
            case "cars":
                return R.drawable.premium_vehicles_color;
            case "real_estate":
                return R.drawable.premium_real_estate_color;
            case "others":
                return R.drawable.premium_others_color;
            default:
                return getColoredCategoryIcon(key);
        }
    }

    /**
     * Several aliases share one drawable, usually a long hyphenated slug plus a short form; for
     * example "pets", "animals" and "animals-and-pets" all give cat_animals. A null slug would
     * throw in the switch, so the public callers reject null first.
     */
    private static int getCategoryIcon(String slug) {
        switch (slug) {
            case "vehicles":
            case "cars":
                return R.drawable.cat_vehicles;
            case "jobs":
                return R.drawable.cat_jobs;
            case "real-estate":
            case "real_estate":
                return R.drawable.cat_real_estate;
            case "babies-and-kids":
            case "babies":
                return R.drawable.cat_babies;
            case "fashion-and-beauty":
            case "fashion":
                return R.drawable.cat_fashion;
            case "mobile-phones-tablets":
            case "mobile":
                return R.drawable.cat_mobile;
            case "animals-and-pets":
            case "animals":
            case "pets":
                return R.drawable.cat_animals;
            case "electronics":
                return R.drawable.cat_electronics;
            case "home-garden":
            case "home":
                return R.drawable.cat_home;
            case "hobbies-art-sport":
            case "hobbies":
                return R.drawable.cat_hobbies;
            case "agriculture-and-foodstuff":
            case "agriculture":
                return R.drawable.cat_agriculture;
            // "beauty" maps to the health icon, while "fashion-and-beauty" maps to fashion.
            case "beauty":
            case "health-and-beauty":
                return R.drawable.cat_health;
            case "office-and-commercial-equipment-tools":
            case "equipment":
                return R.drawable.cat_equipment;
            case "repair-and-construction":
            case "repair":
                return R.drawable.cat_repair;
            case "services":
                return R.drawable.cat_services;
            case "seeking-work-cvs":
            case "jobseekers":
                return R.drawable.cat_cv;
            default:
                return R.drawable.ic_logo;
        }
    }

    /**
     * Takes the same keys as getCategoryIcon but returns home_cat drawables, some under different
     * names such as pets, indoor, art_sport and tools. A key added to one table is not picked up
     * by the other.
     */
    private static int getColoredCategoryIcon(String slug) {
        switch (slug) {
            case "vehicles":
            case "cars":
                return R.drawable.home_cat_vehicles;
            case "jobs":
                return R.drawable.home_cat_jobs;
            case "real-estate":
            case "real_estate":
                return R.drawable.home_cat_real_estate;
            case "babies-and-kids":
            case "babies":
                return R.drawable.home_cat_babies;
            case "fashion-and-beauty":
            case "fashion":
                return R.drawable.home_cat_fashion;
            case "mobile-phones-tablets":
            case "mobile":
                return R.drawable.home_cat_mobile;
            case "animals-and-pets":
            case "animals":
            case "pets":
                return R.drawable.home_cat_pets;
            case "electronics":
                return R.drawable.home_cat_electronics;
            case "home-garden":
            case "home":
                return R.drawable.home_cat_indoor;
            case "hobbies-art-sport":
            case "hobbies":
                return R.drawable.home_cat_art_sport;
            case "agriculture-and-foodstuff":
            case "agriculture":
                return R.drawable.home_cat_agriculture;
            case "beauty":
            case "health-and-beauty":
                return R.drawable.home_cat_health;
            case "office-and-commercial-equipment-tools":
            case "equipment":
                return R.drawable.home_cat_tools;
            case "repair-and-construction":
            case "repair":
                return R.drawable.home_cat_repair;
            case "services":
                return R.drawable.home_cat_services;
            case "seeking-work-cvs":
            case "jobseekers":
                return R.drawable.home_cat_cv;
            default:
                return R.drawable.ic_logo;
        }
    }

    /**
     * Private so the class is used only through its static methods.
     */
    private CategoryIconsCache() {
    }
}
