package ng.jiji.bl_entities.ad

/**
 * How long moderation of an advert usually takes and how long is left.
 */
data class AdEstimationInfo(
    val usuallyEstimation: String?,
    val moderationTimeLeft: String?,
    val maxEstimation: String?
)
