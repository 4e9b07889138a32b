package ng.jiji.app.ui.adverts.filters

/**
 * A value of one filter, as offered by an in-list filter or shown as a chosen-filter chip.
 */
sealed class FilterValue {
    abstract val filterName: String
    abstract val title: String

    data class Exact(
        override val filterName: String,
        override val title: String,
        val value: String,
    ) : FilterValue()

    /**
     * A range with an open end where a bound is null.
     */
    data class Range(
        override val filterName: String,
        override val title: String,
        val minValue: String?,
        val maxValue: String?,
    ) : FilterValue() {
        constructor(filterName: String, title: String, min: Long?, max: Long?) :
            this(filterName, title, min?.toString(), max?.toString())
    }

    data class Multi(
        override val filterName: String,
        override val title: String,
        val values: List<String>,
    ) : FilterValue()
}
