/*
 * Models the JSON reply for a single listing, which Gson fills from the keys named in the
 * SerializedName annotations. AdvertResponse wraps one Advert under "result". Advert carries the
 * listing's fields, nested value types for its sub-objects, and string constants for the values
 * that arrive in its status, actions, badge, attribute and contact-button fields. Fields declared
 * as var can be reassigned after parsing. Two members add logic on top of the parsed data:
 * bulkPricesCount reads the bulk price list, and toAdInfo turns the listing into the analytics
 * model, replacing missing values with defaults.
 */
package ng.jiji.app.api.model.response

import com.google.gson.annotations.SerializedName
import ng.jiji.analytics.events.AdInfoImp
import ng.jiji.analytics.events.IAdInfo
import ng.jiji.bl_entities.ad.Ad

/**
 * Gson writes the "result" object into result by reflection. Because result has no default value,
 * Kotlin emits no parameterless constructor, and a reply without "result" can leave the field null
 * even though its type is non-null.
 */
data class AdvertResponse(
        @SerializedName("result")
        val result: Advert
) : BaseResponse() {

    /**
     * Many fields are non-null in Kotlin, such as userPhones, attributes, actions, longestTag and
     * categorySlug. Most fields have no default value, so Kotlin emits no parameterless
     * constructor and Gson builds the object without running the constructor. A key missing from
     * the JSON then leaves a non-null reference field null and a primitive field such as
     * countImages at zero. The tops count is read from either "tops_count" or "top_count".
     */
    data class Advert(
            @SerializedName("id")
            val id: Long,
            @SerializedName("guid")
            val guid: String?,
            @SerializedName("title")
            val title: String?,
            @SerializedName("labels")
            val labels: List<Ad.Label>?,
            @SerializedName("formatted_price")
            val formattedPrice: String?,
            @SerializedName("price_obj")
            val priceObj: Price?,
            @SerializedName("old_price")
            val oldPrice: String?,
            @SerializedName("status")
            var status: String?,
            @SerializedName("advert_status")
            var advertStatus: String?,
            @SerializedName("price_type")
            val priceType: String?,
            @SerializedName("badge")
            var badge: Badge?,
            @SerializedName("category_id")
            val categoryId: Int?,
            @SerializedName("date_created")
            val dateCreated: String?,
            @SerializedName("date_long")
            val dateLong: Long?,
            @SerializedName("count_images")
            val countImages: Int,
            @SerializedName("img_url")
            val imgUrl: String?,
            @SerializedName("images")
            val images: List<Ad.Image>?,
            @SerializedName("video")
            var video: Ad.Video?,
            @SerializedName("is_boost")
            val isBoost: Boolean?,
            @SerializedName("is_top")
            val isTop: Boolean?,
            @SerializedName("is_user_ad")
            val isUserAd: Boolean?,
            @SerializedName("redirect_to_similars")
            val redirectToSimilars: Boolean?,
            @SerializedName("is_open")
            val isOpen: Boolean?,
            @SerializedName("paid_info")
            val paidInfo: Ad.PaidInfo?,
            @SerializedName("region_id")
            val regionId: Int?,
            @SerializedName("regions_display")
            val regionsDisplay: List<String>?,
            @SerializedName("short_description")
            val shortDescription: String?,
            @SerializedName(value = "tops_count", alternate = ["top_count"])
            var topsCount: Int?,
            @SerializedName("user_id")
            val userId: Int?,
            @SerializedName("user_name")
            val userName: String?,
            @SerializedName("user_phones")
            val userPhones: List<String>,
            @SerializedName("user_avatar_url")
            val userAvatarUrl: String?,
            @SerializedName("is_inspected")
            val inspected: Boolean?,
            @SerializedName("is_new")
            val isNew: Boolean?,
            @SerializedName("is_auction")
            val isAuction: Boolean?,
            @SerializedName("is_auction_soon")
            val isAuctionSoon: Boolean?,
            @SerializedName("event_params")
            val eventParams: Any?,
            @SerializedName("whatsapp_url")
            val whatsappUrl: String?,
            @SerializedName("published")
            val published: String?,
            @SerializedName("description")
            val description: String?,
            @SerializedName("icon_attributes")
            val iconAttributes: List<IconAttribute>?,
            @SerializedName("attributes")
            val attributes: List<Attribute>,
            @SerializedName("last_seen")
            val lastSeen: String?,
            @SerializedName("user_registered")
            val userRegistered: String?,
            @SerializedName("can_leave_opinion")
            val canLeaveOpinion: Boolean?,
            @SerializedName("price_history")
            val priceHistory: Boolean?,
            @SerializedName("user_response_time")
            val userResponseTime: UserResponseTime?,
            @SerializedName("stores")
            val stores: List<Store>?,
            @SerializedName("delivery")
            val delivery: List<Delivery>?,
            @SerializedName("is_user_followed")
            var isUserFollowed: Boolean?,
            @SerializedName("share_link")
            val shareLink: String?,
            @SerializedName("is_fav")
            var isFav: Boolean,
            @SerializedName("fav_count")
            var favCount: Int,
            @SerializedName("price_valuation")
            var priceValuation: PriceValuation?,
            @SerializedName("sold_reported")
            var soldReported: Boolean?,
            @SerializedName("abuse_reported")
            var abuseReported: Boolean?,
            @SerializedName("seller_reported")
            var sellerReported: Boolean?,
            @SerializedName("make_offer_range")
            var makeOfferRange: MakeOfferRange?,
            @SerializedName("actions")
            var actions: List<String>,
            @SerializedName("longest_tag")
            var longestTag: String,
            @SerializedName("category_slug")
            var categorySlug: String,
            @SerializedName("is_sent_cv")
            var isSentCv: Boolean?,
            @SerializedName("can_download_pdf")
            val canDownloadPdf: Boolean?,
            @SerializedName("auction")
            val auctionInfo: AuctionInfo?,
            @SerializedName("draft_reason")
            var draftReason: DraftReason?,
            @SerializedName("decline_reasons")
            var declineReasons: List<String>?,
            @SerializedName("decline_count")
            var declineCount: Int?,
            @SerializedName("original_id")
            val originalId: Long?,
            @SerializedName("top_expire_date")
            var topExpireDate: String?,
            @SerializedName("whatsapp")
            val whatsapp: Boolean?,

            @SerializedName("count_videos")
            var countVideos: Int,

            @SerializedName("region")
            val region: String?,
            @SerializedName("date_edited")
            val dateEdited: String?,

            @SerializedName("count_impressions")
            val countImpressions: Count?,
            @SerializedName("count_views")
            val countViews: Count?,
            @SerializedName("count_contacts")
            val countContacts: Count?,
            @SerializedName("chat_count")
            val chatCount: Count?,
            @SerializedName("applied_cvs_count")
            val appliedCvsCount: Count?,
            @SerializedName("review_estimation")
            val reviewEstimation: ReviewEstimation?,
            @SerializedName("blocks")
            val blocks: Blocks?,
            @SerializedName("contact_buttons")
            var contactButtons: List<ContactButton>?,
            @SerializedName("tracking_params")
            val trackingParams: TrackingParams?,
            @SerializedName("X-Listing-ID")
            var xListingID: String?,
            @SerializedName("lot")
            var lot: String?,
            @SerializedName("grade")
            var grade: String?,
            @SerializedName("features")
            val features: List<AdFeatureGroup>?,
            @SerializedName("loan")
            val loan: Loan?,
            @SerializedName("is_cf_ics")
            val isCfIcs: Boolean?
    ) {

        // Every parameter has a default, so Kotlin emits a parameterless constructor that Gson
        // uses. A flag missing from the "blocks" object therefore stays true, and only an explicit
        // false in the JSON clears it.
        data class Blocks(
                @SerializedName("request_call_back")
                val requestCallBack: Boolean = true,
                @SerializedName("make_an_offer")
                val makeAnOffer: Boolean = true,
                @SerializedName("start_chat")
                val startChat: Boolean = true,
                @SerializedName("opinions")
                val opinions: Boolean = true
        )

        // One entry of "icon_attributes", holding a name, a value and an image string that are
        // read as they arrive.
        data class IconAttribute(
                @SerializedName("attr_name")
                var name: String,
                @SerializedName("value")
                var value: String,
                @SerializedName("image")
                var image: String
        )

        // Holds the valuation text, label and link from "price_valuation", with priceRange parsed
        // as a list of whole numbers of any length.
        data class PriceValuation(
                @SerializedName("value")
                val value: String,
                @SerializedName("label")
                val label: String,
                @SerializedName("url")
                val url: String,
                @SerializedName("price_range")
                val priceRange: List<Int>
        )

        // Gives the lower and upper bounds from "make_offer_range" as doubles. Nothing here checks
        // that min is not greater than max.
        data class MakeOfferRange(
                @SerializedName("min")
                val min: Double,
                @SerializedName("max")
                val max: Double
        )

        // Holds only the text the server sends for the seller's response time.
        data class UserResponseTime(
                @SerializedName("message")
                var message: String
        )

        // A store location, with days as integers and time as strings. The nullable fields may be
        // absent from the JSON.
        data class Store(
                @SerializedName("region")
                var region: String,
                @SerializedName("address")
                var address: String,
                @SerializedName("tips")
                var tips: String?,
                @SerializedName("weekdays")
                var weekdays: String?,
                @SerializedName("time")
                var time: List<String>?,
                @SerializedName("days")
                var days: List<Int>?
        )

        // One delivery option. Fee and days come as strings, so any parsing into numbers happens
        // outside this type.
        data class Delivery(
                @SerializedName("id")
                var id: Int,
                @SerializedName("region")
                var region: String,
                @SerializedName("fee")
                var fee: String,
                @SerializedName("days")
                var days: String
        )

        // The disableFbEvents flag from here is what toAdInfo passes on to the analytics model.
        data class TrackingParams(
                @SerializedName("disable_fb_events")
                var disableFbEvents: Boolean
        )

        // One row of "attributes". Its content can arrive as a single string (value), a list
        // (values) or a nested list of groups (group). The groupType string is meant to be
        // compared against the GROUP_TYPE_ constants below. The JSON key "name" maps to title and
        // "scheme" maps to group.
        data class Attribute(
                @SerializedName("name")
                var title: String,

                @SerializedName("value_str")
                var value: String?,

                @SerializedName("value_list")
                var values: List<String>?,

                @SerializedName("scheme")
                var group: List<List<GroupValue>>?,

                @SerializedName("unit")
                var unit: String?,

                @SerializedName("group_type")
                var groupType: String,

                @SerializedName("value_icons_map")
                var valueIcons: Map<String, String>?
        ) {

            // One cell inside Attribute.group, whose icon string can be compared against the ICON_
            // constants.
            data class GroupValue(
                    @SerializedName("name")
                    var title: String,
                    @SerializedName("value_str")
                    var value: String?,
                    @SerializedName("icon")
                    var icon: String?
            ) {
                /**
                 * The icon strings GroupValue.icon may carry.
                 */
                companion object {
                    const val ICON_COMPANY     = "company"
                    const val ICON_PERIOD      = "period"
                    const val ICON_POSITION    = "position"
                }
            }

            // The groupType strings defined for Attribute.
            companion object {
                const val GROUP_TYPE_TEXT      = "text"
                const val GROUP_TYPE_TAGS      = "tags"
                const val GROUP_TYPE_GROUP     = "group"
                const val GROUP_TYPE_VALUE     = "value"
            }
        }

        // Only bulkPrices has an annotation, so the other fields read JSON keys that match their
        // property names exactly, such as "value", "view" and "period". Every parameter has a
        // default, so Kotlin emits a parameterless constructor and a missing key keeps its
        // default. For example, value stays 0 and view stays the empty string.
        data class Price(
                val value: Long? = 0L,
                val view: String = "",
                val period: String? = "",
                @SerializedName("bulk")
                val bulkPrices: List<BulkPrice>? = null,
                val price: String? = "",
                val text: String? = ""
        ) {
            /**
             * Each bulk entry pairs a price string with its describing text, keyed "price" and
             * "text".
             */
            data class BulkPrice(
                val price: String,
                val text: String
            )
        }

        // The slug is meant to be compared against SLUG_TOP or SLUG_MULTI_TOP. The label is a var
        // and can be replaced after parsing.
        data class Badge(
                @SerializedName("label")
                var label: String,
                @SerializedName("slug")
                val slug: String,
                @SerializedName("bg_color")
                val bgColor: String?,
                @SerializedName("text_color")
                val textColor: String?
        ) {

            /**
             * The badge slugs defined here for top placements.
             */
            companion object {

                const val SLUG_TOP = "top"
                const val SLUG_MULTI_TOP = "multi_top"
            }
        }

        // Only isAccepted has a default, so Kotlin emits no parameterless constructor and Gson
        // skips the defaults. A missing "is_bid_accepted" still reads as false, because that is
        // the zero value of a Boolean field. dateStart and dateEnd are Long values whose unit is
        // not set here.
        data class AuctionInfo(
            @SerializedName("id")
            val id: Int,
            @SerializedName("status")
            val status: String,
            @SerializedName("date_start")
            val dateStart: Long,
            @SerializedName("date_end")
            val dateEnd: Long,
            @SerializedName("max_bid")
            val maxBid: String?,
            @SerializedName("is_bid_accepted")
            var isAccepted: Boolean = false
        )

        // The reason a listing is held as a draft, with type checked against
        // TYPE_INSPECTION_BOOKING.
        data class DraftReason(
                @SerializedName("text")
                val text: String,
                @SerializedName("type")
                val type: String
        ) {
            /**
             * The draft reason types defined here.
             */
            companion object {
                const val TYPE_INSPECTION_BOOKING = "inspection_booking"
            }
        }

        // A today/total counter shared by the impression, view, contact, chat and CV count fields.
        // Both defaults allow a parameterless constructor, so a missing number reads as 0.
        data class Count(
                @SerializedName("today")
                val today: Int = 0,
                @SerializedName("total")
                val total: Int = 0
        )

        // A contact option whose type is meant to match one of the TYPE_ constants. A missing type
        // or text becomes the empty string through the parameterless constructor.
        data class ContactButton(
            @SerializedName("type")
            val type: String = "",
            @SerializedName("text")
            val text: String = ""
        ) {
            /**
             * The contact button types defined here.
             */
            companion object {
                const val TYPE_APPLY            = "apply"
                const val TYPE_LOAN             = "loan"
                const val TYPE_WHATSAPP         = "whatsapp"
                const val TYPE_CHAT             = "chat"
                const val TYPE_MAKE_OFFER       = "make_offer"
                const val TYPE_SHOW_PHONE       = "show_phone"
                const val TYPE_REQUEST_CALLBACK = "request_callback"
            }
        }

        // All three estimates default to null, so an absent key and a JSON null read the same.
        data class ReviewEstimation(
                @SerializedName("usually_estimation")
                val usuallyEstimation: String? = null,
                @SerializedName("moderation_time_left")
                val moderationTimeLeft: String? = null,
                @SerializedName("max_estimation")
                val maxEstimation: String? = null
        )

        // Returns the bulk price list size minus one. A null price object or null list counts as
        // one entry and gives 0, three entries give 2, and an empty list gives -1.
        val bulkPricesCount: Int
            get() {
                return (priceObj?.bulkPrices?.size ?: 1) - 1
            }

        // Builds the analytics model from the parsed listing. A missing title becomes the empty
        // string, a missing price value becomes 0 and a missing category becomes 0. xListingID is
        // passed on as is, and disableFbEvents is null whenever trackingParams is absent. The
        // toInt call on categoryId, already an Int, leaves the number unchanged.
        fun toAdInfo(): IAdInfo = AdInfoImp(
                id,
                guid,
                title ?: "",
                priceObj?.value ?: 0,
                categoryId?.toInt() ?: 0,
                xListingID,
                trackingParams?.disableFbEvents
        )

        // The ACTION_ strings are meant to be matched against entries of actions. The STATUS_
        // strings are meant to be matched against status or advertStatus. STATUS_ON_MODERATION and
        // STATUS_ON_HOLD contain spaces where the others use underscores, so a match must use the
        // exact text.
        companion object {

            const val ACTION_APPLY_BOOSTER    = "apply_booster"
            const val ACTION_MOVE_BOOSTER     = "move_booster"
            const val ACTION_EDIT             = "edit"
            const val ACTION_DELETE           = "delete"
            const val ACTION_CLOSE            = "close"
            const val ACTION_PUBLISH          = "publish"
            const val ACTION_SELL_WITH_AGENT  = "sell_with_agent"
            const val ACTION_RENEW            = "renew"
            const val ACTION_TOP              = "top"
            const val ACTION_POST_REGULAR     = "post_regular"
            const val ACTION_REACTIVATE       = "reactivate"
            const val ACTION_SEE_ORIGINAL     = "see_original"
            const val ACTION_ACCEPT_BID       = "accept_bid"
            const val ACTION_DENY_BID         = "deny_bid"

            const val STATUS_ON_AUCTION       = "on_auction"
            const val STATUS_CLOSED_AUCTION   = "closed_auction"
            const val STATUS_ACTIVE           = "active"
            const val STATUS_ON_MODERATION    = "on moderation"
            const val STATUS_DRAFT            = "draft"
            const val STATUS_REVIEWING        = "reviewing"
            const val STATUS_WAITING          = "waiting"
            const val STATUS_CLOSED           = "closed"
            const val STATUS_DECLINED         = "declined"
            const val STATUS_DUPLICATE        = "duplicate"
            const val STATUS_FINISHED         = "finished"
            const val STATUS_ON_HOLD          = "on hold"
            const val STATUS_PROHIBITED       = "prohibited"
            const val STATUS_SPAM             = "spam"
            const val STATUS_SELL_JIJI_AGENT  = "sell_jiji_agent"
            const val STATUS_SELL_JIJI_AGENT_CLOSED
                                              = "sell_jiji_agent_closed"
        }
    }

    /**
     * Loan availability and whether a request was sent. Both flags are vars and can be updated
     * after parsing, and a missing key reads as false for the reasons given on Advert.
     */
    data class Loan(
        @SerializedName("available")
        var available: Boolean,
        @SerializedName("sent")
        var sent: Boolean
    )
}
