package ng.jiji.bl_entities.ad.attributes

/**
 * An attribute of the advert page. groupType tells whether value (text) or values (tags) holds
 * the data.
 */
data class AdAttribute(
    val name: String?,
    val value: String?,
    val values: List<String>?,
    val unit: String?,
    val groupType: String?
)
