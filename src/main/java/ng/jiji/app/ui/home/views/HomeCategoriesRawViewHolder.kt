/*
 * Binds one home row of up to six category cells, each with an icon and a title, and reports
 * clicks to the Listener. onBind passes the item list to showCategories, which hides unused cells
 * and fills the rest through initView. It then collapses the fifth and sixth cells when the item
 * is not a table layout. initView also stores the cell whose item id is -100 in auctionView for
 * outside callers.
 */
package ng.jiji.app.ui.home.views

import android.view.View
import androidx.core.view.isVisible
import ng.jiji.app.databinding.CellCategoriesBinding
import ng.jiji.app.databinding.ItemCategoryRawBinding
import ng.jiji.app.ui.base.adapter.ItemViewHolder
import ng.jiji.app.ui.home.HomeItem
import ng.jiji.app.ui.util.ext.setOnClick
import ng.jiji.bl_entities.list_item.HomeCategoryItem

class HomeCategoriesRawViewHolder(
    view: View,
    private val listener: Listener,
) : ItemViewHolder<HomeItem.CategoriesRawItem>(view) {

    interface Listener {
        fun onCategoryClick(cat: HomeCategoryItem)
    }

    val binding = ItemCategoryRawBinding.bind(view)

    /**
     * Set by initView to the root of the cell bound to an item with id -100, and null until such
     * an item is bound.
     */
    var auctionView: View? = null
        private set

    /**
     * The collapse must come after showCategories, because initView makes a cell visible again. A
     * non-table row of six items therefore shows only four cells.
     */
    override fun onBind(item: HomeItem.CategoriesRawItem) {
        showCategories(item.items)
        if (!item.isTable) {
            binding.fifth.root.isVisible = false
            binding.six.root.isVisible = false
        }
    }

    /**
     * Only the first six items have a cell; items past index 5 are not shown. Cells past the list
     * are made invisible, keeping their place in the row, so a reused holder shows no stale
     * category.
     */
    private fun showCategories(categories: List<HomeCategoryItem>) {
        listOf(binding.first, binding.second, binding.third, binding.fours, binding.fifth, binding.six)
            .forEachIndexed { i, cell -> if (i >= categories.size) cell.root.visibility = View.INVISIBLE }
        categories.forEachIndexed { i, item ->
            when (i) {
                0 -> initView(binding.first, item)
                1 -> initView(binding.second, item)
                2 -> initView(binding.third, item)
                3 -> initView(binding.fours, item)
                4 -> initView(binding.fifth, item)
                5 -> initView(binding.six, item)
            }
        }
    }

    private fun initView(categoriesBinding: CellCategoriesBinding, item: HomeCategoryItem) {
        categoriesBinding.root.visibility = View.VISIBLE
        categoriesBinding.ivCategory.setImageResource(item.img)
        categoriesBinding.cvCategory.isVisible = true
        categoriesBinding.catText.setText(item.titleResId)
        categoriesBinding.root.setOnClick { listener.onCategoryClick(item) }
        if (item.id == -100L) {
            auctionView = categoriesBinding.root
        }
    }
}
