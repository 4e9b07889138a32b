package ng.jiji.app.utils

import android.content.Context
import android.provider.MediaStore

/**
 * What the device's photo library holds: how many images and when the newest was added.
 */
class ImageGalleryInfoProvider(private val context: Context) {

    /**
     * @param imagesCount images in the library (0 when it can't be read, e.g. without permission)
     * @param lastAddedSeconds when the newest image was added, in seconds since the epoch; null when there is none
     */
    data class GalleryImagesInfo(val imagesCount: Int, val lastAddedSeconds: Long?)

    fun fetchImagesInfo(): GalleryImagesInfo = try {
        context.contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            arrayOf(MediaStore.Images.Media.DATE_ADDED),
            null,
            null,
            MediaStore.Images.Media.DATE_ADDED + " DESC"
        )?.use { cursor ->
            val last = if (cursor.moveToFirst()) cursor.getLong(0) else null
            GalleryImagesInfo(cursor.count, last)
        } ?: GalleryImagesInfo(0, null)
    } catch (e: SecurityException) {
        GalleryImagesInfo(0, null)
    }
}
