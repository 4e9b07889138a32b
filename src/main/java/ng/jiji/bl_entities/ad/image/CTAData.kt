package ng.jiji.bl_entities.ad.image

/**
 * The call-to-action page of an image gallery: string and drawable resources of its two buttons.
 */
data class CTAData(
    val firstBtnTextId: Int,
    val secondBtnTextId: Int,
    val secondBtnIconId: Int,
    val isSecondBtnVisible: Boolean
)
