/*
 * Models each row of an auction detail screen as one case of a sealed hierarchy that implements
 * Item. The type getter maps each case to a layout resource, idSameAs decides whether two rows
 * stand for the same entity, and contentSameAs decides whether that row's shown data changed.
 * Container rows such as Attributes, FeatureGroup, CommentsFeature and PhotosFeature carry lists
 * of their child rows. Several rows hold var fields, and these take part in data-class equality.
 */
package ng.jiji.app.ui.auction

import ng.jiji.app.R
import ng.jiji.app.api.model.response.AdFeature
import ng.jiji.app.api.model.response.AdFeatureGroup
import ng.jiji.app.api.model.response.AdFeatureImage
import ng.jiji.app.api.model.response.AuctionBiddingSettings
import ng.jiji.app.api.model.response.AuctionDetails
import ng.jiji.app.api.model.response.BidsInfo
import ng.jiji.app.ui.auctions.Auction
import ng.jiji.app.ui.base.adapter.Item

sealed class AuctionItem : Item {
    /**
     * The when is exhaustive over the sealed subclasses, so adding a subclass without a branch
     * fails to compile. FeatureImage and AuctionImage share one layout, so whatever binds that
     * layout must accept both.
     */
    override val type: Int
        get() = when (this) {
            is MainInfo -> R.layout.item_auction_main_info
            is FeatureGroup -> R.layout.item_auction_features
            is FeatureGroupItem -> R.layout.item_auction_feature_group
            is PhotosFeature -> R.layout.item_auction_photos
            is FeatureImage -> R.layout.item_auction_feature_photos
            is AuctionImage -> R.layout.item_auction_feature_photos
            is Attributes -> R.layout.item_auction_attrs
            is AttributeItem -> R.layout.item_auction_attr
            is CommentsFeature -> R.layout.item_auction_comments
            is CommentsFeatureItem -> R.layout.item_auction_feature_comment
            is FeatureItem -> R.layout.item_auction_feature
            is StateInfo -> R.layout.item_auction_bids_info
            is BidItem -> R.layout.item_auction_bid
            is SubscribeToSimilars -> R.layout.item_auction_subscribe_to_similars
        }

    /**
     * Data-class equality compares every constructor property, including var ones such as
     * isExpanded or selectedIndex. Flipping one of these therefore reports changed content, unless
     * the same instance sits in both compared lists.
     */
    override fun contentSameAs(other: Item): Boolean {
        return other == this
    }

    data class MainInfo(
        val ad: AuctionDetails,
        var photos: List<AuctionImage>,
        var selectedIndex: Int = 0
    ) : AuctionItem() {
        /**
         * Any MainInfo matches any other MainInfo whatever its ad, so it acts as a single fixed
         * row.
         */
        override fun idSameAs(other: Item): Boolean {
            return other is MainInfo
        }
    }

    data class StateInfo(
        val ad: AuctionDetails,
        val state: Auction.State,
        val bidders: BidsInfo,
        val bids: List<BidItem>,
        val settings: AuctionBiddingSettings,
        val isSubscribed: Boolean,
        val timeExtended: Boolean,
        val bidError: String?,
        var biddersExpanded: Boolean = false,
        var probabilityData: ProbabilityData? = null
    ) : AuctionItem() {

        data class ProbabilityData(val percent: Int, val text: String?, val color: String?)

        override fun idSameAs(other: Item): Boolean {
            /**
             * Identity rests only on the ad id. New bids, state, error or probability data for the
             * same ad show up as a content change, not as a new row.
             */
            return other is StateInfo && other.ad.id == this.ad.id
        }
    }

    data class BidItem(
        val bid: BidsInfo.Bid,
        val showSplitter: Boolean
    ) : AuctionItem() {
        override fun idSameAs(other: Item): Boolean {
            // Identity follows whatever equality BidsInfo.Bid defines, so two bids that compare
            // equal count as one row.
            return other is BidItem && other.bid == this.bid
        }
    }


    data class Attributes(val attrs: List<AttributeItem>) : AuctionItem() {
        /**
         * Like MainInfo, there is one Attributes row, and its child list is compared only as
         * content.
         */
        override fun idSameAs(other: Item): Boolean {
            return other is Attributes
        }
    }


    data class AttributeItem(
        val attr: AuctionDetails.Attribute,
        ) : AuctionItem() {
        override fun idSameAs(other: Item): Boolean {
            // Keyed by attribute name, so two attributes that share a name are treated as the same
            // row.
            return other is AttributeItem && other.attr.name == this.attr.name
        }
    }

    data class FeatureGroup(
        val features: List<FeatureGroupItem>,
        var isExpanded: Boolean = false
    ) : AuctionItem() {
        override fun idSameAs(other: Item): Boolean {
            // Identity is equality of the whole child list. Any change in a child, even one
            // FeatureGroupItem's isExpanded flag, makes this count as a different row rather than
            // changed content.
            return other is FeatureGroup && other.features == this.features
        }
    }

    data class FeatureGroupItem(
        val group: AdFeatureGroup,
        val features: List<FeatureItem>,
        val itemIndex: Int,
        var isExpanded: Boolean
    ) : AuctionItem() {
        /**
         * Title plus itemIndex keeps groups apart when titles repeat. For example, two groups
         * titled alike at indexes 0 and 2 stay distinct.
         */
        override fun idSameAs(other: Item): Boolean {
            return other is FeatureGroupItem
                    && other.group.title == this.group.title
                    && other.itemIndex == this.itemIndex
        }
    }

    data class FeatureItem(
        val feature: AdFeature,
        val showSplitter: Boolean = false
    ) : AuctionItem() {
        override fun idSameAs(other: Item): Boolean {
            // Keyed by feature name, so features with equal names are treated as the same row.
            return other is FeatureItem && other.feature.name == this.feature.name
        }
    }

    data class CommentsFeature(
        val comments: List<CommentsFeatureItem>,
        val title: String,
        var isExpanded: Boolean = false
    ) : AuctionItem() {
        override fun idSameAs(other: Item): Boolean {
            return other is CommentsFeature
        }
    }

    data class CommentsFeatureItem(
        val feature: AdFeature,
        val showSplitter: Boolean = false
    ) : AuctionItem() {
        override fun idSameAs(other: Item): Boolean {
            return other is CommentsFeatureItem && other.feature.name == this.feature.name
        }

        override fun contentSameAs(other: Item): Boolean {
            return this == other
        }
    }

    data class PhotosFeature(
        var photos: List<FeatureImage>,
        val title: String,
        var selectedIndex: Int,
        var isExpanded: Boolean = false
    ) : AuctionItem() {
        override fun idSameAs(other: Item): Boolean {
            return other is PhotosFeature
        }
    }

    data class FeatureImage(
        val image: AdFeatureImage,
        val index: Int,
        val selected: Boolean = false
    ) : AuctionItem() {
        override fun idSameAs(other: Item): Boolean {
            // Keyed by image url only, so the same url at two indexes counts as one row.
            return other is FeatureImage && other.image.url == this.image.url
        }
    }

    data class AuctionImage(
        val image: AuctionDetails.Image,
        val selected: Boolean = false
    ) : AuctionItem() {
        override fun idSameAs(other: Item): Boolean {
            // Keyed by image url, like FeatureImage.
            return other is AuctionImage && other.image.url == this.image.url
        }
    }

    data class SubscribeToSimilars(
        val guid: String,
        val ad: AuctionDetails,
        val subscribed: Boolean
    ) : AuctionItem() {
        override fun idSameAs(other: Item): Boolean {
            // Any SubscribeToSimilars matches any other, so guid, ad or subscribed changes are
            // only content changes.
            return other is SubscribeToSimilars
        }
    }
}
