/*
 * Stores a server config response in a preferences store named "config" and offers typed getters
 * over it. saveConfig wipes the store and writes the response hash. It then lets
 * parseSpecificParams remove the keys that need a non-string form (ints, reparsed JSON, a boolean)
 * and convert them, and finally writes every remaining entry as a raw string. Most getters fall
 * back to a literal or a string resource when a key is absent. After each save the process default
 * time zone is reset from the stored country time zone.
 */
package ng.jiji.app.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import java.util.ArrayList;
import java.util.Map;
import java.util.Map.Entry;
import java.util.TimeZone;

import ng.jiji.analytics.events.Event;
import ng.jiji.app.JijiApp;
import ng.jiji.app.R;
import ng.jiji.app.api.model.response.ConfigResponse;
import ng.jiji.app.promo.PromoBannerParser;
import ng.jiji.bl_entities.filters.AdsListingSortParams;
import ng.jiji.bl_entities.filters.SortOrder;
import ng.jiji.bl_entities.promo.PromoBanner;
import ng.jiji.utils.location.CountryGeoData;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Deprecated
public class ConfigPrefs extends BasePrefs {

	ConfigPrefs() {
		super("config");
	}

	public ConfigPrefs(SharedPreferences prefs) {
		super(prefs);
	}

	/**
	 * Only the hash key is written for every accepted response. So this stays true until a save
	 * whose response carries a non-null hash, because putting a null string removes the key.
	 */
	boolean isEmpty() {
		return getConfigHash() == null;
	}

	public String getConfigHash() {
		return getString(KEYS.HASH, null);
	}

	/**
	 * Stored as an int by parseSpecificParams. This is 0 unless the server sent all three update
	 * keys together and the version parsed.
	 */
	public int getLatestAvailableAppVersion() {
		return getInt(KEYS.APP_CURRENT_VERSION, 0);
	}

	public String getLatestAvailableVersionName() {
		return getString(KEYS.APP_CURRENT_VERSION_STR, "");
	}

	public String getLatestVersionUpdateFeatures() {
		return getString(KEYS.APP_UPDATE_FEATURES, "");
	}

	/**
	 * Does nothing for a null response or a null result. clear() runs first, so any key missing
	 * from this response disappears. parseSpecificParams must run before the copy loop: it removes
	 * its keys from the response's own map, so the loop cannot overwrite the converted int, JSON
	 * and boolean values with raw strings. An exception is only printed, and because apply() is
	 * then skipped, the previous config stays.
	 */
	void saveConfig(ConfigResponse response) {
		try {

			if (response != null && response.getResult() != null) {

				Editor editor = edit().clear();
				editor.putString(KEYS.HASH, response.getHash());

				Map<String, String> result = response.getResult();
				parseSpecificParams(result, editor);

				for (Entry<String, String> entry : result.entrySet()) {
					editor.putString(entry.getKey(), entry.getValue());
				}

				editor.apply();
				// apply() updates the in-memory values at once, so getCountryTimeZone called here
				// already reads the new value.
				onConfigChanged();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void onConfigChanged() {
		// TimeZone.getTimeZone returns GMT for an unknown ID, so an unrecognised config value
		// switches the whole process to GMT.
		TimeZone.setDefault(TimeZone.getTimeZone(getCountryTimeZone()));
	}

	/**
	 * Each handled key is removed from data whether or not it is stored, so a malformed value is
	 * dropped rather than copied raw. A parse failure is logged as a non-fatal event for its own
	 * group and does not stop the later groups.
	 */
	private void parseSpecificParams(Map<String, String> data, Editor editor) {

		final String appVersion = data.remove(KEYS.APP_CURRENT_VERSION);
		final String appVersionStr = data.remove(KEYS.APP_CURRENT_VERSION_STR);
		final String updateFeatures = data.remove(KEYS.APP_UPDATE_FEATURES);

		// The three update keys are all-or-nothing. If any one is missing, none is stored and the
		// getters return 0 and empty strings. A non-numeric version throws before the two strings
		// are put.
		if (appVersion != null && appVersionStr != null && updateFeatures != null) {
			try {
				editor.putInt(KEYS.APP_CURRENT_VERSION, Integer.parseInt(appVersion));
				editor.putString(KEYS.APP_CURRENT_VERSION_STR, appVersionStr);
				editor.putString(KEYS.APP_UPDATE_FEATURES, updateFeatures);
			} catch (Exception e) {
				JijiApp.app().getEventsManager().log(new Event.NonFatal(e));
			}
		}

		final String appUnsupportedVersion = data.remove(KEYS.APP_UNSUPPORTED_VERSION);
		final String appUnsupportedVersionDetails = data.remove(KEYS.APP_UNSUPPORTED_VERSION_TEXT);

		if (appUnsupportedVersion != null) {
			try {
				editor.putInt(KEYS.APP_UNSUPPORTED_VERSION, Integer.parseInt(appUnsupportedVersion));
				// The text may be null here. Putting null removes the key, so
				// getAppUnsupportedVersionDetails then returns an empty string.
				editor.putString(KEYS.APP_UNSUPPORTED_VERSION_TEXT, appUnsupportedVersionDetails);
			} catch (Exception e) {
				JijiApp.app().getEventsManager().log(new Event.NonFatal(e));
			}
		}

		// Each array value is parsed and written back through toString(), so invalid JSON is
		// rejected and the stored form is normalised.
		final String[] JSON_ARRAYS = {
				KEYS.BANNERS_LIST,
				KEYS.BANNERS_ADVERT,
				KEYS.BANNERS_HOME,
				KEYS.BANNERS_LIST_FLAG,
		};

		for (String key : JSON_ARRAYS) {
			try {
				final String str = data.remove(key);
				if (str != null) {
					// The flag key is stored under BANNERS_LIST. Because it comes last in
					// JSON_ARRAYS, its value overwrites a BANNERS_LIST value from the same
					// response.
					if (key.equals(KEYS.BANNERS_LIST_FLAG)) {
						editor.putString(KEYS.BANNERS_LIST, new JSONArray(str).toString());
					} else {
						editor.putString(key, new JSONArray(str).toString());
					}
				}
			} catch (Exception e) {
				JijiApp.app().getEventsManager().log(new Event.NonFatal(e));
			}
		}

		final String[] JSON_OBJECTS = { KEYS.BANNERS_SPECIFIC_CATEGORIES };

		for (String key : JSON_OBJECTS) {
			try {
				final String str = data.remove(key);
				if (str != null) {
					editor.putString(key, new JSONObject(str).toString());
				}
			} catch (Exception e) {
				JijiApp.app().getEventsManager().log(new Event.NonFatal(e));
			}
		}

		try {
			// Enabled by default. Only the exact string "false" disables the feature. A missing
			// key gives null and stores true, and so do "False" and "0".
			final String premiumServicesEnabled = data.remove(KEYS.PREMIUM_SERVICES_ENABLED);
			editor.putBoolean(KEYS.PREMIUM_SERVICES_ENABLED, !"false".equals(premiumServicesEnabled));
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public int getAppUnsupportedVersion() {
		return getInt(KEYS.APP_UNSUPPORTED_VERSION, 0);
	}

	public String getAppUnsupportedVersionDetails() {
		return getString(KEYS.APP_UNSUPPORTED_VERSION_TEXT, "");
	}

	public String getBannerSettingsForCategories() {
		return getString(KEYS.BANNERS_SPECIFIC_CATEGORIES, null);
	}

	/**
	 * The current category's array is preferred over the top category's. Returns null when nothing
	 * is stored, when neither id is present, or when reading fails (the failure is logged).
	 */
	public JSONArray getBannerSettingsForCategory(String currentCategoryId, String topCategoryId) {
		try {
			final JSONObject json = getJSONObject(KEYS.BANNERS_SPECIFIC_CATEGORIES);
			if (json != null) {
				if (json.has(currentCategoryId)) {
					JSONArray arr = json.getJSONArray(currentCategoryId);
					return arr;
				} else if (json.has(topCategoryId)) {
					return json.getJSONArray(topCategoryId);
				}
			}
		} catch (Exception e) {
			JijiApp.app().getEventsManager().log(new Event.NonFatal(e));
		}
		return null;
	}

	public JSONArray getBackupAPIs() {
		return getJSONArray(KEYS.BACKUP_API_HOSTS);
	}

	public boolean isPremiumServicesEnabled() {
		return getBoolean(KEYS.PREMIUM_SERVICES_ENABLED, true);
	}

	public CountryGeoData getGeoData() {
		JSONObject objc;
		try {
			// A missing or empty value falls back to the bundled resource. Invalid JSON yields geo
			// data built from an empty object instead of an exception.
			objc = new JSONObject(getStringOrDefault(KEYS.COUNTRY_GEO, R.string.country_geo));
		} catch (JSONException e) {
			objc = new JSONObject();
		}
		return new CountryGeoData(objc);
	}

	public String getCurrencySymbol() {
		return getStringOrDefault(KEYS.CURRENCY_SYMBOL, R.string.currency_symbol);
	}

	public String getHowToBuyVideoId() {
		return getString(KEYS.YOUTUBE_HOW_TO_BUY, null);
	}

	public String getHowToSellVideoId() {
		return getString(KEYS.YOUTUBE_HOW_TO_SELL, null);
	}

	public String getHowToBuyAtAuctionVideoId() {
		return getString(KEYS.YOUTUBE_HOW_TO_BUY_AT_AUCTION, null);
	}

	public String getCurrencyAbbr() {
		return getStringOrDefault(KEYS.CURRENCY_ABBR, R.string.currency_abbr);
	}

	public String getCountryCode() {
		return getStringOrDefault(KEYS.COUNTRY_CODE, R.string.country_code);
	}

	/**
	 * An absent key and an empty string both fall back to the resource, so config cannot blank out
	 * these values.
	 */
	private String getStringOrDefault(String key, int defResId) {
		final String both = getString(key, "");
		if (both == null || both.isEmpty()) {
			return JijiApp.app().getString(defResId);
		}
		return both;
	}

	public String getCountryName() {
		return getStringOrDefault(KEYS.COUNTRY_NAME, R.string.country_name);
	}

	/**
	 * The literal default is used only when the key is absent. An empty stored string is returned
	 * as is, unlike the getters that go through getStringOrDefault.
	 */
	public String getPhoneRegex() {
		return getString(KEYS.PHONE_NUMBER_REGEXP, "^(?:0|234|2340|)(?:[0-9]{2})[0-9]{8}$");
	}

	public String getAppName() {
		return getString(KEYS.NAME, "Jiji");
	}

	public String getSupportEmail() {
		return getString(KEYS.SUPPORT_EMAIL, "");
	}

	/**
	 * Never returns null: an absent key or any read error gives an empty array.
	 */
	public JSONArray getSupportChats() {
		try {
			final JSONArray array = getJSONArray(KEYS.SUPPORT_CHATS);
			return array != null ? array : new JSONArray();
		} catch (Exception e) {
			return new JSONArray();
		}
	}

	public String getCountryTimeZone() {
		return getStringOrDefault(KEYS.COUNTRY_TIMEZONE, R.string.country_timezone);
	}

	/**
	 * The three sort orders are fixed in code. Only the listing params come from config, read
	 * under a literal key that is not listed in KEYS.
	 */
	public AdsListingSortParams getListingParams() {
		final ArrayList<SortOrder> orders = new ArrayList<>();
		orders.add(new SortOrder("rel", JijiApp.app().getString(R.string.relevant)));
		orders.add(new SortOrder("price", JijiApp.app().getString(R.string.lowest_price)));
		orders.add(new SortOrder("price_desc", JijiApp.app().getString(R.string.highest_price)));

		return new AdsListingSortParams(
				getJSONObject("listing_params"),
				orders
		);
	}

	/**
	 * A key that is absent returns defaultIfEmpty without any read. Values arrive as strings
	 * through saveConfig's copy loop, so the string form is parsed first; for example "10" gives
	 * 10.
	 */
	public int getListingPreloadTriggerCount(int defaultIfEmpty) {
		if (!prefs.contains(KEYS.LIST_PRELOAD_TRIGGER_COUNT)) {
			return defaultIfEmpty;
		}

		try {
			String strValue = getString(KEYS.LIST_PRELOAD_TRIGGER_COUNT, null);

			if (strValue != null) {
				return Integer.parseInt(strValue);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return getInt(KEYS.LIST_PRELOAD_TRIGGER_COUNT, defaultIfEmpty);
	}

	/**
	 * Returns null when no slot map is stored or when the slot has no object entry. Otherwise
	 * parsing is handed to PromoBannerParser with the given context.
	 */
	public PromoBanner getPromoBanner(Context context, String slot) {
		final JSONObject json = getJSONObject(KEYS.PROMO_BANNER_SLOTS);
		if (json != null) {
			final JSONObject slotJson = json.optJSONObject(slot);
			if (slotJson != null) {
				return PromoBannerParser.parse(context, slotJson);
			}
		}
		return null;
	}

	public String getBuyTopButtonText() {
		return getString(KEYS.BUY_TOP_BUTTON_TEXT, null);
	}

	public String getBuyBoostButtonText() {
		return getString(KEYS.BUY_BOOST_BUTTON_TEXT, null);
	}

	public String getDownloadInvoiceText() {
		return getString(KEYS.DOWNLOAD_INVOICE_BUTTON_TEXT, null);
	}

	public String getTermsAndConditionsWebLink() {
		return getString(KEYS.TERMS_AND_CONDITIONS_LINK, null);
	}

	public String getPrivacyPolicyWebLink() {
		return getString(KEYS.PRIVACY_POLICY_LINK, null);
	}

	public String getBillingPolicyWebLink(String defaultValue) {
		return getString(KEYS.BILLING_POLICY_LINK, defaultValue);
	}

	public JSONObject getInviteFriendsData() {
		return getJSONObject(KEYS.REFERRAL_PROGRAM);
	}

	public String getDisableFeedbackAvailabilityHint() {
		return getString(KEYS.DISABLING_FEEDBACK_FEATURE_AVAILABILITY, null);
	}

	public String getPayOnlineButtonTitle(String defaultValue) {
		return getString(KEYS.PAY_ONLINE_BUTTON_TITLE, defaultValue);
	}

	/**
	 * Key names shared by the server response and the store. A response key that matches none of
	 * these is still stored verbatim by saveConfig.
	 */
	public static final class KEYS {
		static final String HASH = "hash";

		static final String APP_CURRENT_VERSION = "android_current_version";
		static final String APP_CURRENT_VERSION_STR = "android_current_version_str";
		static final String APP_UPDATE_FEATURES = "android_update_features";

		static final String APP_UNSUPPORTED_VERSION = "android_unsupported_version";
		static final String APP_UNSUPPORTED_VERSION_TEXT = "android_unsupported_version_text";

		/**
		 * These banner keys are public, unlike most keys here, so code outside the package can
		 * read the banner arrays by name.
		 */
		public static final String BANNERS_LIST = "android_ad_category";
		public static final String BANNERS_ADVERT = "android_ad_advert";
		public static final String BANNERS_HOME = "android_ad_home";
		public static final String BANNERS_LIST_FLAG = "android_ad_category_flag";
		static final String BANNERS_SPECIFIC_CATEGORIES = "android_ad_specific_categories";

		static final String BACKUP_API_HOSTS = "backup_api";

		static final String PREMIUM_SERVICES_ENABLED = "premium_services_enabled";

		static final String COUNTRY_GEO = "country_geo";
		static final String CURRENCY_SYMBOL = "currency_symbol";

		static final String YOUTUBE_HOW_TO_BUY = "youtube_how_to_buy";
		static final String YOUTUBE_HOW_TO_SELL = "youtube_how_to_sell";
		static final String YOUTUBE_HOW_TO_BUY_AT_AUCTION = "youtube_how_to_buy_at_auction";
		static final String CURRENCY_ABBR = "currency_abbr";
		static final String COUNTRY_CODE = "country_code";
		static final String COUNTRY_NAME = "country_name";
		static final String PHONE_NUMBER_REGEXP = "phone_number_regexp";
		static final String NAME = "name";
		static final String SUPPORT_EMAIL = "support_email";
		static final String SUPPORT_CHATS = "support_chats";
		static final String COUNTRY_TIMEZONE = "country_timezone";
		static final String LIST_PRELOAD_TRIGGER_COUNT = "list_preload_trigger_count";
		static final String PROMO_BANNER_SLOTS = "promo_banner_slots";

		static final String BUY_TOP_BUTTON_TEXT = "buy_top_button_text";
		static final String BUY_BOOST_BUTTON_TEXT = "buy_boost_button_text";
		static final String DOWNLOAD_INVOICE_BUTTON_TEXT = "download_invoice_text";

		static final String TERMS_AND_CONDITIONS_LINK = "site_url_terms";
		static final String PRIVACY_POLICY_LINK = "site_url_privacy_policy";
		static final String BILLING_POLICY_LINK = "site_url_billing_policy";

		static final String REFERRAL_PROGRAM = "referral_program";
		static final String DISABLING_FEEDBACK_FEATURE_AVAILABILITY = "disabling_feedback_feature_availability";

		static final String PAY_ONLINE_BUTTON_TITLE = "pay_online_button";

	}

}
