package ng.jiji.bl_entities.ad

/**
 * An attribute shown with an icon on the advert page, e.g. mileage or transmission.
 */
data class AdIconAttribute(
    val name: String?,
    val value: String?,
    val image: String?
)
