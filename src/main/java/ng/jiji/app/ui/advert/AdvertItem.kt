package ng.jiji.app.ui.advert

import androidx.annotation.StringRes
import ng.jiji.app.R
import ng.jiji.app.api.model.response.AdvertResponse
import ng.jiji.app.api.model.response.OpinionsResponse
import ng.jiji.app.ui.auction.AuctionItem
import ng.jiji.app.ui.base.adapter.Item
import ng.jiji.bl_entities.ad.Ad

/**
 * The sections of the advert page, in the order the view model lists them. The layout id is the
 * view type. Sections of one kind are the same row (attributes, which may repeat, also by title);
 * data class equality tells whether a row changed. The view model builds them under the names of
 * its constructor parameters, the adapter reads them under the names of the properties.
 */
sealed class AdvertItem : Item {

    override fun idSameAs(other: Item): Boolean = other.javaClass == javaClass

    override fun contentSameAs(other: Item): Boolean = other == this

    data class AdmobTopBanner(val noPhotos: Boolean) : AdvertItem() {
        override val type: Int = R.layout.item_advert_details_ad_top_banner
    }

    data class Info(
        val showCvSent: Boolean,
        val reviewEstimation: AdvertResponse.Advert.ReviewEstimation?,
        val showChangePhone: Boolean,
    ) : AdvertItem() {
        override val type: Int = R.layout.item_advert_details_info
    }

    /**
     * The photo/video pager with the price, title and the two contact buttons: [callButton] is
     * the left one, [chatButton] the right one; [showAudioCall] enables the left one.
     */
    data class Gallery(
        val advert: AdvertResponse.Advert,
        val galleryItems: List<MediaItem>,
        var mediaPosition: Int,
        val callButton: AdvertResponse.Advert.ContactButton?,
        val chatButton: AdvertResponse.Advert.ContactButton?,
        val isJobAd: Boolean,
        val showContactPhone: Boolean,
        val showAudioCall: Boolean,
        val phoneNumber: String,
    ) : AdvertItem() {
        override val type: Int = R.layout.item_advert_details_gallery
        val mediaItems: List<MediaItem> get() = galleryItems
        val contactButtonLeft: AdvertResponse.Advert.ContactButton? get() = callButton
        val contactButtonRight: AdvertResponse.Advert.ContactButton? get() = chatButton
        val buttonLeftEnabled: Boolean get() = showAudioCall
        val contactPhone: String get() = phoneNumber
        val isJob: Boolean get() = isJobAd
    }

    data class Actions(val actions: List<String>, val topsCount: Int) : AdvertItem() {
        override val type: Int = R.layout.item_advert_details_actions
    }

    /**
     * A full-width button; its title tells which action it sends, so two buttons differ by title.
     */
    data class Button(@StringRes val titleResId: Int) : AdvertItem() {
        override val type: Int = R.layout.item_advert_details_button
        override fun idSameAs(other: Item): Boolean = other is Button && other.titleResId == titleResId
    }

    data class MarketPrice(val price: String) : AdvertItem() {
        override val type: Int = R.layout.item_advert_details_market_price
    }

    data class Chat(val suggestionItems: List<ChatSuggestionItem>, val isJob: Boolean) : AdvertItem() {
        override val type: Int = R.layout.item_advert_details_chat
    }

    data class IconsAttribute(val iconsItems: List<IconAttributeItem>) : AdvertItem() {
        override val type: Int = R.layout.item_advert_details_icons_attribute
    }

    data class ValuesAttribute(val valueItems: List<ValuesValueItem>) : AdvertItem() {
        override val type: Int = R.layout.item_advert_details_values_attribute
    }

    data class TagsAttribute(val title: String, val values: List<Value>) : AdvertItem() {
        override val type: Int = R.layout.item_advert_details_tags_attribute
        override fun idSameAs(other: Item): Boolean = other is TagsAttribute && other.title == title

        /** One tag: its text and, when the attribute maps it to one, its icon's URL. */
        data class Value(val name: String, val image: String?) {
            val title: String get() = name
        }
    }

    data class TextAttribute(val title: String, val value: String) : AdvertItem() {
        override val type: Int = R.layout.item_advert_details_text_attribute
        override fun idSameAs(other: Item): Boolean = other is TextAttribute && other.title == title
    }

    data class GroupAttribute(val title: String, val items: List<GroupValueItem>) : AdvertItem() {
        override val type: Int = R.layout.item_advert_details_group_attribute
        override fun idSameAs(other: Item): Boolean = other is GroupAttribute && other.title == title
    }

    /** [isExpanded] is whether the list is open; the adapter changes it as the user opens it. */
    data class Deliveries(val items: List<DeliveryItem>, var isExpanded: Boolean) : AdvertItem() {
        override val type: Int = R.layout.item_advert_details_deliveries
        val deliveryItems: List<DeliveryItem> get() = items
        var showDeliveries: Boolean
            get() = isExpanded
            set(value) { isExpanded = value }
    }

    data class Stores(val items: List<StoreItem>, var isExpanded: Boolean) : AdvertItem() {
        override val type: Int = R.layout.item_advert_details_stores
        val storeItems: List<StoreItem> get() = items
        var showStores: Boolean
            get() = isExpanded
            set(value) { isExpanded = value }
    }

    data class Description(val description: String, val expanded: Boolean) : AdvertItem() {
        override val type: Int = R.layout.item_advert_details_description
    }

    data class InspectionComments(
        val title: String,
        val items: List<AuctionItem.CommentsFeatureItem>,
        var expanded: Boolean = false,
    ) : AdvertItem() {
        override val type: Int = R.layout.item_auction_comments
        override fun idSameAs(other: Item): Boolean = other is InspectionComments && other.title == title
    }

    /** The damage photos: [selectedUrl] is the one shown large, [isExpanded] whether they show. */
    data class InspectionPhotos(
        val items: List<AuctionItem.FeatureImage>,
        val title: String,
        var isExpanded: Boolean,
        var selectedUrl: String,
    ) : AdvertItem() {
        override val type: Int = R.layout.item_auction_photos
        override fun idSameAs(other: Item): Boolean = other is InspectionPhotos && other.title == title
        val photos: List<AuctionItem.FeatureImage> get() = items
        var expanded: Boolean
            get() = isExpanded
            @JvmName("setExpandedAlias") set(value) { isExpanded = value }
    }

    /**
     * The seller block: [items] are the opinions shown (at most two), [opinionsCount] the seller's
     * total, [idVerifiedLabel] the "id_verify" label when the seller has one.
     */
    data class Seller(
        val user: OpinionsResponse.UserInfo,
        val userAdsCount: Int,
        val items: List<Item>,
        val userRegistered: String?,
        val lastSeen: String?,
        val responseRate: String?,
        val opinionsCount: Int,
        val canLeaveOpinion: Boolean,
        val idVerifiedLabel: Ad.Label?,
    ) : AdvertItem() {
        override val type: Int = R.layout.item_advert_details_seller
        val userInfo: OpinionsResponse.UserInfo get() = user
        val advertCount: Int get() = userAdsCount
        val opinionsItems: List<Item> get() = items
        val userResponseTime: String? get() = responseRate
        val opinionsTotal: Int get() = opinionsCount
        val showLeaveFeedback: Boolean get() = canLeaveOpinion
        val verifiedLabel: Ad.Label? = idVerifiedLabel
    }

    /** Each flag: null hides its button, true shows it as already reported. */
    data class SoldAbuse(val soldReported: Boolean?, val abuseReported: Boolean?) : AdvertItem() {
        override val type: Int = R.layout.item_advert_details_sold_abuse
    }

    data class MoreAds(@StringRes val titleResId: Int, val advertListStyle: String) : AdvertItem() {
        override val type: Int = R.layout.item_advert_details_more_ads
    }
}
