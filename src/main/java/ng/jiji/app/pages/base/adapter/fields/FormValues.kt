package ng.jiji.app.pages.base.adapter.fields

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The values of a form by field name. A null value removes the field's entry.
 */
@Parcelize
class FormValues(
    private val values: LinkedHashMap<String, Value> = LinkedHashMap()
) : Parcelable {

    operator fun get(name: String): Value? = values[name]

    @JvmName("getTyped")
    inline fun <reified T : Value> get(name: String): T? = this[name] as? T

    operator fun set(name: String, value: Value?) {
        if (value == null) {
            values.remove(name)
        } else {
            values[name] = value
        }
    }

    /**
     * A number as Int, or the id of a chosen option.
     */
    fun getInt(name: String): Int? = when (val value = values[name]) {
        is Value.Num -> value.value.toInt()
        is Value.Sel -> value.value.id
        is Value.StringSel -> value.value.id.toIntOrNull()
        is Value.Str -> value.value.toIntOrNull()
        else -> null
    }

    /**
     * A number, or text that reads as one.
     */
    fun getNumber(name: String): Number? = when (val value = values[name]) {
        is Value.Num -> value.value
        is Value.Str -> value.value.toLongOrNull() ?: value.value.toDoubleOrNull()
        else -> null
    }

    fun getString(name: String): String? = when (val value = values[name]) {
        is Value.Str -> value.value
        is Value.Num -> value.value.toString()
        else -> null
    }

    override fun equals(other: Any?): Boolean = other is FormValues && other.values == values

    override fun hashCode(): Int = values.hashCode()
}
