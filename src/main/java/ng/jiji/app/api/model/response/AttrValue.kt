package ng.jiji.app.api.model.response

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.annotations.JsonAdapter
import java.lang.reflect.Type

/**
 * The value of a lot attribute, whose JSON type varies: a whole number, text, a boolean or a list
 * of value ids.
 */
@JsonAdapter(AttrValue.Deserializer::class)
sealed class AttrValue {

    data class IntValue(val value: Long) : AttrValue()

    data class StringValue(val value: String) : AttrValue()

    data class BoolValue(val value: Boolean) : AttrValue()

    data class IdList(val valuesIds: List<Long>) : AttrValue()

    /**
     * A number with a fraction is kept as its text, so 2.5 gives StringValue("2.5").
     */
    class Deserializer : JsonDeserializer<AttrValue> {
        override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): AttrValue {
            if (json.isJsonArray) {
                return IdList(json.asJsonArray.map { it.asLong })
            }
            if (!json.isJsonPrimitive) throw JsonParseException("Unsupported attribute value: $json")
            val primitive = json.asJsonPrimitive
            return when {
                primitive.isBoolean -> BoolValue(primitive.asBoolean)
                primitive.isNumber -> primitive.asString.toLongOrNull()?.let { IntValue(it) }
                    ?: StringValue(primitive.asString)
                else -> StringValue(primitive.asString)
            }
        }
    }
}
