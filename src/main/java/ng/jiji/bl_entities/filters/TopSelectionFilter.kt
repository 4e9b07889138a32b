/*
 * Holds one row of top selection shortcuts, built either directly or from server JSON through the
 * secondary constructor, whose private Value class reads each item.
 */
package ng.jiji.bl_entities.filters

import org.json.JSONObject

/**
 * A row of top selection shortcuts, read from {"slug", "is_multi_select", "items": [{"title",
 * "icon", "image_url", "filters": {...}}]}.
 */
class TopSelectionFilter(
    val filterSlug: String?,
    val items: List<ITopSelectionValue>,
    val isMultiSelect: Boolean
) {

    /**
     * A slug that is missing or JSON null gives null. Entries of items that are not objects are
     * skipped, and a missing items array gives an empty list.
     */
    constructor(json: JSONObject) : this(
        json.optString("slug").takeUnless { json.isNull("slug") },
        json.optJSONArray("items")?.let { array ->
            (0 until array.length()).mapNotNull { array.optJSONObject(it)?.let(::Value) }
        } ?: emptyList(),
        json.optBoolean("is_multi_select")
    )

    /**
     * Items are exposed only through ITopSelectionValue; each text field is null when its key is
     * missing or JSON null.
     */
    private class Value(json: JSONObject) : ITopSelectionValue {
        override val title: String? = json.optString("title").takeUnless { json.isNull("title") }
        override val icon: String? = json.optString("icon").takeUnless { json.isNull("icon") }
        override val imageUrl: String? = json.optString("image_url").takeUnless { json.isNull("image_url") }
        // filters keeps the object as read, or is null when it is missing or not an object.
        override val filters: JSONObject? = json.optJSONObject("filters")
    }
}
