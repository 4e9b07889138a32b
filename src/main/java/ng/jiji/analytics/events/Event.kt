/*
 * Models each analytics event as a subclass of a sealed class whose constructor takes a fixed name
 * and a parameter map. The subclasses only turn their typed fields into that map. Events without
 * data are objects, so each is one shared instance. Advert events merge adParams with their own
 * keys. toString prints the name alone, or the name followed by the map.
 */
package ng.jiji.analytics.events

import android.net.Uri
import java.math.BigDecimal

/**
 * An analytics event: a snake_case name and the parameters it is logged with. The loggers
 * (IEventsLogger, IEventsManager) decide where each event goes.
 */
sealed class Event(
    val name: String,
    val params: Map<String, Any?> = emptyMap(),
) {

    /**
     * Example: FirstLaunch prints "first_launch"; SelectLanguage("en") prints "select_language
     * {language=en}".
     */
    override fun toString(): String = if (params.isEmpty()) name else "$name $params"

    /** A free-form event grouped by tag, e.g. ("tab_bar_action", "messages", "user"). */
    class SimpleTagEvent(val tag: String, val category: String?, val action: String?) :
        Event("tag_event", mapOf("tag" to tag, "category" to category, "action" to action))

    /** A caught exception worth reporting. */
    class NonFatal(val throwable: Throwable) :
        Event("non_fatal", mapOf("exception" to throwable.toString()))

    /** isActive is null for flags whose state is not reported. */
    class FlagInteraction(val flag: String, val isActive: Boolean?) :
        Event("flag_interaction", mapOf("flag" to flag, "is_active" to isActive))

    /**
     * The Uri is stored as its string form, so the map holds text, not the Uri object.
     */
    class Deeplink(val uri: Uri, val source: String?) :
        Event("deeplink", mapOf("url" to uri.toString(), "source" to source))

    /**
     * The given event goes in as a parameter value; the logged name is always
     * "deeplink_custom_event".
     */
    class DeeplinkCustomUserEvent(val event: String) :
        Event("deeplink_custom_event", mapOf("event" to event))

    /**
     * deviceInfo is logged under the key "device".
     */
    class DeviceRating(val rating: Int, val deviceInfo: String) :
        Event("device_rating", mapOf("rating" to rating, "device" to deviceInfo))

    class SelectLanguage(val language: String) :
        Event("select_language", mapOf("language" to language))

    /** isLocal is true when the app found the fields invalid, false when the server did. */
    class ValidationFieldsError(val form: String, val isLocal: Boolean, val fields: Collection<String>) :
        Event("validation_fields_error", mapOf("form" to form, "local" to isLocal, "fields" to fields.joinToString(",")))

    /**
     * Advert keys from adParams come first, then the referral keys. With +, the right-hand map
     * wins on a shared key, though none of these keys overlap.
     */
    class ShowContact(val ad: IAdInfo, val referral: String?, val referralPosition: String?) :
        Event("show_contact", adParams(ad) + mapOf("referral" to referral, "referral_position" to referralPosition))

    /**
     * Same parameters as ShowContact, logged under a different name.
     */
    class CallContact(val ad: IAdInfo, val referral: String?, val referralPosition: String?) :
        Event("call_contact", adParams(ad) + mapOf("referral" to referral, "referral_position" to referralPosition))

    /**
     * Carries only a user id, unlike ShowContact, which carries the advert's keys.
     */
    class ShowContactUser(val userId: Int) : Event("show_contact_user", mapOf("user_id" to userId))

    class CallContactUser(val userId: Int) : Event("call_contact_user", mapOf("user_id" to userId))

    class SellerWhatsAppClick(val userId: Int) : Event("seller_whatsapp_click", mapOf("user_id" to userId))

    /**
     * Keyed by advert id (a Long), while SellerWhatsAppClick is keyed by user id (an Int).
     */
    class AdvertWhatsAppClick(val advertId: Long) : Event("advert_whatsapp_click", mapOf("advert_id" to advertId))

    class MakeAnOffer(val location: String) : Event("make_an_offer", mapOf("location" to location))

    /**
     * Objects pass no parameters, so params keeps its empty-map default and toString prints just
     * the name.
     */
    object FirstLaunch : Event("first_launch")

    object Logout : Event("logout")

    object EditPhoneNumberClick : Event("edit_phone_number_click")

    object SendAgainEmailConfirmationLinkClick : Event("send_again_email_confirmation_link_click")

    object SendAgainPhoneNumberConfirmationCodeClick : Event("send_again_phone_number_confirmation_code_click")

    object VerifyPhoneNumberConfirmationCodeClick : Event("verify_phone_number_confirmation_code_click")

    object ConfirmPhoneNumberBySmsClick : Event("confirm_phone_number_by_sms_click")

    object ConfirmPhoneNumberBySmsSuccess : Event("confirm_phone_number_by_sms_success")

    object SmsConfirmationPhoneNumberNoAttemptsLeft : Event("sms_confirmation_phone_number_no_attempts_left")

    object ConfirmPhoneNumberByCallClick : Event("confirm_phone_number_by_call_click")

    object ConfirmPhoneNumberByCallSuccess : Event("confirm_phone_number_by_call_success")

    object ConfirmPhoneNumberByCallFailed : Event("confirm_phone_number_by_call_failed")

    object CallConfirmationPhoneNumberNoAttemptsLeft : Event("call_confirmation_phone_number_no_attempts_left")

    /**
     * Auction events from here carry the auction id under "auction_id". Those from
     * AuctionSellWithAgentClicked on use "advert_id" instead.
     */
    class AuctionView(val auctionId: Long) : Event("auction_view", mapOf("auction_id" to auctionId))

    class AuctionPlaceBidClicked(val auctionId: Long) :
        Event("auction_place_bid_clicked", mapOf("auction_id" to auctionId))

    /**
     * The amount goes in through toPlainString, so a BigDecimal such as 1.5E+6 is logged as
     * "1500000", not in exponent form.
     */
    class AuctionPlaceBidSubmit(val auctionId: Long, val isQuickBid: Boolean, val amount: BigDecimal) :
        Event("auction_place_bid_submit", mapOf("auction_id" to auctionId, "quick_bid" to isQuickBid, "amount" to amount.toPlainString()))

    /**
     * Same plain-string amount as AuctionPlaceBidSubmit, without the quick_bid flag.
     */
    class AuctionQuickBid(val auctionId: Long, val amount: BigDecimal) :
        Event("auction_quick_bid", mapOf("auction_id" to auctionId, "amount" to amount.toPlainString()))

    class AuctionShowBidHistory(val auctionId: Long) :
        Event("auction_show_bid_history", mapOf("auction_id" to auctionId))

    class AuctionAdExpandFeature(val auctionId: Long, val feature: String) :
        Event("auction_ad_expand_feature", mapOf("auction_id" to auctionId, "feature" to feature))

    class AuctionAdCollapseFeature(val auctionId: Long, val feature: String) :
        Event("auction_ad_collapse_feature", mapOf("auction_id" to auctionId, "feature" to feature))

    class AuctionRechargeBalanceClicked(val auctionId: Long) :
        Event("auction_recharge_balance_clicked", mapOf("auction_id" to auctionId))

    /** state is the auction's status when the user subscribed, "waiting" before it is known. */
    class AuctionSubscribeForAuction(val guid: String, val auctionId: Long, val state: String) :
        Event("auction_subscribe_for_auction", mapOf("guid" to guid, "auction_id" to auctionId, "state" to state))

    /**
     * Same three parameters as AuctionSubscribeForAuction, under its own name.
     */
    class AuctionSubscribeToSimilarCars(val guid: String, val auctionId: Long, val state: String) :
        Event("auction_subscribe_to_similar_cars", mapOf("guid" to guid, "auction_id" to auctionId, "state" to state))

    /** request is the subscription body as sent to the server. */
    class AuctionSubscribeToNewResults(val request: Any) :
        Event("auction_subscribe_to_new_results", mapOf("request" to request.toString()))

    /**
     * The sort order is logged under "sort", next to the category and location ids the list was
     * shown for.
     */
    class AuctionSelectSortOrder(val categoryId: Int, val locationId: Int, val sortOrder: String) :
        Event("auction_select_sort_order", mapOf("category_id" to categoryId, "location_id" to locationId, "sort" to sortOrder))

    /**
     * Only the name of the filter opened is logged, under "filter"; the values chosen come in
     * AuctionUseDropDownFilter.
     */
    class AuctionClickDropDownFilter(val categoryId: Int, val locationId: Int, val filterName: String) :
        Event("auction_click_drop_down_filter", mapOf("category_id" to categoryId, "location_id" to locationId, "filter" to filterName))

    /** filters holds every filter in force after the choice, as name and value. */
    class AuctionUseDropDownFilter(val categoryId: Int, val locationId: Int, val filters: List<Pair<String, Any?>>) :
        Event("auction_use_drop_down_filter", mapOf("category_id" to categoryId, "location_id" to locationId, "filters" to filters.joinToString(",") { "${it.first}=${it.second}" }))

    /**
     * Logs the filter whose drop-down was closed without a choice, keyed like
     * AuctionClickDropDownFilter.
     */
    class AuctionCancelDropDownFilter(val categoryId: Int, val locationId: Int, val filterName: String) :
        Event("auction_cancel_drop_down_filter", mapOf("category_id" to categoryId, "location_id" to locationId, "filter" to filterName))

    /**
     * Keyed by "advert_id", as are the auction events after it.
     */
    class AuctionSellWithAgentClicked(val advertId: Long) :
        Event("auction_sell_with_agent_clicked", mapOf("advert_id" to advertId))

    class AuctionAcceptBidClicked(val advertId: Long) :
        Event("auction_accept_bid_clicked", mapOf("advert_id" to advertId))

    class AuctionAcceptBidConfirmed(val advertId: Long) :
        Event("auction_accept_bid_confirmed", mapOf("advert_id" to advertId))

    class AuctionDenyBidsClicked(val advertId: Long) :
        Event("auction_deny_bids_clicked", mapOf("advert_id" to advertId))

    class AuctionDenyBidsConfirmed(val advertId: Long) :
        Event("auction_deny_bids_confirmed", mapOf("advert_id" to advertId))

    class AuctionDenyStopSelling(val advertId: Long) :
        Event("auction_deny_stop_selling", mapOf("advert_id" to advertId))

    class AuctionConvertToRegularAdClicked(val advertId: Long) :
        Event("auction_convert_to_regular_ad_clicked", mapOf("advert_id" to advertId))

    /** A page shown, with what it shows (e.g. slug, tab, sort) and the campaign it came from. */
    class ScreenView(val screen: String, val screenParams: Map<String, Any?>) :
        Event("screen_view", mapOf("screen" to screen) + screenParams)

    /**
     * Only the popup's name is logged, under "popup".
     */
    class PopupView(val popup: String) : Event("popup_view", mapOf("popup" to popup))

    /**
     * Same advert and referral keys as ShowContact.
     */
    class AdvertView(val ad: IAdInfo, val referral: String?, val referralPosition: String?) :
        Event("advert_view", adParams(ad) + mapOf("referral" to referral, "referral_position" to referralPosition))

    /** Adverts of a list shown (refresh false) or shown again after a refresh (refresh true). */
    class AdsListView(val advertIds: List<Long>, val source: String?, val refresh: Boolean) :
        Event(if (refresh) "ads_list_refresh" else "ads_list_view",
            mapOf("advert_ids" to advertIds.joinToString(","), "count" to advertIds.size, "source" to source))

    /**
     * The source argument is logged under "referral", the key other advert events use for their
     * referral. The interface type goes under "interface".
     */
    class AdvertApplyCV(val ad: IAdInfo, val interfaceType: String?, val source: String?) :
        Event("advert_apply_cv", adParams(ad) + mapOf("interface" to interfaceType, "referral" to source))

    /**
     * Adds "position" to the same advert and referral keys as AdvertView.
     */
    class AdvertMakeOffer(val position: Int, val ad: IAdInfo, val referral: String?, val referralPosition: String?) :
        Event("advert_make_offer", adParams(ad) + mapOf("position" to position, "referral" to referral, "referral_position" to referralPosition))

    /**
     * Advert keys plus position only; this event has no referral keys.
     */
    class AdvertSendMessage(val position: Int, val ad: IAdInfo) :
        Event("advert_send_message", adParams(ad) + mapOf("position" to position))

    class AdvertDescriptionCall(val ad: IAdInfo, val referral: String?, val referralPosition: String?) :
        Event("advert_description_call", adParams(ad) + mapOf("referral" to referral, "referral_position" to referralPosition))

    /**
     * Private, so adParams is reachable only inside Event, where the subclasses' superclass calls
     * use it.
     */
    private companion object {
        // The values are read from IAdInfo when the event is built, so later changes to the advert
        // do not reach it. mapOf keeps insertion order, so these five keys lead the params and
        // toString output, ahead of the subclass's own keys.
        fun adParams(ad: IAdInfo): Map<String, Any?> = mapOf(
            "advert_id" to ad.adID,
            "guid" to ad.adGUID,
            "category_id" to ad.categoryId,
            "price" to ad.priceAmount,
            "listing_id" to ad.xListingID,
        )
    }
}
