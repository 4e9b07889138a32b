/*
 * Creates the view holder for each post-ad row type. The view type is a layout resource id,
 * matched against the form's own layouts and then inflated as the holder's view, and every holder
 * is given the same listener so its clicks and edits reach one place.
 */
package ng.jiji.app.ui.post_ad

import android.view.ViewGroup
import ng.jiji.app.R
import ng.jiji.app.ui.base.adapter.FieldsItemsListAdapter
import ng.jiji.app.ui.base.adapter.ItemViewHolder
import ng.jiji.app.ui.base.adapter.OnActionListener
import ng.jiji.app.ui.base.adapter.inflateAsChild
import ng.jiji.app.ui.post_ad.cells.InputBulkPriceViewHolder
import ng.jiji.app.ui.post_ad.cells.InputDeliveryOptionsViewHolder
import ng.jiji.app.ui.post_ad.cells.InputGroupViewHolder
import ng.jiji.app.ui.post_ad.cells.InputImagesViewHolder
import ng.jiji.app.ui.post_ad.cells.InputPriceTypesViewHolder
import ng.jiji.app.ui.post_ad.cells.PostAdButtonViewHolder
import ng.jiji.app.ui.post_ad.cells.PostAdCorrectCategoryViewHolder
import ng.jiji.app.ui.post_ad.cells.PostAdPremiumServicesViewHolder
import ng.jiji.app.ui.post_ad.cells.PostAdSubExpandableListViewHolder

/**
 * The post-ad form's rows: the common field rows and the form's own (photos, price, bulk price,
 * groups, delivery, premium services, category suggestion, sub-lists, post button). What the user
 * does goes to [listener].
 */
class PostAdItemsListAdapter(
    private val listener: OnActionListener,
) : FieldsItemsListAdapter(listener) {

    /**
     * Each layout id listed here both selects the holder and is the view that gets inflated, so
     * the two must stay paired; any other view type falls through to the base adapter, which keeps
     * the shared field rows working.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder<*> =
        when (viewType) {
            R.layout.item_field_images -> InputImagesViewHolder(parent.inflateAsChild(viewType), listener)
            R.layout.item_field_price_types -> InputPriceTypesViewHolder(parent.inflateAsChild(viewType), listener)
            R.layout.item_field_bulk_price -> InputBulkPriceViewHolder(parent.inflateAsChild(viewType), listener)
            R.layout.item_field_group -> InputGroupViewHolder(parent.inflateAsChild(viewType), listener)
            R.layout.item_field_delivery -> InputDeliveryOptionsViewHolder(parent.inflateAsChild(viewType), listener)
            R.layout.item_post_ad_premium_services -> PostAdPremiumServicesViewHolder(parent.inflateAsChild(viewType), listener)
            R.layout.item_post_ad_correct_category -> PostAdCorrectCategoryViewHolder(parent.inflateAsChild(viewType), listener)
            R.layout.item_post_ad_sub_expandable_list -> PostAdSubExpandableListViewHolder(parent.inflateAsChild(viewType), listener)
            R.layout.item_post_ad_button -> PostAdButtonViewHolder(parent.inflateAsChild(viewType), listener)
            else -> super.onCreateViewHolder(parent, viewType)
        }
}
