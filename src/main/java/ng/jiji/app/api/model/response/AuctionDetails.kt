/*
 * Gson-mapped details of one auction lot: title, price, ownership, photos, attributes, feature
 * groups, minimum bid, notification flags and price valuation. Nested types describe the
 * attribute, image and valuation parts, and getAllFeaturesImages flattens the images of every
 * feature group into AdImageInfo objects.
 */
package ng.jiji.app.api.model.response

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import ng.jiji.app.ui.auctions.Auction
import ng.jiji.bl_entities.ad.image.AdImageInfo

class AuctionDetails(
	@SerializedName("title") val title: String,
	@SerializedName("price") val price: Auction.DesiredPrice,
	@SerializedName("is_owner") val isOwner: Boolean,
	@SerializedName("id") val id: Long,
	@SerializedName("guid") val guid: String,
	@SerializedName("lot") val lot: String,
	@SerializedName("grade") val grade: String,
	@SerializedName("images") val photos: List<Image>,
	@SerializedName("attrs") val attrs: List<Attribute>,
	@SerializedName("features") val features: List<AdFeatureGroup>,
	@SerializedName("min_bid_amount") val minBid: BigDecimal?,
	@SerializedName("notification") var isSubscribed: Boolean?,
	@SerializedName("notification_similar") var isSubscribedToSimilars: Boolean?,
	@SerializedName("price_valuation") val priceValuation: PriceValuation?
) {

	/**
	 * Walks features in list order and appends each group's images as its own getAllFeaturesImages
	 * returns them, so the result keeps group order. An empty features list yields an empty list.
	 */
	fun getAllFeaturesImages(): List<AdImageInfo> {
		val allFeaturesImages: MutableList<AdImageInfo> = mutableListOf()
		for (item in this.features) {
			// Each feature image is rebuilt as an AdImageInfo from its imageUrl alone.
			allFeaturesImages += item.getAllFeaturesImages()
				.map { AdImageInfo(it.imageUrl) }
		}
		return allFeaturesImages
	}

	data class Attribute(
		@SerializedName("name") val name: String,
		@SerializedName("place_to_show") val placeToShow: Int?,
		@SerializedName("data_type") val dataType: String,
		@SerializedName("value") val value: AttrValue?,
		@SerializedName("unit") val unit: String?,
		@SerializedName("group_name") val groupName: String?
	)

	/**
	 * Only url is non-null, so every other image field may be missing from the response.
	 */
	data class Image(
		@SerializedName("id") val id: Long?,
		@SerializedName("height") val height: Int?,
		@SerializedName("width") val width: Int?,
		@SerializedName("url") val url: String,
		@SerializedName("is_main") val isMain: Boolean?,
		@SerializedName("position") val position: Int?,
		@SerializedName("s3") val isS3: Boolean?
	)

	data class PriceValuation(
		@SerializedName("value") val value: String,
		@SerializedName("url") val url: String,
		@SerializedName("bid_check_by_marketprice") val maxMarketPrice: Long?
	)
}
