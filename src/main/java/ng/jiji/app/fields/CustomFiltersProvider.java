/*
 * Builds FilterParams for the category, region, sort order, time period and search query filters.
 * The category and region labels come from string resources through the given Context. The others
 * use fixed English labels and take the request parameter name from the caller, except the search
 * field, which always uses "query".
 */
package ng.jiji.app.fields;

import android.content.Context;

import ng.jiji.app.R;
import ng.jiji.bl_entities.fields.IFieldParams;
import ng.jiji.bl_entities.filters.FilterParams;

public class CustomFiltersProvider {

    public static IFieldParams categoryFilterParams(Context context) {
        return new FilterParams( 0, context.getString(R.string.category_title), 0, null, "category_id", "str", "category_id", context.getString(R.string.select_category), "str",
                false, null, "category", null, null, null);
    }

    public static IFieldParams regionFilterParams(Context context) {
        return new FilterParams(0, context.getString(R.string.location), 0, null, "region_id", "str", "region_id", context.getString(R.string.location), "str",
                false, null, "region", null, null, null);
    }

    public static FilterParams sortOrderFilterParams(String paramName) {
        // paramName fills both name positions, so the caller picks the key once for both.
        return new FilterParams(0, "Sort order", 0, null, paramName, "str", paramName, "Sort order", "str",
                false, null, "sort_order", null, null, null);
    }

    public static FilterParams timePeriodFilterParams(String paramName) {
        // "Any time" sits in the first label position and "Show adverts posted" in the second.
        return new FilterParams(0, "Any time", 0, null, paramName, "str", paramName, "Show adverts posted", "str",
                false, null, "time_period", null, null, null);
    }

    public static IFieldParams searchQueryField() {
        return new FilterParams(0, "Search", 0, null, "query", "str", "query", "Search", "str",
                false, null, "input", null, null, null);
    }

}
