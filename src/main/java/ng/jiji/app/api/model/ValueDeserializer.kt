package ng.jiji.app.api.model

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

/**
 * Reads a Field.PossibleValue. An option comes as {"id": 3, "value": "Red"} (id may also be text
 * such as "red", which goes to strId) or as a bare value, whose text is then both id and value.
 * Writing gives the object form back, so a value survives a round trip through JSON.
 */
class ValueDeserializer : JsonDeserializer<Field.PossibleValue>, JsonSerializer<Field.PossibleValue> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Field.PossibleValue {
        return when {
            json.isJsonObject -> fromObject(json.asJsonObject)
            json.isJsonPrimitive -> fromId(json.asString, json.asString, null, null)
            else -> throw JsonParseException("Unsupported field value: $json")
        }
    }

    override fun serialize(src: Field.PossibleValue, typeOfSrc: Type, context: JsonSerializationContext): JsonElement =
        JsonObject().apply {
            if (src.strId != null) addProperty("id", src.strId) else addProperty("id", src.id)
            addProperty("value", src.value)
            src.checked?.let { addProperty("checked", it) }
            src.popular?.let { addProperty("popular", it) }
        }

    private fun fromObject(obj: JsonObject): Field.PossibleValue {
        val id = obj.get("id")?.takeIf { it.isJsonPrimitive }?.asString
            ?: throw JsonParseException("Field value without id: $obj")
        val value = obj.get("value")?.takeIf { it.isJsonPrimitive }?.asString ?: id
        return fromId(id, value, obj.optBoolean("checked"), obj.optBoolean("popular"))
    }

    private fun fromId(id: String, value: String, checked: Boolean?, popular: Boolean?): Field.PossibleValue {
        val number = id.toIntOrNull()
        return Field.PossibleValue(number ?: 0, if (number == null) id else null, value, checked, popular)
    }

    private fun JsonObject.optBoolean(key: String): Boolean? =
        get(key)?.takeIf { it.isJsonPrimitive }?.asBoolean
}
