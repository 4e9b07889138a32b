package ng.jiji.app.pages.auction.notify_me_filters

import androidx.annotation.StringRes
import ng.jiji.app.R
import ng.jiji.app.ui.base.adapter.Item

/**
 * Rows of the notify-me filter lists: a value of a filter (checked when chosen, the searched text
 * in bold), a section title, and the "nothing selected" row of a filter.
 */
sealed class FilterItem : Item {

    override val type: Int
        get() = when (this) {
            is Value -> R.layout.item_filter_value
            is TitleSplitter -> R.layout.item_filter_title_splitter
            is AllValues -> R.layout.item_filter_all_values
        }

    override fun contentSameAs(other: Item): Boolean = other == this

    /** name is the filter's slug, value the value as sent and shown. */
    data class Value(
        val name: String,
        val value: String,
        var checked: Boolean,
        val highlightedText: String = "",
    ) : FilterItem() {
        override fun idSameAs(other: Item): Boolean = other is Value && other.name == name && other.value == value
    }

    data class TitleSplitter(@StringRes val resId: Int) : FilterItem() {
        override fun idSameAs(other: Item): Boolean = other is TitleSplitter && other.resId == resId
    }

    data class AllValues(
        val name: String,
        val checked: Boolean,
        val withMargins: Boolean,
    ) : FilterItem() {
        override fun idSameAs(other: Item): Boolean = other is AllValues && other.name == name
    }
}
