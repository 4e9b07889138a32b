package ng.jiji.bl_entities.promo

/**
 * A promotional banner configured for a screen slot: its texts, image and the link it opens.
 */
data class PromoBanner(
    val slot: String,
    val title: String?,
    val text: String?,
    val imageUrl: String?,
    val link: String?
)
