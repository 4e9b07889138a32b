/*
 * Models the two kinds of media shown in an advert's media list, images with an integer id and
 * videos with a string id. Each kind reports its own layout as its type and says how to compare
 * itself with another item.
 */
package ng.jiji.app.ui.advert

import ng.jiji.app.R
import ng.jiji.app.ui.base.adapter.Item

sealed class MediaItem : Item {

    data class Image(
        val id: Int,
        val url: String
    ) : MediaItem() {
        override val type: Int
            get() = R.layout.item_advert_details_media_image

        override fun idSameAs(other: Item): Boolean {
            return other is Image && id == other.id
        }

        /**
         * Same-content means the same URL, so an image whose id matches but whose URL differs
         * counts as changed.
         */
        override fun contentSameAs(other: Item): Boolean {
            return other is Image && url == other.url
        }
    }

    data class Video(
        val id: String,
        val previewUrl: String
    ) : MediaItem() {
        override val type: Int
            get() = R.layout.item_advert_details_media_video

        override fun idSameAs(other: Item): Boolean {
            return other is Video && id == other.id
        }

        override fun contentSameAs(other: Item): Boolean {
            return other is Video && previewUrl == other.previewUrl
        }
    }
}
