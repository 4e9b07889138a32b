package ng.jiji.app.api.model.response

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.annotations.JsonAdapter
import java.lang.reflect.Type

/**
 * The id of a filter value: a number, or the word "all" for the value covering every option.
 */
@JsonAdapter(FilterValueId.Deserializer::class)
sealed class FilterValueId {

    object All : FilterValueId()

    data class Id(val id: Int) : FilterValueId()

    /**
     * A number (also one sent as text, such as "12") gives Id; "all" in any case gives All.
     */
    class Deserializer : JsonDeserializer<FilterValueId> {
        override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): FilterValueId {
            val text = json.takeIf { it.isJsonPrimitive }?.asString
                ?: throw JsonParseException("Filter value id is not a primitive: $json")
            if (text.equals("all", ignoreCase = true)) return All
            return text.toIntOrNull()?.let { Id(it) }
                ?: throw JsonParseException("Unknown filter value id: $text")
        }
    }
}
