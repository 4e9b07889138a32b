package ng.jiji.bl_entities.ad

import android.util.Size

/**
 * An image of a listed advert; size is null when the server gives no dimensions.
 */
data class AdImage(
    val url: String?,
    val size: Size?
)
