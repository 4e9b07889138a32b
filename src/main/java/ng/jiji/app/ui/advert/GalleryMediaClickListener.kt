/*
 * Forwards gallery image and video clicks, with their ids unchanged, to the advert adapter's
 * listener.
 */
package ng.jiji.app.ui.advert

class GalleryMediaClickListener(
    private val adapter: AdvertItemsAdapter
) : MediaItemsAdapter.OnClickListener {

    override fun onMediaImageClick(id: Int) {
        adapter.listener.onMediaImageClick(id)
    }

    override fun onMediaVideoClick(id: String) {
        adapter.listener.onMediaVideoClick(id)
    }

}
