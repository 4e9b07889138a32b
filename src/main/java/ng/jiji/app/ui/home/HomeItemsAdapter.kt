/*
 * Maps each home row's layout id to its view holder and tells the listener about every bind.
 * onCreateViewHolder inflates the layout named by viewType and then picks a holder. Home blocks,
 * list-style adverts, the special advert, the web ad and the state view span the full width. Grid
 * adverts and the AdMob and Facebook ad holders take a single cell. Unknown layouts fall back to
 * the base adapter. One Listener object combines every holder's callback interface and serves all
 * rows.
 */
package ng.jiji.app.ui.home

import android.view.View
import android.view.ViewGroup
import ng.jiji.app.R
import ng.jiji.app.pages.base.adapter.advert.AdvertSpecialViewHolder
import ng.jiji.app.pages.base.adapter.advert.AdvertViewHolder
import ng.jiji.app.pages.base.adapter.sponsored_ads.AdMobViewHolder
import ng.jiji.app.pages.base.adapter.sponsored_ads.AdMobWebViewHolder
import ng.jiji.app.pages.base.adapter.sponsored_ads.FacebookAdGridViewHolder
import ng.jiji.app.pages.base.adapter.sponsored_ads.FacebookAdViewHolder
import ng.jiji.app.pages.base.adapter.sponsored_ads.SponsoredAdCellListener
import ng.jiji.app.pages.base.adapter.state_view.StateViewViewHolder
import ng.jiji.app.ui.base.adapter.Item
import ng.jiji.app.ui.base.adapter.ItemViewHolder
import ng.jiji.app.ui.base.adapter.ItemsListAdapter
import ng.jiji.app.ui.base.adapter.inflateAsChild
import ng.jiji.app.ui.home.views.HomeCategoriesRawViewHolder
import ng.jiji.app.ui.home.views.HomeDisplayStyleViewHolder
import ng.jiji.app.ui.home.views.HomePersonalRecommendationsViewHolder
import ng.jiji.app.ui.home.views.HomeTopBannerHolder
import ng.jiji.app.views.StateView

class HomeItemsAdapter(
    val listener: Listener,
    var spanSize: Int = 1
) : ItemsListAdapter() {

    interface Listener :
        HomeCategoriesRawViewHolder.Listener,
        HomePersonalRecommendationsViewHolder.Listener,
        AdvertViewHolder.Listener,
        HomeDisplayStyleViewHolder.Listener,
        HomeTopBannerHolder.Listener,
        SponsoredAdCellListener,
        StateView.OnClickListener {

        /**
         * Called after each bind with the row's position, the current itemCount and the bound
         * item. For example, position 9 with total 10 is the last row.
         */
        fun onItemDisplayed(position: Int, total: Int, item: Item, viewHolder: ItemViewHolder<*>)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder<*> {
        // viewType is itself a layout resource id, the same value as each Item's type, so it can
        // be inflated directly.
        val view = parent.inflateAsChild(viewType)
        return when (viewType) {
            R.layout.item_category_raw ->
                HomeCategoriesRawViewHolder(view, listener).fullSpan()
            R.layout.item_home_personal_recommendations ->
                HomePersonalRecommendationsViewHolder(view, listener).fullSpan()
            R.layout.item_home_display_style ->
                HomeDisplayStyleViewHolder(view, listener).fullSpan()
            R.layout.block_home_top_banners ->
                HomeTopBannerHolder(view, listener).fullSpan()
            // Grid adverts have no fullSpan, so several of them share a row. Both the image and
            // no-image layouts use the same holder.
            R.layout.item_advert_grid, R.layout.item_advert_grid_no_image ->
                AdvertViewHolder(view, listener)
            R.layout.item_advert_list, R.layout.item_advert_list_no_image ->
                AdvertViewHolder(view, listener).fullSpan()
            R.layout.item_advert_list_special ->
                AdvertSpecialViewHolder(view, listener).fullSpan()
            R.layout.item_admob_ad ->
                AdMobViewHolder(view, listener)
            R.layout.item_facebook_ad ->
                FacebookAdViewHolder(view, listener)
            R.layout.item_facebook_ad_grid ->
                FacebookAdGridViewHolder(view, listener)
            // This is the only ad holder built without the listener.
            R.layout.item_admob_ad_web ->
                AdMobWebViewHolder(view).fullSpan()
            R.layout.item_state_view ->
                StateViewViewHolder(view, listener).fullSpan()
            else ->
                super.onCreateViewHolder(parent, viewType)
        }
    }

    override fun onBindViewHolder(holder: ItemViewHolder<*>, position: Int) {
        // Base binding runs first, so the holder already shows its item by the time the listener
        // is called.
        super.onBindViewHolder(holder, position)
        listener.onItemDisplayed(position, itemCount, getItem(position), holder)
    }
}
