/*
 * Holds one category cell: it looks up its image and title views once and fills them from a
 * HomeCategoryItem.
 */
package ng.jiji.app.ui.home.views

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ng.jiji.app.R
import ng.jiji.bl_entities.list_item.HomeCategoryItem

class HomeCategoryViewHolder(itemView: View, listener: View.OnClickListener?) :
    RecyclerView.ViewHolder(itemView) {
    companion object {
        @JvmField
        val LAYOUT: Int = R.layout.cell_categories
    }

    private val image: ImageView
    private val title: TextView

    init {
        itemView.setOnClickListener(listener)
        image = itemView.findViewById(R.id.catImage)
        title = itemView.findViewById(R.id.catText)
    }

    fun showCategory(item: HomeCategoryItem) {
        // The item goes into the view's tag, so the one click listener passed in can tell from the
        // clicked view which category was tapped.
        itemView.setTag(item)
        image.setImageResource(item.img)
        title.setText(item.titleResId)
    }
}
