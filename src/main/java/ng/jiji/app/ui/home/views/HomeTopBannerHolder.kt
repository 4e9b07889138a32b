/*
 * Shows the strip of category banners at the top of home. Each bind clears the container and
 * inflates one fixed-size cell per banner. It loads the banner image stretched to fit and forwards
 * clicks to the Listener.
 */
package ng.jiji.app.ui.home.views

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import ng.jiji.app.R
import ng.jiji.app.api.response.CategoryBanner
import ng.jiji.app.databinding.BlockHomeTopBannersBinding
import ng.jiji.app.ui.base.adapter.ItemViewHolder
import ng.jiji.app.ui.home.HomeItem
import ng.jiji.app.utils.loadImage

class HomeTopBannerHolder(
    view: View,
    val listener: Listener,
) : ItemViewHolder<HomeItem.BannersItem>(view) {

    interface Listener {
        fun onBannerClicked(item: CategoryBanner)
    }

    val binding = BlockHomeTopBannersBinding.bind(view)

    override fun onBind(item: HomeItem.BannersItem) {
        // Cells are never reused, so each bind rebuilds every banner view. A null items list
        // leaves the container empty.
        binding.bannerContainer.removeAllViews()

        val inflater = LayoutInflater.from(binding.root.context)
        item.items?.forEach { banner ->
            val view = inflater.inflate(
                R.layout.cell_home_banner,
                binding.bannerContainer,
                false
            )

            // The size comes from the home_banner dimensions, not from the inflated layout. Only
            // the left margin is set, which spaces each banner from the one before it.
            val params = LinearLayout.LayoutParams(
                view.context.resources.getDimensionPixelSize(R.dimen.home_banner_width),
                view.context.resources.getDimensionPixelSize(R.dimen.home_banner_height)
            )
            params.setMargins(
                view.context.resources.getDimensionPixelSize(R.dimen.field_v_margin),
                0,
                0,
                0
            )
            view.layoutParams = params

            val bannerImage = view.findViewById<ImageView>(R.id.image)
            // The !! throws if the cell layout has no ImageView with id image.
            bannerImage!!.loadImage(banner.imgUrl, ImageView.ScaleType.FIT_XY)

            binding.bannerContainer.addView(view)

            view.setOnClickListener {
                listener.onBannerClicked(banner)
            }
        }
    }
}
