/*
 * Builds the input view holder for each form-field layout id and gives every holder the same
 * listener, so all field rows report user input through one channel. An item's type is its layout
 * id, so the view type received here is both the key that is matched and the layout that is
 * inflated. Any other layout falls through to ItemsListAdapter, which creates the shared splitter
 * and loading rows and passes anything else to throwUnknownViewType. A subclass can match its own
 * layouts first and call super for the fields.
 */
package ng.jiji.app.ui.base.adapter

import android.view.ViewGroup
import ng.jiji.app.R
import ng.jiji.app.pages.base.adapter.fields.InputCategoryViewHolder
import ng.jiji.app.pages.base.adapter.fields.InputCheckboxViewHolder
import ng.jiji.app.pages.base.adapter.fields.InputDateRangeViewHolder
import ng.jiji.app.pages.base.adapter.fields.InputFloatViewHolder
import ng.jiji.app.pages.base.adapter.fields.InputMultiSelectViewHolder
import ng.jiji.app.pages.base.adapter.fields.InputNumberViewHolder
import ng.jiji.app.pages.base.adapter.fields.InputPriceViewHolder
import ng.jiji.app.pages.base.adapter.fields.InputRadioGroupViewHolder
import ng.jiji.app.pages.base.adapter.fields.InputRegionViewHolder
import ng.jiji.app.pages.base.adapter.fields.InputSelectStrViewHolder
import ng.jiji.app.pages.base.adapter.fields.InputSelectViewHolder
import ng.jiji.app.pages.base.adapter.fields.InputTextAreaViewHolder
import ng.jiji.app.pages.base.adapter.fields.InputTextViewHolder

/**
 * A list of form field rows (FieldItems); each row sends what the user does to [listener] as a
 * FieldAction. Subclasses add their own rows and leave the fields to this class.
 */
open class FieldsItemsListAdapter(
    private val listener: OnActionListener
) : ItemsListAdapter() {

    /**
     * viewType is the bound item's type, as returned by ItemsListAdapter.getItemViewType. A new
     * field kind therefore needs an item whose type is its layout id and a branch here for the
     * same id.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder<*> =
        when (viewType) {
            R.layout.item_field_category -> InputCategoryViewHolder(parent.inflateAsChild(viewType), listener)
            R.layout.item_field_checkbox -> InputCheckboxViewHolder(parent.inflateAsChild(viewType), listener)
            R.layout.item_field_date_range -> InputDateRangeViewHolder(parent.inflateAsChild(viewType), listener)
            R.layout.item_field_float -> InputFloatViewHolder(parent.inflateAsChild(viewType), listener)
            R.layout.item_field_multi_select -> InputMultiSelectViewHolder(parent.inflateAsChild(viewType), listener)
            R.layout.item_field_number -> InputNumberViewHolder(parent.inflateAsChild(viewType), listener)
            R.layout.item_field_price -> InputPriceViewHolder(parent.inflateAsChild(viewType), listener)
            R.layout.item_field_radio_group -> InputRadioGroupViewHolder(parent.inflateAsChild(viewType), listener)
            R.layout.item_field_region -> InputRegionViewHolder(parent.inflateAsChild(viewType), listener)
            R.layout.item_field_select -> InputSelectViewHolder(parent.inflateAsChild(viewType), listener)
            R.layout.item_field_select_str -> InputSelectStrViewHolder(parent.inflateAsChild(viewType), listener)
            R.layout.item_field_text -> InputTextViewHolder(parent.inflateAsChild(viewType), listener)
            R.layout.item_field_text_area -> InputTextAreaViewHolder(parent.inflateAsChild(viewType), listener)
            else -> super.onCreateViewHolder(parent, viewType)
        }
}
