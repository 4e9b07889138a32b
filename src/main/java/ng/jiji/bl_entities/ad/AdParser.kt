/*
 * Builds an Ad from one advert JSON object in a single pass. parse reads each key through the
 * small extension helpers below and hands the nested parts (price, images, video, title labels,
 * contact buttons) to the static readers of BaseAdItemParser, so both parsers read those parts the
 * same way. Many fields fall back from one key to another, and a few values read up front feed
 * more than one field.
 */
package ng.jiji.bl_entities.ad

import android.util.Pair
import com.google.gson.Gson
import ng.jiji.analytics.events.TrackingParams
import ng.jiji.app.api.model.response.AdFeatureGroup
import ng.jiji.bl_entities.ad.attributes.AdAttribute
import ng.jiji.bl_entities.ad.badge.Badge
import ng.jiji.bl_entities.ad_editable.AdOwnerAction
import ng.jiji.bl_entities.opinion.OpinionItem
import ng.jiji.utils.json.JSON
import org.json.JSONArray
import org.json.JSONObject

/**
 * Reads a full advert with the keys of the advert API ("price_obj", "attributes", "user_phones",
 * "opinions"...). A missing formatted price is made from the currency sign and "price".
 */
class AdParser(private val currencySign: String?) {

    /**
     * One instance serves every inspection feature group; it is used only by features.
     */
    private val gson = Gson()

    /**
     * The ?: fallback chains in parse move to the next key only when this returns null.
     */
    private fun JSONObject.str(key: String): String? = JSON.optString(this, key)

    /**
     * Unlike optBoolean, which gives false for a missing key, this keeps absent and JSON null
     * apart from false. A missing "can_make_offer" therefore lets parse compute the value, and a
     * missing "is_user_followed" stays null.
     */
    private fun JSONObject.boolOrNull(key: String): Boolean? = if (has(key) && !isNull(key)) optBoolean(key) else null

    /**
     * A null array stays null rather than becoming empty. Entries that are not objects, and
     * objects that map returns null for, are dropped, so [{..}, 5, {..}] gives two items in array
     * order.
     */
    private fun <T> JSONArray?.objects(map: (JSONObject) -> T?): List<T>? = this?.let { array ->
        (0 until array.length()).mapNotNull { i -> array.optJSONObject(i)?.let(map) }
    }

    /**
     * A missing array gives null, not an empty list.
     */
    private fun JSONArray?.strings(): List<String>? = this?.let { JSON.parseStringList(it) }

    /**
     * The object is turned back into text so Gson can map it onto AdFeatureGroup. runCatching
     * turns any mapping failure into null, and for the "features" array objects then drops that
     * entry.
     */
    private fun features(json: JSONObject?): AdFeatureGroup? =
        json?.let { runCatching { gson.fromJson(it.toString(), AdFeatureGroup::class.java) }.getOrNull() }

    /**
     * Values needed by more than one field are read first, before the Ad is built.
     */
    fun parse(json: JSONObject): Ad {
        // The raw price also builds priceText when "formatted_price" is missing. For example,
        // "5000" with sign "₦" gives "₦ 5000", with no sign it gives "5000", and an empty price
        // gives null.
        val price = json.str("price")
        // The nested estimation is preferred for moderationTimeLeft, and the top-level
        // "moderation_time_left" is only the fallback.
        val estimation = json.optJSONObject("review_estimation")
        // The raw slugs are used twice: canRenew looks for the RENEW slug among them, and actions
        // maps them through AdOwnerAction.parse, dropping the ones it rejects.
        val actions = json.optJSONArray("actions").strings()
        // appropriateStatusForTop is true only for the exact status "active".
        val status = json.str("status")
        // Each key of "blocks" becomes a map entry. A value that optBoolean cannot read as a
        // boolean counts as true. Its "make_an_offer" key also gates canMakeOffer.
        val blocks = json.optJSONObject("blocks")
        // An explicit "can_make_offer" wins. Otherwise an offer is possible only when this range
        // exists and blocks does not set "make_an_offer" to false; a missing blocks object counts
        // as allowed. Both bounds are truncated to Long, so 1500.9 gives 1500 and a missing bound
        // (NaN) gives 0.
        val offerRange = json.optJSONObject("make_offer_range")
        // The key fallbacks are: region, then "regions_display" joined ("Lagos, Ikeja");
        // "published", then "date_created"; "page_views", then "count_views".total; the first of
        // "user_phones", then "user_phone"; the first store's address, then "store_address";
        // "tops_count", then "top_count", then 0. isFullData is true whenever the "description"
        // key exists. isAllowedToDisplay and canViewContacts default to true when absent.
        return Ad(
            id = json.optInt("id"),
            guid = json.str("guid"),
            status = status,
            title = json.str("title") ?: "",
            titleLabels = BaseAdItemParser.readTitleLabels(json.optJSONArray("title_labels")),
            descriptionHtml = json.str("description"),
            priceObj = BaseAdItemParser.readPrice(json.optJSONObject("price_obj")),
            price = price,
            priceText = json.str("formatted_price")
                ?: price?.takeIf { it.isNotEmpty() }?.let { if (currencySign == null) it else "$currencySign $it" },
            priceType = json.str("price_type"),
            regionId = json.optInt("region_id"),
            region = json.str("region") ?: json.optJSONArray("regions_display").strings()?.joinToString(", "),
            categoryId = json.optInt("category_id"),
            images = BaseAdItemParser.readImages(json.optJSONArray("images")),
            video = BaseAdItemParser.readVideo(json.optJSONObject("video")),
            attributes = json.optJSONArray("attributes").objects {
                // Both the single value ("value_str") and the tag list ("value_list") are kept.
                // The unit stays separate here, whereas readAttributes joins it to the value.
                AdAttribute(it.str("name"), it.str("value_str"), it.optJSONArray("value_list").strings(),
                    it.str("unit"), it.str("group_type"))
            },
            iconAttributes = json.optJSONArray("icon_attributes").objects {
                // An icon attribute is read from "attr_name", "value" and "image".
                AdIconAttribute(it.str("attr_name"), it.str("value"), it.str("image"))
            },
            publishDate = json.str("published") ?: json.str("date_created"),
            pageViews = json.str("page_views") ?: json.optJSONObject("count_views")?.str("total"),
            longestTag = json.str("longest_tag"),
            draftReasonType = json.optJSONObject("draft_reason")?.str("type"),
            hasPriceHistory = json.optBoolean("price_history"),
            priceValuation = json.optJSONObject("price_valuation")?.let { v ->
                AdValuationInfo(v.str("value"), v.str("label"), v.str("url"),
                    v.optJSONArray("price_range")?.let { r -> (0 until r.length()).map { r.optInt(it) } })
            },
            abuseReported = json.optBoolean("abuse_reported"),
            soldReported = json.optBoolean("sold_reported"),
            moderationTimeLeft = estimation?.str("moderation_time_left") ?: json.str("moderation_time_left"),
            reviewEstimation = estimation?.let {
                // This reads "moderation_time_left" from the estimation only, while the
                // moderationTimeLeft field also falls back to the top level.
                AdEstimationInfo(it.str("usually_estimation"), it.str("moderation_time_left"), it.str("max_estimation"))
            },
            isAllowedToDisplay = json.optBoolean("is_allowed_to_display", true),
            blocksMap = blocks?.let { b -> b.keys().asSequence().associateWith { b.optBoolean(it, true) } },
            isFullData = json.has("description"),
            isFavorite = json.optBoolean("is_fav"),
            favCount = json.optInt("fav_count"),
            isUserFollowed = json.boolOrNull("is_user_followed"),
            userId = json.optInt("user_id"),
            userName = json.str("user_name"),
            userAvatarUrl = json.str("user_avatar_url"),
            userPhone = json.optJSONArray("user_phones").strings()?.firstOrNull() ?: json.str("user_phone"),
            userRegistrationDate = json.str("user_registered"),
            sellerInfo = json.optJSONObject("seller_info"),
            ratingInfo = json.optJSONObject("rating_info"),
            feedbacks = json.optJSONArray("opinions").objects { OpinionItem(it) },
            lastSeen = json.str("last_seen"),
            userEmail = json.str("user_email"),
            isShowEmail = json.optBoolean("show_email"),
            userResponseTime = json.optJSONObject("user_response_time")?.str("message"),
            whatsappUrl = json.str("whatsapp_url"),
            isTop = json.optBoolean("is_top"),
            isBoost = json.optBoolean("is_boost"),
            topsCount = json.optInt("tops_count", json.optInt("top_count")),
            badge = json.optJSONObject("badge")?.let { Badge(it.str("slug"), it.str("label")) },
            paidInfo = json.optJSONObject("paid_info")?.let {
                // Only the text and package fields are read here. The icon, colour and more_photos
                // keys that readPaidInfo reads for listed adverts are left out.
                AdvertPaidInfo(it.str("text"), it.str("package_type"), it.str("package_title"))
            },
            contactButtons = BaseAdItemParser.readButtons(json.optJSONArray("contact_buttons")),
            canDownloadPdf = json.optBoolean("can_download_pdf"),
            canViewContacts = json.optBoolean("can_view_contacts", true),
            isSentCV = json.optBoolean("is_sent_cv"),
            canMakeOffer = json.boolOrNull("can_make_offer") ?: (offerRange != null && blocks?.optBoolean("make_an_offer", true) != false),
            shareLink = json.str("share_link"),
            makeOfferRange = offerRange?.let { Pair(it.optDouble("min").toLong(), it.optDouble("max").toLong()) },
            hasJijiDelivery = json.optBoolean("has_jiji_delivery"),
            deliveryInfo = json.optJSONObject("delivery_info"),
            storeAddress = json.optJSONArray("stores")?.optJSONObject(0)?.str("address") ?: json.str("store_address"),
            isUserAd = json.optBoolean("is_user_ad"),
            canRenew = actions?.contains(AdOwnerAction.RENEW.slug) == true,
            appropriateStatusForTop = status == "active",
            isMostCtrAd = json.optBoolean("is_most_ctr_ad"),
            actions = actions?.mapNotNull { AdOwnerAction.parse(it) },
            trackingParams = json.optJSONObject("tracking_params")?.let { TrackingParams(it.optBoolean("disable_fb_events")) },
            xListingID = json.str("X-Listing-ID"),
            isAuction = json.optBoolean("is_auction"),
            inspectionFeatures = json.optJSONArray("features").objects { features(it) },
            inspectionComments = features(json.optJSONObject("inspection_comments")),
            inspectionDamages = features(json.optJSONObject("inspection_damages")),
            grade = json.str("grade"),
            lot = json.str("lot")
        )
    }
}
