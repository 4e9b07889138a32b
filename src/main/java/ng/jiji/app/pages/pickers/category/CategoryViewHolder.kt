package ng.jiji.app.pages.pickers.category

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ng.jiji.app.R
import ng.jiji.utils.ext.dpToPx

/**
 * A row of the category picker: the category's icon, name and ads count.
 */
open class CategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    companion object {
        val layout: Int get() = R.layout.item_tree_category
    }

    val icon: ImageView = itemView.findViewById(R.id.icon)
    private val name: TextView = itemView.findViewById(R.id.title)
    private val count: TextView = itemView.findViewById(R.id.count)

    fun setName(text: CharSequence?) {
        name.text = text
    }

    /** A count of 0 or below is not shown. */
    fun setAdsCount(ads: Int) {
        count.text = if (ads > 0) ads.toString() else null
        count.visibility = if (ads > 0) View.VISIBLE else View.GONE
    }

    /** Tall rows (64dp) when the picker shows category icons, else 48dp. */
    fun seItemHeightVariant(tall: Boolean) {
        itemView.minimumHeight = (if (tall) 64 else 48).dpToPx()
    }
}
