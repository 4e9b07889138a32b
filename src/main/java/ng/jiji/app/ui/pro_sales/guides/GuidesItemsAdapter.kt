/*
 * Shows the guides list by mapping each view type, which is a layout resource id, to a video
 * header holder or a tip holder, and hands any other type to the base adapter. Each holder sets
 * its click handler once in init and sends taps to the OnClickListener passed in by the owner.
 * onBind only refreshes the views for the item being bound.
 */
package ng.jiji.app.ui.pro_sales.guides

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import ng.jiji.app.R
import ng.jiji.app.databinding.ItemGuidesGuideBinding
import ng.jiji.app.databinding.ItemGuidesVideoBinding
import ng.jiji.app.ui.base.adapter.ItemViewHolder
import ng.jiji.app.ui.base.adapter.ItemsListAdapter
import ng.jiji.app.ui.base.adapter.inflateAsChild
import ng.jiji.app.ui.util.ext.setOnClick
import ng.jiji.app.utils.loadImage
import ng.jiji.imageloader.utils.ImageLoadConfig

class GuidesItemsAdapter(
    val listener: OnClickListener
) : ItemsListAdapter() {

    interface OnClickListener {
        fun onVideoClick()
        fun onTipClick(title: String)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder<*> {
        // The view type is also the layout to inflate, so the view is inflated before the holder
        // class is chosen.
        val view = parent.inflateAsChild(viewType)
        return when (viewType) {
            R.layout.item_guides_guide -> GuideViewHolder(view)
            R.layout.item_guides_video -> VideoViewHolder(view)
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }


    inner class VideoViewHolder(itemView: View) : ItemViewHolder<GuidesItem.Info>(itemView) {
        private val binding = ItemGuidesVideoBinding.bind(itemView)

        init {
            binding.flBackground.setOnClick { listener.onVideoClick() }
        }

        override fun onBind(item: GuidesItem.Info) {
            item.videoPreview?.let { binding.ivPreview.loadImage(it, ImageLoadConfig.centerInside()) }
            // With no preview the whole background is hidden, and with it the view that takes the
            // video click.
            binding.flBackground.isVisible = item.videoPreview != null
            // The play icon depends on videoId alone, so a preview without a video id shows no
            // play icon.
            binding.ivPlay.isVisible = item.videoId != null

            binding.tvTitle.text = item.title
            binding.tvDescription.text = item.description
        }
    }

    inner class GuideViewHolder(itemView: View) : ItemViewHolder<GuidesItem.Tip>(itemView) {
        private val binding = ItemGuidesGuideBinding.bind(itemView)

        init {
            // The title is read from the view when tapped, so the listener gets whatever text
            // onBind last wrote into tvTitle.
            binding.llBackground.setOnClick { listener.onTipClick(binding.tvTitle.text.toString()) }
        }

        override fun onBind(item: GuidesItem.Tip) {
            binding.ivImage.loadImage(item.image)
            binding.tvTitle.text = item.title
        }
    }
}
