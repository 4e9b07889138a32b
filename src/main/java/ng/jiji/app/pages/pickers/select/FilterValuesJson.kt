/*
 * Turns filter values into JSON and back so the pickers can pass them as intent text; a list
 * becomes a JSON array with one object per value.
 */
package ng.jiji.app.pages.pickers.select

import ng.jiji.bl_entities.fields.FieldValue
import ng.jiji.bl_entities.fields.IFieldValue
import org.json.JSONArray
import org.json.JSONObject

/**
 * Filter values travel between the listing and the select pickers as JSON text.
 */
internal object FilterValuesJson {

    /**
     * A null title or name leaves its key out, because JSONObject.put removes a key whose value is
     * null.
     */
    fun toJson(value: IFieldValue): JSONObject = JSONObject()
        .put("id", value.id)
        .put("title", value.title)
        .put("name", value.name)
        .apply { if (value.hasCount()) put("count", value.count) }

    /**
     * Keys that were left out come back as null, and a missing id reads as 0.
     */
    fun fromJson(js: JSONObject): FieldValue = FieldValue(
        id = js.optInt("id"),
        title = js.optString("title").takeIf { js.has("title") },
        name = js.optString("name").takeIf { js.has("name") },
        adsCount = if (js.has("count")) js.optInt("count") else null,
    )

    fun listToJson(values: Collection<IFieldValue>): String =
        JSONArray().also { array -> values.forEach { array.put(toJson(it)) } }.toString()

    fun listFromJson(json: String?): List<FieldValue> {
        if (json.isNullOrEmpty()) return emptyList()
        val array = JSONArray(json)
        // Array entries that are not objects are skipped; null or empty text gives an empty list.
        return (0 until array.length()).mapNotNull { array.optJSONObject(it)?.let(::fromJson) }
    }
}
