/*
 * Binds the row after a listing that shows HTML-formatted info text. It then shows either a button
 * that asks the listener to load more ads or a label with the number of ads found. The button and
 * the label are never visible together. The click listener is attached once in init, so rebinding
 * does not stack handlers.
 */
package ng.jiji.app.ui.adverts.viewholder

import android.view.View
import ng.jiji.app.R
import ng.jiji.app.databinding.ItemExtendedAdsButtonBinding
import ng.jiji.app.ui.adverts.AdvertsItem
import ng.jiji.app.ui.base.adapter.ItemViewHolder
import ng.jiji.app.ui.base.adapter.getString
import ng.jiji.utils.texts.TextUtils

class ExtendAdsInfoViewHolder(
    view: View,
    listener: Listener,
) : ItemViewHolder<AdvertsItem.ExtendInfo>(view) {

    interface Listener {
        fun onExtendClicked()
    }

    val binding = ItemExtendedAdsButtonBinding.bind(view)

    init {
        binding.showMore.setOnClickListener { listener.onExtendClicked() }
    }

    override fun onBind(item: AdvertsItem.ExtendInfo) {
        binding.title.text = TextUtils.html(item.text)
        if (item.showExtendButton) {
            binding.showMore.text = getString(
                R.string.show_ads_tmpl, item.totalFound?.toString() ?: ""
            )
            binding.showMore.visibility = View.VISIBLE
            binding.countAds.visibility = View.GONE
        } else {
            binding.showMore.visibility = View.GONE
            binding.countAds.visibility = View.VISIBLE
            // When totalFound is null the label stays visible with no text.
            binding.countAds.text = item.totalFound?.let {
                TextUtils.html(getString(R.string.found_ads, it))
            }
        }
    }

}
