/*
 * View holders for four kinds of post-ad form cells, each binding one AdFormItem subtype and
 * reporting taps to the shared OnActionListener as PostAdAction values. Click handlers are set
 * once in init and read the holder's current item, so a tap before the first bind sends nothing.
 * The repeating-group holder does the most work. On every bind it rebuilds one line per entry,
 * colours entries that have errors, and decides from the touch position whether a tap removes or
 * edits the entry.
 */
package ng.jiji.app.ui.post_ad.cells

import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import ng.jiji.app.R
import ng.jiji.app.databinding.ItemPostAdButtonBinding
import ng.jiji.app.pages.base.adapter.fields.FieldError
import ng.jiji.app.pages.base.adapter.fields.Value
import ng.jiji.app.pages.base.adapter.fields.setFieldError
import ng.jiji.app.ui.base.adapter.ItemViewHolder
import ng.jiji.app.ui.base.adapter.OnActionListener
import ng.jiji.app.ui.post_ad.AdFormItem
import ng.jiji.app.ui.post_ad.PostAdAction
import ng.jiji.app.ui.util.ext.setOnClick
import ng.jiji.app.utils.asAsterisk
import ng.jiji.app.utils.getString
import ng.jiji.app.utils.setTextRes
import ng.jiji.utils.texts.TextUtils

/**
 * A repeating group: one line per entry (its first values, a tap edits it, the cross removes it)
 * and the add button. An entry with errors shows in red.
 */
class InputGroupViewHolder(
    view: View,
    private val listener: OnActionListener,
) : ItemViewHolder<AdFormItem.MultiGroup>(view) {

    private val tvLabel: TextView = view.findViewById(R.id.tvLabel)
    private val llEntries: LinearLayout = view.findViewById(R.id.llEntries)
    private val tvAdd: TextView = view.findViewById(R.id.tvAdd)
    private val tvError: TextView = view.findViewById(R.id.tvError)

    init {
        tvAdd.setOnClick { item?.let { listener.onAction(PostAdAction.AddGroupClicked(it)) } }
    }

    override fun onBind(item: AdFormItem.MultiGroup) {
        tvLabel.text = getString(item.label) + item.required.asAsterisk()
        // The holder is reused for other groups, so the entry lines are rebuilt from scratch on
        // every bind.
        llEntries.removeAllViews()
        // Per-entry errors come only from a GroupErrors value. Its list is matched to the entries
        // by index.
        val groupErrors = (item.error as? FieldError.GroupErrors)?.errors
        item.values.orEmpty().forEachIndexed { index, values ->
            val entry = TextView(itemView.context)
            // Each field of the group is read from this entry in field order. Values with no text
            // form are skipped, and the first three that remain are joined. For example, a Str
            // "Red" and a Num 4 give "Red, 4". A DateRange with only a minimum shows that one
            // bound.
            val summary = item.fields.mapNotNull { field ->
                when (val value = values[field.name]) {
                    is Value.Str -> value.value
                    is Value.Num -> value.value.toString()
                    is Value.Sel -> getString(value.value.text)
                    is Value.StringSel -> getString(value.value.title)
                    is Value.DateRange -> listOfNotNull(value.minValue?.second, value.maxValue?.second).joinToString(" - ")
                    else -> null
                }
            }.take(3).joinToString(", ")
            // When no field gives text, the entry falls back to the group label and a 1-based
            // number, so the third entry gets number 3.
            entry.text = summary.ifEmpty { itemView.context.getString(R.string.post_ad_group_entry_tmpl, getString(item.label), index + 1) }
            // These values are raw pixels, not dp.
            entry.setPadding(0, 16, 0, 16)
            // An entry is red only if the error list has a non-empty entry at this index. A
            // shorter list or a null list leaves it black.
            val hasErrors = groupErrors?.getOrNull(index)?.isNotEmpty() == true
            entry.setTextColor(itemView.context.getColor(if (hasErrors) R.color.red50 else R.color.black))
            // The cross is drawn at the end side, and only when the group can be edited.
            entry.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, if (item.editable) R.drawable.ic_close else 0, 0)
            // The touch listener only records where the finger went down. It returns false so the
            // click still fires and can use that position.
            var touchX = -1f
            entry.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_DOWN) touchX = event.x
                false
            }
            entry.setOnClick {
                // The cross lies inside the total padding on the end side, which is the left in
                // RTL and the right otherwise. With a width of 600 and a totalPaddingRight of 60,
                // a touch at x 540 or more removes the entry. A touchX of -1 means no touch was
                // recorded, so the click edits.
                val onCross = touchX >= 0f && if (entry.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                    touchX <= entry.totalPaddingLeft
                } else {
                    touchX >= entry.width - entry.totalPaddingRight
                }
                if (item.editable && onCross) {
                    listener.onAction(PostAdAction.GroupFieldRemoveClicked(item.name, index))
                } else {
                    listener.onAction(PostAdAction.EditGroupClicked(item, index))
                }
            }
            // Long press also removes the entry. It returns editable so that a read-only group
            // does not consume the long click.
            entry.setOnLongClickListener {
                if (item.editable) listener.onAction(PostAdAction.GroupFieldRemoveClicked(item.name, index))
                item.editable
            }
            llEntries.addView(entry)
        }
        tvAdd.isVisible = item.editable
        // GroupErrors are already shown on the entries, so only other errors reach the text under
        // the group.
        val error = item.error?.takeIf { it !is FieldError.GroupErrors }
        tvError.setFieldError(error)
        tvError.isVisible = error != null
    }
}

/**
 * The delivery options chosen for the ad; a tap opens the choice.
 */
class InputDeliveryOptionsViewHolder(
    view: View,
    private val listener: OnActionListener,
) : ItemViewHolder<AdFormItem.DeliveryOptions>(view) {

    private val tvLabel: TextView = view.findViewById(R.id.tvLabel)
    private val tvValue: TextView = view.findViewById(R.id.tvValue)
    private val tvError: TextView = view.findViewById(R.id.tvError)

    init {
        view.setOnClick {
            // Taps are ignored on a read-only item and before the first bind.
            item?.takeIf { it.editable }?.let { listener.onAction(PostAdAction.SelectDeliveryOptionsClicked(it)) }
        }
    }

    override fun onBind(item: AdFormItem.DeliveryOptions) {
        tvLabel.text = getString(item.label) + item.required.asAsterisk()
        // With nothing chosen the hint shows; otherwise only the number of chosen options is
        // shown, not their names.
        tvValue.text = if (item.value.isEmpty()) {
            getString(item.hint)
        } else {
            itemView.context.getString(R.string.post_ad_delivery_chosen_tmpl, item.value.size)
        }
        tvError.setFieldError(item.error)
        tvError.isVisible = item.error != null
    }
}

/**
 * The server's suggestion of a better category, with the button that takes it.
 */
class PostAdCorrectCategoryViewHolder(
    view: View,
    private val listener: OnActionListener,
) : ItemViewHolder<AdFormItem.CorrectCategoryId>(view) {

    private val tvText: TextView = view.findViewById(R.id.tvText)

    init {
        view.findViewById<View>(R.id.tvChange).setOnClick {
            item?.let { listener.onAction(PostAdAction.ChangeToSuggestedCategoryClicked(it)) }
        }
    }

    override fun onBind(item: AdFormItem.CorrectCategoryId) {
        tvText.setTextRes(item.text)
    }
}

/**
 * The post button and, under it, the rules the user accepts by posting (their link opens them).
 */
class PostAdButtonViewHolder(
    view: View,
    private val listener: OnActionListener,
) : ItemViewHolder<AdFormItem.PostButton>(view) {

    private val binding = ItemPostAdButtonBinding.bind(view)

    init {
        binding.bPostAd.setOnClick { listener.onAction(PostAdAction.PostAdClicked) }
        binding.tvAcceptRules.setOnClick {
            // The link is sent as null if the cell has not been bound yet.
            listener.onAction(PostAdAction.AcceptRulesLinkClicked(item?.rulesLink))
        }
    }

    override fun onBind(item: AdFormItem.PostButton) {
        binding.bPostAd.setTextRes(item.title)
        // The rules text is rendered as HTML, and the view is hidden when there is none.
        binding.tvAcceptRules.text = item.rulesText?.let { TextUtils.html(it) }
        binding.tvAcceptRules.isVisible = item.rulesText != null
    }
}
