/*
 * Lets Gson read a value that the server sends either as an array of field objects or as a single
 * primitive.
 */
package ng.jiji.app.api.model

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type

/**
 * Reads a Field.FieldsOrValue: a JSON array is a list of fields, a primitive is a value.
 */
class FieldsOrValueDeserializer : JsonDeserializer<Field.FieldsOrValue> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Field.FieldsOrValue {
        // A JSON object or JSON null matches neither branch and throws.
        return when {
            // Each element goes back through Gson as a Field, so nested fields use Field's own
            // mapping.
            json.isJsonArray -> Field.FieldsOrValue.Fields(
                json.asJsonArray.map { context.deserialize<Field>(it, Field::class.java) }
            )
            // asString also turns numbers and booleans into text, e.g. 5 becomes "5".
            json.isJsonPrimitive -> Field.FieldsOrValue.Value(json.asString)
            else -> throw JsonParseException("Neither fields nor a value: $json")
        }
    }
}
