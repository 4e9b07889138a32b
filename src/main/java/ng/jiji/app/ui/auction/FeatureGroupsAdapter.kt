/*
 * Shows feature groups as rows, each holding its own nested list of features, with one Listener
 * shared by the group headers and the feature rows. A header tap does not expand or collapse
 * anything itself. It asks the listener for the opposite of the item's current state, and the
 * arrow and the nested list change only when the listener supplies an updated item and the row is
 * bound again. onBind takes everything from the item, so a recycled holder shows only the group it
 * was last bound to.
 */
package ng.jiji.app.ui.auction

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ng.jiji.app.R
import ng.jiji.app.api.model.response.AdFeatureGroup
import ng.jiji.app.api.model.response.AdFeatureImage
import ng.jiji.app.ui.base.adapter.ItemViewHolder
import ng.jiji.app.ui.base.adapter.ItemsListAdapter
import ng.jiji.app.ui.base.adapter.inflateAsChild

/**
 * The inspected feature groups: a header per group (title, photos icon, expand arrow) over the
 * group's features, shown while it is expanded. Expanding is left to the listener, which updates
 * the items and refreshes the rows.
 */
class FeatureGroupsAdapter(
    private val listener: Listener,
) : ItemsListAdapter() {

    interface Listener {
        fun featurePhotosIconClicked(group: AdFeatureGroup)
        fun featurePhotoClicked(image: AdFeatureImage?, photos: List<AdFeatureImage>?)
        /**
         * expanded is the state being asked for, not the current one.
         */
        fun onFeatureExpanded(title: String, itemIndex: Int, expanded: Boolean)
    }

    class GroupViewHolder(view: View, private val listener: Listener) :
        ItemViewHolder<AuctionItem.FeatureGroupItem>(view) {
        private val tvTitle: TextView = view.findViewById(R.id.tvGroupTitle)
        private val ivPhotos: ImageView = view.findViewById(R.id.ivGroupPhotos)
        private val ivExpand: ImageView = view.findViewById(R.id.ivGroupExpand)
        private val rvFeatures: RecyclerView = view.findViewById(R.id.rvGroupFeatures)
        /**
         * Each group holder keeps one nested adapter across rebinds, and binding another group
         * only replaces its list.
         */
        private val featuresAdapter = FeaturesAdapter(listener)

        init {
            // The nested list needs a layout manager before it can lay out any rows, so it is set
            // once here.
            rvFeatures.layoutManager = LinearLayoutManager(view.context)
            rvFeatures.adapter = featuresAdapter
            view.findViewById<View>(R.id.vGroupHeader).setOnClickListener {
                // item is null until the first bind, and a tap before that does nothing.
                val item = item ?: return@setOnClickListener
                // An expanded group sends false and a collapsed one sends true.
                listener.onFeatureExpanded(item.group.title, item.itemIndex, !item.isExpanded)
            }
            ivPhotos.setOnClickListener {
                item?.let { listener.featurePhotosIconClicked(it.group) }
            }
        }

        override fun onBind(item: AuctionItem.FeatureGroupItem) {
            tvTitle.text = item.group.title
            // The icon shows only when getAllFeaturesImages returns at least one image.
            ivPhotos.isVisible = item.group.getAllFeaturesImages().isNotEmpty()
            ivExpand.setImageResource(if (item.isExpanded) R.drawable.ic_collapse_16 else R.drawable.ic_expand_16)
            rvFeatures.isVisible = item.isExpanded
            // A collapsed group submits an empty list, so a recycled holder drops the rows of the
            // group it showed before.
            featuresAdapter.submitList(if (item.isExpanded) item.features else emptyList())
        }
    }

    /**
     * One feature: its name, its values, and a photo icon when it has photos.
     */
    class FeaturesAdapter(private val listener: Listener) : ItemsListAdapter() {

        class ViewHolder(view: View, listener: Listener) : ItemViewHolder<AuctionItem.FeatureItem>(view) {
            private val tvName: TextView = view.findViewById(R.id.tvFeatureName)
            private val tvValue: TextView = view.findViewById(R.id.tvFeatureValue)
            private val ivPhoto: ImageView = view.findViewById(R.id.ivFeaturePhoto)
            private val vSplitter: View = view.findViewById(R.id.vFeatureSplitter)

            init {
                view.setOnClickListener {
                    // The whole row takes the tap, but a feature with no images ignores it.
                    val images = item?.feature?.images
                    if (!images.isNullOrEmpty()) {
                        // The first image is the one to open, passed along with all of the
                        // feature's images.
                        listener.featurePhotoClicked(images.first(), images)
                    }
                }
            }

            override fun onBind(item: AuctionItem.FeatureItem) {
                tvName.text = item.feature.name
                // Null values give an empty text, and ["Red", "Blue"] gives "Red, Blue".
                tvValue.text = item.feature.values.orEmpty().joinToString(", ")
                ivPhoto.isVisible = !item.feature.images.isNullOrEmpty()
                vSplitter.isVisible = item.showSplitter
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder<*> =
            when (viewType) {
                // The view type is the layout id, and any other type falls back to the base
                // adapter.
                R.layout.item_auction_feature -> ViewHolder(parent.inflateAsChild(viewType), listener)
                else -> super.onCreateViewHolder(parent, viewType)
            }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder<*> =
        when (viewType) {
            // Only the group layout is handled here, and other types go to the base adapter.
            R.layout.item_auction_feature_group -> GroupViewHolder(parent.inflateAsChild(viewType), listener)
            else -> super.onCreateViewHolder(parent, viewType)
        }
}
