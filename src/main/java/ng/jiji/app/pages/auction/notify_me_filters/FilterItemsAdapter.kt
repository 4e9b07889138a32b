/*
 * Renders auction filter rows of three kinds: selectable values, section titles and an "all
 * values" row. The view type doubles as the layout resource to inflate, and it picks the holder
 * class. Binding then casts the holder by the item's class, so each position's view type must
 * match its item. Tapping a value row flips that item's checked flag in place, redraws the row and
 * reports the filter name and value to the listener. The "all values" row reports the name with an
 * empty value, which Params.addValue treats as clearing that filter's list.
 */
package ng.jiji.app.pages.auction.notify_me_filters

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import java.util.Locale
import ng.jiji.app.R
import ng.jiji.app.ui.base.adapter.Item
import ng.jiji.app.ui.base.adapter.ItemViewHolder
import ng.jiji.app.ui.base.adapter.ItemsListAdapter
import ng.jiji.app.ui.base.adapter.getCtx
import ng.jiji.app.ui.base.adapter.getRes
import ng.jiji.app.ui.base.adapter.inflateAsChild
import ng.jiji.app.ui.base.adapter.throwUnknownViewType
import ng.jiji.utils.ext.dpToPx
import ng.jiji.utils.ext.getColorCompat

class FilterItemsAdapter(private val listener: OnClickListener) : ItemsListAdapter() {

    /**
     * viewType is inflated as a layout as it stands, so only the three filter layouts are
     * accepted; any other id goes to throwUnknownViewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, @LayoutRes viewType: Int): ItemViewHolder<out Item> =
        inflateAsChild(parent, viewType, false).run {
            when (viewType) {
                R.layout.item_filter_value -> ValueViewHolder(this)
                R.layout.item_filter_title_splitter -> TitleSplitterViewHolder(this)
                R.layout.item_filter_all_values -> AllValuesViewHolder(this)
                else -> throwUnknownViewType(viewType)
            }
        }


    override fun onBindViewHolder(holder: ItemViewHolder<*>, position: Int) {
        val item = getItem(position) as Item
        // The casts assume the holder was created for this item's class; a mismatch throws
        // ClassCastException. Items of any other class are left unbound.
        when (item) {
            is FilterItem.Value -> (holder as ValueViewHolder).bind(item)
            is FilterItem.TitleSplitter -> (holder as TitleSplitterViewHolder).bind(item)
            is FilterItem.AllValues -> (holder as AllValuesViewHolder).bind(item)
        }
    }

    inner class ValueViewHolder(itemView: View) : ItemViewHolder<FilterItem.Value>(itemView) {

        private val vValue = itemView.findViewById<TextView>(R.id.item_filter_value_tv_value)
        private val vChecked = itemView.findViewById<ImageView>(R.id.item_filter_value_iv_checked)

        init {
            // Changes the bound item's own checked flag, so the new state persists while that
            // object stays in the list. The row is redrawn before the listener runs, and a tap is
            // ignored while no item is bound.
            itemView.setOnClickListener {
                item?.let { item ->
                    item.checked = !item.checked
                    bind(item)
                    listener.onClick(item.name, item.value)
                }
            }
        }


        override fun onBind(item: FilterItem.Value) {

            // A checked value gets a visible tick, green bold text; an unchecked one is black and
            // normal, applied on each bind because holders are reused.
            if (item.checked) {
                vChecked.visibility = View.VISIBLE
                vValue.setTextColor(getColorCompat(getCtx(), R.color.green50))
                vValue.typeface = Typeface.create(vValue.typeface, Typeface.BOLD)
            } else {
                vChecked.visibility = View.GONE
                vValue.setTextColor(getColorCompat(getCtx(), R.color.black))
                vValue.typeface = Typeface.create(vValue.typeface, Typeface.NORMAL)
            }

            if (item.highlightedText.isEmpty()) {
                vValue.text = item.value
            } else {

                // The search ignores case and bolds only the first match. For value "Toyota Camry"
                // and highlightedText "cam", start = 7 and end = 10, so "Cam" is bolded. With no
                // match, start is -1 and no span is set.
                val start = item.value.indexOf(item.highlightedText, 0, true)
                val end = start + item.highlightedText.length
                val title = SpannableString(item.value)
                if (start >= 0) {
                    title.setSpan(StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                vValue.text = title
            }
        }
    }

    inner class TitleSplitterViewHolder(itemView: View) : ItemViewHolder<FilterItem.TitleSplitter>(itemView) {

        private val vTitle = itemView.findViewById<TextView>(R.id.item_filter_title_splitter_tv_title)

        override fun onBind(item: FilterItem.TitleSplitter) {
            // resId is resolved as a string resource each time the row is bound.
            vTitle.text = getCtx().getString(item.resId)
        }

    }

    inner class AllValuesViewHolder(itemView: View) : ItemViewHolder<FilterItem.AllValues>(itemView) {

        private val vTitle = itemView.findViewById<TextView>(R.id.item_filter_all_values_tv_value)
        private val vChecked = itemView.findViewById<ImageView>(R.id.item_filter_all_values_iv_checked)

        init {
            itemView.setOnClickListener {
                // Only the tick is shown here; item.checked is not changed, so the next bind shows
                // the item's own flag again.
                item?.let { item ->
                    listener.onClick(item.name, "")
                    vChecked.visibility = View.VISIBLE
                }
            }
        }


        override fun onBind(item: FilterItem.AllValues) {

            // New params replace the inflated ones on every bind, keeping full width and content
            // height.
            val params = ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            )

            // withMargins gives 12 dp above and below the row, otherwise none.
            val margin = if (item.withMargins) {
                12.dpToPx()
            } else {
                0
            }

            params.setMargins(0, margin, 0, margin)
            itemView.layoutParams = params

            // The filter name chooses the label; any other name leaves it empty.
            val title = when (item.name) {
                "filter_grades" -> getRes().getString(R.string.auction_notify_me_grades)
                "filter_attr_2085_selling_condition" -> getRes().getString(R.string.auction_notify_me_selling_condition)
                "filter_attr_1_make" -> getRes().getString(R.string.auction_notify_me_make)
                else -> ""
            }

            // The label is lowercased with Locale.ROOT and appended after a space, so an unknown
            // name leaves a trailing space.
            vTitle.text = String.format("%s %s", getCtx().getString(R.string.nothing_selected_value), title.lowercase(Locale.ROOT))
            vChecked.visibility = if (item.checked) {
                View.VISIBLE
            } else {
                View.GONE
            }

        }
    }

    /**
     * value is the tapped value, or an empty string from the "all values" row.
     */
    interface OnClickListener {
        fun onClick(name: String, value: String)
    }
}
