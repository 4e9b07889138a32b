/*
 * Adapts a feature-image callback into a damage-image selection on the inspection holder.
 */
package ng.jiji.app.ui.advert

import ng.jiji.app.ui.auction.AuctionItem

class DamageImageSelector(
    private val holder: AdvertItemsAdapter.InspectionDamagesViewHolder
) : (AuctionItem.FeatureImage) -> Unit {

    override fun invoke(it: AuctionItem.FeatureImage) {
        holder.selectImage(it.image.url)
    }

}
