package ng.jiji.bl_entities.ad

/**
 * The paid package an advert was placed with.
 */
data class AdvertPaidInfo(
    val text: String?,
    val packageType: String?,
    val packageTitle: String?
)
