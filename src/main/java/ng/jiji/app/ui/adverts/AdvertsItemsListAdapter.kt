/*
 * Turns each item's view type, which is itself a layout resource id, into the matching view holder
 * for a list of adverts, banners, filters, sponsored ads and state views. One listener object is
 * passed to every holder, cast to the interface that holder expects, and most holders are wrapped
 * with fullSpan(). Unknown view types fall back to the base ItemsListAdapter. After the base
 * adapter binds an item, the listener is told which position was shown, with the current item
 * count.
 */
package ng.jiji.app.ui.adverts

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
import ng.jiji.app.ui.adverts.viewholder.DisplayStyleViewHolder
import ng.jiji.app.ui.adverts.viewholder.ExtendAdsInfoViewHolder
import ng.jiji.app.ui.adverts.viewholder.InListFilterViewHolder
import ng.jiji.app.ui.adverts.viewholder.LoopedBannersViewHolder
import ng.jiji.app.ui.adverts.viewholder.PriceValuationViewHolder
import ng.jiji.app.ui.adverts.viewholder.QuickFiltersHeaderHolder
import ng.jiji.app.ui.adverts.viewholder.QuickFiltersHeaderHolderOld
import ng.jiji.app.ui.adverts.viewholder.ResultsInfoViewHolder
import ng.jiji.app.ui.adverts.viewholder.TopSelectionIconsViewHolder
import ng.jiji.app.ui.adverts.viewholder.TopSelectionIconsViewHolderOld
import ng.jiji.app.ui.adverts.viewholder.TopSelectionTextsViewHolder
import ng.jiji.app.ui.base.adapter.Item
import ng.jiji.app.ui.base.adapter.ItemViewHolder
import ng.jiji.app.ui.base.adapter.ItemsListAdapter
import ng.jiji.app.ui.base.adapter.inflateAsChild
import ng.jiji.app.views.StateView

class AdvertsItemsListAdapter(
    private val listener: Listener,
    spanSize: Int
) : ItemsListAdapter() {

    /**
     * Starts as the constructor argument and stays public and mutable, so callers can change it
     * after the adapter is built.
     */
    var spanSize = spanSize

    /**
     * Gathers every holder's listener interface, so one object can serve all holders; casts to the
     * interfaces listed here are upcasts on the same object.
     */
    interface Listener : LoopedBannersViewHolder.Listener, DisplayStyleViewHolder.Listener,
        InListFilterViewHolder.Listener, StateView.OnClickListener, TopSelectionTextsViewHolder.Listener,
        TopSelectionIconsViewHolder.Listener, QuickFiltersHeaderHolder.Listener, ExtendAdsInfoViewHolder.Listener,
        SponsoredAdCellListener, PriceValuationViewHolder.Listener, AdvertViewHolder.Listener {

        /**
         * Called each time an item is bound to a holder
         *
         * @param position   adapter index of the bound item
         * @param total      total count of items in adapter
         * @param item       item bound
         * @param viewHolder holder bound to the item
         */
        fun onItemDisplayed(
            position: Int,
            total: Int,
            item: Item,
            viewHolder: ItemViewHolder<*>,
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder<*> {
        // The view type is used directly as the layout id to inflate, so the branches below match
        // on layout ids.
        val view = parent.inflateAsChild(viewType)

        return when (viewType) {
            R.layout.item_looped_banners -> LoopedBannersViewHolder(view, listener as LoopedBannersViewHolder.Listener)
                .fullSpan()

            R.layout.item_adverts_price_valuation -> PriceValuationViewHolder(view, listener as PriceValuationViewHolder.Listener)
                .fullSpan()

            R.layout.item_top_selection_texts -> TopSelectionTextsViewHolder(view, listener as TopSelectionTextsViewHolder.Listener)
                .fullSpan()
            // The old texts layout reuses the current TopSelectionTextsViewHolder, while the old
            // icons and quick filter layouts get their own Old holder classes.
            R.layout.item_top_selection_texts_old -> TopSelectionTextsViewHolder(view, listener as TopSelectionTextsViewHolder.Listener)
                .fullSpan()

            R.layout.item_top_selection_icons -> TopSelectionIconsViewHolder(view, listener as TopSelectionIconsViewHolder.Listener)
                .fullSpan()
            // The Old holder still takes the current TopSelectionIconsViewHolder.Listener, so the
            // same listener serves both layouts.
            R.layout.item_top_selection_icons_old -> TopSelectionIconsViewHolderOld(view, listener as TopSelectionIconsViewHolder.Listener)
                .fullSpan()
            R.layout.item_quick_filters_panel -> QuickFiltersHeaderHolder(view, listener as QuickFiltersHeaderHolder.Listener)
                .fullSpan()
            
            R.layout.item_quick_filters_panel_old -> QuickFiltersHeaderHolderOld(view, listener as QuickFiltersHeaderHolder.Listener)
                .fullSpan()

            R.layout.item_search_info -> ResultsInfoViewHolder(view)
                .fullSpan()

            R.layout.item_display_style -> {
                // The same listener is passed twice; QuickFiltersHeaderHolder.QuickFilterListener
                // is not a supertype of Listener, so the object given to this adapter must also
                // implement it or this cast throws ClassCastException.
                DisplayStyleViewHolder(
                    view, listener as DisplayStyleViewHolder.Listener,
                    listener as QuickFiltersHeaderHolder.QuickFilterListener,
                )
                    .fullSpan()
            }

            // Unlike its neighbours, the in-list filter holder is not wrapped with fullSpan().
            R.layout.item_internal_filters -> InListFilterViewHolder(
                view, listener as InListFilterViewHolder.Listener
            )

            R.layout.item_extended_ads_button -> ExtendAdsInfoViewHolder(
                view, listener as ExtendAdsInfoViewHolder.Listener
            )
                .fullSpan()

            // Grid layouts, with or without an image, share AdvertViewHolder and are left without
            // fullSpan(); the list layouts below use the same class but are wrapped.
            R.layout.item_advert_grid, R.layout.item_advert_grid_no_image -> {
                AdvertViewHolder(
                    view, listener as AdvertViewHolder.Listener
                )
            }

            R.layout.item_advert_list, R.layout.item_advert_list_no_image -> AdvertViewHolder(
                view, listener as AdvertViewHolder.Listener
            ).fullSpan()

            R.layout.item_advert_list_special -> AdvertSpecialViewHolder(view, listener as AdvertViewHolder.Listener)
                .fullSpan()

            // The AdMob and Facebook holders are not wrapped with fullSpan(); only the web AdMob
            // holder is, and it takes no listener.
            R.layout.item_admob_ad -> AdMobViewHolder(view, listener as SponsoredAdCellListener)
            R.layout.item_facebook_ad -> FacebookAdViewHolder(view, listener as SponsoredAdCellListener)
            R.layout.item_facebook_ad_grid -> FacebookAdGridViewHolder(view, listener as SponsoredAdCellListener)

            R.layout.item_admob_ad_web -> AdMobWebViewHolder(view).fullSpan()

            R.layout.item_state_view -> StateViewViewHolder(view, listener as StateView.OnClickListener)
                .fullSpan()

            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    /**
     * Runs on every bind, including rebinds of a position already shown, so onItemDisplayed may
     * fire several times for the same item.
     */
    override fun onBindViewHolder(holder: ItemViewHolder<*>, position: Int) {
        super.onBindViewHolder(holder, position)
        // The callback comes after the base bind, so the holder already shows the item; binding
        // position 9 of 10 items calls onItemDisplayed(9, 10, item, holder).
        listener.onItemDisplayed(position, itemCount, getItem(position), holder)
    }
}
