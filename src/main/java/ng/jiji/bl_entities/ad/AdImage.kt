package ng.jiji.bl_entities.ad

import android.util.Size

/**
 * An image of a listed advert; size is null when the server gives no dimensions. Gson leaves size
 * out (it can't build a Size), so adverts read by Gson keep their images.
 */
data class AdImage(
    val url: String?,
    @Transient val size: Size?
)
