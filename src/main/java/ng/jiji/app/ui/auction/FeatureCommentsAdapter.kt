package ng.jiji.app.ui.auction

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import ng.jiji.app.R
import ng.jiji.app.ui.base.adapter.ItemViewHolder
import ng.jiji.app.ui.base.adapter.ItemsListAdapter
import ng.jiji.app.ui.base.adapter.inflateAsChild

/**
 * The inspector's comments: each feature's name with its comments, one per line.
 */
class FeatureCommentsAdapter : ItemsListAdapter() {

    class ViewHolder(view: View) : ItemViewHolder<AuctionItem.CommentsFeatureItem>(view) {
        private val tvName: TextView = view.findViewById(R.id.tvCommentName)
        private val tvText: TextView = view.findViewById(R.id.tvCommentText)
        private val vSplitter: View = view.findViewById(R.id.vCommentSplitter)

        override fun onBind(item: AuctionItem.CommentsFeatureItem) {
            tvName.text = item.feature.name
            val text = item.feature.values.orEmpty().joinToString("\n")
            tvText.text = text
            tvText.isVisible = text.isNotEmpty()
            vSplitter.isVisible = item.showSplitter
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder<*> =
        when (viewType) {
            R.layout.item_auction_feature_comment -> ViewHolder(parent.inflateAsChild(viewType))
            else -> super.onCreateViewHolder(parent, viewType)
        }
}
