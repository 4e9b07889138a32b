/*
 * Creates and binds the rows for SubCategoryItem values, using the item's layout resource as the
 * view type. Each view holder fills in the name, icon and ad count from its category. Auction
 * categories get a fixed icon and label and can replay their press feedback as a hint. Clicks on a
 * row go to the Listener with the bound item.
 */
package ng.jiji.app.ui.home.sub_category

import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import java.util.Locale
import ng.jiji.app.R
import ng.jiji.app.databinding.ItemCategoryBinding
import ng.jiji.app.ui.base.adapter.ItemViewHolder
import ng.jiji.app.ui.base.adapter.ItemsListAdapter
import ng.jiji.app.ui.base.adapter.inflateAsChild
import ng.jiji.app.utils.loadImage
import ng.jiji.imageloader.utils.ImageLoadConfig

class SubCategoryItemsAdapter(
    val listener: Listener
) : ItemsListAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder<*> {
        // The view type is a layout resource, so it is inflated directly; types other than
        // item_category are passed on to the base adapter.
        val view = parent.inflateAsChild(viewType)
        return when (viewType) {
            R.layout.item_category -> SubCategoryViewHolder(view, listener)
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    /**
     * Reuses the view holder's callback so the fragment implements one interface for the whole
     * list.
     */
    interface Listener : SubCategoryViewHolder.Listener

    class SubCategoryViewHolder(
        view: View,
        val listener: Listener?,
    ) : ItemViewHolder<SubCategoryItem>(view) {

        val binding: ItemCategoryBinding = ItemCategoryBinding.bind(view)

        init {
            binding.root.setOnClickListener {
                // A click does nothing while no item is bound.
                item?.let { listener?.onCategoryClick(it) }
            }
        }

        override fun onBind(item: SubCategoryItem) {
            val c = item.category
            binding.category.tag = c
            binding.categoryName.text = c.name
            // Auction rows always use the fixed drawable and the cars_auction label, whatever
            // image or name the category has.
            if (c.isAuction) {
                binding.cvCategory.visibility = VISIBLE
                binding.ivCategory.setImageResource(R.drawable.home_cat_auctions)
                binding.categoryName.text = binding.root.resources.getText(R.string.cars_auction)
                if (item.showAuctionHint) {
                    // The pressed state is set and then cleared 300 ms after binding to flash the
                    // row's press feedback, and this repeats on every bind while the flag is true.
                    binding.category.postDelayed({
                        binding.category.isPressed = true
                        binding.category.isPressed = false
                    }, 300)
                }
            } else if (c.image.isNullOrEmpty()) {
                // With no image URL, the whole image card is hidden.
                binding.cvCategory.visibility = GONE
            } else {
                binding.cvCategory.visibility = VISIBLE
                binding.ivCategory.loadImage(
                    c.image, ImageLoadConfig.defaultConfig()
                )
            }

            if (c.totalAds > 0) {
                // Locale.US keeps the digits plain, so 1500 becomes "1500 ads"; a count of zero or
                // less hides the label.
                binding.categoryAdsCount.text = String.format(Locale.US, "%d ads", c.totalAds)
                binding.categoryAdsCount.visibility = VISIBLE
            } else {
                binding.categoryAdsCount.visibility = GONE
            }
        }

        interface Listener {
            fun onCategoryClick(categoryItem: SubCategoryItem)
        }

    }

}
