/*
 * Builds the full request URLs the app sends to its backend, with one static method per endpoint
 * returning a ready string. Most methods go through api(), which puts either the ApiPrefs.API or
 * the ApiPrefs.API_V2 base in front and fills %s placeholders using java.util.Formatter under
 * Locale.US. A few web, payment and socket addresses are instead concatenated directly onto
 * ApiPrefs.WEB_API or ApiPrefs.WEBSOCKET_DOMAIN. Paginated endpoints switch to a different path
 * shape after the first page. Optional filters become query parameters, either written by hand or
 * added through the two appendQueryParams overloads, which choose between '?' and '&' by checking
 * whether the URL already has a query. The class keeps no fields, so every call depends only on
 * its arguments and the ApiPrefs values read at that moment.
 */
package ng.jiji.app.api;

import android.util.Pair;

import java.util.Collection;
import java.util.Formatter;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import ng.jiji.app.net.ApiPrefs;
import ng.jiji.utils.texts.Strings;
import ng.jiji.utils.texts.TextUtils;

/**
 * Every member is static and the class declares no fields, so callers use it only as a namespace
 * of URL builders and never create an instance.
 */
public class URL {
	
	/**
	 * Formats endpoint with params and writes the result directly after base in a single
	 * StringBuilder, so the returned string is base followed by the expanded path. Every
	 * apiV1/apiV2 call funnels through here.
	 */
	private static String api(String base, String endpoint, Object...params) {
		// The capacity is only an initial size hint. StringBuilder grows as needed, so a low or
		// high estimate changes allocation but never the resulting text.
		int capacity = base.length() + endpoint.length();
		if(params != null) {
			for (Object param : params) {
				// The estimate assumes each argument replaces a two-character "%s". For example,
				// "/loan/%s/form.json" (18 chars) with 12345 gives 18 + 5 - 2 = 21, which is
				// exactly the length of "/loan/12345/form.json". Each element must be non-null
				// because toString() is called on it here. A call with no varargs arrives as an
				// empty array, not null, so it skips the loop.
				capacity += param.toString().length() - 2;
			}
		}
		// Locale.US fixes how numeric arguments are rendered, so the digits in paths do not vary
		// with the device locale. Arguments beyond the number of specifiers in endpoint are
		// ignored by Formatter, and an endpoint with no specifiers is copied unchanged.
		return new Formatter(new StringBuilder(capacity).append(base), Locale.US).format(endpoint, params).toString();
	}

	/**
	 * Public entry point for building a version-one address. Other classes use it to form paths
	 * that have no dedicated method here.
	 */
	public static String apiV1(String endpoint, Object...params) {
		return api(ApiPrefs.API, endpoint, params);
	}

	/**
	 * Private, so version-two addresses can only be produced through the named methods of this
	 * class.
	 */
	private static String apiV2(String endpoint, Object...params) {
		return api(ApiPrefs.API_V2, endpoint, params);
	}

	// all the paths used in app
	
	// categories
	static String CATEGORIES() { return apiV1("/categories.json"); }
	static String REGIONS() { return apiV2("/regions.json"); }
	static String PREMIUM_BADGES() { return apiV1("/premium_badges.json"); }

	static String ABUSE_TYPES() { return apiV1("/abuse_types.json"); }
	static String SELLER_ABUSE_TYPES() { return apiV1("/seller_abuse_types.json"); }

	static String STICKERS() { return apiV1("/profile/messages/sticker-sprites.json"); }
	/**
	 * Adds adid and device_id as query parameters, each only when it is non-null and non-empty. If
	 * both are missing the result ends in a bare '?'.
	 */
	static String DEVICE_INFO(String adid, String installId) {
		// Records whether a parameter has already been written, so that '&' goes only between two
		// parameters. For example, adid "a1" and installId "d9" give "...?adid=a1&device_id=d9".
		// With installId only, the result is "...?device_id=d9".
		boolean and = false;
		StringBuilder builder = new StringBuilder(apiV1("/device/info?"));
		if(adid != null && !adid.isEmpty()) {
			and = true;
			builder.append("adid=").append(adid);
		}
		if(installId != null && !installId.isEmpty()) {
			if(and) builder.append("&");
			builder.append("device_id=").append(installId);
		}
		return builder.toString();
	}

	// advert
	static String PRICE_HISTORY(long advertId) { return apiV1("/price-history/%s.json", advertId); }
	static String ADVERT_LOAN_FORM(int advertId) { return apiV1("/loan/%s/form.json", advertId); }
	static String CALCULATE_LOAN_VALUES(int advertId) { return apiV1("/loan/%s/calculate.json", advertId); }
	static String SUBMIT_LOAN(int advertId) { return apiV1("/loan/submit/%s", advertId); }
	/**
	 * Converting the id with String.valueOf produces the same digits that passing the long would.
	 * The conversion just makes every argument a String before it reaches api().
	 */
	static String USER_APPLY_CV(long advertId) { return apiV1("/user/apply_cv/%s.json", String.valueOf(advertId)); }
	static String USER_REPORT_ABUSE(long userId) { return apiV1("/user/report/%s.json", String.valueOf(userId)); }
	static String AD_REPORT_ABUSE(long advertId) { return apiV1("/advert/report/%s.json", String.valueOf(advertId)); }
	static String AD_REPORT_UNAVAILABLE(long advertId) { return apiV1("/advert/report-unavailable/%s.json", String.valueOf(advertId)); }
	public static String HIDE_ADVERT() { return apiV1("/hide-advert"); }
	public static String HIDE_SELLER() { return apiV1("/hide-seller"); }
	public static String DONT_SHOW_FEEDBACK() { return apiV1("/hide-feedback"); }
	public static String REPORT_SELLER_V2() { return apiV1("/report-seller"); }
	static String AD_DOWNLOAD_CV(long advertId) { return apiV1("/advert_cv/%s.pdf", String.valueOf(advertId)); }
	public static String FAVORITES() { return apiV1("/favorites.json"); }
	/**
	 * Pages 1 and below use the unpaged path. Page 3 becomes "/favorites/ads/3.json".
	 */
	public static String FAVORITES_ADS(int page) {
		if(page <= 1) {
			return apiV1("/favorites/ads.json");
		} else {
			return apiV1("/favorites/ads/%s.json", page);
		}
	}
	/**
	 * ids is inserted into the path exactly as given, so the caller must already have formatted
	 * the list of ids the endpoint expects.
	 */
	public static String FAVORITES_ADS(String ids) { return apiV1("/favorites/ads/%s.json", ids); }
	static String SEARCH_FAVORITES() { return apiV1("/search_favorites.json"); }
	static String SEARCH_FAVORITES(long id) { return apiV1("/search_favorites/%s.json", String.valueOf(id)); }
	static String SEARCH_FAVORITES_ALL() { return apiV1("/search_favorites/all.json"); }
	static String UPDATE_USER_SEARCH(long userSearchId) { return apiV1("/update_user_search/%s", String.valueOf(userSearchId)); }
	static String BEST_FOLLOWED_USER_ADS(long dateSince) { return apiV1("/following/recommendation/ads?date_since=%s", String.valueOf(dateSince)); }

	static String FOLLOW(int userId) { return apiV1("/profile/follow_user/%s", String.valueOf(userId)); }
	static String UNFOLLOW(int userId) { return apiV1("/profile/unfollow_user/%s", String.valueOf(userId)); }
	/**
	 * Chooses among four path shapes. An uncData of 0 or less means the list without a user
	 * segment, and a page of 1 or less means no page segment. For example, uncData 42 with page 2
	 * gives "/profile/following/user/42/2.json", while uncData 0 with page 1 gives
	 * "/profile/following.json".
	 */
	static String FOLLOWING(int uncData, int page) {
		if(uncData <= 0) {
			if (page <= 1)
				return apiV1("/profile/following.json");
			else
				return apiV1("/profile/following/%s.json", String.valueOf(page));
		} else {
			if(page <= 1)
				return apiV1("/profile/following/user/%s.json", String.valueOf(uncData));
			else
				return apiV1("/profile/following/user/%s/%s.json", String.valueOf(uncData), String.valueOf(page));
		}
	}
	/**
	 * The follow_since value is the raw long given by the caller, written as decimal digits.
	 */
	static String NEW_FOLLOWERS_SINCE(long date){ return apiV1("/profile/followers.json?follow_since=%s", String.valueOf(date)); }
	/**
	 * Uses the same four-way choice as FOLLOWING but with the followers paths. For example,
	 * uncData 7 with page 1 gives "/profile/followers/user/7.json".
	 */
	static String FOLLOWERS(int uncData, int page) {
		if(uncData <= 0) {
			if(page <= 1)
				return apiV1("/profile/followers.json");
			else
				return apiV1("/profile/followers/%s.json", String.valueOf(page));
		} else {
			if(page <= 1)
				return apiV1("/profile/followers/user/%s.json", String.valueOf(uncData));
			else
				return apiV1("/profile/followers/user/%s/%s.json", String.valueOf(uncData), String.valueOf(page));
		}
	}
	/**
	 * Ids of 1 or less, not just 0, take the path without a user segment. The date_since query is
	 * added in both branches.
	 */
	static String NEW_FOLLOWED_ADS_SINCE(int userId, long dateSince) {
		if(userId <= 1)
			return apiV1("/following/ads?date_since=%s", String.valueOf(dateSince));
		else
			return apiV1("/following/ads/%s?date_since=%s", String.valueOf(userId), String.valueOf(dateSince));
	}
	/**
	 * query must be non-null, because it is trimmed before encoding. Surrounding spaces are
	 * dropped and the rest is passed through TextUtils.encodeParam. Page 2 moves the page number
	 * into the path: "/profile/find_users/2.json?term=...".
	 */
	static String USER_SEARCH(String query, int page) {
		if(page <= 1) {
			return apiV1("/profile/find_users.json?term=%s", TextUtils.encodeParam(query.trim()));
		} else {
			return apiV1("/profile/find_users/%s.json?term=%s", String.valueOf(page), TextUtils.encodeParam(query.trim()));
		}
	}
	/**
	 * domain is placed into the query without encoding, so the caller must supply a value that is
	 * already safe to put in a URL.
	 */
	static String USER_SEARCH_DOMAIN(String domain) { return apiV1("/profile/find_users.json?domain=%s", domain); }

	// chat
	static String CHAT_UPLOAD_IMAGE() { return apiV1("/profile/messages/image"); }
	static String CHAT_UPLOAD_AUDIO() { return apiV1("/profile/messages/audio"); }
	static String CHAT_SEND(int advertId){ return apiV1("/profile/messages/%s.json", String.valueOf(advertId)); }
	/**
	 * Passing null for all three filters makes CHATS return the bare chats.json path with no
	 * query.
	 */
	public static String RECENT_CHAT_ROOMS() { return CHATS(null, null, null); }
	/**
	 * Each non-null filter is appended in a fixed order: sort, then last_msg_id, then is_adult.
	 * The first one gets '?' and later ones '&'. For example, archived null, lastSeen "55" and
	 * flagedAsAdult TRUE give "?last_msg_id=55&is_adult=true". Values are not encoded.
	 */
	public static String CHATS(String archived, String lastSeen, Boolean flagedAsAdult) {
		String query = "";
		if(archived != null) {
			query += "?sort=" + archived;
		}
		if(lastSeen != null) {
			// An empty query string means no parameter has been written yet, which is how the
			// choice between '?' and '&' is made.
			if(query.isEmpty()) query += "?last_msg_id=" + lastSeen;
			else query += "&last_msg_id=" + lastSeen;
		}
		if(flagedAsAdult != null) {
			if(query.isEmpty()) query += "?is_adult="+flagedAsAdult;
			else query += "&is_adult="+flagedAsAdult;
		}
		return apiV1("/profile/messages/chats.json%s", query);
	}
	/**
	 * Pages after the first use "/page{N}.json" and add "?is_adult=..." only when isAdult is
	 * non-null. The first page always requests advert_info=1, then appends an ampersand and the
	 * adult text built above.
	 */
	static String ADVERT_CHAT(int adId, int user2id, int page, Boolean isAdult) {
		String adultParam = "";
		if(isAdult != null) {
			adultParam = "is_adult="+isAdult;
		}

		// isEmpty on adultParam is the test for whether isAdult was supplied, because adultParam
		// stays "" when it is null.
		if(page > 1)
			return apiV1("/profile/messages/%s/%s/page%s.json%s", String.valueOf(adId), String.valueOf(user2id), String.valueOf(page), !android.text.TextUtils.isEmpty(adultParam) ? "?"+adultParam : "");
		else
			return apiV1("/profile/messages/%s/%s.json?advert_info=1%s", String.valueOf(adId), String.valueOf(user2id), "&"+adultParam);
	}
	static String CHAT_SUGGEST(int categoryId) { return apiV2("/messages/suggest.json?category_id=%s&make_offer=1", String.valueOf(categoryId)); }
	static String ARCHIVE_CONVERSATION(int adId, int user2id) { return apiV1("/profile/messages/archive/%s/%s", String.valueOf(adId), String.valueOf(user2id)); }
	static String PROFILE_MESSAGES_ROOM_STATUS() { return apiV1("/profile/messages/room-status"); }
	/**
	 * query goes into the URL unencoded. Any escaping has to happen before this call, unlike
	 * USER_SEARCH, which encodes its own term.
	 */
	static String PROFILE_MESSAGES_SEARCH(String query) { return apiV1("/profile/messages/search.json?query=%s", query); }
	static String SPAM_USER(int uid) { return apiV1("/profile/messages/spam/%s", String.valueOf(uid)); }
	static String NOT_SPAM_USER(int uid) { return apiV1("/profile/messages/not_spam/%s", String.valueOf(uid)); }
	static String DELETE_CHAT_MESSAGE(long msgId) { return apiV1("/profile/message/%s", String.valueOf(msgId)); }
	
	// delivery
	static String DELIVERY_SETTINGS(){ return apiV1("/profile/delivery_settings.json"); }
	/**
	 * Pages after the first use a "page" prefix in the file name. For example, page 3 gives
	 * "/delivery/orders/page3.json". BUYER_PURCHASES follows the same rule.
	 */
	static String SELLER_ORDERS(int page){
		if(page <= 1) return apiV1("/delivery/orders.json");
		else return apiV1("/delivery/orders/page%s.json", String.valueOf(page));
	}
	static String BUYER_PURCHASES(int page){
		if(page <= 1) return apiV1("/delivery/purchases.json");
		else return apiV1("/delivery/purchases/page%s.json", String.valueOf(page));
	}
	static String ADVERT_ORDER_DELIVERY_INFO(long orderId){ return apiV1("/delivery/order/%s", String.valueOf(orderId)); }
	static String CANCEL_DELIVERY_ORDER(int did) { return apiV1("/delivery/purchases/%s.json", String.valueOf(did)); }

	// categories / attributes
	public static String AD_ATTRIBUTE_VALUES(int catId, int attrId) { return apiV2("/attributes/get_values/%s/%s", String.valueOf(catId), String.valueOf(attrId)); }
	public static String AD_ATTRIBUTE_VALUES(int catId) { return apiV2("/attributes/get_values/%s", String.valueOf(catId)); }

	// premium top ups
	static String CAT_PREMIUM_SUBSCRIPTION(){ return apiV1("/premium-subscription-categorized.json"); }
	static String PAYMENTS_HISTORY() { return apiV1("/profile/payments_info.json"); }
	/**
	 * The advert_id parameter is added only for positive ids. source is placed into the query as
	 * given.
	 */
	static String RECOMMENDED_PAID_SERVICES(long advertId, String source) {
		if(advertId > 0)
			return apiV1("/profile/recommended_paid_services.json?origin=%s&advert_id=%s", source, String.valueOf(advertId));
		else
			return apiV1("/profile/recommended_paid_services.json?origin=%s", source);
	}

	// logging
	static String LOG_FLAG_INTERACTIONS() { return apiV2("/flag-interaction"); }
	static String LOG_USER_EVENTS() { return apiV2("/user-events"); }
	static String LOG_VIEW_EVENTS() { return apiV2("/view-events"); }
	static String LOG_TAG_EVENTS() { return apiV2("/tag-events"); }
	public static String LOG_IMPRESSIONS() { return apiV2("/impressions"); }
    static String LOG_DEVICE_DATA() { return apiV2("/user-device"); }
    static String PUSH_SCHEDULE() { return apiV1("/push_schedule.json"); }
	static String FEATURE_FLAGS_V2() { return apiV2("/feature_flags.json"); }

	// authorization / account
	static String DELETE_ACCOUNT() { return apiV1("/profile/delete"); }
	static String DELETE_ACCOUNT_VALIDATE_PASSWORD() { return apiV1("/profile/delete?validate=1"); }
	public static String LOGIN(){ return apiV1("/profile/login"); }
	public static String REGISTER(){ return apiV1("/profile/register"); }
	public static String LOGOUT(){ return apiV1("/profile/logout"); }
	public static String FACEBOOK_LOGIN(){ return apiV1("/profile/check_auth"); }
	public static String PROFILE_GOOGLE_AUTH() { return apiV1("/profile/google-auth"); }
	public static String TRUECALLER_LOGIN() { return apiV1("/profile/truecaller-auth"); }
	public static String TRUECALLER_ATTACH() { return apiV1("/profile/connect-truecaller-auth"); }
	public static String TRUECALLER_DETACH() { return apiV1("/profile/disconnect-truecaller-auth"); }
	static String FACEBOOK_ATTACH(){ return apiV1("/profile/join-facebook-account"); }
	static String FACEBOOK_DETACH(){ return apiV1("/profile/disconnect-facebook-account"); }
	static String GPLUS_DETACH(){ return apiV1("/profile/disconnect-google-auth"); }
	static String GPLUS_ATTACH(){ return apiV1("/profile/google-auth-join"); }
	static String FORGOT_PASSWORD() { return apiV1("/profile/forgot_password"); }
	static String FORGOT_PASSWORD_UNAUTH() { return apiV1("/profile/forgot_password_unauth"); }
	static String SAVE_TOKEN(){ return apiV1("/save_token"); }

	// profile & settings config, user / company / contacts / phone
	static String CONFIG() { return apiV1("/config.json?app=android"); }
	static String SETTINGS_COMPANY() { return apiV1("/profile/company_settings.json"); }
	static String PROFILE_BUSINESS_DETAILS_DELIVERIES() { return apiV1("/profile/business-details/deliveries.json"); }
	// if parameter deliveryId=0 then simple page will be returned, or edit
	static String PROFILE_BUSINESS_DETAILS_DELIVERY(int deliveryId) {
		// Negative ids also fall through to the bare path, because the test is "> 0".
		if(deliveryId > 0) return apiV1("/profile/business-details/delivery.json?delivery_id=%s", String.valueOf(deliveryId));
		else return apiV1("/profile/business-details/delivery.json");
	}
	static String DELETE_PROFILE_BUSINESS_DETAILS_DELIVERY(int deliveryId) { return apiV1("/profile/business-details/delivery/%s.json", String.valueOf(deliveryId)); }
	static String PROFILE_BUSINESS_DETAILS_STORES() { return apiV1("/profile/business-details/stores.json"); }
	// if parameter storeId=0 then simple page will be returned, or edit
	static String PROFILE_BUSINESS_DETAILS_STORE(int storeId) {
		if(storeId > 0) return apiV1("/profile/business-details/store.json?store_id=%s", String.valueOf(storeId));
		else return apiV1("/profile/business-details/store.json");
	}
	static String DELETE_PROFILE_BUSINESS_DETAILS_STORE(int storeId) { return apiV1("/profile/business-details/store/%s.json", String.valueOf(storeId)); }
	static String PROFILE_BUSINESS_DETAILS_COMPANY() { return apiV1("/profile/business-details/company.json"); }
	static String SETTINGS_PHONES(){ return apiV1("/settings/phones");}
	/**
	 * The phone string becomes a path segment verbatim. This is also true of the other
	 * phone-bearing settings and confirmation methods below.
	 */
	static String SETTINGS_PHONE_ADD(String phone){ return apiV1("/settings/phone/add/%s", phone);}
	static String SETTINGS_PHONE_CHANGE(){ return apiV1("/settings/phone/change");}
	static String SETTINGS_PHONE_ADD_SMS(String phone){ return apiV1("/settings/phone/add-sms/%s", phone);}
	static String SETTINGS_PHONE_ADD_CODE(String code) { return apiV1("/settings/phone/add-code/%s", code); }
	static String SETTINGS_PHONE_DELETE(int pid){ return apiV1("/settings/phone/delete/%s", String.valueOf(pid)); }
	static String SETTINGS_PHONE_PREFERRED(String phone){ return apiV1("/settings/phone/preferred/%s", phone); }
	static String PROFILE_USER_SETTINGS(){ return apiV1("/profile/user_settings.json"); }
	static String LANGUAGES() { return apiV2("/languages.json"); }
	static String LANGUAGE(){ return apiV1("/profile/language"); }

	// profile settings (personal data)
	public static String PROFILE_SETTINGS(){ return apiV1("/profile/settings.json"); }
	static String AVATAR(){ return apiV1("/profile/image");}
	static String CHANGE_PW_BY_SMS_CODE() { return apiV1("/profile/change_password_verified"); }
	static String CHANGE_PASSWORD_SETTINGS() { return apiV1("/profile/change_password/settings"); }
	static String CHANGE_CURRENT_PW() { return apiV1("/profile/change_current_password"); }
	/**
	 * The query string is fixed inside the format text. No arguments are passed, so Formatter
	 * copies it unchanged.
	 */
	static String RESTORE_PW_REQUEST_SMS() { return apiV1("/profile/change_password/sms_code?android_hash=true"); }
	static String RESTORE_PW_VERIFY_SMS_CODE() { return apiV1("/profile/change_password/sms_verify"); }
	static String RESEND_EMAIL() { return apiV1("/profile/resend_email"); }
	static String GET_PHONE_CHANGE_STATUS() { return apiV1("/get-phone-change-status"); }
	static String CONFIRM_PHONE_CHANGE() { return apiV1("/confirm-phone-change"); }
	static String REQUEST_PHONE_CHANGE_BY_SUPPORT() { return apiV1("/support-phone-change"); }
	static String REQUEST_HELP() { return apiV1("/profile/request-help"); }
	static String FEEDBACK() { return apiV1("/feedback"); }

	//user blocked / not verified
	static String USER_BLOCKED() { return apiV1("/profile/blocked-user.json"); }
	public static String USER_BLOCKED_DOC() { return apiV1("/docs/upload"); }
	/**
	 * type is inserted into the query unencoded.
	 */
	public static String USER_BLOCKED_FORM(String type) { return apiV1("/docs/form.json?type=%s", type); }
	static String USER_SMILE_ID_FORM(String type) { return apiV1("/docs/smileid/form.json?type=%s", type); }

	//other
	static String FIND_REGION(double lat, double lng) { return apiV2("/find_region?latitude=%s&longitude=%s", String.valueOf(lat), String.valueOf(lng)); }

	// real estate and jobs ads
	static String USER_CVS(long advertId) { return apiV1("/user_cvs.json?job_id=%s", String.valueOf(advertId)); }
	static String USER_ALL_ADS_STATS() { return apiV1("/profile/advert_stats.json"); }
	/* advertId - advert id of the job ad
	 * second parameter is page: ads are paginated, page 1 has its own path */
	static String USER_JOB_CV_ADS(long advertId, int page) {
		// Only page exactly 1 uses the short path. Any other value, including 0, becomes a "page"
		// segment, for example "/job_cvs/15/page0.json".
		if(page == 1) return apiV1("/job_cvs/%s.json", String.valueOf(advertId));
		else return apiV1("/job_cvs/%s/page%s.json", String.valueOf(advertId), String.valueOf(page));
	}

	static String USER_TOP_AD(long advertId) { return apiV1("/profile/top/%s", String.valueOf(advertId)); }

	static String PUBLISH_DRAFT_AD(long advertId) { return apiV1("/advert/publish/%s", String.valueOf(advertId)); }
	static String USER_RENEW_AD(long advertId) { return apiV1("/advert/renew/%s", String.valueOf(advertId)); }
	static String USER_REACTIVATE_AD(long advertId) { return apiV1("/advert/reactivate/%s", String.valueOf(advertId)); }
	static String USER_CLOSE_AD(long advertId) { return apiV1("/advert/close/%s", String.valueOf(advertId)); }
	static String USER_AD_STATS(long advertId) { return apiV1("/profile/advert_stats/%s.json", String.valueOf(advertId)); }
	static String ADVERT_CALL_BACK(long advertId) { return apiV1("/advert/call-back/%s", String.valueOf(advertId)); }
	static String GET_RECENT_CONTACT_VIEW() { return apiV1("/get-recent-contact-view"); }
	static String TRACK_NOTIFICATIONS() { return apiV1("/profile/notifications/track"); }
	/**
	 * lastid is a cursor: a positive value asks for notifications after it, and 0 or less requests
	 * the list from the start.
	 */
	static String GET_SELLER_NOTIFICATIONS(int lastid){
		if(lastid > 0) return apiV1("/profile/notifications?last_id=%s", String.valueOf(lastid));
		else return apiV1("/profile/notifications");
	}
	/**
	 * Uses the same cursor rule as GET_SELLER_NOTIFICATIONS, but scoped to one group id, which
	 * always appears in the path.
	 */
	static String GET_GROUP_NOTIFICATIONS_DETAILS(int id, int lastid){ return lastid>0 ?apiV1("/profile/notifications/%s?last_id=%s", String.valueOf(id), String.valueOf(lastid)):apiV1("/profile/notifications/%s", String.valueOf(id)); }

	// create / edit ads
	static String ADVERT_NEW_PARAMS() { return apiV1("/advert/new/params"); }
	static String EDIT_AD(long advertId) { return apiV1("/advert/%s", String.valueOf(advertId)); }
	static String AD_DELETE_IMAGE(long imageId) { return apiV1("/advert/image/%s", String.valueOf(imageId)); }
	static String AD_IMAGE_ROTATE(long imageId) { return apiV1("/advert/image_rotate/%s", String.valueOf(imageId)); }
	public static String AD_EXTRA_IMAGE(long advertId) { return apiV1("/advert/%s/image", String.valueOf(advertId)); }
	/**
	 * itemName is passed through TextUtils.encodeParam before it is inserted as the term.
	 */
	static String SUGGEST_CATEGORIES(String itemName) { return apiV1("/suggest-categories?term=%s", TextUtils.encodeParam(itemName)); }

	// opinions / feedbacks
	@Deprecated public static String OPINIONS(int userId, int page, int amountOnPage, int feedbackLimit, boolean withAppealed) {
		// The boolean is sent as "1" or "0". Pages 1 and below use "/opinions/u{id}.json", and
		// later pages insert "/page{N}" before ".json".
		if(page <= 1) {
			return apiV1("/opinions/u%s.json?size=%s&reply_limit=%s&with_appealed=%s",
					String.valueOf(userId), String.valueOf(amountOnPage), String.valueOf(feedbackLimit), withAppealed ? "1" : "0");
		} else {
			return apiV1("/opinions/u%s/page%s.json?size=%s&reply_limit=%s&with_appealed=%s",
					String.valueOf(userId), String.valueOf(page), String.valueOf(amountOnPage), String.valueOf(feedbackLimit), withAppealed ? "1" : "0");
		}
	}
	/**
	 * The page path ends in '?', and each map entry is appended after it with a leading '&', in
	 * the map's iteration order. Values are written without encoding.
	 */
	public static String OPINIONS(int userId, int page, Map<String, String> params) {
		String url;
		if(page > 1) {
			url = apiV1("/opinions/u%s/page%s.json?", String.valueOf(userId), String.valueOf(page));
		} else {
			url = apiV1("/opinions/u%s.json?", String.valueOf(userId));
		}
		// With a null or empty map the URL is returned ending in the '?' that the page path
		// already carries.
		if(params != null && !params.isEmpty()) {
			StringBuilder stringBuilder = new StringBuilder(url);
			Iterator<Map.Entry<String, String>> iterator = params.entrySet().iterator();
			while(iterator.hasNext()) {
				Map.Entry<String, String> pair = iterator.next();
				stringBuilder.append("&").append(pair.getKey()).append("=").append(pair.getValue());
			}
			url = stringBuilder.toString();
		}
		return url;
	}

	/**
	 * userUnc and advertId go to Formatter as numbers rather than strings, and %s renders them as
	 * plain decimal. The advert_id parameter appears only for positive ids.
	 */
	static String CREATE_USER_OPINION(int userUnc, long advertId) {
		if(advertId > 0) {
			return apiV2("/create-opinion/u%s?advert_id=%s", userUnc, advertId);
		} else {
			return apiV2("/create-opinion/u%s", userUnc);
		}
	}

	static String GET_CREATE_OPINION_PARAMS() { return apiV2("/create-opinion"); }
	static String CREATE_OPINION_IMAGE() { return apiV2("/opinions/image"); }

	static String DELETE_OPINION_IMAGES() { return apiV2("/opinions/image/delete"); }
	static String DELETE_REPLY_IMAGES() { return apiV2("/opinions/replies/image/delete"); }

	static String GET_EDIT_OPINION(long opinionId) { return apiV2("/edit-opinion/%s", String.valueOf(opinionId)); }
	/**
	 * Same rule as CREATE_USER_OPINION: advert_id is added only when advertId is positive.
	 */
	static String POST_EDIT_OPINION(long opinionId, long advertId) {
		if(advertId > 0) {
			return apiV2("/edit-opinion/%s?advert_id=%s", opinionId, advertId);
		} else {
			return apiV2("/edit-opinion/%s", opinionId);
		}
	}

	/**
	 * Only page exactly 1 maps to sent.json. Every other value gets a "page" path segment.
	 */
	public static String SENT_OPINIONS(int page) {
		if(page == 1)
			return apiV2("/profile/opinions/sent.json");
		else
			return apiV2("/profile/opinions/sent/page%s.json", String.valueOf(page));
	}

	static String OPINIONS_ADVERTS_CV() { return apiV2("/opinions/adverts-cv.json?limit=4"); }

	/**
	 * Built on the web base rather than the API base, with the id appended after "user" with no
	 * separator, for example ".../create-opinion/user42".
	 */
	public static String GET_CREATE_OPINION_WEB_URL(int userId) { return ApiPrefs.WEB_API + "/create-opinion/user" + userId; }
	public static String OPINION_LIKE(long opinionId) { return apiV2("/opinions/%s/like", opinionId); }
	public static String OPINION_REPLY_LIKE(long replyId) { return apiV2("/opinions/reply/%s/like", replyId); }
	public static String CREATE_REPLY_OPINION(long opinionId) { return apiV2("/opinions/reply/create/%s", opinionId); }
	static String EDIT_REPLY_OPINION(long replyId) { return apiV2("/opinions/reply/edit/%s", replyId); }
	/**
	 * order is "prev" or "next" according to the flag. A positive lastReplyId adds reply_id as a
	 * second parameter. For example, opinion 9, reply 30 and prev true give
	 * "/opinions/replies/9?order=prev&reply_id=30".
	 */
	public static String FEEDBACK_REPLIES(long opinionId, long lastReplyId, boolean prev) {
		String url = apiV2("/opinions/replies/%s?order=%s", opinionId, prev ? "prev" : "next");
		// Plain concatenation is safe here because the base URL already contains '?', so '&' is
		// the right separator.
		if(lastReplyId > 0) url += "&reply_id=" + lastReplyId;
		return url;
	}

	// adverts
	static String AD(long advertId, String token, String pos, String session_page_views) { return apiV1("/advert/%s.json?referral=%s&pos=%s&session_page_views=%s&ad_attr_view=2", String.valueOf(advertId), token, pos, session_page_views); }
	/**
	 * Entries are appended after the trailing '?' with a leading '&', in map order and without
	 * encoding. A null or empty map leaves the URL ending in '?'.
	 */
	static String ADVERT(long advertId, Map<String, String> params) {
		String url = apiV1("/advert/%s.json?", String.valueOf(advertId));
		if(params != null && !params.isEmpty()) {
			StringBuilder stringBuilder = new StringBuilder(url);
			Iterator<Map.Entry<String, String>> iterator = params.entrySet().iterator();
			while(iterator.hasNext()) {
				Map.Entry<String, String> pair = iterator.next();
				stringBuilder.append("&").append(pair.getKey()).append("=").append(pair.getValue());
			}
			url = stringBuilder.toString();
		}
		return url;
	}
	/**
	 * Matches the long-id overload except that the id string is used exactly as given. token, pos
	 * and session_page_views are not encoded.
	 */
	static String AD(String advertId, String token, String pos, String session_page_views) { return apiV1("/advert/%s.json?referral=%s&pos=%s&session_page_views=%s&ad_attr_view=2", advertId, token, pos, session_page_views); }
	/**
	 * The boolean is rendered as "true" or "false", not "1"/"0".
	 */
	public static String SIMILAR_ADS(long advertId, boolean isAdult) { return apiV1("/search/similar/%s.json?attr_view=2&is_adult=%s", String.valueOf(advertId), String.valueOf(isAdult)); }
	public static String RECOMMENDED() { return apiV1("/recommended.json"); }
	public static String RECOMMENDED_NEW_ATTR() { return apiV1("/recommended.json?attr_view=2"); }
	public static String SIMILAR_RECOMMENDED_ADS() { return apiV1("/similar-recommended.json"); }
	static String SUBSCRIPTION_NEW_ADS() { return apiV1("/get-user-search-ads"); }
	static String PROMO_CTR_ADS(){ return apiV1("/get-top-promotion-ad"); }
	static String GET_RECENTLY_CLOSED_AD(){ return apiV1("/get-closed-ad"); }

	// search / search results
	static String TOP_SEARCHES() { return apiV1("/top_searches.json"); }
	/**
	 * The term is encoded here. The extra attributes are added by appendQueryParams, which sees
	 * the existing '?' and joins them with '&'.
	 */
	static String SEARCH_SUGGEST(String query, Map<String,String> attributes) {
		StringBuilder stringBuilder = new StringBuilder(apiV1("/suggest?term=%s", TextUtils.encodeParam(query)));
		appendQueryParams(stringBuilder, attributes);
		return stringBuilder.toString();
	}
	/**
	 * landing must be non-null. For example, "phones" on page 1 becomes "phones.json", which gives
	 * "/lp/phones.json". "phones.json" on page 3 becomes "phones/page3.json".
	 */
	static String LANDING_PAGE(String landing, int page) {
		// Absolute links are returned untouched, so page is ignored for them and no base is added.
		if(landing.startsWith("http")) {
			// if landing page is a link to site then use it as it is
			return landing;
		} else if(!landing.endsWith(".json")) {
			// The page segment goes before the ".json" suffix. For example, "cars" on page 2
			// becomes "cars/page2.json".
			if (page == 1) landing += ".json";
			else landing += "/page" + page + ".json";
		} else if(page > 1) {
			// String.replace rewrites every ".json" occurrence, not only the suffix. On page 1 or
			// below a path that already ends in ".json" is left as it is.
			landing = landing.replace(".json", "/page" + page + ".json");
		}
		// A path already under /lp/ is passed whole as an argument; anything else is placed under
		// /lp/ as an argument.
		if(landing.startsWith("/lp/")) return apiV1("%s", landing);
		else return apiV1("/lp/%s", landing);
	}
	/**
	 * Always builds the first-page listing path and then appends the pairs. Pair order is kept and
	 * each value is encoded.
	 */
	public static String ADVERT_LIST(String category, String filter, List<Pair<String, String>> params) {
		StringBuilder url = new StringBuilder(ADVERT_LIST(category, filter, 1));
		appendQueryParams(url, params);
		return url.toString();
	}
	/**
	 * Pages 1 and below add nothing, and later pages add "/{N}". filter is used only when category
	 * is non-null. For example, category "cars", filter null and page 4 give
	 * "/ads_listing/cars/4".
	 */
	static String ADVERT_LIST(String category, String filter, int page) {
		String pg = page <= 1 ? "" : "/"+page;
		if(category != null) {
			return filter != null ? apiV1("/ads_listing/%s/%s%s", category, filter, pg) : apiV1("/ads_listing/%s%s", category, pg);
		} else {
			return apiV1("/ads_listing%s", pg);
		}
	}

	// filters for category / search results
	public static String DYNAMIC_FILTERS(String categoryPath){
		// categoryPath is inserted as given and may contain its own slashes.
		if (categoryPath != null)
			return apiV1("/get_filters/%s", categoryPath);
		else 
			return apiV1("/get_filters");
	}

	// full info for ads by ids
	static String ADS(String ids) { return apiV1("/ads.json?with_closed=1&ads=%s", ids); }

	/**
	 * userId arrives as a String and is used verbatim, unlike the int and long ids elsewhere.
	 */
	public static String USER_BLOCKED_V2(String userId){ return apiV2("/profile/forbidden-action/%s.json", userId); }

	static String SEND_CONFIRM_CODE(String phone){ return apiV1("/send-confirm-code/%s", phone); }
	static String CONFIRM_PHONE_VERIFY_SMS_CODE(String phone){ return apiV1("/confirm-phone/%s", phone); }
	static String CONFIRM_PHONE_REQUEST_CALL(String phone){ return apiV1("/confirm-call/%s", phone); }
	static String PHONE_CHECK_CALL_STATUS(String phone){ return apiV1("/phone-check-call-status/%s", phone); }

	/**
	 * The path joins the services with '-' and adds the advert id as a third part only when
	 * advertId is non-null.
	 */
	static String GENERATE_INVOICE(String appliedService, String packageAppliedService, Long advertId, Long balanceCalling, List<Long> packageIds) {
		String invoiceUrl = advertId == null ? apiV1("/premium-service-generate-invoice/%s-%s", appliedService, packageAppliedService) : apiV1("/premium-service-generate-invoice/%s-%s-%s", appliedService, packageAppliedService, String.valueOf(advertId));
		StringBuilder stringBuilder = new StringBuilder(invoiceUrl);
		// A HashMap does not fix iteration order, so use_balance and use_packages may appear in
		// either order in the URL.
		Map<String, String> params = new HashMap<>();
		// A null or non-positive balance adds no use_balance parameter.
		if(balanceCalling != null && balanceCalling > 0) {
			params.put("use_balance", String.valueOf(balanceCalling));
		}
		if(packageIds != null && !packageIds.isEmpty()) {
			params.put("use_packages", Strings.join(",", packageIds));
		}
		// With an empty map appendQueryParams adds nothing, so the bare invoice path is returned.
		appendQueryParams(stringBuilder, params);
		return stringBuilder.toString();
	}

	/**
	 * packageIds must be non-null here, because isEmpty() is called on it directly. A balance of 0
	 * or less is left out.
	 */
	static String PACKAGE_INVOICE_PDF(String invoiceId, String appliedService, long balanceCalling, List<Long> packageIds) {
		String invoiceUrl = apiV1("/premium-service-invoice/%s-%s.pdf", invoiceId, appliedService);
		StringBuilder stringBuilder = new StringBuilder(invoiceUrl);
		Map<String, String> params = new HashMap<>();
		if(balanceCalling > 0) {
			params.put("use_balance", String.valueOf(balanceCalling));
		}
		if(!packageIds.isEmpty()) {
			params.put("use_packages", Strings.join(",", packageIds));
		}
		appendQueryParams(stringBuilder, params);
		return stringBuilder.toString();
	}

	/**
	 * Same parameter rules as PACKAGE_INVOICE_PDF, with the package id added as a third
	 * dash-separated part of the file name.
	 */
	static String TOPAD_INVOICE_PDF(String invoiceId, String appliedService, long packageId, long balanceCalling, List<Long> packageIds) {
		String invoiceUrl = apiV1("/premium-service-invoice/%s-%s-%s.pdf", invoiceId, appliedService, String.valueOf(packageId));
		StringBuilder stringBuilder = new StringBuilder(invoiceUrl);
		Map<String, String> params = new HashMap<>();
		if(balanceCalling > 0) {
			params.put("use_balance", String.valueOf(balanceCalling));
		}
		if(!packageIds.isEmpty()) {
			params.put("use_packages", Strings.join(",", packageIds));
		}
		appendQueryParams(stringBuilder, params);
		return stringBuilder.toString();
	}

	/**
	 * Built from the web base by concatenation and never passes through Formatter.
	 */
	public static String GET_INSTALL_APP(){ return ApiPrefs.WEB_API + "/install_app"; }
	/**
	 * A null query gives the bare path. Otherwise a '?' is added in front if it is missing, so
	 * "a=1" and "?a=1" both produce "/apply_jiji?a=1".
	 */
	static String JIJI_HIRING(String query) {
		// query is passed as an argument rather than joined into the format text, so any '%'
		// characters in it are kept literally instead of being read as specifiers.
		if(query != null) return apiV1("/apply_jiji%s", (!query.startsWith("?") ? "?" + query : query));
		else return apiV1("/apply_jiji");
	}

	/**
	 * Both advert ids are required and are sent as id1 and id2 in that order.
	 */
	static String MOVE_BOOSTER(long adId1, long adId2){ return apiV1("/move-booster?id1=%s&id2=%s", String.valueOf(adId1), String.valueOf(adId2)); }

	/**
	 * unc is appended after a slash to the web base, without going through api().
	 */
	public static String USER_SUPPORT_URL(int unc){ return ApiPrefs.WEB_API + "/redirect/user-info/" + unc; }

	/**
	 * The parameters are added only when the map has entries. An empty or null map returns the
	 * bare price path.
	 */
	static String VALUATION_FIELDS(int catId, Map<String,String> attributes) {
		// catId is joined into the format text itself. An int's digits contain no '%', so
		// Formatter leaves the path unchanged.
		String url = apiV1("/price/" + catId);
		if (attributes != null && !attributes.isEmpty()) {
			StringBuilder builder = new StringBuilder(url);
			appendQueryParams(builder, attributes);
			url = builder.toString();
		}
		return url;
	}

	/**
	 * Public so that other classes can add encoded parameters to a URL they are building.
	 */
	public static void appendQueryParams(StringBuilder stringBuilder, Map<String,String> attributes) {
		if(attributes != null && !attributes.isEmpty()) {
			// Looks for an existing '?' after position 0 to decide whether to start a query or
			// continue one. For example, "/suggest?term=tv" plus {brand=LG} gives
			// "/suggest?term=tv&brand=LG".
			stringBuilder.append(stringBuilder.indexOf("?") > 0 ? "&" : "?");
			boolean first = true;
			for (Map.Entry<String, String> attribute : attributes.entrySet()) {
				if(first) first = false;
				else stringBuilder.append("&");
				// Only values are encoded, and keys are written exactly as given. Order follows
				// the map's own iteration order.
				stringBuilder.append(attribute.getKey()).append("=").append(TextUtils.encodeParam(attribute.getValue()));
			}
		}
	}

	/**
	 * Same separator rule as the Map overload, but pairs keep their list order and a key may
	 * repeat, which a map cannot hold.
	 */
	static void appendQueryParams(StringBuilder stringBuilder, List<Pair<String,String>> attributes) {
		if(attributes != null && !attributes.isEmpty()) {
			stringBuilder.append(stringBuilder.indexOf("?") > 0 ? "&" : "?");
			boolean first = true;
			for (Pair<String, String> attribute : attributes) {
				if(first) first = false;
				else stringBuilder.append("&");
				stringBuilder.append(attribute.first).append("=").append(TextUtils.encodeParam(attribute.second));
			}
		}
	}

	static String ADVERT_FAVORITE_USERS(long adId) {
		return apiV1("/favorites/users/%s.json", String.valueOf(adId));
	}

	/**
	 * scopes are joined with commas and inserted without encoding.
	 */
	static String PROFILE(Collection<String> scopes) {
		String scope = Strings.join(",", scopes);
		return apiV1("/profile/info?scope=%s", scope);
	}

	static String PROFILE_ALERTS() { return apiV1("/profile/alerts"); }

	/**
	 * period must be non-null. An empty period omits the query, and any other value is sent as
	 * given.
	 */
	static String PRO_SALE(String period) {
		if (period.isEmpty()) {
			return apiV2("/pro_sales");
		} else {
			return apiV2("/pro_sales?period=%s", period);
		}
	}

	static String PRO_SALES_SELLER_GUIDE() { return apiV1("/pro_sales/seller_guide"); }
	static String PRO_SALES_BIDS() { return apiV1("/pro_sales/bids"); }
	static String PRO_SALES_DAILY_BUDGET() { return apiV1("/pro_sales/daily_budget"); }
	static String PRO_SALES_STEPS() { return apiV1("/pro_sales/steps"); }
	static String PRO_SALES_CAMPAIGN() { return apiV2("/pro_sales/campaign"); }
	static String PRO_SALES_CAMPAIGN_PAUSE() { return apiV1("/pro_sales/campaign/pause"); }
	/**
	 * A null or empty map returns the bare path. Otherwise entries are written after a '?' with a
	 * leading '&' each, without encoding.
	 */
	static String PRO_SALES_CAMPAIGN_ADVERTS(Map<String, String> params) {
		String url = apiV1("/pro_sales/campaign/adverts");
		if (params == null || params.isEmpty()) {
			return url;
		}
		StringBuilder sb = new StringBuilder(url + "?");
		for (Map.Entry<String, String> pair : params.entrySet()) {
			sb.append("&").append(pair.getKey()).append("=").append(pair.getValue());
		}
		return sb.toString();
	}

	static String PRO_SALES_CAMPAIGN_ADVERTS_ALL_ENABLE() { return apiV1("/pro_sales/campaign/adverts/all/enable"); }
	static String PRO_SALES_CAMPAIGN_ADVERT_ACTION(long uiid, String action) { return apiV1("/pro_sales/campaign/adverts/%s/%s", String.valueOf(uiid), action); }
	/**
	 * period must be non-null. When it is empty the details path is returned with no query.
	 */
	static String PRO_SALES_CAMPAIGN_ADVERT_DETAILS(long uiid, String period) {
		String url = apiV2("/pro_sales/campaign/adverts/%s/details", String.valueOf(uiid));
		if (period.isEmpty()) { return url; } return url + "?period=" + period;
	}

	static String PROFILE_CLOSE_ALERT(long uiid) { return apiV1("/profile/alerts/close/%s", String.valueOf(uiid)); }
	/**
	 * Only the supplied filters go into the map. A null type, a non-positive category, an empty
	 * search and a false auction flag are each left out.
	 */
	public static String PROFILE_ADVERTS(int page, String type, int categoryId, String search, boolean auction) {
		HashMap<String,String> params = new HashMap<>();
		if(type != null) {
			params.put("status", type);
		}
		if(categoryId > 0) {
			params.put("category_id", String.valueOf(categoryId));
		}
		if(search != null && !search.isEmpty()) {
			// The search text is encoded here because the map overload writes values exactly as
			// they arrive.
			params.put("query", TextUtils.encodeParam(search));
		}
		if(auction) {
			params.put("only_auctions", "1");
		}
		return PROFILE_ADVERTS(page, params);
	}
	/**
	 * Pages after the first use "page{N}.json". The first entry is prefixed with '?' and the rest
	 * with '&', and because the map is a HashMap the order is not fixed. For example,
	 * {status=active} on page 2 gives "/profile/adverts/page2.json?status=active".
	 */
	public static String PROFILE_ADVERTS(int page, Map<String,String> params) {
		String pagePath = page > 1 ? apiV1("/profile/adverts/page%s.json", String.valueOf(page)) : apiV1("/profile/adverts.json");
		if(params != null && !params.isEmpty()) {
			boolean first = true;
			StringBuilder stringBuilder = new StringBuilder(pagePath);
			Iterator<Map.Entry<String, String>> iterator = params.entrySet().iterator();
			while(iterator.hasNext()) {
				Map.Entry<String, String> pair = iterator.next();
				// The first flag guarantees exactly one '?' in front of the first parameter, since
				// neither page path has a query of its own.
				if(first) {
					first = false;
					stringBuilder.append("?").append(pair.getKey()).append("=").append(pair.getValue());
				} else {
					stringBuilder.append("&").append(pair.getKey()).append("=").append(pair.getValue());
				}
			}
			pagePath = stringBuilder.toString();
		}
		return pagePath;
	}

	static String CHECK_AVAILABLE_TOP(long advertId) { return apiV1("/profile/check_top/%s", String.valueOf(advertId)); }
	public static String LANDING_DISCOUNT_ADS() { return apiV1("/get-discount-ads"); }

	static String NOTIFICATION_SETTINGS() { return apiV1("/profile/settings/notifications"); }
	static String RECHARGE_BALANCE() { return apiV1("/profile/recharge_balance"); }
	/**
	 * The date range is sent only when both dates are non-null. If either is missing, only page
	 * and size are sent.
	 */
	public static String BALANCE_HISTORY(String dateStart, String dateEnd, int pageNum, int pageSize) {
		if(dateStart != null && dateEnd != null) {
			return apiV1("/profile/my-balance/history?dt_start=%s&dt_end=%s&page=%s&size=%s",
					dateStart, dateEnd, String.valueOf(pageNum), String.valueOf(pageSize));
		} else {
			return apiV1("/profile/my-balance/history?page=%s&size=%s", String.valueOf(pageNum), String.valueOf(pageSize));
		}
	}

	/**
	 * Same both-or-neither rule for the date range as BALANCE_HISTORY, applied to the PDF export.
	 */
	public static String BALANCE_HISTORY_PDF(String dateStart, String dateEnd) {
		if(dateStart != null && dateEnd != null) {
			return apiV1("/profile/my-balance/history.pdf?dt_start=%s&dt_end=%s", dateStart, dateEnd);
		} else {
			return apiV1("/profile/my-balance/history.pdf");
		}
	}
	static String RECHARGE_BALANCE_INVOICE() { return apiV1("/profile/recharge_invoice"); }
	static String REQUEST_WITHDRAW() { return apiV1("/profile/my-balance/withdraw"); }

	static String RECOMMENDED_PAGES() { return apiV1("/personal_listings"); }
	static String BANNERS() { return apiV1("/banner.json"); }

	public static String INVITED_FRIENDS_INFO() { return apiV1("/profile/referral_program_info.json"); }

	/**
	 * The page goes to Formatter as an int. Page 1 and below use orders.json.
	 */
	public static String DELIVERY_ORDERS(int page){ return page <= 1 ? apiV1("/seller-delivery/orders.json") : apiV1("/seller-delivery/orders/page%s.json", page); }
	public static String DELIVERY_CREATE_ORDER(){ return apiV1("/seller-delivery/create-order"); }
	public static String DELIVERY_ESTIMATE_FEES(){ return apiV1("/seller-delivery/estimate-fees"); }
	public static String CANCEL_DELIVERY(long orderId){ return apiV1("/seller-delivery/cancel-order/%s", orderId); }

	/**
	 * The parameter values are encoded, and the first one opens the query with '?'.
	 */
	public static String TRACK_INSTALL_PARAMS(Map<String, String> params) {
		StringBuilder stringBuilder = new StringBuilder(apiV1("/profile/install_referral_params"));
		appendQueryParams(stringBuilder, params);
		return stringBuilder.toString();
	}
	public static String LEADS_INFO() { return apiV1("/potential-clients/stats"); }
	/**
	 * Both branches give the same result for an empty map, because appendQueryParams adds nothing
	 * when there are no entries.
	 */
	public static String LEAD_ADVERTS(Map<String,String> params){
		if(params != null && !params.isEmpty()) {
			StringBuilder stringBuilder = new StringBuilder(apiV1("/potential-clients/adverts"));
			appendQueryParams(stringBuilder, params);
			return stringBuilder.toString();
		} else {
			return apiV1("/potential-clients/adverts");
		}
	}
	/**
	 * The all flag adds processed=1, and type is always sent.
	 */
	public static String LEADS_BY_TYPE(int type, boolean all) {
		return all ? apiV1("/potential-clients?type=%s&processed=1", type) : apiV1("/potential-clients?type=%s", type);
	}
	/**
	 * The all flag adds processed=1 after the advert id segment.
	 */
	public static String ADVERT_LEADS(long advertId, boolean all){
		return all ? apiV1("/potential-clients/advert/%s?processed=1", advertId) : apiV1("/potential-clients/advert/%s", advertId);
	}
	public static String PROCESS_LEADS() { return apiV1("/potential-clients/process"); }
	public static String LOG_LISTINGS() { return apiV2("/log-listings"); }
	public static String INVITE_FRIENDS_PAYOUT() { return apiV1("/profile/request_for_payout"); }

	/**
	 * The pairs are appended in list order with encoded values. An empty list gives the bare
	 * auctions path.
	 */
	public static String AUCTION(List<Pair<String,String>> params) {
		StringBuilder stringBuilder = new StringBuilder(apiV1("/auctions"));
		appendQueryParams(stringBuilder, params);
		return stringBuilder.toString();
	}

	static String AUCTION_NOTIFICATIONS_FILTERS() {
		return apiV1("/auction-notifications/popup-filter-options");
	}

	/**
	 * uiid is inserted into the path verbatim.
	 */
	public static String AUCTION_BID(String uiid) {
		return apiV1("/auctions/%s/bid", uiid);
	}

	public static String AUCTION_ACCEPT_BID(int userId) {
		return apiV1("/auctions/%s/accept-bid", userId);
	}

	public static String AUCTION_CONVERT_TO_REGULAR_AD(int userId) {
		return apiV1("/auctions/%s/convert-regular", userId);
	}

	public static String AUCTION_SELL_WITH_AGENT(int userId) {
		return apiV1("/auctions/%s/sell-with-agent", userId);
	}

	public static String AUCTION_INSPECTION_REGIONS() {
		return apiV1("/inspection/regions");
	}

	public static String AUCTION_INSPECTION_CENTERS(int regionId) {
		return apiV1("/inspection/centers?region_id=%s", String.valueOf(regionId));
	}

	public static String AUCTION_INSPECTION_CENTER_TIME_SLOTS(int centerId) {
		return apiV1("/inspection/center/receptions?center_id=%s", String.valueOf(centerId));
	}

	public static String AUCTION_INSPECTION_CENTER_RESERVE() {
		return apiV1("/inspection/center/reserve");
	}

	public static String AUCTION_INSPECTION_DELETE_BOOKING(int receptionId) {
		return apiV1("/inspection/reception/%s", receptionId);
	}

	public static String AUCTION_INSPECTION_GET_BOOKING(int receptionId) {
		return apiV1("/profile/inspections/%s", receptionId);
	}

	public static String AUCTION_INSPECTION_CHECK_LIST() {
		return apiV1("/inspection/check-list");
	}

	public static String AUCTION_INSPECTION_BOOKING_PDF(int receptionId) {
		return apiV1("/inspection/reception/%s.pdf", receptionId);
	}

	/**
	 * The past flag selects the query form "?past=1", and otherwise the bare list is used.
	 */
	public static String AUCTION_INSPECTIONS(boolean past) {
		return past ? apiV1("/profile/inspections?past=1") : apiV1("/profile/inspections");
	}

	public static String AUCTION_DOCS() {
		return apiV1("/auctions/documents/personal.json");
	}

	public static String AUCTION_AGREEMENT() {
		return apiV1("/auctions/documents/landing/2.json");
	}

	public static String WHAT_IS_AUCTION_FOR_SELLER() {
		return apiV1("/auctions/documents/landing/1.json");
	}

	public static String WHAT_IS_AUCTION_FOR_BUYER() {
		return apiV1("/auctions/documents/landing/0.json");
	}

	public static String AUCTION_DOC_FORMS() {
		return apiV1("/docs/form.json?type=business_verification");
	}

	public static String AUCTION_ATTACH_FILE() {
		return apiV1("/docs/upload");
	}

	/**
	 * Unlike every other method, this uses String.format with the default locale, the wss scheme
	 * and the websocket domain instead of an API base. The token is not encoded.
	 */
	public static String AUCTION_WEBSOCKET(String token) {
		return String.format("wss://%s/ws-auction?token=%s", ApiPrefs.WEBSOCKET_DOMAIN, token);
	}

	public static String OTP_AUTH(){ return apiV2("/otp_auth"); }
	/**
	 * Non-negative types become a path segment. Any negative type gives the fixed site-wide query
	 * instead.
	 */
	public static String FAQ(int type) {
		if (type >= 0) {
			return apiV1("/faq/%s", String.valueOf(type));
		}
		return apiV1("/faq?type=site&status=active", type);
	}
	public static String POST_AD_CATEGORY_MANUALS_AND_GUIDES(String slug) {
		return apiV1("/advert/category_manuals/%s.json", slug);
	}

	public static String FEEDBACK_APPEAL_FORMS(long reviewId) {
		return apiV1("/profile/appeal-opinion/%s", String.valueOf(reviewId));
	}

	public static String FEEDBACK_APPEAL_HIDE_SUCCESSFULLY_APPEALED(long reviewId, List<Long> appealIds) {
		return apiV1("/profile/hide-successfully-appealed");
	}

	public static String FEEDBACK_APPEAL_ATTACH_FILE() {
		return apiV1("/ttl-file/appeal");
	}

	/**
	 * orderId is appended to a fixed web path on the web base, not the API base.
	 */
	public static String WEB_PAYMENT_STATUS(String orderId) {
		return ApiPrefs.WEB_API + "/api-web/v1/transaction-ready/" + orderId;
	}

	/**
	 * The id is appended directly after "sellerpage-" with no slash, for example
	 * ".../sellerpage-42".
	 */
	public static String SELLER_PAGE(long id) {
		return ApiPrefs.WEB_API + "/sellerpage-" + id;
	}
}
