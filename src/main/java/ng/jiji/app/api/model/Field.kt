package ng.jiji.app.api.model

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import ng.jiji.app.pages.base.adapter.fields.SelectStrValue
import ng.jiji.app.pages.base.adapter.fields.SelectValue
import ng.jiji.app.utils.Text

/**
 * A field of a server-built form (post ad, balance recharge...). inputType picks the kind of
 * input, dataType the kind of value; childFields are the parts of a group or bulk price field.
 */
data class Field(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("name")
    val name: String,
    @SerializedName("label")
    val label: String?,
    @SerializedName("placeholder")
    val placeholder: String?,
    @SerializedName("input_type")
    val inputType: String?,
    @SerializedName("data_type")
    val dataType: String?,
    @SerializedName("unit")
    val unit: String?,
    @SerializedName("currency")
    val currency: String?,
    @SerializedName("read_only")
    val readOnly: Boolean?,
    @SerializedName("validations")
    val validations: List<Validation>?,
    @SerializedName("values")
    val possibleValues: List<PossibleValue>?,
    @SerializedName("child_fields")
    val childFields: List<Field>?,
    @SerializedName("from_field_name")
    val fromFieldName: String?,
    @SerializedName("to_field_name")
    val toFieldName: String?,
    @SerializedName("optional_input")
    val optionalInput: OptionalInput?
) {

    /**
     * A field is required when one of its rules is "DataRequired".
     */
    fun required(): Boolean = validations?.any { it.type == "DataRequired" } == true

    /**
     * True when the options are keyed by text rather than by number.
     */
    val isValuesWithStringIds: Boolean
        get() = possibleValues?.any { it.strId != null } == true

    val allValues: List<SelectValue>
        get() = possibleValues.orEmpty().map {
            SelectValue(id = it.id, text = Text(it.value), it.popular == true, it.checked == true)
        }

    /**
     * Options keyed by text; a numeric option keeps its number as text.
     */
    val allStrValues: List<SelectStrValue>
        get() = possibleValues.orEmpty().map {
            SelectStrValue(it.strId ?: it.id.toString(), Text(it.value), it.popular == true)
        }

    /**
     * A rule on the value: type names it ("DataRequired", "MinLength", "MaxValue", "Pattern"...),
     * value is its limit or pattern as text, errorMessage is shown when it fails.
     */
    data class Validation(
        @SerializedName("type")
        val type: String?,
        @SerializedName("value")
        val value: String?,
        @SerializedName("error_message")
        val errorMessage: String?
    )

    /**
     * An option of a select field. Options keyed by text have strId set and id 0; ValueDeserializer
     * fills both from the JSON "id".
     */
    @JsonAdapter(ValueDeserializer::class)
    data class PossibleValue(
        val id: Int,
        val strId: String?,
        val value: String,
        val checked: Boolean?,
        val popular: Boolean?
    )

    /**
     * An extra text input shown next to the field, saved under inputName; value is its default.
     */
    data class OptionalInput(
        @SerializedName("input_name")
        val inputName: String,
        @SerializedName("value")
        val value: String?
    )

    /**
     * A JSON value that is either a list of fields or a single value; FieldsOrValueDeserializer
     * tells them apart.
     */
    sealed class FieldsOrValue {
        data class Fields(val fields: List<Field>) : FieldsOrValue()
        data class Value(val value: String) : FieldsOrValue()
    }
}
