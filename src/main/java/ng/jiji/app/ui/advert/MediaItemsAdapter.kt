/*
 * Shows an advert's media in a list, building an image or video holder from the layout id that
 * each item reports as its type. With swipe on, the adapter reports MAX_COUNT positions and maps
 * each one back onto the real items by remainder, so scrolling can run past the last item.
 * submitList records the real item count that this mapping uses. A tap on either holder passes the
 * bound item's id to the listener given to the constructor.
 */
package ng.jiji.app.ui.advert

import android.view.View
import android.view.ViewGroup
import ng.jiji.app.R
import ng.jiji.app.databinding.ItemAdvertDetailsMediaImageBinding
import ng.jiji.app.databinding.ItemAdvertDetailsMediaVideoBinding
import ng.jiji.app.ui.base.adapter.Item
import ng.jiji.app.ui.base.adapter.ItemViewHolder
import ng.jiji.app.ui.base.adapter.ItemsListAdapter
import ng.jiji.app.ui.base.adapter.inflateAsChild
import ng.jiji.app.utils.loadImage
import ng.jiji.imageloader.utils.ImageLoadConfig

class MediaItemsAdapter(
    val listener: OnClickListener
) : ItemsListAdapter() {

    interface OnClickListener {
        fun onMediaImageClick(id: Int)
        fun onMediaVideoClick(id: String)
    }

    private var enableSwipe = false
    /**
     * The real number of submitted items, kept apart from getItemCount, which may report MAX_COUNT
     * instead.
     */
    private var itemsCount = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder<*> {
        // The view type is itself a layout resource id, so it is inflated before the holder is
        // chosen; any other type goes to the base adapter.
        val view = parent.inflateAsChild(viewType)
        return when (viewType) {
            R.layout.item_advert_details_media_image -> ImageViewHolder(view)
            R.layout.item_advert_details_media_video -> VideoViewHolder(view)
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    // With swipe enabled the list is reported as very long and positions wrap around the real items
    override fun getItemCount() = if (enableSwipe) MAX_COUNT else itemsCount

    override fun getItemViewType(position: Int): Int {
        // A position maps onto the real items by remainder: with 3 items, position 7 gives 7 % 3 =
        // 1, the second item.
        return super.getItemViewType(position % itemsCount)
    }

    override fun getItem(position: Int): Item {
        return super.getItem(position % itemsCount)
    }

    override fun submitList(list: List<Item>?) {
        // The stored size is the divisor that getItem and getItemViewType use when they wrap a
        // position.
        itemsCount = list?.size ?: 0
        super.submitList(list)
    }

    /**
     * Chooses whether getItemCount reports MAX_COUNT or the real item count.
     */
    fun setEnableSwipe(enable: Boolean) {
        enableSwipe = enable
    }

    companion object {
        const val MAX_COUNT = 10000
    }

    inner class ImageViewHolder(
        view: View
    ) : ItemViewHolder<MediaItem.Image>(view) {
        private val binding = ItemAdvertDetailsMediaImageBinding.bind(view)

        init {
            binding.rlBackground.setOnClickListener {
                // Reads the bound item when the tap happens, so it reports the current image; it
                // sends nothing while no item is bound.
                item?.id?.let { mediaImageId ->
                    listener.onMediaImageClick(mediaImageId)
                }
            }
        }

        override fun onBind(item: MediaItem.Image) {
            binding.ivPhoto.loadImage(item.url, ImageLoadConfig().crossFade(false))
        }
    }

    inner class VideoViewHolder(
        view: View
    ) : ItemViewHolder<MediaItem.Video>(view) {
        private val binding = ItemAdvertDetailsMediaVideoBinding.bind(view)

        init {
            binding.rlBackground.setOnClickListener {
                // Reads the bound item at tap time, the same way the image holder does, and passes
                // on the video's string id.
                item?.id?.let { mediaVideoId ->
                    listener.onMediaVideoClick(mediaVideoId)
                }
            }
        }

        override fun onBind(item: MediaItem.Video) {
            binding.ivPreview.loadImage(item.previewUrl, ImageLoadConfig().crossFade(false))
        }
    }
}
