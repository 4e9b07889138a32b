/*
 * Binds ChatSuggestionItem entries to buttons and turns each button press into an
 * OnChatSuggestionClick action for the advert listener. Each view type is a layout id that is
 * inflated directly.
 */
package ng.jiji.app.ui.advert

import android.view.View
import android.view.ViewGroup
import ng.jiji.app.databinding.ItemAdvertDetailsChatSuggestionBinding
import ng.jiji.app.ui.base.adapter.ItemViewHolder
import ng.jiji.app.ui.base.adapter.ItemsListAdapter
import ng.jiji.app.ui.base.adapter.inflateAsChild

class ChatSuggestionItemsAdapter(
    val listener: AdvertItemsAdapter.OnClickListener
) : ItemsListAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(parent.inflateAsChild(viewType))

    inner class ViewHolder(
        view: View,
    ) : ItemViewHolder<ChatSuggestionItem>(view) {

        private val binding = ItemAdvertDetailsChatSuggestionBinding.bind(view)

        init {
            // The click handler is set once per holder and reads the item bound at click time. It
            // sends the item's name, not its displayed title, and does nothing while no item is
            // bound.
            binding.bButton.setOnClickListener {
                item?.let { listener.onAction(AdvertItemsAdapter.OnChatSuggestionClick(it.name)) }
            }
        }

        override fun onBind(item: ChatSuggestionItem) {
            binding.bButton.text = item.title
        }

    }

}
