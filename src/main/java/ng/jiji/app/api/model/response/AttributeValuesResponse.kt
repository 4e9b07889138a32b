/*
 * Response holding attribute values and optional popular values, turned into one list of select
 * options.
 */
package ng.jiji.app.api.model.response

import com.google.gson.annotations.SerializedName

import ng.jiji.app.api.model.Field
import ng.jiji.app.pages.base.adapter.fields.SelectValue
import ng.jiji.app.utils.Text

data class AttributeValuesResponse(
    @SerializedName("data") val data: List<Field.PossibleValue>,
    @SerializedName("popular_values") val popularValues: List<Field.PossibleValue>?
) {
    // Popular values come first, followed by the remaining values not already among them
    fun getAllValues(): List<SelectValue> {
        // Popular entries get true as the third argument and data entries false; a null checked
        // counts as unchecked.
        val popular = popularValues?.map { v ->
            SelectValue(id = v.id, text = Text(v.value), true, v.checked == true)
        }
        var result = data.map { v ->
            SelectValue(id = v.id, text = Text(v.value), false, v.checked == true)
        }
        // Null or empty popular values leave the data list as the result.
        if (!popular.isNullOrEmpty()) {
            val filtered: List<SelectValue> = run {
                val temp = popular.toMutableList()
                val ids = temp.map { v -> v.id }.toSet()
                // Example: popular [2] and data [1, 2, 3] give [2, 1, 3], with id 2 kept only as
                // the popular entry.
                temp.addAll(result.filter { v -> !ids.contains(v.id) })
                temp
            }
            result = filtered
        }
        return result
    }
}
