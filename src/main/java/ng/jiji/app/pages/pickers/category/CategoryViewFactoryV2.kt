/*
 * Builds and binds rows for the category picker list. Rows whose id equals one of three string
 * resources become grey section headers labelled with that string; every other row shows the
 * category name, an optional icon and the ad count. The base picker pushes the current path,
 * chosen item and search text in through setters, and the search text changes how names are drawn
 * on the next bind.
 */
package ng.jiji.app.pages.pickers.category

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ng.jiji.app.JijiApp
import ng.jiji.app.R
import ng.jiji.app.utils.loadImage
import ng.jiji.app.views.recyclerview.IItemViewHolderFactory
import ng.jiji.categories.entities.Category
import ng.jiji.utils.texts.TextUtils

class CategoryViewFactoryV2 : IItemViewHolderFactory<CategoryViewHolder, Category> {

	private val currentPath = mutableSetOf<Category>()

	override fun viewType(position: Int, item: Category): Int =
		when (item.id) {
			// Header rows reuse a string resource id as their category id, which the bind step
			// later resolves to the label text.
			R.string.all_categories,
			R.string.you_posted_here,
			R.string.recommended,
				-> RegionSplitterViewHolderV2.layout

			else -> CategoryViewHolder.layout
		}

	/**
	 * Both holder types extend CategoryViewHolder, so the adapter always gets a single holder type
	 * back.
	 */
	override fun createItemViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder =
		if (viewType == RegionSplitterViewHolderV2.layout) {
			LayoutInflater.from(parent.context)
				.inflate(
					RegionSplitterViewHolderV2.layout,
					parent,
					false
				)
				.let {
					RegionSplitterViewHolderV2(it)
				}
		} else {
			LayoutInflater.from(parent.context)
				.inflate(
					CategoryViewHolder.layout,
					parent,
					false
				)
				.let {
					CategoryViewHolder(it)
				}
		}

	override fun bindItemViewHolder(viewHolder: CategoryViewHolder, item: Category, position: Int) {
		if (viewHolder is RegionSplitterViewHolderV2) {
			viewHolder.setName(JijiApp.app().getString(item.id))
			viewHolder.itemView.setBackgroundResource(R.color.grey5)
		} else {
			// A non-empty search passes the name through TextUtils.highlightedText with that text;
			// null or empty shows the plain name.
			if (!search.isNullOrEmpty()) {
				viewHolder.setName(
					TextUtils.highlightedText(
						item.name,
						search
					)
				)
			} else {
				viewHolder.setName(item.name)
			}

			// A null or empty image hides the icon, so a recycled row does not keep another
			// category's picture.
			item.image?.takeIf { it.isNotEmpty() }
				?.also {
					viewHolder.icon.visibility = View.VISIBLE
					viewHolder.icon.loadImage(it)
				}
				?: kotlin.run {
					viewHolder.icon.visibility = View.GONE
				}

			viewHolder.setAdsCount(item.totalAds)
			viewHolder.seItemHeightVariant(true)
		}
	}

	override fun setCurrentPath(path: Collection<Category>) {
		// The stored path is replaced as a whole, not merged, and duplicate categories collapse
		// because it is a set.
		currentPath.clear()
		currentPath.addAll(path)
	}

	override fun getCurrentPath(): Collection<Category> = currentPath

	private var chosenCategory: Category? = null

	override fun setChosenItem(chosenItem: Category?) {
		chosenCategory = chosenItem
	}

	private var search: String? = null

	override fun setSearchedText(text: String?) {
		search = text
	}

	class RegionSplitterViewHolderV2(itemView: View) : CategoryViewHolder(itemView) {
		companion object {
			private val layoutId = R.layout.item_picker_splitter_v2
			val layout get() = layoutId
		}
	}
}
