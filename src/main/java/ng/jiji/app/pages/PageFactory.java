/*
 * Builds the screen object for a navigation request by matching the request's layout resource ID
 * against a fixed set of layouts and creating the page or fragment class tied to that layout. If
 * the request's shouldDownload() returns true, the result is a NoConnectionPage. A layout that no
 * branch knows also gives a NoConnectionPage. Every result is a new instance that gets the request
 * through its request field after construction, so the caller's request object is the one the page
 * later reads. The navigation delegate passed at construction is held in a final field, and calls
 * share no mutable state, so their order does not matter.
 */
package ng.jiji.app.pages;

import ng.jiji.app.R;
import ng.jiji.app.api.PageRequest;
import ng.jiji.app.common.page.base.view.BasePage;
import ng.jiji.app.navigation.IPageFactoryDelegate;
import ng.jiji.app.pages.agent.companies.view.AgentCompaniesPage;
import ng.jiji.app.pages.agent.companies_search.AgentSearchCompaniesPage;
import ng.jiji.app.pages.agent.company.view.AgentCompanyPage;
import ng.jiji.app.pages.agent.company_create_invoice.AgentCompanyCreateInvoicePage;
import ng.jiji.app.pages.agent.company_invoices.AgentCompanyInvoicesPage;
import ng.jiji.app.pages.agent.company_stats.AgentCompanyStatsPage;
import ng.jiji.app.pages.agent.postcompany.view.AgentAddCompanyPage;
import ng.jiji.app.pages.agent.reports.AgentKPIPackagesPage;
import ng.jiji.app.pages.agent.reports.AgentKPIProgressPage;
import ng.jiji.app.pages.agent.reports.AgentKPIQualityPollPage;
import ng.jiji.app.pages.agent.reports.AgentKPIReportPage;
import ng.jiji.app.pages.agent.reports.AgentKPISummaryPage;
import ng.jiji.app.pages.agent.reports.AgentKPITeamleadPage;
import ng.jiji.app.pages.agent.visit_companies.AgentCarCompaniesPage;
import ng.jiji.app.pages.agent.visit_company.AgentCarCompanyPage;
import ng.jiji.app.pages.agent.visit_company_events.AgentCarCompanyEventsPage;
import ng.jiji.app.pages.agent.visit_company_visits.AgentCarCompanyVisitsPage;
import ng.jiji.app.pages.auction.booking.ui.InspectionBookingPage;
import ng.jiji.app.pages.auction.checklist.InspectionChecklistFragment;
import ng.jiji.app.pages.auction.inspections.ui.InspectionsPage;
import ng.jiji.app.pages.auction.summary.ui.InspectionBookingSummaryPage;
import ng.jiji.app.pages.auction_docs.views.agreement.AuctionSignAgreementPage;
import ng.jiji.app.pages.auction_docs.views.documents.AuctionVerifyDocsPage;
import ng.jiji.app.pages.auction_docs.views.intro_buyer.AuctionIntroPage;
import ng.jiji.app.pages.auction_docs.views.submit_doc.AuctionSubmitDocPage;
import ng.jiji.app.pages.auth.ConfirmEmailPage;
import ng.jiji.app.pages.auth.ProfileSignInPage;
import ng.jiji.app.pages.auth.ProfileSignUpPage;
import ng.jiji.app.pages.auth.otp.AuthOtpPage;
import ng.jiji.app.pages.blocked_user.blocked.BlockedUserPage;
import ng.jiji.app.pages.blocked_user.duplicate.view.DuplicateAccountPage;
import ng.jiji.app.pages.blocked_user.kyc_form.KycFormFragment;
import ng.jiji.app.pages.blocked_user.kyc_photos.KycCaptureIDPhotoFragment;
import ng.jiji.app.pages.blocked_user.kyc_photos.KycSelfieReviewFragment;
import ng.jiji.app.pages.blocked_user.kyc_submit.KycFormSubmitFragment;
import ng.jiji.app.pages.blocked_user.submit_docs.SubmitDocumentsPageV2;
import ng.jiji.app.pages.chat.view.AdvertChatPage;
import ng.jiji.app.pages.chats.ChatsPage;
import ng.jiji.app.pages.chats_search.ChatsSearchPage;
import ng.jiji.app.pages.info.AboutPage;
import ng.jiji.app.pages.info.WebActionPage;
import ng.jiji.app.pages.info.WebLinkedPage;
import ng.jiji.app.pages.info.WebSitePage;
import ng.jiji.app.pages.info.hiring.views.HiringPage;
import ng.jiji.app.pages.lists.PushRecommendationsPage;
import ng.jiji.app.pages.lists.dynamic_ads.DynamicAdsListPage;
import ng.jiji.app.pages.lists.landing.LandingPage;
import ng.jiji.app.pages.opinions.create.LeaveFeedbackFragment;
import ng.jiji.app.pages.opinions.feedback_appeal.FeedbackAppealPage;
import ng.jiji.app.pages.opinions.received.ReceivedOpinionsPage;
import ng.jiji.app.pages.opinions.seller.SellerOpinionsPage;
import ng.jiji.app.pages.opinions.sent.SentOpinionsPage;
import ng.jiji.app.pages.post_ad_guides.views.PostAdGuidesPage;
import ng.jiji.app.pages.premium.PremiumWebPage;
import ng.jiji.app.pages.premium.mysubscription.balance_history.BalanceHistoryPage;
import ng.jiji.app.pages.premium.packages.PostAdPackagesPage;
import ng.jiji.app.pages.premium.packages.RecommendedPackagesPage;
import ng.jiji.app.pages.premium.paycash.PayCashPage;
import ng.jiji.app.pages.premium.webpayment.WebPaymentPage;
import ng.jiji.app.pages.price_valuation.PriceValuationPage;
import ng.jiji.app.pages.profile.ad_followers.AdvertFollowersPage;
import ng.jiji.app.pages.profile.delivery.DeliveryCreateOrderPage;
import ng.jiji.app.pages.profile.delivery_old.OrdersPage;
import ng.jiji.app.pages.profile.delivery_orders.DeliveryOrderPage;
import ng.jiji.app.pages.profile.delivery_orders.DeliveryOrdersPage;
import ng.jiji.app.pages.profile.followers.FollowersPage;
import ng.jiji.app.pages.profile.invite_friends.ProfileInviteFriendsPage;
import ng.jiji.app.pages.profile.leads.LeadsPage;
import ng.jiji.app.pages.profile.leads_advert.AdvertLeadsPage;
import ng.jiji.app.pages.profile.leads_handling.LeadsHandlingPage;
import ng.jiji.app.pages.profile.make_money.MakeMoneyPage;
import ng.jiji.app.pages.profile.move_booster.MyAdsBoostersPage;
import ng.jiji.app.pages.profile.notifications.GuestNotificationsPage;
import ng.jiji.app.pages.profile.notifications.NotificationsPage;
import ng.jiji.app.pages.profile.notifications.group.GroupNotificationsPage;
import ng.jiji.app.pages.profile.profile.ProfileHomePageV2;
import ng.jiji.app.pages.profile.profile_stats.ProfileStatsPage;
import ng.jiji.app.pages.recently_viewed.RecentlyViewedAdsPage;
import ng.jiji.app.pages.report_abuse.ReportAbusePage;
import ng.jiji.app.pages.search_history.SearchHistoryPageNew;
import ng.jiji.app.pages.settings.attach_accounts.UserAttachedAccountsPage;
import ng.jiji.app.pages.settings.change_email.UserSettingsChangeEmailPage;
import ng.jiji.app.pages.settings.change_password.UserSettingsChangePasswordPageV2;
import ng.jiji.app.pages.settings.change_phone.UserSettingsPhonePageV2;
import ng.jiji.app.pages.settings.chat_settings.UserSettingsChatPageV2;
import ng.jiji.app.pages.settings.company_settings.CompanySettingsFragment;
import ng.jiji.app.pages.settings.confirm_phone.ConfirmPhoneNumberPage;
import ng.jiji.app.pages.settings.delete_user.UserDeleteAccountPageV2;
import ng.jiji.app.pages.settings.feedback.FeedbackSettingsFragment;
import ng.jiji.app.pages.settings.forgot_password.UserForgotPasswordPageV2;
import ng.jiji.app.pages.settings.toggle_notifications.UserSettingsNotificationsPageV2;
import ng.jiji.app.pages.settings.user_settings.UserSettingsPageV2;
import ng.jiji.app.pages.settings.whats_app.WhatsAppSettingsFragment;
import ng.jiji.app.ui.adultconfirmation.AdultConfirmationFragment;
import ng.jiji.app.ui.advert.AdvertFragment;
import ng.jiji.app.ui.advert.gallery.GalleryFragment;
import ng.jiji.app.ui.adverts.AdvertsFragment;
import ng.jiji.app.ui.auction.AuctionFragment;
import ng.jiji.app.ui.auctions.AuctionsFragment;
import ng.jiji.app.ui.balance.BalanceFragment;
import ng.jiji.app.ui.balance_recharge.RechargeBalanceFragment;
import ng.jiji.app.ui.faq.FaqFragment;
import ng.jiji.app.ui.home.HomeFragment;
import ng.jiji.app.ui.home.sub_category.SubCategoriesFragment;
import ng.jiji.app.ui.info.sell_online.SellOnlineFragment;
import ng.jiji.app.ui.loan.AdvertLoanFragment;
import ng.jiji.app.ui.my_ads.MyAdsFragment;
import ng.jiji.app.ui.payment.PaymentFragment;
import ng.jiji.app.ui.post_ad.PostAdFragment;
import ng.jiji.app.ui.post_ad_delivery.SelectDeliveryOptionsFragment;
import ng.jiji.app.ui.pro_sales.ProSalesFragment;
import ng.jiji.app.ui.pro_sales.ad.ProSalesAdFragment;
import ng.jiji.app.ui.pro_sales.ads.ProSalesAdsFragment;
import ng.jiji.app.ui.pro_sales.bid.ProSalesBidFragment;
import ng.jiji.app.ui.pro_sales.daily_budget.ProSalesDailyBudgetFragment;
import ng.jiji.app.ui.pro_sales.guides.ProSalesGuidesFragment;
import ng.jiji.app.ui.pro_sales.guides.tips.ProSalesTipsFragment;
import ng.jiji.app.ui.pro_sales.steps.ProSalesStepsFragment;
import ng.jiji.app.ui.region.RegionFragment;
import ng.jiji.app.ui.saved.SavedFragment;
import ng.jiji.app.ui.selection.single.SingleSelectFragment;
import ng.jiji.app.ui.seller.SellerFragment;
import ng.jiji.app.ui.settings.SettingsFragment;
import ng.jiji.app.ui.settings.business_details.BusinessDetailsFragment;
import ng.jiji.app.ui.settings.business_details.company.BusinessCompanyFragment;
import ng.jiji.app.ui.settings.business_details.delivery_option.DeliveryOptionFragment;
import ng.jiji.app.ui.settings.business_details.delivery_options.DeliveryOptionsFragment;
import ng.jiji.app.ui.settings.business_details.store.StoreFragment;
import ng.jiji.app.ui.settings.business_details.stores.StoresFragment;
import ng.jiji.app.ui.settings.phone_numbers.PhoneNumbersFragment;
import ng.jiji.app.ui.settings.phone_numbers.add.PhoneAddFragment;
import ng.jiji.app.ui.settings.phone_numbers.add.confirm.sms.PhoneAddConfirmSmsFragment;
import ng.jiji.app.ui.settings.phone_numbers.change.PhoneChangeFragment;
import ng.jiji.app.ui.settings.phone_numbers.change.variants.PhoneChangeVariantsFragment;
import ng.jiji.app.ui.settings.phone_numbers.change.variants.confirm.call.PhoneChangeConfirmCallFragment;
import ng.jiji.app.ui.settings.phone_numbers.confirm.PhoneConfirmFragment;
import ng.jiji.app.ui.web.WebFragment;

/**
 * Implements IPageFactory. One instance can serve any number of createPageForRequest calls,
 * because nothing it returns is cached or reused.
 */
public final class PageFactory implements IPageFactory {

	/**
	 * The delegate comes from the owner of the factory. It is final, so it is fixed at
	 * construction and cannot be swapped later.
	 */
	private final IPageFactoryDelegate manager;

	/**
	 * Stores the delegate as given. A null argument is not rejected here.
	 */
	public PageFactory(IPageFactoryDelegate manager) {
		this.manager = manager;
	}

	/**
	 * Maps one request to one newly built BasePage. The request must not be null, since its
	 * shouldDownload() is called before anything else. Layouts are compared with == on int
	 * resource IDs, so the chain is a linear scan and the first equal branch wins. Each branch
	 * tests a different R.layout constant, so their order only matters if two constants ever held
	 * the same value. A new screen needs its own branch here plus an import for its class.
	 */
	@Override
	public BasePage createPageForRequest(PageRequest request) {
		BasePage page;
		// The download check runs before any layout test, so it overrides the layout. For example,
		// a request with layout fragment_home whose shouldDownload() returns true yields
		// NoConnectionPage, not HomeFragment. If this test moved lower, a matching layout branch
		// would win first.
		if (request.shouldDownload()) {
			// NoConnectionPage is also the fallback at the end of the chain. The page type alone
			// cannot tell which path produced it, but the request is still attached, so its layout
			// and shouldDownload() can be read back.
			page = new NoConnectionPage();
		}
		else if (request.layout == R.layout.fragment_auction_submit_doc) {
			// The four auction document layouts (submit, sign agreement, intro, verify docs) each
			// map to their own page. fragment_auction and fragment_auctions further down are
			// separate constants with their own classes.
			page = new AuctionSubmitDocPage();
		}
		else if (request.layout == R.layout.fragment_auction_sign_agreement) {
			page = new AuctionSignAgreementPage();
		}
		else if (request.layout == R.layout.fragment_auction_intro) {
			page = new AuctionIntroPage();
		}
		else if (request.layout == R.layout.fragment_auction_verify_docs) {
			page = new AuctionVerifyDocsPage();
		}
		else if (request.layout == R.layout.fragment_auction) {
			// AuctionFragment comes from the ui package while its neighbours come from pages.
			// Every branch assigns to a BasePage variable, so each class built here must extend
			// BasePage or the file would not compile.
			page = new AuctionFragment();
		}
		else if(request.layout == R.layout.fragment_feedback_appeal_page) {
			page = new FeedbackAppealPage();
		}
		else if(request.layout == R.layout.fragment_inspection_booking) {
			// fragment_inspection_booking and fragment_inspection_booking_summary are distinct
			// constants compared by equality, not by name prefix. Testing the shorter name first
			// therefore does not swallow the summary layout.
			page = new InspectionBookingPage();
		}
		else if(request.layout == R.layout.fragment_inspections) {
			page = new InspectionsPage();
		}
		else if(request.layout == R.layout.fragment_inspection_booking_summary) {
			page = new InspectionBookingSummaryPage();
		}
		else if(request.layout == R.layout.fragment_inspection_checklist) {
			page = new InspectionChecklistFragment();
		}
		else if(request.layout == R.layout.fragment_leads_page) {
			// Three leads layouts map to three separate classes: LeadsPage, AdvertLeadsPage and
			// LeadsHandlingPage. They share no construction logic here.
			page = new LeadsPage();
		}
		else if(request.layout == R.layout.fragment_advert_leads) {
			page = new AdvertLeadsPage();
		}
		else if(request.layout == R.layout.fragment_leads_handling_page) {
			page = new LeadsHandlingPage();
		}
		else if(request.layout == R.layout.fragment_invite_friends) {
			page = new ProfileInviteFriendsPage();
		}
		else if(request.layout == R.layout.fragment_recharge_balance) {
			// Balance screens are split across three branches. fragment_recharge_balance builds
			// RechargeBalanceFragment here, fragment_balance builds BalanceFragment and
			// fragment_balance_history builds BalanceHistoryPage later.
			page = new RechargeBalanceFragment();
		}
		else if (request.layout == R.layout.fragment_delete_account_v2) {
			page = new UserDeleteAccountPageV2();
		}
		else if (request.layout == R.layout.fragment_confirm_phone) {
			page = new ConfirmPhoneNumberPage();
		}
		else if(request.layout == R.layout.fragment_post_ad_packages) {
			page = new PostAdPackagesPage();
		}
		else if (request.layout == R.layout.fragment_premium_packages) {
			// fragment_premium_packages builds RecommendedPackagesPage, whose name does not follow
			// the layout name. When looking for a screen's code, follow this mapping rather than
			// the layout name.
			page = new RecommendedPackagesPage();
		}
		else if(request.layout == R.layout.fragment_delivery) {
			// fragment_delivery builds DeliveryCreateOrderPage. The list of orders is built
			// further down for a different layout.
			page = new DeliveryCreateOrderPage();
		}
		else if(request.layout == R.layout.fragment_delivery_orders) {
			// DeliveryOrdersPage and DeliveryOrderPage differ by one letter, as do their layouts
			// fragment_delivery_orders and fragment_delivery_order. Mixing up the constants swaps
			// the list and the single-order screen without any compile error.
			page = new DeliveryOrdersPage();
		}
		else if(request.layout == R.layout.fragment_delivery_order) {
			page = new DeliveryOrderPage();
		}
		else if(request.layout == R.layout.fragment_delivery_home) {
			// fragment_delivery_home maps to OrdersPage from the delivery_old package, not to any
			// of the delivery_orders classes above.
			page = new OrdersPage();
		}
		else if (request.layout == R.layout.fragment_leave_feedback) {
			// Feedback screens: leaving feedback is a fragment, while seller, received and sent
			// opinions are three separate pages, each picked only by its exact layout ID.
			page = new LeaveFeedbackFragment();
		}
		else if (request.layout == R.layout.fragment_seller_opinions) {
			page = new SellerOpinionsPage();
		}
		else if (request.layout == R.layout.fragment_received_opinions){
			page = new ReceivedOpinionsPage();
		}
		else if (request.layout == R.layout.fragment_sent_opinions){
			page = new SentOpinionsPage();
		}
		else if (request.layout == R.layout.fragment_home) {
			// Example: a request with layout R.layout.fragment_home and shouldDownload() false
			// fails every earlier equality test, lands here, and returns a HomeFragment whose
			// request field is that same request.
			page = new HomeFragment();
		}
		else if (request.layout == R.layout.fragment_subcategories) {
			page = new SubCategoriesFragment();
		}
		else if (request.layout == R.layout.fragment_lp_ads) {
			page = new LandingPage();
		}
		else if (request.layout == R.layout.fragment_price_valuation) {
			page = new PriceValuationPage();
		}
		else if (request.layout == R.layout.fragment_profile_home_v2) {
			page = new ProfileHomePageV2();
		}
		else if (request.layout == R.layout.fragment_make_money) {
			page = new MakeMoneyPage();
		}
		else if (request.layout == R.layout.fragment_adverts) {
			// fragment_adverts and fragment_advert differ only by the trailing s. They build
			// AdvertsFragment and AdvertFragment respectively, so the exact constant decides which
			// screen opens.
			page = new AdvertsFragment();
		}
		else if (request.layout == R.layout.fragment_advert) {
			page = new AdvertFragment();
		}
		else if (request.layout == R.layout.fragment_my_ads) {
			page = new MyAdsFragment();
		}
		else if (request.layout == R.layout.fragment_business_details) {
			// The business details screens (details, company, stores, store) are reached only
			// through these exact layout IDs, each giving one new fragment.
			page = new BusinessDetailsFragment();
		}
		else if (request.layout == R.layout.fragment_business_company) {
			page = new BusinessCompanyFragment();
		}
		else if (request.layout == R.layout.fragment_settings_stores) {
			page = new StoresFragment();
		}
		else if (request.layout == R.layout.fragment_settings_store) {
			page = new StoreFragment();
		}
		else if (request.layout == R.layout.fragment_select_delivery_options) {
			// fragment_select_delivery_options builds SelectDeliveryOptionsFragment from the
			// post-ad flow. The similarly named fragment_settings_delivery_options below builds
			// the settings-side DeliveryOptionsFragment instead.
			page = new SelectDeliveryOptionsFragment();
		}
		else if (request.layout == R.layout.fragment_settings_delivery_options) {
			page = new DeliveryOptionsFragment();
		}
		else if (request.layout == R.layout.fragment_settings_delivery_option) {
			page = new DeliveryOptionFragment();
		}
		else if (request.layout == R.layout.fragment_phone_numbers) {
			// The phone number flow is split into list, change variants, add, add-confirm by SMS,
			// change, change-confirm by call and confirm screens. Each step has its own layout and
			// class, and a caller must name the exact step's layout.
			page = new PhoneNumbersFragment();
		}
		else if (request.layout == R.layout.fragment_phone_change_variants) {
			page = new PhoneChangeVariantsFragment();
		}
		else if (request.layout == R.layout.fragment_phone_add_confirm_sms) {
			page = new PhoneAddConfirmSmsFragment();
		}
		else if (request.layout == R.layout.fragment_phone_add) {
			page = new PhoneAddFragment();
		}
		else if (request.layout == R.layout.fragment_phone_change) {
			page = new PhoneChangeFragment();
		}
		else if (request.layout == R.layout.fragment_phone_change_confirm_call) {
			page = new PhoneChangeConfirmCallFragment();
		}
		else if (request.layout == R.layout.fragment_phone_confirm) {
			page = new PhoneConfirmFragment();
		}
		else if (request.layout == R.layout.fragment_user_settings_company_v2) {
			page = new CompanySettingsFragment();
		}
		else if (request.layout == R.layout.fragment_user_settings_social) {
			// fragment_user_settings_social builds UserAttachedAccountsPage. fragment_user_social
			// further down builds FollowersPage, so the two similar constants lead to unrelated
			// screens.
			page = new UserAttachedAccountsPage();
		}
		else if (request.layout == R.layout.fragment_user_settings_change_pw_v2) {
			page = new UserSettingsChangePasswordPageV2();
		}
		else if (request.layout == R.layout.fragment_user_settings_v2) {
			// fragment_user_settings_v2 and fragment_settings are separate constants building
			// UserSettingsPageV2 and SettingsFragment. Two distinct settings entry points exist in
			// this mapping.
			page = new UserSettingsPageV2();
		}
		else if (request.layout == R.layout.fragment_settings) {
			page = new SettingsFragment();
		}
		else if (request.layout == R.layout.fragment_user_chats) {
			page = new ChatsPage();
		}
		else if (request.layout == R.layout.fragment_user_chats_search) {
			page = new ChatsSearchPage();
		}
		else if (request.layout == R.layout.fragment_user_notifications) {
			// fragment_user_notifications builds NotificationsPage. The guest variant is tied to
			// fragment_notifications later in the chain.
			page = new NotificationsPage();
		}
		else if (request.layout == R.layout.fragment_user_advert_chat) {
			page = new AdvertChatPage();
		}
		else if (request.layout == R.layout.fragment_user_social) {
			// fragment_user_social maps to FollowersPage, a name the layout does not suggest.
			page = new FollowersPage();
		}
		else if (request.layout == R.layout.fragment_signin_new) {
			// Sign-in and sign-up each have their own layout here. The OTP sign-in step is a third
			// layout, fragment_signin_otp, handled further down.
			page = new ProfileSignInPage();
		}
		else if (request.layout == R.layout.fragment_signup_new) {
			page = new ProfileSignUpPage();
		}
		else if (request.layout == R.layout.fragment_seller) {
			page = new SellerFragment();
		}
		else if (request.layout == R.layout.fragment_ad_view_history) {
			// fragment_ad_view_history builds RecentlyViewedAdsPage.
			page = new RecentlyViewedAdsPage();
		}
		else if (request.layout == R.layout.fragment_about) {
			page = new AboutPage();
		}
		else if (request.layout == R.layout.fragment_blocked) {
			// Blocked-user screens: the blocked page, the KYC steps (form, ID photo, selfie
			// review, submit), duplicate account and document submission. Each is picked only by
			// its own layout.
			page = new BlockedUserPage();
		}
		else if (request.layout == R.layout.fragment_kyc_form) {
			page = new KycFormFragment();
		}
		else if (request.layout == R.layout.fragment_kyc_photo_picker) {
			page = new KycCaptureIDPhotoFragment();
		}
		else if (request.layout == R.layout.fragment_kyc_selfie_review) {
			page = new KycSelfieReviewFragment();
		}
		else if (request.layout == R.layout.fragment_kyc_form_submit) {
			page = new KycFormSubmitFragment();
		}
		else if (request.layout == R.layout.fragment_duplicate_account) {
			page = new DuplicateAccountPage();
		}
		else if (request.layout == R.layout.fragment_submit_documents_v2) {
			page = new SubmitDocumentsPageV2();
		}
		else if (request.layout == R.layout.fragment_abuse) {
			page = new ReportAbusePage();
		}
		else if (request.layout == R.layout.fragment_balance_history) {
			page = new BalanceHistoryPage();
		}
		else if (request.layout == R.layout.fragment_balance) {
			page = new BalanceFragment();
		}
		else if (request.layout == R.layout.fragment_group_notifications) {
			page = new GroupNotificationsPage();
		}
		else if (request.layout == R.layout.fragment_confirm_email) {
			page = new ConfirmEmailPage();
		}
		else if (request.layout == R.layout.fragment_push_recommendations) {
			page = new PushRecommendationsPage();
		}
		else if (request.layout == R.layout.fragment_profile_stats) {
			page = new ProfileStatsPage();
		}
		else if (request.layout == R.layout.fragment_agent_companies) {
			// Agent company screens (list, add, search, single company) and the car-company
			// screens after them each map one layout to one page.
			page = new AgentCompaniesPage();
		}
		else if (request.layout == R.layout.fragment_agent_add_company) {
			page = new AgentAddCompanyPage();
		}
		else if (request.layout == R.layout.fragment_agent_search) {
			page = new AgentSearchCompaniesPage();
		}
		else if (request.layout == R.layout.fragment_agent_company) {
			page = new AgentCompanyPage();
		}
		else if (request.layout == R.layout.fragment_agent_car_companies) {
			page = new AgentCarCompaniesPage();
		}
		else if (request.layout == R.layout.fragment_agent_car_company) {
			page = new AgentCarCompanyPage();
		}
		else if (request.layout == R.layout.fragment_agent_car_company_events) {
			page = new AgentCarCompanyEventsPage();
		}
		else if (request.layout == R.layout.fragment_agent_car_company_visits) {
			page = new AgentCarCompanyVisitsPage();
		}
		else if (request.layout == R.layout.fragment_payment) {
			// Payment can open three different screens: PaymentFragment, WebPaymentPage for
			// fragment_user_buy_web, and PayCashPage. Which one appears depends only on the layout
			// the caller put in the request.
			page = new PaymentFragment();
		}
		else if (request.layout == R.layout.fragment_user_buy_web) {
			page = new WebPaymentPage();
		}
		else if (request.layout == R.layout.fragment_pay_cash) {
			page = new PayCashPage();
		}
		else if (request.layout == R.layout.fragment_agent_kpi_progress) {
			// Six agent KPI layouts (progress, team, report, summary, quality poll, packages) map
			// to six report pages in the reports package.
			page = new AgentKPIProgressPage();
		}
		else if (request.layout == R.layout.fragment_agent_kpi_team) {
			page = new AgentKPITeamleadPage();
		}
		else if (request.layout == R.layout.fragment_agent_kpi_report) {
			page = new AgentKPIReportPage();
		}
		else if (request.layout == R.layout.fragment_agent_kpi_summary) {
			page = new AgentKPISummaryPage();
		}
		else if (request.layout == R.layout.fragment_agent_kpi_quality_poll) {
			page = new AgentKPIQualityPollPage();
		}
		else if (request.layout == R.layout.fragment_agent_kpi_packages) {
			page = new AgentKPIPackagesPage();
		}
		else if (request.layout == R.layout.fragment_notifications) {
			// fragment_notifications builds GuestNotificationsPage, not NotificationsPage. That
			// class belongs to fragment_user_notifications above.
			page = new GuestNotificationsPage();
		}
		else if (request.layout == R.layout.fragment_faq) {
			page = new FaqFragment();
		}
		else if (request.layout == R.layout.fragment_agent_company_invoices) {
			// AgentCompanyInvoicesPage appears here, apart from the other agent branches.
			// Placement in the chain has no effect because every constant is distinct.
			page = new AgentCompanyInvoicesPage();
		}
		else if (request.layout == R.layout.fragment_user_settings_phone_v2) {
			page = new UserSettingsPhonePageV2();
		}
		else if (request.layout == R.layout.fragment_user_settings_email) {
			page = new UserSettingsChangeEmailPage();
		}
		else if (request.layout == R.layout.fragment_whats_app_settings) {
			page = new WhatsAppSettingsFragment();
		}
		else if (request.layout == R.layout.fragment_agent_company_create_invoice) {
			page = new AgentCompanyCreateInvoicePage();
		}
		else if (request.layout == R.layout.fragment_agent_company_stats) {
			page = new AgentCompanyStatsPage();
		}
		else if (request.layout == R.layout.fragment_web_site) {
			// Five web layouts each get their own class: WebSitePage, PremiumWebPage,
			// WebActionPage, WebLinkedPage for fragment_web_listing, and WebFragment for plain
			// fragment_web.
			page = new WebSitePage();
		}
		else if (request.layout == R.layout.fragment_premium_web_page) {
			page = new PremiumWebPage();
		}
		else if (request.layout == R.layout.fragment_web_action) {
			page = new WebActionPage();
		}
		else if (request.layout == R.layout.fragment_web_listing) {
			page = new WebLinkedPage();
		}
		else if (request.layout == R.layout.fragment_web) {
			page = new WebFragment();
		}
		else if (request.layout == R.layout.fragment_manage_notifications_v2) {
			// The notification and chat settings pages use V2 layouts and V2 classes. Only the
			// listed layout IDs reach them.
			page = new UserSettingsNotificationsPageV2();
		}
		else if (request.layout == R.layout.fragment_user_settings_chat_v2) {
			page = new UserSettingsChatPageV2();
		}
		else if (request.layout == R.layout.fragment_feedback_settings) {
			page = new FeedbackSettingsFragment();
		}
		else if (request.layout == R.layout.fragment_search_history_new) {
			page = new SearchHistoryPageNew();
		}
		else if (request.layout == R.layout.fragment_dynamic_ads) {
			page = new DynamicAdsListPage();
		}
		else if (request.layout == R.layout.fragment_post_ad) {
			// Posting an ad and the post-ad guides are separate layouts building PostAdFragment
			// and PostAdGuidesPage.
			page = new PostAdFragment();
		}
		else if (request.layout == R.layout.fragment_post_ad_guides) {
			page = new PostAdGuidesPage();
		}
		else if (request.layout == R.layout.fragment_user_forgot_password_v2) {
			page = new UserForgotPasswordPageV2();
		}
		else if (request.layout == R.layout.fragment_hiring_jiji) {
			page = new HiringPage();
		}
		else if (request.layout == R.layout.fragment_my_ads_boosters) {
			page = new MyAdsBoostersPage();
		}
		else if (request.layout == R.layout.fragment_ad_followers) {
			page = new AdvertFollowersPage();
		}
		else if (request.layout == R.layout.fragment_signin_otp) {
			// fragment_signin_otp builds AuthOtpPage, the one-time-code step that follows the
			// sign-in layout.
			page = new AuthOtpPage();
		}
		else if (request.layout == R.layout.fragment_auctions) {
			// fragment_auctions, with an s, builds AuctionsFragment. fragment_auction near the top
			// builds AuctionFragment.
			page = new AuctionsFragment();
		}
		else if (request.layout == R.layout.fragment_pro_sales) {
			// The pro sales screens (main, bid, daily budget, steps, guides, tips, ads, single ad)
			// each have a dedicated layout and fragment class.
			page = new ProSalesFragment();
		}
		else if (request.layout == R.layout.fragment_pro_sales_bid) {
			page = new ProSalesBidFragment();
		}
		else if (request.layout == R.layout.fragment_pro_sales_daily_budget) {
			page = new ProSalesDailyBudgetFragment();
		}
		else if (request.layout == R.layout.fragment_pro_sales_steps) {
			page = new ProSalesStepsFragment();
		}
		else if (request.layout == R.layout.fragment_pro_sales_guides) {
			page = new ProSalesGuidesFragment();
		}
		else if (request.layout == R.layout.fragment_pro_sales_tips) {
			page = new ProSalesTipsFragment();
		}
		else if (request.layout == R.layout.fragment_pro_sales_ads) {
			page = new ProSalesAdsFragment();
		}
		else if (request.layout == R.layout.fragment_pro_sales_advert) {
			page = new ProSalesAdFragment();
		}
		else if (request.layout == R.layout.fragment_advert_loan) {
			page = new AdvertLoanFragment();
		}
		else if (request.layout == R.layout.fragment_single_select) {
			// SingleSelectFragment is built like every other page. Any selection options it shows
			// must come from the request it is given below, since its constructor takes no
			// arguments.
			page = new SingleSelectFragment();
		}
		else if (request.layout == R.layout.fragment_sell_online) {
			page = new SellOnlineFragment();
		}
		else if (request.layout == R.layout.fragment_saved) {
			page = new SavedFragment();
		}
		else if (request.layout == R.layout.fragment_adult_confirmation) {
			page = new AdultConfirmationFragment();
		}
		else if (request.layout == R.layout.fragment_gallery) {
			page = new GalleryFragment();
		}
		else if (request.layout == R.layout.fragment_region) {
			// This is the last explicit layout branch. Any layout not matched by now falls to the
			// else below.
			page = new RegionFragment();
		}
		else {
			// An unknown layout does not throw. It degrades to NoConnectionPage, so a missing
			// branch shows up as this page rather than as a crash.
			page = new NoConnectionPage();
		}
		// Every path assigns a new instance, so page is never null and this write cannot throw.
		// The request is set only after the no-argument constructor runs, so page constructors
		// cannot read it. Anything that needs the request must read it later.
		page.request = request;
		// The caller owns the returned page, and the factory keeps no reference to it. Calling
		// again with the same request builds another separate instance.
		return page;
	}
}
