package ng.jiji.app.pages.base.adapter.fields

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/**
 * A value of a form field, stored in [FormValues] under the field's [name].
 */
sealed class Value : Parcelable {

    abstract val name: String

    @Parcelize
    data class Str(override val name: String, val value: String) : Value()

    /**
     * A number: Long for whole numbers, Double for decimals, Int for ids.
     */
    @Parcelize
    data class Num(override val name: String, val value: @RawValue Number) : Value()

    @Parcelize
    data class Bool(override val name: String, val value: Boolean) : Value()

    @Parcelize
    data class Sel(override val name: String, val value: SelectValue) : Value()

    @Parcelize
    data class StringSel(override val name: String, val value: SelectStrValue) : Value()

    @Parcelize
    data class MultiSel(override val name: String, val values: List<SelectValue>) : Value()

    /**
     * A month range; each end is (year, month) and is sent under [minName] and [maxName].
     * [tillNow] stands for an open end.
     */
    @Parcelize
    data class DateRange(
        override val name: String,
        val minName: String,
        val maxName: String,
        val minValue: Pair<Int?, Int?>?,
        val maxValue: Pair<Int?, Int?>?,
        val tillNow: Boolean,
    ) : Value()

    /**
     * Prices by quantity option id.
     */
    @Parcelize
    data class BulkPrices(override val name: String, val bulkPrices: Map<Int, Long>?) : Value()

    /**
     * The entries of a group field, each with its own values.
     */
    @Parcelize
    data class MultiGroup(override val name: String, val value: List<FormValues>) : Value()

    /**
     * Ids of the delivery options chosen for the advert.
     */
    @Parcelize
    data class DeliveryOptions(override val name: String, val value: List<Int>) : Value()
}
