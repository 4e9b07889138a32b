/*
 * Binds a price-valuation promo row whose single button forwards taps to the listener.
 */
package ng.jiji.app.ui.adverts.viewholder

import android.view.View
import ng.jiji.app.databinding.ItemAdvertsPriceValuationBinding
import ng.jiji.app.ui.adverts.AdvertsItem
import ng.jiji.app.ui.base.adapter.ItemViewHolder

class PriceValuationViewHolder(
    view: View, private val listener: Listener
) : ItemViewHolder<AdvertsItem.PriceValuationPromo>(view) {

    val binding = ItemAdvertsPriceValuationBinding.bind(view)

    override fun onBind(item: AdvertsItem.PriceValuationPromo) {
        // The click listener is set again on every bind, although it does not depend on the item.
        binding.valuation.setOnClickListener { listener.onPriceValuationClick() }
    }

    interface Listener {
        fun onPriceValuationClick()
    }

}
