/*
 * Holds one suggested chat reply, shown as a button in the advert details list.
 */
package ng.jiji.app.ui.advert

import ng.jiji.app.R
import ng.jiji.app.ui.base.adapter.Item

data class ChatSuggestionItem(
    val name: String,
    val title: String,
) : Item {

    override val type = R.layout.item_advert_details_chat_suggestion

    /**
     * Only name decides identity, and content is reported equal for any pair.
     */
    override fun idSameAs(other: Item) =
        other is ChatSuggestionItem && name == other.name

    override fun contentSameAs(other: Item) = true

}
