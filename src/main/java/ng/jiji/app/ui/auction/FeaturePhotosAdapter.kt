/*
 * Shows inspection thumbnails from a single layout, and a tap hands the bound item to onClick. The
 * frame comes from showThumbSelected, which the gallery adapter in this package also uses.
 * Selection is read from the item on every bind, so moving the frame means submitting items with
 * new selected flags.
 */
package ng.jiji.app.ui.auction

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import ng.jiji.app.R
import ng.jiji.app.ui.base.adapter.ItemViewHolder
import ng.jiji.app.ui.base.adapter.ItemsListAdapter
import ng.jiji.app.ui.base.adapter.inflateAsChild
import ng.jiji.app.utils.loadImage

/**
 * Thumbnails of the inspection photos; the selected one is framed. A click reports the photo.
 */
class FeaturePhotosAdapter(
    private val onClick: (AuctionItem.FeatureImage) -> Unit,
) : ItemsListAdapter() {

    class ViewHolder(view: View, onClick: (AuctionItem.FeatureImage) -> Unit) :
        ItemViewHolder<AuctionItem.FeatureImage>(view) {
        private val ivThumb: ImageView = view.findViewById(R.id.ivThumb)

        init {
            // Before the first bind item is null, so the tap is ignored.
            view.setOnClickListener { item?.let(onClick) }
        }

        override fun onBind(item: AuctionItem.FeatureImage) {
            ivThumb.loadImage(item.image.url)
            // The frame is set on the whole row, and binding with selected false clears it again,
            // so a recycled holder never keeps it.
            showThumbSelected(itemView, item.selected)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder<*> =
        when (viewType) {
            R.layout.item_auction_feature_photos -> ViewHolder(parent.inflateAsChild(viewType), onClick)
            else -> super.onCreateViewHolder(parent, viewType)
        }
}

/**
 * The selected thumbnail gets a green frame; the others none.
 */
internal fun showThumbSelected(thumb: View, selected: Boolean) {
    if (selected) {
        thumb.setBackgroundColor(ContextCompat.getColor(thumb.context, R.color.green50))
    } else {
        // Clearing removes any background the row had, including one set in the layout.
        thumb.background = null
    }
}
