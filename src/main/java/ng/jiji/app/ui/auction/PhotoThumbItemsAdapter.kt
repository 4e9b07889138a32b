/*
 * Works like the inspection thumbnails but for the lot's gallery images, reusing their layout and
 * the showThumbSelected frame. Any change to that layout or its ivThumb id affects both adapters.
 */
package ng.jiji.app.ui.auction

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import ng.jiji.app.R
import ng.jiji.app.ui.base.adapter.ItemViewHolder
import ng.jiji.app.ui.base.adapter.ItemsListAdapter
import ng.jiji.app.ui.base.adapter.inflateAsChild
import ng.jiji.app.utils.loadImage

/**
 * Thumbnails of the lot's gallery; the selected one is framed. A click reports the photo.
 */
class PhotoThumbItemsAdapter(
    private val onClick: (AuctionItem.AuctionImage) -> Unit,
) : ItemsListAdapter() {

    class ViewHolder(view: View, onClick: (AuctionItem.AuctionImage) -> Unit) :
        ItemViewHolder<AuctionItem.AuctionImage>(view) {
        private val ivThumb: ImageView = view.findViewById(R.id.ivThumb)

        init {
            // No item yet means no call.
            view.setOnClickListener { item?.let(onClick) }
        }

        override fun onBind(item: AuctionItem.AuctionImage) {
            ivThumb.loadImage(item.image.url)
            showThumbSelected(itemView, item.selected)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder<*> =
        when (viewType) {
            // The layout is shared with FeaturePhotosAdapter.
            R.layout.item_auction_feature_photos -> ViewHolder(parent.inflateAsChild(viewType), onClick)
            else -> super.onCreateViewHolder(parent, viewType)
        }
}
