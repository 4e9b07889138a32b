/*
 * Builds the PageRequest that tells the app which page to open. Each static factory picks a layout
 * resource and fills the request's general-purpose slots with values for that page: id, region id,
 * fetch region, extra, extra URL, user extra, params, data, extra data and named string arguments.
 * Several overloads funnel into one full version, so the short forms are where defaults such as a
 * null source or a false close flag get chosen. A slot means different things on different pages,
 * so a receiving page must read the same slot its factory here writes.
 */
package ng.jiji.app.api;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import ng.jiji.agent.entities.Company;
import ng.jiji.agent.entities.CompanyInfo;
import ng.jiji.agent.entities.CompanyVisitInfo;
import ng.jiji.app.JijiApp;
import ng.jiji.app.R;
import ng.jiji.app.deeplinks.DeepLink;
import ng.jiji.app.deeplinks.DeepLinkFactory;
import ng.jiji.app.managers.ProfileManager;
import ng.jiji.app.net.ApiPrefs;
import ng.jiji.app.pages.chat.entities.ChatRoom;
import ng.jiji.app.pages.chat.entities.ChatRoomStatus;
import ng.jiji.app.pages.premium.packages.PickerOrigin;
import ng.jiji.app.pages.profile.delivery_old.IOrdersView;
import ng.jiji.app.ui.selection.single.SingleSelectViewModel;
import ng.jiji.app.ui.web.WebFragment;
import ng.jiji.bl_entities.opinion.OpinionItem;
import ng.jiji.bl_entities.premium_services.PremiumParser;
import ng.jiji.bl_entities.premium_services.PremiumServiceItem;
import ng.jiji.bl_entities.premium_services.PremiumServiceType;
import ng.jiji.utils.json.JSON;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Has no fields and keeps no state between calls; apart from constants, only a few builders read
 * app-wide objects: ProfileManager.instance, the application's string resources, and
 * PremiumParser.INSTANCE.
 */
public class RequestBuilder {
    public static PageRequest makeGame() {
        PageRequest request = new PageRequest(R.layout.activity_game);
        return request;
    }

    /**
     * The id slot holds the ordinal of the chosen IOrdersView.Tab constant, so reordering that
     * enum's constants changes which tab an existing caller opens.
     */
    public static PageRequest makeDeliveryHome(boolean asBuyer) {
        PageRequest request = new PageRequest(R.layout.fragment_delivery_home);
        request.setId((asBuyer ? IOrdersView.Tab.BUYER_PURCHASES : IOrdersView.Tab.SELLER_ORDERS).ordinal());
        return request;
    }

    public static PageRequest makeLeads() {
        PageRequest request = new PageRequest(R.layout.fragment_leads_page);
        return request;
    }

    /**
     * Appends the page path to ApiPrefs.WEB_API and passes an empty string as the second argument
     * to the web fragment's request builder. The privacy and safety builders below follow the same
     * pattern with other paths.
     */
    public static PageRequest makeEULA(final String title) {
        String url = ApiPrefs.WEB_API + "/rules.html";
        return WebFragment.Companion.makePageRequest(title, "", url);
    }

    public static PageRequest makePrivacyPolicy(final String title) {
        String url = ApiPrefs.WEB_API + "/privacy.html";
        return WebFragment.Companion.makePageRequest(title, "", url);
    }

    public static PageRequest makeSafety(final String title) {
        String url = ApiPrefs.WEB_API + "/safety-tips.html";
        return WebFragment.Companion.makePageRequest(title, "", url);
    }

    /**
     * The address goes into extraUrl and the title into extra. The three-argument overload further
     * down also puts a path into userExtra.
     */
    public static PageRequest makeWebSite(final String uri, final String title) {
        PageRequest request = new PageRequest(R.layout.fragment_web_site);
        request.setExtraUrl(uri);
        request.setExtra(title);
        return request;
    }

    public static PageRequest makeRecommendation(int recommendationId) {
        PageRequest request = new PageRequest(R.layout.fragment_push_recommendations);
        request.setId(recommendationId);
        return request;
    }

    public static PageRequest makeAbout() {
        PageRequest request = new PageRequest(R.layout.fragment_about);
        return request;
    }

    /**
     * The caller's JSON object is handed to setParams as given; nothing here builds or copies it.
     */
    public static PageRequest makeBlocked(JSONObject params) {
        PageRequest request = new PageRequest(R.layout.fragment_blocked, false);
        request.setParams(params);
        return request;
    }

    /**
     * The error text reaches the page only as the "block_reason" string argument.
     */
    public static PageRequest makeKycForm(String error) {
        PageRequest request = new PageRequest(R.layout.fragment_kyc_form);
        request.addArgument("block_reason", error);
        return request;
    }

    public static PageRequest makeKycIDPhotoPicker(){
        PageRequest request = new PageRequest(R.layout.fragment_kyc_photo_picker);
        return request;
    }

    public static PageRequest makeKycSelfiePreview(final String docType){
        PageRequest request = new PageRequest(R.layout.fragment_kyc_selfie_review);
        request.setExtra(docType);
        return request;
    }

    /**
     * The input is serialised to a JSON string because named arguments carry strings; the page
     * gets it back under "INPUT_DATA".
     */
    public static PageRequest makeSingleSelect(final SingleSelectViewModel.Input input){
        PageRequest request = new PageRequest(R.layout.fragment_single_select);
        request.addArgument("INPUT_DATA", input.convertToStringJson());
        return request;
    }

    public static PageRequest makeKycSubmitResult(){
        PageRequest request = new PageRequest(R.layout.fragment_kyc_form_submit);
        return request;
    }

    public static PageRequest makeDuplicateAccount(JSONObject err) {
        PageRequest request = new PageRequest(R.layout.fragment_duplicate_account);
        request.setParams(err);
        return request;
    }

    public static PageRequest makeSubmitDocuments(String caller) {
        PageRequest request = new PageRequest(R.layout.fragment_submit_documents_v2);
        request.setExtra(caller);
        return request;
    }

    /**
     * The sub category id is stored twice, once in the id slot and once in the data object under
     * "SUB_CATEGORY_ID", next to the mode, top category and report id.
     */
    public static PageRequest makeAdReportAbuse(int mode, int subCategoryId, int topCategoryId, int reportId) {
        PageRequest request = new PageRequest(R.layout.fragment_abuse, false);
        request.setId(subCategoryId);
        JSONObject obj = new JSONObject();
        try {
            obj.put("MODE", mode);
            obj.put("SUB_CATEGORY_ID", subCategoryId);
            obj.put("TOP_CATEGORY_ID", topCategoryId);
            obj.put("REPORT_ID", reportId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        request.setData(obj);
        return request;
    }

    public static PageRequest makeBalanceHistory() {
        PageRequest request = new PageRequest(R.layout.fragment_balance_history);
        return request;
    }

    /**
     * The listing type travels in the regionId slot, not in id.
     */
    public static PageRequest makeGroupNotifications(int listingType) {
        PageRequest request = new PageRequest(R.layout.fragment_group_notifications, false);
        request.setRegionId(listingType);
        return request;
    }

    public static PageRequest makeViewHistory() {
        PageRequest request = new PageRequest(R.layout.fragment_ad_view_history);
        return request;
    }

    /**
     * Builds a listing deeplink with zero ids and null filters, so the list opens without a
     * category. The overload taking parentId and id passes them as the first and fifth arguments
     * of makeAdsListing.
     */
    public static PageRequest makeAdvertList() {
	    Uri deeplink = new DeepLinkFactory()
		    .makeAdsListing(0, null, null, null, 0, null).build();
	    return makeAdvertList(deeplink);
    }

    public static PageRequest makeAdvertList(final int parentId, final int id) {
	    Uri deeplink = new DeepLinkFactory()
		    .makeAdsListing(parentId, null, null, null, id, null).build();
	    return makeAdvertList(deeplink);
    }

    /**
     * Converts the Uri to its string form and delegates with no source. Every makeAdvertList
     * overload ends in the string version below, which alone creates the request.
     */
    public static PageRequest makeAdvertList(final Uri uri) {
	    return makeAdvertList(uri.toString(), null);
    }

    public static PageRequest makeAdvertList(final String deeplink, final String source) {
        PageRequest request = new PageRequest(R.layout.fragment_adverts);
	    request.addArgument("ARG_DEEPLINK", deeplink);
        // ARG_SOURCE is added only for a non-null source, so the page sees the argument as absent
        // instead of null.
        if (source != null) {
            request.addArgument("ARG_SOURCE", source);
        }
        return request;
    }

    public static PageRequest makeReceivedOpinions() {
        PageRequest request = new PageRequest(R.layout.fragment_received_opinions);
        // The id is the signed-in user's id read from ProfileManager at build time, so a request
        // built before a login change keeps the old id.
        request.setId(ProfileManager.instance.getUserId());
        return request;
    }

    public static PageRequest makeSentOpinions() {
        PageRequest request = new PageRequest(R.layout.fragment_sent_opinions);
        return request;
    }

    public static PageRequest makeLandingPage(String link) {
        PageRequest request = new PageRequest(R.layout.fragment_lp_ads);
        request.setExtra(link);
        return request;
    }

    /**
     * The parent category goes into id and the depth level into regionId.
     */
    public static PageRequest makeSubcat(int parentId, int level) {
        PageRequest request = new PageRequest(R.layout.fragment_subcategories);
        request.setId(parentId);
        request.setRegionId(level);
        return request;
    }

    /**
     * Explicitly writes -1 to id and 0 to region id, data count and selected item index, so home
     * opens in that starting state whatever the constructor's defaults are.
     */
    public static PageRequest makeHome() {
        PageRequest request = new PageRequest(R.layout.fragment_home);
        request.setId(-1);
        request.setRegionId(0);
        request.setDataCount(0);
        request.setSelectedItemIndex(0);
        return request;
    }

    public static PageRequest makePriceValuation(int typeId) {
        PageRequest request = new PageRequest(R.layout.fragment_price_valuation);
        request.setId(typeId);
        return request;
    }

    /**
     * Starts the data slot as a new empty list and keeps the given PageRequest in extraData. The
     * register builder does the same, but the OTP builder sets only extraData.
     */
    public static PageRequest makeEmailAuthorization(PageRequest extraData) {
        PageRequest request = new PageRequest(R.layout.fragment_signin_new);
        request.setData(new ArrayList<>());
        request.setExtraData(extraData);
        return request;
    }

    public static PageRequest makeSignInOtp(PageRequest extraData) {
        PageRequest request = new PageRequest(R.layout.fragment_signin_otp);
        request.setExtraData(extraData);
        return request;
    }

    public static PageRequest makeRegister(PageRequest extraData) {
        PageRequest request = new PageRequest(R.layout.fragment_signup_new);
        request.setData(new ArrayList<>());
        request.setExtraData(extraData);
        return request;
    }

    /**
     * The no-argument forms pass user id 0. Followers and following share one layout, told apart
     * by region id and fetch region: both 0 for followers, both 1 for following.
     */
    public static PageRequest makeFollowers() {
        return makeFollowers(0);
    }

    public static PageRequest makeFollowing() {
        return makeFollowing(0);
    }

    public static PageRequest makeFollowers(int userId) {
        PageRequest request = new PageRequest(R.layout.fragment_user_social);
        request.setId(userId);
        request.setRegionId(0);
        request.setFetchRegion(0);
        return request;
    }

    public static PageRequest makeFollowing(int userId) {
        PageRequest request = new PageRequest(R.layout.fragment_user_social);
        request.setId(userId);
        request.setRegionId(1);
        request.setFetchRegion(1);
        return request;
    }

    /**
     * The full chat builder; every other makeAdvertChat overload delegates here. advert_id,
     * user_id and suggest_close are always written, while name, avatar URL, phone and spam flag
     * are added only when non-null.
     */
    public static PageRequest makeAdvertChat(long advertId, long userId,
                                      String userName, String userAvatarUrl,
                                      String userPhone, Boolean isSpam, boolean closeSuggested) {
        PageRequest request = new PageRequest(R.layout.fragment_user_advert_chat);
        // Starts from any params the constructor already set and creates an empty object only when
        // there are none, so keys set by the constructor are kept unless overwritten.
        JSONObject param = request.getParams();
        if (param == null) {
            param = new JSONObject();
        }
        try {
            param.put("advert_id", advertId);
            param.put("user_id", userId);
            if (userName != null) {
                param.put("user_name", userName);
            }
            if (userAvatarUrl != null) {
                param.put("user_avatar_url", userAvatarUrl);
            }
            if (userPhone != null) {
                param.put("user_phone", userPhone);
            }
            // isSpam is a boxed Boolean, so null means "not given" and leaves the key out, while
            // false is written as false.
            if (isSpam != null) {
                param.put("is_spam", isSpam);
            }
            param.put("suggest_close", closeSuggested);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        request.setParams(param);
        return request;
    }

    /**
     * The status argument is not read; phone and spam flag go through as null, so those keys are
     * left out.
     */
    @Deprecated
    public static PageRequest makeAdvertChat(ChatRoom chat, ChatRoomStatus status) {
        return makeAdvertChat(chat.getAdvertId(), chat.getUserId(), chat.getUserName(),
                                chat.getUserAvatarUrl(), null, null, chat.isCloseSuggested());
    }

    /**
     * The int ids widen to long, and the spam flag and close suggestion default to null and false.
     */
    public static PageRequest makeAdvertChat(int advertId, int userId,
                                             String userName, String userAvatarUrl, String userPhone) {
        return makeAdvertChat(advertId, userId, userName, userAvatarUrl, userPhone, null, false);
    }

    public static PageRequest makeAdvertChat(long advertId, long userId) {
        return makeAdvertChat(advertId, userId, null, null, null, null, false);
    }

    /**
     * Neither argument is used; the result is the general premium services web page, the same as
     * makeComparePremiumServices.
     */
    public static PageRequest makePremiumService(PremiumServiceType type, JSONObject param) {
        return makeWebPremiumServices(null);
    }

    public static PageRequest makeUserMessages() {
        PageRequest request = new PageRequest(R.layout.fragment_user_chats);
        // Region id 0 is written explicitly for the chat list.
        request.setRegionId(0);
        return request;
    }

    public static PageRequest makeChatsSearch() {
        PageRequest request = new PageRequest(R.layout.fragment_user_chats_search);
        return request;
    }

    /**
     * Sets fetch region 1 for this notifications page and leaves region id unset.
     */
    public static PageRequest makeUserJijiNotifications() {
        PageRequest request = new PageRequest(R.layout.fragment_user_notifications);
        request.setFetchRegion(1);
        return request;
    }

    public static PageRequest makeProfileHome() {
        PageRequest request = new PageRequest(R.layout.fragment_profile_home_v2);
        return request;
    }

    public static PageRequest makeMakeMoney() {
        PageRequest request = new PageRequest(R.layout.fragment_make_money);
        return request;
    }

    public static PageRequest makeUserAds() {
        PageRequest request = new PageRequest(R.layout.fragment_my_ads);
        return request;
    }

    /**
     * The addBackFrom value becomes the "ARG_SELECTED_TAB" argument. The no-argument overload
     * sends no tab at all.
     */
    public static PageRequest makeUserAds(String addBackFrom) {
        PageRequest request = new PageRequest(R.layout.fragment_my_ads);
        request.addArgument("ARG_SELECTED_TAB", addBackFrom);
        return request;
    }

    public static PageRequest makeAccountSettings() {
        PageRequest request = new PageRequest(R.layout.fragment_user_settings_v2);
        return request;
    }

    /**
     * Puts the given object in the data slot of the phone settings page. addPhoneFromAdvert opens
     * the same layout with an argument instead.
     */
    @Deprecated
    public static PageRequest makePhoneSettings(JSONObject data) {
        PageRequest request = new PageRequest(R.layout.fragment_user_settings_phone_v2);
        request.setData(data);
        return request;
    }

    public static PageRequest addPhoneFromAdvert() {
        PageRequest request = new PageRequest(R.layout.fragment_user_settings_phone_v2);
        // Arguments are strings, so the flag is sent as the text "true" and the page has to parse
        // it back.
        request.addArgument("ARG_BACK_TO_ADVERT", String.valueOf(true));
        return request;
    }

    public static PageRequest makeEmailSettings() {
        PageRequest request = new PageRequest(R.layout.fragment_user_settings_email);
        return request;
    }

    public static PageRequest makeWhatsAppSettings() {
        PageRequest request = new PageRequest(R.layout.fragment_whats_app_settings);
        return request;
    }

    public static PageRequest makeBusinessDetailsFragment(){
	    return new PageRequest(R.layout.fragment_business_details);
    }

    public static PageRequest makeBusinessCompanyFragment(){
	    return new PageRequest(R.layout.fragment_business_company);
    }

    public static PageRequest makeBusinessStoresFragment(){
        return new PageRequest(R.layout.fragment_settings_stores);
    }

    public static PageRequest makeStoreFragment(){
        return new PageRequest(R.layout.fragment_settings_store);
    }

    public static PageRequest makeDeliveryFragment(){
        return new PageRequest(R.layout.fragment_settings_delivery_options);
    }

    public static PageRequest makeSettingsList(){
	    return new PageRequest(R.layout.fragment_settings);
    }

    /**
     * The active guide index is stored as a decimal string in extra. The request is marked
     * data-ready because the params already hold what the page shows.
     */
    public static PageRequest makePostAdGuides(JSONObject params, int active) {
        PageRequest request = new PageRequest(R.layout.fragment_post_ad_guides, false);
        request.setParams(params);
        request.setExtra(String.valueOf(active));
        request.setDataReady(true);
        return request;
    }

    /**
     * The listingType value is written both to the id slot and, as a decimal string, to the
     * "ARG_ADVERT_ID" argument. The follow-on request is kept in extraData.
     */
    public static PageRequest makePostAdPremiumServices(int listingType, PageRequest extraData) {
        PageRequest request = new PageRequest(R.layout.fragment_post_ad_packages);
        request.setId(listingType);
        request.setExtraData(extraData);
        request.addArgument("ARG_ADVERT_ID", String.valueOf(listingType));
        return request;
    }

    /**
     * The origin's toString value is stored twice, in extra and in "ARG_ORIGIN". The listing type
     * is stored in id and in "ARG_ADVERT_ID", as in the post-ad packages builder.
     */
    public static PageRequest makePremiumPicker(PickerOrigin origin, int listingType, PageRequest extraData) {
        PageRequest request = new PageRequest(R.layout.fragment_premium_packages, false);
        request.setId(listingType);
        request.setExtra(origin.toString());
        request.setExtraData(extraData);
        request.addArgument("ARG_ADVERT_ID", String.valueOf(listingType));
        request.addArgument("ARG_ORIGIN", origin.toString());
        return request;
    }

    public static PageRequest makeComparePremiumServices() {
        return makeWebPremiumServices(null);
    }

    public static PageRequest makeChart() {
        PageRequest request = new PageRequest(R.layout.fragment_profile_stats);
        return request;
    }

    /**
     * Same stats layout as the no-argument makeChart, which leaves id unset. Here the listing type
     * fills the id slot.
     */
    public static PageRequest makeChart(int listingType) {
        PageRequest request = new PageRequest(R.layout.fragment_profile_stats);
        request.setId(listingType);
        return request;
    }

    public static PageRequest makeAddCompany() {
        PageRequest request = new PageRequest(R.layout.fragment_agent_add_company);
        return request;
    }

    public static PageRequest makeJoinCompany(){
        PageRequest request = new PageRequest(R.layout.fragment_agent_search);
        return request;
    }

    /**
     * Shares its layout with makeAddCompany and differs only by the company id written to id,
     * which is what separates edit from add.
     */
    public static PageRequest makeEditCompany(int companyId) {
        PageRequest request = new PageRequest(R.layout.fragment_agent_add_company);
        request.setId(companyId);
        return request;
    }

    public static PageRequest makeCompanyAds(final int companyId) {
        PageRequest request = new PageRequest(R.layout.fragment_agent_company);
        request.setId(companyId);
        return request;
    }

    /**
     * The CompanyInfo object itself goes in extraData; the visits builder below does the same with
     * its own layout.
     */
    public static PageRequest makeAgentCarCompanyEvents(final CompanyInfo company) {
        PageRequest request = new PageRequest(R.layout.fragment_agent_car_company_events);
        request.setExtraData(company);
        return request;
    }

    public static PageRequest makeAgentCarCompanyVisits(final CompanyInfo company) {
        PageRequest request = new PageRequest(R.layout.fragment_agent_car_company_visits);
        request.setExtraData(company);
        return request;
    }

    public static PageRequest makeAgentCarCompanies(){
	    PageRequest request = new PageRequest(R.layout.fragment_agent_car_companies);
	    return request;
    }

    /**
     * The long id is cast to int for the id slot, which keeps only the low 32 bits, so ids beyond
     * int range arrive changed. Params are null when no visit info is given, otherwise its JSON
     * form.
     */
    public static PageRequest makeAgentCarCompany(long id, final CompanyVisitInfo info){
	    PageRequest request = new PageRequest(R.layout.fragment_agent_car_company);
	    request.setId((int)id);
	    request.setParams(info==null? null : info.asJSON());
	    return request;
    }

    public static PageRequest makeGuestNotifications() {
        PageRequest request = new PageRequest(R.layout.fragment_notifications);
        return request;
    }

    public static PageRequest makeAgent(){
        PageRequest request = new PageRequest(R.layout.fragment_agent_companies);
        // Data count is set to 0 explicitly for the agent companies page.
        request.setDataCount(0);
        return request;
    }

    /**
     * The id and the payment URL argument are set before the try, so if converting the item or
     * adding keys throws, the request still carries them but has no params.
     */
    public static PageRequest makeBuyPackageOnAdvert(PremiumServiceItem item, PickerOrigin origin, long advertId, String paymentUrl) {
	    PageRequest request = new PageRequest(R.layout.fragment_user_buy_web);
	    request.setId((int)advertId);
	    request.addArgument("ARG_PAYMENT_URL", paymentUrl);
	    try {
		    // The item's JSON comes from PremiumParser, then gets the origin as its enum ordinal
		    // and the full long advert id, which the int id slot above may have truncated.
		    JSONObject param = PremiumParser.INSTANCE.toJSON(item);
		    param.put("origin_id", origin.ordinal());
		    param.put("advert_id", advertId);
		    request.setParams(param);
	    } catch (Exception e) {
		    e.printStackTrace();
	    }
	    return request;
    }

	/**
	 * Unlike the buy builder, the advert id goes only into the id slot, not into params. putOpt
	 * leaves out use_balance when balance is null, and use_packages is added only for a non-null
	 * list, turned into a JSON array.
	 */
	public static PageRequest makePayCash(PremiumServiceItem item, PickerOrigin origin, long advertId, Long balance, List<Long> packages){
		PageRequest request = new PageRequest(R.layout.fragment_pay_cash);
		request.setId((int)advertId);
		try {
			final JSONObject params = PremiumParser.INSTANCE.toJSON(item);
			params.put("origin_id", origin.ordinal());
			params.putOpt("use_balance", balance);
			if (packages != null) {
				params.put("use_packages", new JSONArray(packages));
			}
			request.setParams(params);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return request;
	}

	/**
	 * The KPI summary and report builders without data pass false as the constructor's second
	 * argument; the data-taking summary overload below does not.
	 */
	public static PageRequest makeAgentKPISummary() {
	    PageRequest request = new PageRequest(R.layout.fragment_agent_kpi_summary, false);
	    return request;
    }

	public static PageRequest makeAgentKPIReport() {
		PageRequest request = new PageRequest(R.layout.fragment_agent_kpi_report, false);
		return request;
	}

	/**
	 * Reuses the plain report request, attaches the given data and marks it ready, so the
	 * data-taking and plain report share one layout setup.
	 */
	public static PageRequest makeAgentKPIReport(JSONObject data) {
		final PageRequest request = makeAgentKPIReport();
		request.setData(data);
		request.setDataReady(true);
		return request;
	}

	/**
	 * Despite its name, the regionId parameter is stored in the id slot; the data object goes in
	 * data.
	 */
	public static PageRequest makeAgentKPISummary(int regionId, JSONObject data) {
	    PageRequest request = new PageRequest(R.layout.fragment_agent_kpi_summary);
	    request.setData(data);
	    request.setId(regionId);
	    return request;
    }

	/**
	 * The package type goes in id and the data object in data; the quality poll builder below does
	 * the same with a position.
	 */
	public static PageRequest makeAgentKPIPackages(int packType, JSONObject data){
		PageRequest request = new PageRequest(R.layout.fragment_agent_kpi_packages);
		request.setId(packType);
		request.setData(data);
		return request;
	}

	public static PageRequest makeAgentKPIQualityPoll(int position, JSONObject data) {
		PageRequest request = new PageRequest(R.layout.fragment_agent_kpi_quality_poll);
		request.setData(data);
		request.setId(position);
		return request;
	}

	/**
	 * The company's real id is cast to int for the id slot, and the Company object itself is kept
	 * in extraData; the stats builder below does the same.
	 */
	public static PageRequest makeAgentCompanyInvoices(Company company) {
		PageRequest request = new PageRequest(R.layout.fragment_agent_company_invoices);
		request.setId((int) company.getRealId());
		request.setExtraData(company);
		return request;
	}

	public static PageRequest makeAgentCompanyStats(final Company company){
		PageRequest request = new PageRequest(R.layout.fragment_agent_company_stats);
		request.setId((int) company.getRealId());
		request.setExtraData(company);
		return request;
	}

	/**
	 * Maps its three inputs to slots: regionId to id, catId to regionId and productId to extra.
	 * The constructor gets false as its second argument.
	 */
	public static PageRequest makeAgentCompanyCreateInvoice(int regionId, int catId, String productId) {
		PageRequest request = new PageRequest(R.layout.fragment_agent_company_create_invoice, false);
		request.setId(regionId);
		request.setRegionId(catId);
		request.setExtra(productId);
		return request;
	}

	/**
	 * Passes the company's real id as regionId, its user id as catId and its name as productId
	 * into the three-value builder, then adds the Company object as extraData.
	 */
	public static PageRequest makeAgentCompanyCreateInvoice(Company company) {
		PageRequest request = makeAgentCompanyCreateInvoice((int)company.getRealId(), company.getUserId(), company.name());
		request.setExtraData(company);
		return request;
	}

    /**
     * Same as the two-argument makeWebSite, with the path added in userExtra.
     */
    public static PageRequest makeWebSite(final String uri, final String title, final String path) {
        PageRequest request = new PageRequest(R.layout.fragment_web_site);
        request.setExtraUrl(uri);
        request.setExtra(title);
        request.setUserExtra(path);
        return request;
    }

    /**
     * Reads strings through the application context from JijiApp.app(), so it needs the
     * application object to exist; the page title in extra always comes from the premium services
     * string.
     */
    public static PageRequest makeWebPremiumServices(String category) {
        PageRequest request = new PageRequest(R.layout.fragment_premium_web_page);
        // A null or empty category falls back to the general link. The category format string
        // takes the site's address first and then the category.
        if (category != null && !category.isEmpty()) {
            request.setExtraUrl(String.format(JijiApp.app().getApplicationContext().getString(R.string.premium_service_category_link), ApiPrefs.WEB_API, category));
        } else {
            request.setExtraUrl(String.format(JijiApp.app().getApplicationContext().getString(R.string.premium_service_link), ApiPrefs.WEB_API));
        }
        request.setExtra(JijiApp.app().getApplicationContext().getString(R.string.profile_premium_services));
        return request;
    }

    /**
     * Puts the address in extraUrl and the title in extra, like makeWebSite, but opens the web
     * action layout. makeLinkedWebPage below opens the web listing layout.
     */
    public static PageRequest makeWebAction(final String uri, final String title) {
        PageRequest request = new PageRequest(R.layout.fragment_web_action);
        request.setExtraUrl(uri);
        request.setExtra(title);
        return request;
    }

    public static PageRequest makeLinkedWebPage(final String uri, final String title) {
        PageRequest request = new PageRequest(R.layout.fragment_web_listing);
        request.setExtraUrl(uri);
        request.setExtra(title);
        return request;
    }

    public static PageRequest makeManageNotifications() {
	    return new PageRequest(R.layout.fragment_manage_notifications_v2);
    }

    public static PageRequest makeManageChats() {
        return new PageRequest(R.layout.fragment_user_settings_chat_v2);
    }

    public static PageRequest makeManageFeedback(){
	    return new PageRequest(R.layout.fragment_feedback_settings);
    }

    /**
     * Takes the link from details, falling back to the default dynamic ads link. A link not
     * starting with "http" is prefixed with API_HOST, adding a slash only when missing: "/top" and
     * "top" both become API_HOST + "/top". The title goes into userExtra and the hint into
     * extraUrl.
     */
    public static PageRequest makeDynamicAdvertList(final JSONObject details) {
        PageRequest request = new PageRequest(R.layout.fragment_dynamic_ads);
        String link = JSON.optString(details, "link", DeepLink.DEFAULT_DYNAMIC_ADS_LINK());
        if (!link.startsWith("http")) {
            if (link.startsWith("/")) {
                link = ApiPrefs.API_HOST + link;
            } else {
                link = ApiPrefs.API_HOST + "/" + link;
            }
        }
        request.setExtra(link);
        // The original details object is kept in extraData unchanged, so its "link" entry may
        // still be the relative form while extra holds the resolved one.
        request.setExtraData(details);
        request.setUserExtra(JSON.optString(details, "title"));
        request.setExtraUrl(JSON.optString(details, "hint"));
        return request;
    }

    /**
     * Same link handling as the JSON overload, but link must be non-null because startsWith is
     * called on it directly. The resolved link is written into the built JSON with put, while
     * method, title and hint use putOpt and are left out when null.
     */
    public static PageRequest makeDynamicAdvertList(String method, String link, String title, String hint) {
        if (!link.startsWith("http")) {
            if (link.startsWith("/")) {
                link = ApiPrefs.API_HOST + link;
            } else {
                link = ApiPrefs.API_HOST + "/" + link;
            }
        }

        PageRequest request = new PageRequest(R.layout.fragment_dynamic_ads);
        request.setExtra(link);
        JSONObject json = JSON.builder().
                putOpt("method", method).
                put("link", link).
                putOpt("title", title).
                putOpt("hint", hint).
                build();
        request.setExtraData(json);
        request.setUserExtra(title);
        request.setExtraUrl(hint);
        return request;
    }

    /**
     * Extra is "1" to show the header and null otherwise, so the page tests for presence, not a
     * boolean.
     */
    public static PageRequest makeSearchHistory(boolean showHeader) {
        PageRequest request = new PageRequest(R.layout.fragment_search_history_new);
        request.setExtra(showHeader ? "1" : null);
        return request;
    }

    public static PageRequest makeSettingsChangePassword() {
        PageRequest request = new PageRequest(R.layout.fragment_user_settings_change_pw_v2);
        return request;
    }

	/**
	 * Data is stored as given with fetch region 0; the team builder below also uses fetch region
	 * 0.
	 */
	public static PageRequest makeAgentKPIProgress(final JSONObject data){
		PageRequest request = new PageRequest(R.layout.fragment_agent_kpi_progress);
		request.setData(data);
		request.setFetchRegion(0);
		return request;
	}

	/**
	 * The "items" array becomes the data; if extracting it throws, data stays unset. data itself
	 * must be non-null, because optString is called outside the try. The month label falls back to
	 * "Current month".
	 */
	public static PageRequest makeAgentKPITeam(final JSONObject data){
		PageRequest request = new PageRequest(R.layout.fragment_agent_kpi_team);
		try {
			request.setData(JSON.extractArray(data, "items"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		request.setExtra(data.optString("month", "Current month"));
		request.setFetchRegion(0);
		return request;
	}

	/**
	 * The id slot carries the opinion count. opinion_id_to_show is written only when positive, so
	 * 0 or a negative value means none, and a null user name is left out by putOpt.
	 */
	public static PageRequest makeSellerOpinions(int count, long myAdvertId, long opinionIdToShow,
	                                             String userName, JSONObject details) {
		PageRequest request = new PageRequest(R.layout.fragment_seller_opinions);
		request.setId(count);
		request.setExtraData(details);
		JSONObject params = new JSONObject();
		try {
			params.put("advert_id", myAdvertId);
			if (opinionIdToShow > 0) {
				params.put("opinion_id_to_show", opinionIdToShow);
			}
			params.putOpt("user_name", userName);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		request.setParams(params);
		return request;
	}

	/**
	 * Creating is editing with opinion id 0 and null text, so neither opinion_id nor opinion_text
	 * is written.
	 */
	public static PageRequest makeLeaveOpinionCreate(final int userId, final long advertId) {
		return makeLeaveOpinionEdit(userId, advertId, 0, null);
	}

	public static PageRequest makeLeaveOpinionEdit(final int userId, final long advertId,
	                                               final int editId, final String feedback) {
		PageRequest request = new PageRequest(R.layout.fragment_leave_feedback);
		request.setId(userId);
		// Params are set to a fresh object before the try so each getParams call below writes into
		// it. advert_id and opinion_id are added only when positive and opinion_text only when
		// non-null.
		request.setParams(new JSONObject());
		try {
			if (advertId > 0) {
				request.getParams().put("advert_id", advertId);
			}
			if (editId > 0) {
				request.getParams().put("opinion_id", editId);
			}
			if (feedback != null) {
				request.getParams().put("opinion_text", feedback);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return request;
	}

    public static PageRequest makeForgotPassword(){
	    return new PageRequest(R.layout.fragment_user_forgot_password_v2);
    }

	/**
	 * The phone number travels in userExtra and the constructor gets false as its second argument,
	 * the same as in the overload below.
	 */
	public static PageRequest makeConfirmPhone(String phoneNumber) {
		PageRequest request = new PageRequest(R.layout.fragment_confirm_phone, false);
		request.setUserExtra(phoneNumber);
		return request;
	}

	/**
	 * backToAdvert must be non-null because toString is called on it; the page receives "true" or
	 * "false" as text under ARG_BACK_TO_ADVERT.
	 */
	public static PageRequest makeConfirmPhone(String phoneNumber, Boolean backToAdvert) {
		PageRequest request = new PageRequest(R.layout.fragment_confirm_phone, false);
		request.setUserExtra(phoneNumber);
        request.addArgument("ARG_BACK_TO_ADVERT", backToAdvert.toString());
		return request;
	}
	public static PageRequest makeUserDeleteAccount() {
		PageRequest request = new PageRequest(R.layout.fragment_delete_account_v2);
		return request;
	}

    /**
     * The given URL is stored in extraUrl only; no title is set.
     */
    public static PageRequest makeJijiHiring(final String url) {
        PageRequest request = new PageRequest(R.layout.fragment_hiring_jiji);
        request.setExtraUrl(url);
        return request;
    }

    /**
     * The data object goes into params, not data. makeDeliveryOrder below uses the data slot
     * instead.
     */
    public static PageRequest makeMoveBoosterAds(final JSONObject data) {
        PageRequest request = new PageRequest(R.layout.fragment_my_ads_boosters);
        request.setParams(data);
        return request;
    }

    public static PageRequest makeDelivery() {
        PageRequest request = new PageRequest(R.layout.fragment_delivery);
        return request;
    }

    public static PageRequest makeDeliveryOrders() {
        PageRequest request = new PageRequest(R.layout.fragment_delivery_orders);
        return request;
    }

    public static PageRequest makeInviteFriends(){
        return new PageRequest(R.layout.fragment_invite_friends);
    }

    public static PageRequest makeDeliveryOrder(final JSONObject data) {
        PageRequest request = new PageRequest(R.layout.fragment_delivery_order);
        request.setData(data);
        return request;
    }

    public static PageRequest makeAdvertLeads(JSONObject source) {
        PageRequest request = new PageRequest(R.layout.fragment_advert_leads);
        request.setParams(source);
        return request;
    }

    /**
     * The lead type goes in id and the object in params; makeAdvertLeads above sets only params.
     */
    public static PageRequest makeLeadsByType(int typeId, JSONObject data) {
        PageRequest request = new PageRequest(R.layout.fragment_leads_handling_page);
        request.setId(typeId);
        request.setParams(data);
        return request;
    }

	public static PageRequest makeInspectionBooking(final String info){
		PageRequest request = new PageRequest(R.layout.fragment_inspection_booking);
		request.setExtra(info);
		return request;
	}

	/**
	 * Shares the booking layout with makeInspectionBooking, and is told apart by the reservation
	 * id in id instead of info text in extra.
	 */
	public static PageRequest makeEditInspectionBooking(final int reservationId){
		PageRequest request = new PageRequest(R.layout.fragment_inspection_booking);
		request.setId(reservationId);
		return request;
	}

	/**
	 * Pairs the reservation id in id with a message in extra.
	 */
	public static PageRequest makeInspectionReservationSummary(int reservationId, String message) {
		PageRequest request = new PageRequest(R.layout.fragment_inspection_booking_summary);
		request.setId(reservationId);
		request.setExtra(message);
		return request;
	}

	/**
	 * The condition string reaches the page as the "ARG_CONDITION_ID" argument.
	 */
	public static PageRequest makeInspectionCheckList(String condition){
		PageRequest request = new PageRequest(R.layout.fragment_inspection_checklist);
		request.addArgument("ARG_CONDITION_ID", condition);
		return request;
	}

	public static PageRequest makeCarInspections(){
		return new PageRequest(R.layout.fragment_inspections);
	}

	/**
	 * Builds the params object fully before setParams, so if building it throws, the request has
	 * no params at all. The int array is turned into JSON by JSON.fromIntArray under
	 * "valid_doc_types", next to the document name.
	 */
	public static PageRequest makeAuctionSubmitDocument(int[] validDocTypes, String forDocument){
		PageRequest request = new PageRequest(R.layout.fragment_auction_submit_doc);
		try { request.setParams(new JSONObject()
				.put("doc_name", forDocument)
				.put("valid_doc_types", JSON.fromIntArray(validDocTypes))); } catch (Exception e){ e.printStackTrace(); }
		return request;
	}

	public static PageRequest makeAuctionVerifyDocuments(){
		return new PageRequest(R.layout.fragment_auction_verify_docs);
	}

	public static PageRequest makeAuctionSignAgreement(){
		return new PageRequest(R.layout.fragment_auction_sign_agreement);
	}

	public static PageRequest makeAuctionIntro(){
		return new PageRequest(R.layout.fragment_auction_intro);
	}

	/**
	 * The params carry the item's id cast to long, a files_added counter starting at 0, the item's
	 * type and the whole item as nested JSON under "opinion_item". A failure leaves the request
	 * without params.
	 */
	public static PageRequest makeOpinionAppeal(OpinionItem item){
		PageRequest request = new PageRequest(R.layout.fragment_feedback_appeal_page);
		try {
			request.setParams(new JSONObject()
					.put("feedback_id", (long)item.getId())
					.put("files_added", 0)
					.put("opinion_item_type", item.getType())
					.put("opinion_item", item.toJSON()));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return request;
	}
}
