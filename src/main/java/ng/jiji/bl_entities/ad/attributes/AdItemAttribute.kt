package ng.jiji.bl_entities.ad.attributes

/**
 * An attribute line of a listed advert; index keeps the server's order.
 */
data class AdItemAttribute(
    val name: String?,
    val value: String?,
    val index: Int
) {
    fun hasName(): Boolean = !name.isNullOrEmpty()

    fun hasValue(): Boolean = !value.isNullOrEmpty()
}
