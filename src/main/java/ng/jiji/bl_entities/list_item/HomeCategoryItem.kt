/*
 * Home-screen category tile holding title and image resource ids, with fixed negative ids (-100,
 * -200) for trending and auction.
 */
package ng.jiji.bl_entities.list_item

data class HomeCategoryItem(
    private val id: Long,
    val titleResId: Int,
    val img: Int
) : IListItem {

    override fun getId(): Long = id

    companion object {
        const val TRENDING_ID = -100L
        const val AUCTION_ID = TRENDING_ID - 100
    }
}
