package ng.jiji.bl_entities.ad

/**
 * One point of an advert's price history: a display date, its label and the price.
 */
data class AdDatePrice(
    val date: String,
    val title: String,
    val value: Long
)
