/*
 * Gson reads and writes this type through Adapter, chosen by the annotation on the sealed class. A
 * JSON number becomes IntAttr when its text is a whole Long and DoubleAttr otherwise, while any
 * other primitive becomes StringAttr. Writing puts the wrapped value back as a bare primitive.
 */
package ng.jiji.app.ui.auctions

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.annotations.JsonAdapter
import java.lang.reflect.Type

/**
 * The value of an attribute of a listed lot: a whole number, a fractional number or text. Any
 * other JSON (null, lists, objects) gives no value.
 */
@JsonAdapter(AuctionAttrValue.Adapter::class)
sealed class AuctionAttrValue {

    class Adapter : JsonDeserializer<AuctionAttrValue?>, JsonSerializer<AuctionAttrValue> {
        override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): AuctionAttrValue? {
            // null, arrays and objects all give no value.
            if (!json.isJsonPrimitive) return null
            val primitive = json.asJsonPrimitive
            // Booleans and quoted numbers are not numbers here, so true gives StringAttr("true")
            // and "5" gives StringAttr("5").
            if (!primitive.isNumber) return StringAttr(primitive.asString)
            val text = primitive.asString
            // 12 gives IntAttr(12), while 12.5, 1e3 and whole numbers too big for a Long fail
            // toLongOrNull and give DoubleAttr.
            return text.toLongOrNull()?.let { IntAttr(it) } ?: DoubleAttr(primitive.asDouble)
        }

        /**
         * The when covers all three subclasses, so adding a subclass will not compile until it has
         * a branch here.
         */
        override fun serialize(src: AuctionAttrValue, typeOfSrc: Type, context: JsonSerializationContext): JsonElement =
            when (src) {
                is IntAttr -> JsonPrimitive(src.value)
                is DoubleAttr -> JsonPrimitive(src.value)
                is StringAttr -> JsonPrimitive(src.value)
            }
    }
}

data class IntAttr(val value: Long) : AuctionAttrValue()

data class DoubleAttr(val value: Double) : AuctionAttrValue()

data class StringAttr(val value: String) : AuctionAttrValue()
