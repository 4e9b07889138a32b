package ng.jiji.bl_entities.ad.image

/**
 * An image of an advert, local or uploaded; id is positive only once the server knows it.
 */
interface IImageInfo {
    val imageUrl: String?
    val id: Long
    val errors: List<String>?

    fun equalsTo(info: IImageInfo): Boolean
}
