package ng.jiji.bl_entities.ad

/**
 * The market price estimate of an advert; priceRange holds the lower and upper bounds.
 */
data class AdValuationInfo(
    val value: String?,
    val label: String?,
    val url: String?,
    val priceRange: List<Int>?
)
