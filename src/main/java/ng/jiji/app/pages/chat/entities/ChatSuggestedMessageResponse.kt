/*
 * Gson-deserialized model of a chat suggested message, holding a type, a label, a template and a
 * map of named input fields. getFieldParams turns each entry of that map into an
 * AttributeFieldParams, so the fields can be handled like other attribute fields, with each
 * entry's validations and possible values converted along the way.
 */
package ng.jiji.app.pages.chat.entities

import com.google.gson.annotations.SerializedName

import ng.jiji.bl_entities.fields.AttributeFieldParams
import ng.jiji.bl_entities.fields.FieldValue
import ng.jiji.bl_entities.fields.IFieldParams
import ng.jiji.bl_entities.fields.ValidatorNew

/**
 * Any property can be null when its key is missing from the JSON. getFieldParams then returns null
 * if fields is absent, and an empty list if fields is an empty map.
 */
data class ChatSuggestedMessageResponse(
        @SerializedName("type")
        val type: String?,
        @SerializedName("label")
        val label: String?,
        @SerializedName("template")
        val template: String?,
        @SerializedName("fields")
        val fields: Map<String, FieldResponse>?,
) {

        // Builds attribute field params from the fields map; -1 stands in for missing ids.
        fun getFieldParams(): List<IFieldParams>? = fields?.map { entry ->
                val value = entry.value
                // The map key, not FieldResponse.name, becomes the field's name. The params keep
                // the map's iteration order.
                AttributeFieldParams(
                        -1,
                        -1,
                        entry.key,
                        value.dataType,
                        value.label,
                        value.inputType,
                        value.placeholder,
                        value.unit,
                        value.validations?.map {
                                // A missing validation list is passed on as null, not as an empty
                                // list.
                                ValidatorNew.parse(it.type, it.value, it.errorMessage)
                        },
                        value.values?.map {
                                // The same string is passed for two arguments, so one entry {"id":
                                // 3, "value": "Red"} gives FieldValue(3, "Red", "Red", null, -1,
                                // false).
                                FieldValue(it.id ?: -1, it.value, it.value, null, -1, false)
                        },
                        null,
                        null
                )
        }

        /**
         * With the alternate names, Gson fills label from "title" and values from
         * "possible_values" when the primary keys are absent.
         */
        data class FieldResponse(
                @SerializedName("name")
                val name: String?,
                @SerializedName("label", alternate = ["title"])
                val label: String?,
                @SerializedName("placeholder")
                val placeholder: String?,
                @SerializedName("unit")
                val unit: String?,
                @SerializedName("input_type")
                val inputType: String?,
                @SerializedName("field_type")
                val fieldType: String?,
                @SerializedName("data_type")
                val dataType: String?,
                @SerializedName("image")
                val image: String?,
                @SerializedName("values", alternate = ["possible_values"])
                val values: List<ValueResponse>?,
                @SerializedName("validation")
                val validations: List<ValidationResponse>?
        ) {
                data class ValueResponse(
                        @SerializedName("id")
                        val id: Int?,
                        @SerializedName("value")
                        val value: String
                )

                data class ValidationResponse(
                        @SerializedName("type")
                        val type: String?,
                        @SerializedName("value")
                        val value: String?,
                        @SerializedName("error_message")
                        val errorMessage: String?
                )
        }
}
