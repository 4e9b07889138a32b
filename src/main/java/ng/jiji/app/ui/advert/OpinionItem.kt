package ng.jiji.app.ui.advert

import ng.jiji.app.R
import ng.jiji.app.api.model.response.OpinionsResponse
import ng.jiji.app.ui.base.adapter.Item

/**
 * One opinion in the advert's seller block. [liked] and [replyCount] are taken when the row is
 * built, as the opinion's own fields change with the user's likes and replies; [canBlock] shows
 * the "more" button (report or hide the opinion).
 */
data class OpinionItem(
    val opinion: OpinionsResponse.Opinion,
    val liked: Boolean,
    val replyCount: Int,
    val canBlock: Boolean,
) : Item {

    override val type: Int = R.layout.item_advert_details_seller_opinion

    override fun idSameAs(other: Item): Boolean = other is OpinionItem && other.opinion.id == opinion.id

    override fun contentSameAs(other: Item): Boolean = other == this
}
