/*
 * Connects the inspection feature groups to the advert screen. Photo-icon and photo clicks are
 * forwarded as actions. An expand or collapse is reported and then applied to the holder's groups
 * so that at most one stays open.
 */
package ng.jiji.app.ui.advert

import ng.jiji.app.api.model.response.AdFeatureGroup
import ng.jiji.app.api.model.response.AdFeatureImage
import ng.jiji.app.ui.auction.FeatureGroupsAdapter

class InspectionFeaturesListener(
    private val adapter: AdvertItemsAdapter,
    private val holder: AdvertItemsAdapter.InspectionFeaturesViewHolder,
) : FeatureGroupsAdapter.Listener {

    override fun featurePhotosIconClicked(group: AdFeatureGroup) {
        adapter.listener.onAction(
            AdvertItemsAdapter.OnFeaturePhotosIconClicked(group)
        )
    }

    override fun featurePhotoClicked(image: AdFeatureImage?, photos: List<AdFeatureImage>?) {
        adapter.listener.onAction(
            AdvertItemsAdapter.OnFeaturePhotoClicked(image, photos)
        )
    }

    /**
     * Expanding group C while B (index 1) is open sets C expanded and B collapsed, and refreshes C
     * at itemIndex and B at index 1.
     */
    override fun onFeatureExpanded(title: String, itemIndex: Int, expanded: Boolean) {
        adapter.listener.onAction(
            AdvertItemsAdapter.OnFeatureExpanded(title, itemIndex, expanded)
        )

        val item = holder.item
        if (item != null) {
            item.features?.let { features ->
                features.forEachIndexed { index, featureGroupItem ->
                    if (title == featureGroupItem.group.title) {
                        // The matching group is refreshed at the itemIndex passed in, not at its
                        // own loop index.
                        featureGroupItem.isExpanded = expanded
                        (holder.binding.sectionContent.adapter as? FeatureGroupsAdapter)
                            ?.notifyItemChanged(itemIndex)
                    } else if (featureGroupItem.isExpanded) {
                        // Any other open group is closed. Rows are refreshed only when
                        // sectionContent's adapter is a FeatureGroupsAdapter.
                        featureGroupItem.isExpanded = false
                        (holder.binding.sectionContent.adapter as? FeatureGroupsAdapter)
                            ?.notifyItemChanged(index)
                    }
                }
            }
        }
    }
}
