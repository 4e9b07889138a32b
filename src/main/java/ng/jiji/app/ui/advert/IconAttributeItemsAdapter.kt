package ng.jiji.app.ui.advert

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import ng.jiji.app.R
import ng.jiji.app.ui.base.adapter.ItemViewHolder
import ng.jiji.app.ui.base.adapter.ItemsListAdapter
import ng.jiji.app.ui.base.adapter.inflateAsChild
import ng.jiji.app.utils.loadImage

/**
 * The row of icon attributes. [iconWidth] (pixels) is the width of each cell, set by the section
 * so that a few icons share the row and many scroll; each cell takes it when bound.
 */
class IconAttributeItemsAdapter : ItemsListAdapter() {

    var iconWidth: Int = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(parent.inflateAsChild(R.layout.item_advert_details_icon_attribute))

    inner class ViewHolder(view: View) : ItemViewHolder<IconAttributeItem>(view) {
        private val ivIcon: ImageView = view.findViewById(R.id.ivIcon)
        private val tvValue: TextView = view.findViewById(R.id.tvValue)

        override fun onBind(item: IconAttributeItem) {
            itemView.layoutParams = itemView.layoutParams.apply { width = iconWidth }
            ivIcon.loadImage(item.image)
            tvValue.text = item.value
        }
    }
}
