/*
 * Keeps the gallery item's current media index in step with the pager and reports it.
 */
package ng.jiji.app.ui.advert

import androidx.viewpager2.widget.ViewPager2

class GalleryPageChangeCallback(
    private val holder: AdvertItemsAdapter.GalleryViewHolder,
    private val adapter: AdvertItemsAdapter
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        val item = holder.item
        if(item != null) {
            // The pager position can exceed the media count, so it wraps around: with 5 media,
            // page 7 gives index 2.
            item.mediaPosition = position % item.mediaItems.size
            adapter.listener.onMediaPositionChanged(item.mediaPosition)
        }
    }

}
