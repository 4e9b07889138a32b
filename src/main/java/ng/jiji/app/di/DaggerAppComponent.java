package ng.jiji.app.di;

import android.app.Activity;
import android.app.Application;
import androidx.lifecycle.ViewModel;

import com.facebook.appevents.AppEventsLogger;
import com.google.common.collect.ImmutableMap;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;

import java.util.Map;

import javax.inject.Provider;

import ng.jiji.analytics.IAnalyticsManager;
import ng.jiji.analytics.impressions.ListingCTRTracker;
import ng.jiji.app.JijiActivity;
import ng.jiji.app.LifecycleTracker;
import ng.jiji.app.analytics.events.EventTracker;
import ng.jiji.app.analytics.events.EventsLogger;
import ng.jiji.app.analytics.impressions.ImpressionsStorage;
import ng.jiji.app.analytics.listings.ListingIdProvider;
import ng.jiji.app.api.Api;
import ng.jiji.app.api.ApiCrm;
import ng.jiji.app.api.JijiApi;
import ng.jiji.app.client.AuctionWebSocketClient;
import ng.jiji.app.config.AppPreferences;
import ng.jiji.app.config.ConfigProvider;
import ng.jiji.app.config.HintsPrefs;
import ng.jiji.app.config.Prefs;
import ng.jiji.app.config.UserPreferences;
import ng.jiji.app.config.UserRestrictionsManager;
import ng.jiji.app.config.identity.DeviceInfoPrefs;
import ng.jiji.app.managers.ProfileManager;
import ng.jiji.app.managers.UserContentManager;
import ng.jiji.app.monetize.ISponsoredAdsManager;
import ng.jiji.app.monetize.SponsoredAdsManager;
import ng.jiji.app.net.ApiService;
import ng.jiji.app.net.UrlPreprocessor;
import ng.jiji.app.net.cookies.PrefsCookieStore;
import ng.jiji.app.net.requests.DefaultHttpHeaderHandler;
import ng.jiji.app.net.retrofit.HeaderInterceptor;
import ng.jiji.app.net.time.TimeProvider;
import ng.jiji.app.pages.auction.checklist.InspectionChecklistViewModel;
import ng.jiji.app.pages.base.ViewModelFactory;
import ng.jiji.app.pages.blocked_user.kyc_form.KycViewModel;
import ng.jiji.app.pages.blocked_user.kyc_submit.KycService;
import ng.jiji.app.pages.chats.ChatsViewModel;
import ng.jiji.app.pages.chats_search.ChatsSearchViewModel;
import ng.jiji.app.pages.opinions.create.LeaveFeedbackViewModel;
import ng.jiji.app.pages.opinions.reply.ReplyDialogViewModel;
import ng.jiji.app.pages.pickers.region.RegionTreePickerActivity;
import ng.jiji.app.pages.search_filters.range.RangeFilterPickerActivity;
import ng.jiji.app.pages.search_filters.range.RangeFilterViewModel;
import ng.jiji.app.pages.settings.confirm_phone_activity.ConfirmPhoneNumberActivity;
import ng.jiji.app.pages.settings.feedback.FeedbackSettingsViewModel;
import ng.jiji.app.pages.settings.whats_app.WhatsAppSettingsViewModel;
import ng.jiji.app.provider.GsonProvider;
import ng.jiji.app.service.alarms.JobsManager;
import ng.jiji.app.sessions.SessionManager;
import ng.jiji.app.storage.CategoriesProvider;
import ng.jiji.app.storage.FavoritesCache;
import ng.jiji.app.storage.PremiumBadgesProvider;
import ng.jiji.app.storage.RegionsProvider;
import ng.jiji.app.trackers.AdvertViewsTracker;
import ng.jiji.app.trackers.ScreenViewsTracker;
import ng.jiji.app.trackers.adjust.AdjustEventsLogger;
import ng.jiji.app.ui.adultconfirmation.AdultConfirmationViewModel;
import ng.jiji.app.ui.advert.AdvertViewModel;
import ng.jiji.app.ui.advert.gallery.GalleryViewModel;
import ng.jiji.app.ui.adverts.AdvertsConverter;
import ng.jiji.app.ui.adverts.AdvertsViewModel;
import ng.jiji.app.ui.adverts.FiltersManager;
import ng.jiji.app.ui.auction.AuctionViewModel;
import ng.jiji.app.ui.auctions.AuctionConverter;
import ng.jiji.app.ui.auctions.AuctionPrefs;
import ng.jiji.app.ui.auctions.AuctionsViewModel;
import ng.jiji.app.ui.balance.BalanceViewModel;
import ng.jiji.app.ui.balance_recharge.RechargeBalanceViewModel;
import ng.jiji.app.ui.faq.FaqViewModel;
import ng.jiji.app.ui.home.HomeViewModel;
import ng.jiji.app.ui.home.sub_category.SubCategoriesViewModel;
import ng.jiji.app.ui.info.sell_online.SellOnlineViewModel;
import ng.jiji.app.ui.loan.AdvertLoanViewModel;
import ng.jiji.app.ui.my_ads.MyAdsViewModel;
import ng.jiji.app.ui.payment.PaymentViewModel;
import ng.jiji.app.ui.post_ad.AdvertFormRepository;
import ng.jiji.app.ui.post_ad.FieldsManager;
import ng.jiji.app.ui.post_ad.PostAdViewModel;
import ng.jiji.app.ui.post_ad_delivery.SelectDeliveryOptionsViewModel;
import ng.jiji.app.ui.post_ad_group.GroupFieldEditorViewModel;
import ng.jiji.app.ui.pro_sales.ProSalesViewModel;
import ng.jiji.app.ui.pro_sales.ad.ProSalesAdvertViewModel;
import ng.jiji.app.ui.pro_sales.ads.ProSalesAdsViewModel;
import ng.jiji.app.ui.pro_sales.bid.ProSalesBidViewModel;
import ng.jiji.app.ui.pro_sales.daily_budget.ProSalesDailyBudgetViewModel;
import ng.jiji.app.ui.pro_sales.guides.ProSalesGuidesViewModel;
import ng.jiji.app.ui.pro_sales.guides.tips.ProSalesTipsViewModel;
import ng.jiji.app.ui.pro_sales.steps.ProSalesStepsViewModel;
import ng.jiji.app.ui.region.RegionViewModel;
import ng.jiji.app.ui.saved.SavedViewModel;
import ng.jiji.app.ui.seller.SellerViewModel;
import ng.jiji.app.ui.settings.SettingsViewModel;
import ng.jiji.app.ui.settings.business_details.company.BusinessCompanyViewModel;
import ng.jiji.app.ui.settings.business_details.delivery_option.DeliveryOptionViewModel;
import ng.jiji.app.ui.settings.business_details.delivery_options.DeliveryOptionsViewModel;
import ng.jiji.app.ui.settings.business_details.store.StoreViewModel;
import ng.jiji.app.ui.settings.business_details.stores.StoresViewModel;
import ng.jiji.app.ui.settings.phone_numbers.PhoneNumbersViewModel;
import ng.jiji.app.ui.settings.phone_numbers.add.PhoneAddViewModel;
import ng.jiji.app.ui.settings.phone_numbers.add.confirm.sms.PhoneAddConfirmSmsViewModel;
import ng.jiji.app.ui.settings.phone_numbers.change.PhoneChangeViewModel;
import ng.jiji.app.ui.settings.phone_numbers.change.variants.PhoneChangeVariantsViewModel;
import ng.jiji.app.ui.settings.phone_numbers.change.variants.confirm.call.PhoneChangeConfirmCallViewModel;
import ng.jiji.app.ui.settings.phone_numbers.confirm.PhoneConfirmViewModel;
import ng.jiji.app.ui.web.WebViewModel;
import ng.jiji.app.windows.image.ImagePreviewActivity;
import ng.jiji.app.windows.image.ImagePreviewViewModel;
import ng.jiji.networking.cache.IUrlCache;
import ng.jiji.utils.files.FileUtils;
import ng.jiji.utils.lifecycle.LifecycleManager;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import ng.jiji.analytics.impressions.ListingCTRTracker_Factory;
import ng.jiji.app.LifecycleTracker_Factory;
import ng.jiji.app.analytics.events.EventTracker_Factory;
import ng.jiji.app.analytics.events.EventsLogger_Factory;
import ng.jiji.app.analytics.impressions.ImpressionsStorage_Factory;
import ng.jiji.app.api.ApiCrm_Factory;
import ng.jiji.app.api.Api_Factory;
import ng.jiji.app.client.AuctionWebSocketClient_Factory;
import ng.jiji.app.config.AppPreferences_Factory;
import ng.jiji.app.config.ConfigProvider_Factory;
import ng.jiji.app.config.HintsPrefs_Factory;
import ng.jiji.app.config.Prefs_Factory;
import ng.jiji.app.config.UserPreferences_Factory;
import ng.jiji.app.config.UserRestrictionsManager_Factory;
import ng.jiji.app.config.identity.DeviceInfoPrefs_Factory;
import ng.jiji.app.managers.ProfileManager_Factory;
import ng.jiji.app.managers.UserContentManager_Factory;
import ng.jiji.app.monetize.SponsoredAdsManager_Factory;
import ng.jiji.app.net.ApiService_Factory;
import ng.jiji.app.net.UrlPreprocessor_Factory;
import ng.jiji.app.net.cookies.PrefsCookieStore_Factory;
import ng.jiji.app.net.requests.DefaultHttpHeaderHandler_Factory;
import ng.jiji.app.net.retrofit.HeaderInterceptor_Factory;
import ng.jiji.app.net.time.TimeProvider_Factory;
import ng.jiji.app.pages.auction.checklist.InspectionChecklistViewModel_Factory;
import ng.jiji.app.pages.blocked_user.kyc_form.KycViewModel_Factory;
import ng.jiji.app.pages.blocked_user.kyc_submit.KycService_Factory;
import ng.jiji.app.pages.chats.ChatsViewModel_Factory;
import ng.jiji.app.pages.chats_search.ChatsSearchViewModel_Factory;
import ng.jiji.app.pages.opinions.create.LeaveFeedbackViewModel_Factory;
import ng.jiji.app.pages.opinions.reply.ReplyDialogViewModel_Factory;
import ng.jiji.app.pages.search_filters.range.RangeFilterViewModel_Factory;
import ng.jiji.app.pages.settings.feedback.FeedbackSettingsViewModel_Factory;
import ng.jiji.app.pages.settings.whats_app.WhatsAppSettingsViewModel_Factory;
import ng.jiji.app.provider.GsonProvider_Factory;
import ng.jiji.app.service.alarms.JobsManager_Factory;
import ng.jiji.app.sessions.SessionManager_Factory;
import ng.jiji.app.storage.CategoriesProvider_Factory;
import ng.jiji.app.storage.FavoritesCache_Factory;
import ng.jiji.app.storage.PremiumBadgesProvider_Factory;
import ng.jiji.app.storage.RegionsProvider_Factory;
import ng.jiji.app.storage.UserHistory_Factory;
import ng.jiji.app.trackers.AdvertViewsTracker_Factory;
import ng.jiji.app.trackers.ScreenViewsTracker_Factory;
import ng.jiji.app.ui.advert.AdvertViewModel_Factory;
import ng.jiji.app.ui.adverts.AdvertsConverter_Factory;
import ng.jiji.app.ui.adverts.AdvertsViewModel_Factory;
import ng.jiji.app.ui.adverts.FiltersManager_Factory;
import ng.jiji.app.ui.adverts.filters.SearchRequestConverter_Factory;
import ng.jiji.app.ui.auction.AuctionViewModel_Factory;
import ng.jiji.app.ui.auctions.AuctionConverter_Factory;
import ng.jiji.app.ui.auctions.AuctionPrefs_Factory;
import ng.jiji.app.ui.auctions.AuctionsViewModel_Factory;
import ng.jiji.app.ui.balance.BalanceViewModel_Factory;
import ng.jiji.app.ui.balance_recharge.RechargeBalanceViewModel_Factory;
import ng.jiji.app.ui.faq.FaqViewModel_Factory;
import ng.jiji.app.ui.home.HomeViewModel_Factory;
import ng.jiji.app.ui.home.sub_category.SubCategoriesViewModel_Factory;
import ng.jiji.app.ui.info.sell_online.SellOnlineViewModel_Factory;
import ng.jiji.app.ui.my_ads.MyAdsViewModel_Factory;
import ng.jiji.app.ui.payment.PaymentViewModel_Factory;
import ng.jiji.app.ui.post_ad.AdvertFormRepository_Factory;
import ng.jiji.app.ui.post_ad.FieldsManager_Factory;
import ng.jiji.app.ui.post_ad.PostAdViewModel_Factory;
import ng.jiji.app.ui.post_ad_delivery.SelectDeliveryOptionsViewModel_Factory;
import ng.jiji.app.ui.post_ad_group.GroupFieldEditorViewModel_Factory;
import ng.jiji.app.ui.pro_sales.ProSalesViewModel_Factory;
import ng.jiji.app.ui.pro_sales.ad.ProSalesAdvertViewModel_Factory;
import ng.jiji.app.ui.pro_sales.ads.ProSalesAdsViewModel_Factory;
import ng.jiji.app.ui.pro_sales.bid.ProSalesBidViewModel_Factory;
import ng.jiji.app.ui.pro_sales.daily_budget.ProSalesDailyBudgetViewModel_Factory;
import ng.jiji.app.ui.pro_sales.guides.ProSalesGuidesViewModel_Factory;
import ng.jiji.app.ui.pro_sales.guides.tips.ProSalesTipsViewModel_Factory;
import ng.jiji.app.ui.pro_sales.steps.ProSalesStepsViewModel_Factory;
import ng.jiji.app.ui.seller.SellerViewModel_Factory;
import ng.jiji.app.ui.settings.SettingsViewModel_Factory;
import ng.jiji.app.ui.settings.business_details.company.BusinessCompanyViewModel_Factory;
import ng.jiji.app.ui.settings.business_details.delivery_option.DeliveryOptionViewModel_Factory;
import ng.jiji.app.ui.settings.business_details.delivery_options.DeliveryOptionsViewModel_Factory;
import ng.jiji.app.ui.settings.business_details.store.StoreViewModel_Factory;
import ng.jiji.app.ui.settings.business_details.stores.StoresViewModel_Factory;
import ng.jiji.app.ui.web.WebViewModel_Factory;
import ng.jiji.app.windows.image.ImagePreviewViewModel_Factory;
import ng.jiji.utils.files.FileUtils_Factory;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;
import ng.jiji.app.JijiApp;
import ng.jiji.app.JijiApp_MembersInjector;
import ng.jiji.app.analytics.listings.ListingIdProvider_Factory;
import ng.jiji.app.pages.base.ViewModelFactory_Factory;
import ng.jiji.app.ui.adultconfirmation.AdultConfirmationViewModel_Factory;
import ng.jiji.app.ui.advert.gallery.GalleryViewModel_Factory;
import ng.jiji.app.ui.loan.AdvertLoanViewModel_Factory;
import ng.jiji.app.ui.region.RegionViewModel_Factory;
import ng.jiji.app.ui.saved.SavedViewModel_Factory;
import ng.jiji.app.ui.selection.single.SingleSelectViewModel;
import ng.jiji.app.ui.selection.single.SingleSelectViewModel_Factory;
import ng.jiji.app.ui.settings.phone_numbers.PhoneNumbersViewModel_Factory;
import ng.jiji.app.ui.settings.phone_numbers.add.PhoneAddViewModel_Factory;
import ng.jiji.app.ui.settings.phone_numbers.add.confirm.sms.PhoneAddConfirmSmsViewModel_Factory;
import ng.jiji.app.ui.settings.phone_numbers.change.PhoneChangeViewModel_Factory;
import ng.jiji.app.ui.settings.phone_numbers.change.variants.PhoneChangeVariantsViewModel_Factory;
import ng.jiji.app.ui.settings.phone_numbers.change.variants.confirm.call.PhoneChangeConfirmCallViewModel_Factory;
import ng.jiji.app.ui.settings.phone_numbers.confirm.PhoneConfirmViewModel_Factory;
import androidx.fragment.app.Fragment;
import ng.jiji.app.pages.auction.booking.ui.InspectionBookingPage;
import ng.jiji.app.pages.auction.checklist.InspectionChecklistFragment;
import ng.jiji.app.pages.auction.inspections.ui.InspectionsPage;
import ng.jiji.app.pages.auction.summary.ui.InspectionBookingSummaryPage;
import ng.jiji.app.pages.auction_docs.views.agreement.AuctionSignAgreementPage;
import ng.jiji.app.pages.auction_docs.views.documents.AuctionVerifyDocsPage;
import ng.jiji.app.pages.auction_docs.views.intro_buyer.AuctionIntroPage;
import ng.jiji.app.pages.auction_docs.views.submit_doc.AuctionSubmitDocPage;
import ng.jiji.app.pages.auth.otp.AuthOtpPage;
import ng.jiji.app.pages.blocked_user.blocked.BlockedUserPage;
import ng.jiji.app.pages.blocked_user.duplicate.view.DuplicateAccountPage;
import ng.jiji.app.pages.blocked_user.kyc_form.KycFormFragment;
import ng.jiji.app.pages.blocked_user.kyc_photos.KycCaptureIDPhotoFragment;
import ng.jiji.app.pages.blocked_user.kyc_photos.KycSelfieReviewFragment;
import ng.jiji.app.pages.blocked_user.kyc_submit.KycFormSubmitFragment;
import ng.jiji.app.pages.chats.ChatsPage;
import ng.jiji.app.pages.chats_search.ChatsSearchPage;
import ng.jiji.app.pages.opinions.create.LeaveFeedbackFragment;
import ng.jiji.app.pages.opinions.feedback_appeal.FeedbackAppealPage;
import ng.jiji.app.pages.premium.mysubscription.balance_history.BalanceHistoryPage;
import ng.jiji.app.pages.premium.paycash.PayCashPage;
import ng.jiji.app.pages.premium.webpayment.WebPaymentPage;
import ng.jiji.app.pages.profile.leads.LeadsPage;
import ng.jiji.app.pages.profile.leads_advert.AdvertLeadsPage;
import ng.jiji.app.pages.profile.leads_handling.LeadsHandlingPage;
import ng.jiji.app.pages.recently_viewed.RecentlyViewedAdsPage;
import ng.jiji.app.pages.search_history.SearchHistoryPageNew;
import ng.jiji.app.pages.settings.attach_accounts.UserAttachedAccountsPage;
import ng.jiji.app.pages.settings.feedback.FeedbackSettingsFragment;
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
import ng.jiji.app.pages.pickers.region.RegionTreePickerActivity_MembersInjector;
import ng.jiji.app.ui.advert.AdvertFragment_MembersInjector;
import ng.jiji.app.ui.auction.AuctionFragment_MembersInjector;
import ng.jiji.app.ui.post_ad.PostAdFragment_MembersInjector;
import ng.jiji.app.pages.blocked_user.blocked.BlockedUserModel;
import ng.jiji.app.pages.blocked_user.blocked.BlockedUserPage_MembersInjector;
import ng.jiji.app.pages.blocked_user.blocked.BlockedUserPresenter;
import ng.jiji.app.pages.blocked_user.duplicate.domain.DuplicateAccountPresenter;
import ng.jiji.app.pages.blocked_user.duplicate.gateway.DuplicateAccountGateway;
import ng.jiji.app.pages.blocked_user.duplicate.view.DuplicateAccountPage_MembersInjector;
import ng.jiji.app.pages.chats_search.ChatsSearchPage_MembersInjector;
import ng.jiji.app.pages.opinions.feedback_appeal.FeedbackAppealPage_MembersInjector;
import ng.jiji.app.pages.opinions.feedback_appeal.FeedbackAppealPresenter;
import ng.jiji.app.pages.opinions.feedback_appeal.model.FeedbackAppealModel;
import ng.jiji.app.pages.opinions.feedback_appeal.model.api.FeedbackAppealApiModel;
import ng.jiji.app.pages.premium.paycash.PayCashModel;
import ng.jiji.app.pages.premium.paycash.PayCashPage_MembersInjector;
import ng.jiji.app.pages.premium.paycash.PayCashPresenter;
import ng.jiji.app.pages.premium.webpayment.WebPaymentModel;
import ng.jiji.app.pages.premium.webpayment.WebPaymentPage_MembersInjector;
import ng.jiji.app.pages.premium.webpayment.WebPaymentPresenter;
import ng.jiji.app.pages.settings.attach_accounts.UserAttachedAccountsModel;
import ng.jiji.app.pages.settings.attach_accounts.UserAttachedAccountsPage_MembersInjector;
import ng.jiji.app.pages.settings.attach_accounts.UserAttachedAccountsPresenter;
import ng.jiji.app.pages.auction.booking.gateway.InspectionBookingGateway;
import ng.jiji.app.pages.auction.booking.model.InspectionBookingConverter;
import ng.jiji.app.pages.auction.booking.model.InspectionBookingModel;
import ng.jiji.app.pages.auction.booking.prefs.InspectionBookingPrefs;
import ng.jiji.app.pages.auction.inspections.domain.InspectionsPresenter;
import ng.jiji.app.pages.auction.inspections.ui.InspectionsPage_MembersInjector;
import ng.jiji.app.pages.auction_docs.model.AuctionDocsConverter;
import ng.jiji.app.pages.auction_docs.model.AuctionVerifyDocsModel;
import ng.jiji.app.pages.auction_docs.model.api.AuctionVerifyDocsApiModel;
import ng.jiji.app.pages.auction_docs.model.prefs.AuctionDocumentsPrefs;
import ng.jiji.app.pages.auction_docs.views.agreement.AuctionSignAgreementPage_MembersInjector;
import ng.jiji.app.pages.auction_docs.views.agreement.AuctionSignAgreementPresenter;
import ng.jiji.app.pages.auction_docs.views.documents.AuctionVerifyDocsPage_MembersInjector;
import ng.jiji.app.pages.auction_docs.views.documents.AuctionVerifyDocsPresenter;
import ng.jiji.app.pages.auction_docs.views.intro_buyer.AuctionIntroPage_MembersInjector;
import ng.jiji.app.pages.auction_docs.views.intro_buyer.AuctionIntroPresenter;
import ng.jiji.app.pages.auction_docs.views.submit_doc.AuctionSubmitDocPage_MembersInjector;
import ng.jiji.app.pages.auction_docs.views.submit_doc.AuctionSubmitDocPresenter;
import ng.jiji.app.pages.auth.otp.AuthOtpModel;
import ng.jiji.app.pages.auth.otp.AuthOtpPage_MembersInjector;
import ng.jiji.app.pages.auth.otp.AuthOtpPresenter;
import ng.jiji.app.pages.premium.mysubscription.balance_history.BalanceHistoryPage_MembersInjector;
import ng.jiji.app.pages.premium.mysubscription.balance_history.BalanceHistoryPresenter;
import ng.jiji.app.pages.premium.mysubscription.balance_history.repository.BalanceHistoryRepository;
import ng.jiji.app.ui.balance_recharge.RechargeBalanceFragment_MembersInjector;
import ng.jiji.app.pages.auction.booking.domain.InspectionBookingPresenter;
import ng.jiji.app.pages.auction.booking.ui.InspectionBookingPage_MembersInjector;
import ng.jiji.app.pages.auction.summary.domain.InspectionBookingSummaryPresenter;
import ng.jiji.app.pages.auction.summary.ui.InspectionBookingSummaryPage_MembersInjector;
import ng.jiji.app.pages.profile.leads.LeadsCache;
import ng.jiji.app.pages.profile.leads.LeadsGateway;
import ng.jiji.app.pages.profile.leads.LeadsModel;
import ng.jiji.app.pages.profile.leads.LeadsPage_MembersInjector;
import ng.jiji.app.pages.profile.leads.LeadsPresenter;
import ng.jiji.app.pages.profile.leads_advert.AdvertLeadsPage_MembersInjector;
import ng.jiji.app.pages.profile.leads_advert.AdvertLeadsPresenter;
import ng.jiji.app.pages.profile.leads_handling.LeadsHandlingPage_MembersInjector;
import ng.jiji.app.pages.profile.leads_handling.LeadsHandlingPresenter;
import ng.jiji.app.pages.recently_viewed.RecentlyViewedAdsModel;
import ng.jiji.app.pages.recently_viewed.RecentlyViewedAdsPage_MembersInjector;
import ng.jiji.app.pages.recently_viewed.RecentlyViewedAdsPresenter;
import ng.jiji.app.pages.search_history.SearchHistoryPageNew_MembersInjector;
import ng.jiji.app.pages.search_history.SearchHistoryPresenter;
import ng.jiji.app.pages.search_history.SearchHistoryPresenter_Factory;
import ng.jiji.app.storage.UserHistory;
import androidx.lifecycle.ViewModelStoreManager;
import androidx.lifecycle.ViewModelStoreManager_Factory;
import ng.jiji.app.navigation.RouterImpl;
import ng.jiji.app.navigation.RouterImpl_Factory;
import ng.jiji.app.pages.settings.confirm_phone_activity.ConfirmPhoneNumberActivity_MembersInjector;
import ng.jiji.app.pages.settings.confirm_phone_activity.ConfirmPhoneNumberPresenter;
import ng.jiji.app.windows.main.MainContainerPresenter;
import ng.jiji.app.windows.main.MainContainerPresenter_Factory;
import androidx.lifecycle.ViewModelStoreManager_MembersInjector;
import ng.jiji.app.JijiActivity_MembersInjector;
import ng.jiji.app.navigation.RouterGateway_Factory;
import ng.jiji.app.navigation.RouterImpl_MembersInjector;
import ng.jiji.app.windows.main.MainContainerPresenter_MembersInjector;

/**
 * Object graph for AppComponent. Each binding is held as a Provider field. The fields are not
 * final because the two initialize calls fill them in from the constructor, not at their
 * declarations. Whether get() returns a shared or a fresh instance depends on the Provider stored,
 * not on the field's type.
 *
 * Singletons made through DoubleCheck live as long as this object. A second instance of this
 * component would build a second, separate set of every singleton, including the cookie store and
 * HTTP clients.
 *
 * Application-wide component that wires the app's dependencies. Its only shown entry point is
 * Builder, which requires an Application before build() will construct it.
 *
 * The nullness key covers the provider fields above. They are assigned in initialize rather than
 * where they are declared, which would otherwise be reported as uninitialized. The raw and
 * unchecked keys cover the generic Provider and Builder types used throughout.
 *
 * App-wide component. Its five activity builder providers are read by nested activity
 * subcomponents through DaggerAppComponent.this, so every activity entry in a nested map shares
 * these app-level providers.
 *
 * Implements AppComponent. The nested class below sets up the page builders used under
 * RegionTreePickerActivity.
 *
 * Root component. It owns the Gson provider shared by every nested subcomponent that injects a
 * GsonProvider.
 *
 * Root of the injection graph. Its gsonProvider field is the only state shown, and every nested
 * subcomponent reads it through the enclosing instance.
 *
 * Holds the providers that every nested page subcomponent draws from. A page gets whatever
 * instance its provider returns when that page is injected.
 *
 * Implements AppComponent and holds the app-wide providers. All nested subcomponents read these
 * providers, and they build every page-level object fresh on each injection.
 *
 * Component root. Each inject call below builds a new object graph from these providers and this
 * application, and caches nothing itself. Whether two get() calls on one provider return the same
 * object depends on how that provider is bound.
 *
 * Root component. The activity subcomponents below are inner classes because they read
 * application, profileManagerProvider and screenViewsTrackerProvider from the enclosing instance.
 *
 * Application-level component. It holds one builder provider per injectable activity. An activity
 * is injectable only if it has a field here and an entry in the class-keyed map built in
 * JijiActivitySubcomponentImpl.
 *
 * Top-level component. The only member it holds is the per-activity subcomponent, and that
 * subcomponent keeps one builder provider for each page type.
 *
 * Root component. It holds the application-wide objects that every activity and fragment
 * subcomponent below reaches through the enclosing instance.
 *
 * Root component. Fragment subcomponents and their builders are inner classes of the activity
 * subcomponent, so a fragment can only be injected through an existing JijiActivity subcomponent
 * instance.
 *
 * Root component for the app. The provider fields are not final, and the inner subcomponents read
 * them at the moment they inject, not when they are built. Each field must therefore hold a
 * provider before the first page that depends on it is injected. Otherwise the get() call fails
 * with a NullPointerException.
 *
 * Application-wide component. Its four providers are read lazily each time a page is injected, so
 * they must be assigned before any page subcomponent injects. Nothing below caches what they
 * return.
 *
 * Hand-written wiring for AppComponent. Every getX method below builds a new object on each call.
 * Nothing is cached here, so two callers share an object only when a Provider field hands back the
 * same one.
 */
@SuppressWarnings({"unchecked", "rawtypes", "KotlinInternal", "KotlinInternalInJava", "cast", "deprecation", "nullness:initialization.field.uninitialized"})
public final class DaggerAppComponent implements AppComponent {
    /**
     * Every Provider field is null until the constructor's initialize calls have run. Any code
     * that reads one earlier, including the private helpers below, fails with a
     * NullPointerException.
     */
    private Provider<Application> applicationProvider;

    private Provider<OkHttpClient> provideOkHttpClientProvider;

    /**
     * PostAdFragment injection reads this field on each call. It must therefore hold a provider
     * before the first PostAdFragment is injected. If it is null, a NullPointerException is thrown
     * inside inject, not when the component is created.
     */
    private Provider<GsonProvider> gsonProvider;

  /**
   * Supplies Gson itself. This is a separate binding from gsonProvider above, which supplies
   * GsonProvider objects, so the two are not interchangeable as factory arguments.
   */
  private Provider<Gson> provideGsonProvider;

    private Provider<Retrofit> provideRetrofitProvider;

    private Provider<JijiApi> provideJijiApiProvider;

    private Provider<TimeProvider> timeProvider;

    private Provider<UserPreferences> userPreferencesProvider;

    /**
     * Shared providers. Whether a get() returns the same object each time depends on how each
     * provider is scoped, so the page graphs below never assume sharing.
     */
    private Provider<Api> apiProvider;

    private Provider<ApiCrm> apiCrmProvider;

    private Provider<AuctionWebSocketClient> auctionWebSocketClientProvider;

    private Provider<UrlPreprocessor> urlPreprocessorProvider;

    private Provider<EventTracker> eventTrackerProvider;

    private Provider<IAnalyticsManager> provideAnalyticsManagerProvider;

    private Provider<AdjustEventsLogger> provideAdjustLoggerProvider;

    private Provider<AppEventsLogger> provideAppEventsLoggerProvider;

    private Provider<FirebaseAnalytics> provideFirebaseAnalyticsProvider;

    private Provider<EventsLogger> eventsLoggerProvider;

    private Provider<FileUtils> fileUtilsProvider;

    private Provider<ImpressionsStorage> impressionsStorageProvider;

    private Provider<ListingCTRTracker> listingCTRTrackerProvider;

    private Provider<AdvertViewsTracker> advertViewsTrackerProvider;

    private Provider<IUrlCache> provideNetworkCacheProvider;

    private Provider<LifecycleManager> provideLifecycleManagerProvider;

    private Provider<LifecycleTracker> lifecycleTrackerProvider;

    private Provider<AppPreferences> appPreferencesProvider;

    private Provider<DeviceInfoPrefs> deviceInfoPrefsProvider;

  /**
   * Not final, so it must be assigned before any subcomponent injects. Otherwise get() throws
   * NullPointerException.
   */
  private Provider<ProfileManager> profileManagerProvider;

    private Provider<UserRestrictionsManager> userRestrictionsManagerProvider;

    private Provider<HeaderInterceptor> headerInterceptorProvider;

    private Provider<ISponsoredAdsManager> provideSponsoredAdsManagerProvider;

    private Provider<PrefsCookieStore> prefsCookieStoreProvider;

    private Provider<DefaultHttpHeaderHandler> defaultHttpHeaderHandlerProvider;

    private Provider<AuctionConverter> auctionConverterProvider;

    private Provider<GalleryViewModel> galleryViewModelProvider;

    private Provider<FiltersManager> filtersManagerProvider;

    private Provider<AdvertsConverter> advertsConverterProvider;

    private Provider<AdvertsViewModel> advertsViewModelProvider;

    private Provider<UserContentManager> userContentManagerProvider;

    private Provider<FavoritesCache> favoritesCacheProvider;

    private Provider<MyAdsViewModel> myAdsViewModelProvider;

    private Provider<ScreenViewsTracker> screenViewsTrackerProvider;

    private Provider<AdvertViewModel> advertViewModelProvider;

    private Provider<SponsoredAdsManager> sponsoredAdsManagerProvider;

    private Provider<AuctionViewModel> auctionViewModelProvider;

    private Provider<SellerViewModel> sellerViewModelProvider;

    private Provider<SessionManager> sessionManagerProvider;

    private Provider<SubCategoriesViewModel> subCategoriesViewModelProvider;

    private Provider<AdvertFormRepository> advertFormRepositoryProvider;

    private Provider<PostAdViewModel> postAdViewModelProvider;

    private Provider<HomeViewModel> homeViewModelProvider;

    private Provider<FeedbackSettingsViewModel> feedbackSettingsViewModelProvider;

    private Provider<InspectionChecklistViewModel> inspectionChecklistViewModelProvider;

    private Provider<ConfigProvider> configProvider;

    private Provider<ChatsViewModel> chatsViewModelProvider;

    private Provider<ChatsSearchViewModel> chatsSearchViewModelProvider;

    private Provider<HintsPrefs> hintsPrefsProvider;

    private Provider<JobsManager> jobsManagerProvider;

    private Provider<BalanceViewModel> balanceViewModelProvider;

    private Provider<RechargeBalanceViewModel> rechargeBalanceViewModelProvider;

    private Provider<ApiService> apiServiceProvider;

    private Provider<WebViewModel> webViewModelProvider;

    private Provider<AdvertLoanViewModel> advertLoanViewModelProvider;

    private Provider<PhoneAddViewModel> phoneAddViewModelProvider;

    private Provider<PhoneAddConfirmSmsViewModel> phoneAddConfirmSmsViewModelProvider;

    private Provider<PhoneConfirmViewModel> phoneConfirmViewModelProvider;

    private Provider<Prefs> prefsProvider;

    private Provider<PhoneChangeVariantsViewModel> phoneChangeVariantsViewModelProvider;

    private Provider<PhoneChangeConfirmCallViewModel> phoneChangeConfirmCallViewModelProvider;

    private Provider<PhoneChangeViewModel> phoneChangeViewModelProvider;

    private Provider<PhoneNumbersViewModel> phoneNumbersViewModelProvider;

    private Provider<FieldsManager> fieldsManagerProvider;

    private Provider<PaymentViewModel> paymentViewModelProvider;

    private Provider<SelectDeliveryOptionsViewModel> selectDeliveryOptionsViewModelProvider;

    private Provider<GroupFieldEditorViewModel> groupFieldEditorViewModelProvider;

    private Provider<ProSalesDailyBudgetViewModel> proSalesDailyBudgetViewModelProvider;

    private Provider<ProSalesGuidesViewModel> proSalesGuidesViewModelProvider;

    private Provider<ProSalesTipsViewModel> proSalesTipsViewModelProvider;

    private Provider<ProSalesStepsViewModel> proSalesStepsViewModelProvider;

    private Provider<ProSalesBidViewModel> proSalesBidViewModelProvider;

    private Provider<ProSalesAdvertViewModel> proSalesAdvertViewModelProvider;

    private Provider<ProSalesAdsViewModel> proSalesAdsViewModelProvider;

    private Provider<ProSalesViewModel> proSalesViewModelProvider;

    private Provider<SellOnlineViewModel> sellOnlineViewModelProvider;

    private Provider<PremiumBadgesProvider> premiumBadgesProvider;

    private Provider<AdultConfirmationViewModel> adultConfirmationViewModelProvider;

    private Provider<DeliveryOptionViewModel> deliveryOptionViewModelProvider;

    private Provider<DeliveryOptionsViewModel> deliveryOptionsViewModelProvider;

    private Provider<CategoriesProvider> categoriesProvider;

    private Provider<RegionsProvider> regionsProvider;

    private Provider<RegionViewModel> regionViewModelProvider;

    private Provider<AuctionPrefs> auctionPrefsProvider;

    private Provider<AuctionsViewModel> auctionsViewModelProvider;

    private Provider<BusinessCompanyViewModel> businessCompanyViewModelProvider;

    /**
     * Builder provider for the phone confirmation subcomponent; assigned at 293 and not wrapped,
     * so each get() yields a new builder.
     */
    private Provider<ActivityModule_ConfirmPhoneNumberActivity.ConfirmPhoneNumberActivitySubcomponent.Builder> confirmPhoneNumberActivitySubcomponentBuilderProvider;

    private Provider<ContextUtilsProvider> contextUtilsProvider;

    private Provider<FaqViewModel> faqViewModelProvider;

    private Provider<ActivityModule_ImagePreviewActivity.ImagePreviewActivitySubcomponent.Builder> imagePreviewActivitySubcomponentBuilderProvider;

    private Provider<ImagePreviewViewModel> imagePreviewViewModelProvider;

  /**
   * The module is named MainActivity but the subcomponent, and the key it is filed under in the
   * injector map, is JijiActivity. Search by JijiActivity when tracing this binding.
   */
  private Provider<ActivityModule_MainActivity.JijiActivitySubcomponent.Builder> jijiActivitySubcomponentBuilderProvider;

    private Provider<KycService> kycServiceProvider;

    private Provider<KycViewModel> kycViewModelProvider;

    private Provider<LeaveFeedbackViewModel> leaveFeedbackViewModelProvider;

    private Provider<ListingIdProvider> listingIdProvider;

  /**
   * Keyed by concrete ViewModel class. Each value produces that class, so a lookup by class yields
   * a provider of the matching type despite the erased Provider<ViewModel> values.
   */
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

    private Provider<ActivityModule_RangeFilterPickerActivity.RangeFilterPickerActivitySubcomponent.Builder> rangeFilterPickerActivitySubcomponentBuilderProvider;

    private Provider<RangeFilterViewModel> rangeFilterViewModelProvider;

    private Provider<ActivityModule_RegionTreePickerActivity.RegionTreePickerActivitySubcomponent.Builder> regionTreePickerActivitySubcomponentBuilderProvider;

    private Provider<ReplyDialogViewModel> replyDialogViewModelProvider;

    private Provider<SavedViewModel> savedViewModelProvider;

    private Provider<SettingsViewModel> settingsViewModelProvider;

    private Provider<StoreViewModel> storeViewModelProvider;

    private Provider<StoresViewModel> storesViewModelProvider;

    private Provider<ViewModelFactory> viewModelFactoryProvider;

    private Provider<WhatsAppSettingsViewModel> whatsAppSettingsViewModelProvider;

    /**
     * This is the same Application handed to the Builder. It is kept directly, beside
     * applicationProvider, because the helper methods below construct objects with it instead of
     * going through a Provider.
     */
    private final Application application;

    /**
     * Private, so builder() is the only way in. That keeps every instance on the Builder's path,
     * which supplies the Application.
     */
    private DaggerAppComponent(Application application) {
        // Assigned before the initialize calls so that anything they set up that reaches this
        // field sees the Application rather than null.
        this.application = application;
        // Field setup is split across two methods. initialize runs first, so any Provider that
        // initialize2 builds on must already be assigned at that point. Moving an assignment from
        // initialize to initialize2 can leave a dependent Provider holding null.
        initialize(application);
        initialize2(application);
    }

    public static AppComponent.Builder builder() {
        return new DaggerAppComponent.Builder();
    }

    /**
     * The raw casts are unchecked. They widen each subcomponent Builder provider to
     * Provider<AndroidInjector.Factory<?>>, which only works because each of those Builders is
     * used as an AndroidInjector.Factory. A Builder that is not one would compile here and fail
     * with a ClassCastException only when that activity is injected.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfFactoryOf() {
        // ImmutableMap.of throws IllegalArgumentException on a duplicate key, so each activity
        // class may appear only once. An activity injected through this map but not listed in it
        // has no factory, and DispatchingAndroidInjector.inject rejects it with an
        // IllegalArgumentException. A new entry here also needs its matching Builder provider
        // field to be assigned during initialization.
        return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>of(JijiActivity.class, (Provider) jijiActivitySubcomponentBuilderProvider,
                ConfirmPhoneNumberActivity.class, (Provider) confirmPhoneNumberActivitySubcomponentBuilderProvider,
                RangeFilterPickerActivity.class, (Provider) rangeFilterPickerActivitySubcomponentBuilderProvider,
                RegionTreePickerActivity.class, (Provider) regionTreePickerActivitySubcomponentBuilderProvider,
                ImagePreviewActivity.class, (Provider) imagePreviewActivitySubcomponentBuilderProvider);
    }

    /**
     * A new map and a new injector are built on every call, so nothing is cached between calls.
     * Callers should not depend on getting the same instance twice.
     */
    private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
        // The second map is the one keyed by class name, and it is left empty. Lookups therefore
        // rely only on the class-keyed entries above.
        return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfFactoryOf(),
                ImmutableMap.of());
    }

    /**
     * A new ListingCTRTracker is created on each call, so state inside one tracker is not seen by
     * another. The ImpressionsStorage it receives is whatever impressionsStorageProvider.get()
     * returns, shared or not depending on that Provider. This must not be called before initialize
     * has assigned impressionsStorageProvider.
     */
    private ListingCTRTracker getListingCTRTracker() {
        return new ListingCTRTracker(application, impressionsStorageProvider.get());
    }

    /**
     * A new FileUtils is created on each call, bound to the Application rather than to any
     * Activity. It therefore does not hold onto a short-lived context.
     */
    private FileUtils getFileUtils() {
        return new FileUtils(application);
    }

    /**
     * A new AuctionPrefs is created per call from the Application and the Gson from
     * provideGsonProvider. This depends on provideGsonProvider having been assigned first, and two
     * instances obtained this way are separate objects.
     */
    private AuctionPrefs getAuctionPrefs() {
        return new AuctionPrefs(application, provideGsonProvider.get());
    }

    /**
     * Covers the raw (Provider) casts below, which pass typed providers where the factory
     * signature expects a different type argument. The compiler checks none of these; a wrong cast
     * surfaces as a ClassCastException when the value is first used.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Application applicationParam) {
        // Each get() returns a new builder, so every activity injection gets its own subcomponent.
        // The anonymous class holds a reference to this component, so the builders can reach its
        // singletons.
        this.jijiActivitySubcomponentBuilderProvider = new Provider<ActivityModule_MainActivity.JijiActivitySubcomponent.Builder>() {
            @Override
            public ActivityModule_MainActivity.JijiActivitySubcomponent.Builder get() {
                return new JijiActivitySubcomponentBuilder();
            }
        };
        this.confirmPhoneNumberActivitySubcomponentBuilderProvider = new Provider<ActivityModule_ConfirmPhoneNumberActivity.ConfirmPhoneNumberActivitySubcomponent.Builder>() {
            @Override
            public ActivityModule_ConfirmPhoneNumberActivity.ConfirmPhoneNumberActivitySubcomponent.Builder get() {
                return new ConfirmPhoneNumberActivitySubcomponentBuilder();
            }
        };
        this.rangeFilterPickerActivitySubcomponentBuilderProvider = new Provider<ActivityModule_RangeFilterPickerActivity.RangeFilterPickerActivitySubcomponent.Builder>() {
            @Override
            public ActivityModule_RangeFilterPickerActivity.RangeFilterPickerActivitySubcomponent.Builder get() {
                return new RangeFilterPickerActivitySubcomponentBuilder();
            }
        };
        this.regionTreePickerActivitySubcomponentBuilderProvider = new Provider<ActivityModule_RegionTreePickerActivity.RegionTreePickerActivitySubcomponent.Builder>() {
            @Override
            public ActivityModule_RegionTreePickerActivity.RegionTreePickerActivitySubcomponent.Builder get() {
                return new RegionTreePickerActivitySubcomponentBuilder();
            }
        };
        this.imagePreviewActivitySubcomponentBuilderProvider = new Provider<ActivityModule_ImagePreviewActivity.ImagePreviewActivitySubcomponent.Builder>() {
            @Override
            public ActivityModule_ImagePreviewActivity.ImagePreviewActivitySubcomponent.Builder get() {
                return new ImagePreviewActivitySubcomponentBuilder();
            }
        };
        // DoubleCheck.provider makes get() return one instance for the life of this component,
        // created lazily on first use under a lock. Providers not wrapped this way build a new
        // object on every get(). This one has no inputs, so it can come first.
        this.provideLifecycleManagerProvider = DoubleCheck.provider(EventsModule_ProvideLifecycleManagerFactory.create());
        // Everything that needs a Context reaches it through this provider. InstanceFactory.create
        // rejects a null instance, so applicationParam must be non-null or construction fails
        // here.
        this.applicationProvider = InstanceFactory.create(applicationParam);
        this.sessionManagerProvider = DoubleCheck.provider(SessionManager_Factory.create(applicationProvider));
        this.deviceInfoPrefsProvider = DoubleCheck.provider(DeviceInfoPrefs_Factory.create((Provider) applicationProvider));
        this.prefsCookieStoreProvider = DoubleCheck.provider(PrefsCookieStore_Factory.create((Provider) applicationProvider));
        this.provideAppEventsLoggerProvider = DoubleCheck.provider(EventsModule_ProvideAppEventsLoggerFactory.create((Provider) applicationProvider));
        this.provideFirebaseAnalyticsProvider = DoubleCheck.provider(EventsModule_ProvideFirebaseAnalyticsFactory.create((Provider) applicationProvider));
        this.provideAdjustLoggerProvider = DoubleCheck.provider(EventsModule_ProvideAdjustLoggerFactory.create((Provider) applicationProvider));
        this.categoriesProvider = DoubleCheck.provider(CategoriesProvider_Factory.create((Provider) applicationProvider));
        this.configProvider = DoubleCheck.provider(ConfigProvider_Factory.create((Provider) applicationProvider));
        this.provideNetworkCacheProvider = DoubleCheck.provider(ProvidersModule_ProvideNetworkCacheFactory.create((Provider) applicationProvider));
        this.timeProvider = DoubleCheck.provider(TimeProvider_Factory.create());
        // Not wrapped in DoubleCheck, so each get() builds a new handler. In practice ApiService
        // is a singleton and asks once, so one handler exists. It shares the singleton cookie
        // store, config, time provider and device prefs, so state written by one reader is seen by
        // all.
        this.defaultHttpHeaderHandlerProvider = DefaultHttpHeaderHandler_Factory.create((Provider) prefsCookieStoreProvider, configProvider, timeProvider, (Provider) deviceInfoPrefsProvider);
        this.urlPreprocessorProvider = DoubleCheck.provider(UrlPreprocessor_Factory.create(configProvider));
        // ApiService needs the network cache (327), the header handler (329) and the URL
        // preprocessor (330), so it must follow all three.
        this.apiServiceProvider = DoubleCheck.provider(ApiService_Factory.create(provideNetworkCacheProvider, (Provider) defaultHttpHeaderHandlerProvider, urlPreprocessorProvider));
        this.provideGsonProvider = DoubleCheck.provider(ProvidersModule_ProvideGsonFactory.create());
        // Api depends on ApiService and the shared Gson from 332; Api is then an input to
        // EventsLogger and EventTracker, so it must precede them.
        this.apiProvider = DoubleCheck.provider(Api_Factory.create((Provider) apiServiceProvider, provideGsonProvider));
        this.eventsLoggerProvider = DoubleCheck.provider(EventsLogger_Factory.create((Provider) prefsCookieStoreProvider, provideAppEventsLoggerProvider, provideFirebaseAnalyticsProvider, provideAdjustLoggerProvider, (Provider) categoriesProvider, configProvider, apiProvider, (Provider) sessionManagerProvider));
        this.prefsProvider = DoubleCheck.provider(Prefs_Factory.create((Provider) applicationProvider));
        // EventTracker sits after EventsLogger (334) and Prefs (335) because it takes both. Most
        // trackers and view models below take it, so it must stay above them.
        this.eventTrackerProvider = DoubleCheck.provider(EventTracker_Factory.create((Provider) applicationProvider, (Provider) sessionManagerProvider, (Provider) deviceInfoPrefsProvider, eventsLoggerProvider, apiProvider, prefsProvider));
        this.lifecycleTrackerProvider = DoubleCheck.provider(LifecycleTracker_Factory.create(eventTrackerProvider, (Provider) sessionManagerProvider));
        this.impressionsStorageProvider = DoubleCheck.provider(ImpressionsStorage_Factory.create((Provider) applicationProvider, (Provider) apiServiceProvider, (Provider) eventTrackerProvider));
        this.provideAnalyticsManagerProvider = DoubleCheck.provider(EventsModule_ProvideAnalyticsManagerFactory.create(applicationProvider, (Provider) deviceInfoPrefsProvider));
        this.screenViewsTrackerProvider = DoubleCheck.provider(ScreenViewsTracker_Factory.create((Provider) eventTrackerProvider, (Provider) sessionManagerProvider));
        this.advertViewsTrackerProvider = DoubleCheck.provider(AdvertViewsTracker_Factory.create((Provider) eventTrackerProvider, (Provider) sessionManagerProvider));
        this.apiCrmProvider = DoubleCheck.provider(ApiCrm_Factory.create((Provider) apiServiceProvider));
        this.jobsManagerProvider = DoubleCheck.provider(JobsManager_Factory.create((Provider) applicationProvider));
        this.regionsProvider = DoubleCheck.provider(RegionsProvider_Factory.create((Provider) applicationProvider));
        // Wraps the single Gson from 332; it cannot move above that line. Both gsonProvider and
        // provideGsonProvider therefore yield the same Gson for the life of the component.
        this.gsonProvider = DoubleCheck.provider(GsonProvider_Factory.create(provideGsonProvider));
        this.premiumBadgesProvider = DoubleCheck.provider(PremiumBadgesProvider_Factory.create((Provider) applicationProvider, gsonProvider));
        // Not wrapped in DoubleCheck, so every get() creates a new manager.
        this.provideSponsoredAdsManagerProvider = ProvidersModule_ProvideSponsoredAdsManagerFactory.create((Provider) applicationProvider, configProvider, gsonProvider);
        this.favoritesCacheProvider = DoubleCheck.provider(FavoritesCache_Factory.create((Provider) applicationProvider));
        this.appPreferencesProvider = DoubleCheck.provider(AppPreferences_Factory.create((Provider) applicationProvider));
        this.userPreferencesProvider = DoubleCheck.provider(UserPreferences_Factory.create((Provider) applicationProvider));
        this.profileManagerProvider = DoubleCheck.provider(ProfileManager_Factory.create((Provider) applicationProvider, appPreferencesProvider, gsonProvider, userPreferencesProvider));
        this.hintsPrefsProvider = DoubleCheck.provider(HintsPrefs_Factory.create((Provider) applicationProvider));
        // The OkHttp/Retrofit stack uses this interceptor instead of DefaultHttpHeaderHandler. It
        // takes the same singleton cookie store, config, device prefs, URL preprocessor and time
        // provider, so both HTTP paths see the same headers and cookies.
        this.headerInterceptorProvider = DoubleCheck.provider(HeaderInterceptor_Factory.create(configProvider, (Provider) deviceInfoPrefsProvider, (Provider) prefsCookieStoreProvider, (Provider) urlPreprocessorProvider, timeProvider));
        this.provideOkHttpClientProvider = DoubleCheck.provider(ProvidersModule_ProvideOkHttpClientFactory.create(headerInterceptorProvider));
        this.provideRetrofitProvider = DoubleCheck.provider(ProvidersModule_ProvideRetrofitFactory.create(provideOkHttpClientProvider, provideGsonProvider));
        // Chain from 353: header interceptor, OkHttp client, Retrofit, then the API interface, all
        // singletons. Every view model given provideJijiApiProvider shares one client and
        // connection pool.
        this.provideJijiApiProvider = DoubleCheck.provider(ProvidersModule_ProvideJijiApiFactory.create(provideRetrofitProvider));
        // Unscoped: each consumer gets its own AuctionPrefs instance, while the singleton
        // WebSocket client below is shared.
        this.auctionPrefsProvider = AuctionPrefs_Factory.create((Provider) applicationProvider, provideGsonProvider);
        // Singleton, so AuctionViewModel (359) and AuctionsViewModel (362) use one WebSocket
        // client. It reuses the Retrofit interceptor for its headers.
        this.auctionWebSocketClientProvider = DoubleCheck.provider(AuctionWebSocketClient_Factory.create(provideJijiApiProvider, gsonProvider, headerInterceptorProvider));
        this.auctionViewModelProvider = AuctionViewModel_Factory.create(provideJijiApiProvider, (Provider) eventTrackerProvider, auctionPrefsProvider, auctionWebSocketClientProvider);
        // SearchRequestConverter_Factory.create() is unscoped, so each get() makes a new
        // converter; no state is shared between users.
        this.auctionConverterProvider = AuctionConverter_Factory.create(provideGsonProvider, SearchRequestConverter_Factory.create(), configProvider);
        // Unscoped, so each view model gets its own tracker. All trackers write into the one
        // ImpressionsStorage singleton from 338.
        this.listingCTRTrackerProvider = ListingCTRTracker_Factory.create((Provider) applicationProvider, (Provider) impressionsStorageProvider);
        this.auctionsViewModelProvider = AuctionsViewModel_Factory.create(auctionWebSocketClientProvider, auctionConverterProvider, provideJijiApiProvider, userPreferencesProvider, gsonProvider, (Provider) screenViewsTrackerProvider, listingCTRTrackerProvider, (Provider) regionsProvider, (Provider) eventTrackerProvider, configProvider, auctionPrefsProvider, timeProvider);
        // View model providers from here on are unscoped: each get() constructs a new view model.
        // Their scoped inputs are still shared singletons.
        this.balanceViewModelProvider = BalanceViewModel_Factory.create(provideJijiApiProvider);
        this.fieldsManagerProvider = FieldsManager_Factory.create((Provider) regionsProvider, configProvider);
        // Unscoped; each consumer gets a fresh ContextUtilsProvider built on the same Application.
        this.contextUtilsProvider = ContextUtilsProvider_Factory.create((Provider) applicationProvider);
        this.rechargeBalanceViewModelProvider = RechargeBalanceViewModel_Factory.create(provideJijiApiProvider, fieldsManagerProvider, contextUtilsProvider, (Provider) eventTrackerProvider, auctionPrefsProvider);
        // Singleton that reads UserPreferences (350) and ProfileManager (351). The chats, adverts
        // and advert view models share it, so restriction state is seen consistently.
        this.userRestrictionsManagerProvider = DoubleCheck.provider(UserRestrictionsManager_Factory.create(userPreferencesProvider, profileManagerProvider));
        this.chatsViewModelProvider = ChatsViewModel_Factory.create(apiProvider, appPreferencesProvider, contextUtilsProvider, (Provider) eventTrackerProvider, userRestrictionsManagerProvider);
        this.chatsSearchViewModelProvider = ChatsSearchViewModel_Factory.create(apiProvider);
        this.advertsConverterProvider = AdvertsConverter_Factory.create(premiumBadgesProvider, (Provider) categoriesProvider, (Provider) regionsProvider, configProvider, gsonProvider, SearchRequestConverter_Factory.create());
        this.filtersManagerProvider = FiltersManager_Factory.create(advertsConverterProvider, apiProvider);
        // Unscoped, so each view model receiving it gets its own SponsoredAdsManager. They all
        // share the config and Gson singletons.
        this.sponsoredAdsManagerProvider = SponsoredAdsManager_Factory.create((Provider) applicationProvider, configProvider, gsonProvider);
        // UserHistory_Factory.create() is unscoped, so each AdvertsViewModel gets its own
        // UserHistory.
        this.advertsViewModelProvider = AdvertsViewModel_Factory.create(configProvider, provideJijiApiProvider, apiCrmProvider, filtersManagerProvider, (Provider) eventTrackerProvider, (Provider) advertViewsTrackerProvider, (Provider) categoriesProvider, (Provider) regionsProvider, listingCTRTrackerProvider, sponsoredAdsManagerProvider, advertsConverterProvider, regionsProvider, appPreferencesProvider, UserHistory_Factory.create(), userRestrictionsManagerProvider);
        this.inspectionChecklistViewModelProvider = InspectionChecklistViewModel_Factory.create(apiProvider);
        this.proSalesViewModelProvider = ProSalesViewModel_Factory.create(apiProvider);
        this.proSalesStepsViewModelProvider = ProSalesStepsViewModel_Factory.create(apiProvider);
        this.proSalesGuidesViewModelProvider = ProSalesGuidesViewModel_Factory.create(apiProvider, gsonProvider);
        this.proSalesTipsViewModelProvider = ProSalesTipsViewModel_Factory.create(gsonProvider);
        this.proSalesBidViewModelProvider = ProSalesBidViewModel_Factory.create(apiProvider);
        this.proSalesDailyBudgetViewModelProvider = ProSalesDailyBudgetViewModel_Factory.create(apiProvider);
        this.proSalesAdsViewModelProvider = ProSalesAdsViewModel_Factory.create(apiProvider);
        this.proSalesAdvertViewModelProvider = ProSalesAdvertViewModel_Factory.create(apiProvider);
        // Unscoped; each KycViewModel gets a new KycService.
        this.kycServiceProvider = KycService_Factory.create((Provider) applicationProvider);
        this.kycViewModelProvider = KycViewModel_Factory.create(apiProvider, userPreferencesProvider, profileManagerProvider, kycServiceProvider, configProvider, contextUtilsProvider, (Provider) eventTrackerProvider);
        this.advertFormRepositoryProvider = AdvertFormRepository_Factory.create(apiProvider, appPreferencesProvider, provideGsonProvider);
        this.postAdViewModelProvider = PostAdViewModel_Factory.create(fieldsManagerProvider, provideJijiApiProvider, profileManagerProvider, advertFormRepositoryProvider, (Provider) categoriesProvider, (Provider) eventTrackerProvider, contextUtilsProvider, userPreferencesProvider, (Provider) regionsProvider, configProvider, gsonProvider, (Provider) screenViewsTrackerProvider);
        this.paymentViewModelProvider = PaymentViewModel_Factory.create((Provider) deviceInfoPrefsProvider, (Provider) prefsCookieStoreProvider, (Provider) eventTrackerProvider, provideJijiApiProvider, gsonProvider);
        this.selectDeliveryOptionsViewModelProvider = SelectDeliveryOptionsViewModel_Factory.create(apiProvider, gsonProvider);
        this.feedbackSettingsViewModelProvider = FeedbackSettingsViewModel_Factory.create(apiProvider, profileManagerProvider);
        this.settingsViewModelProvider = SettingsViewModel_Factory.create(appPreferencesProvider, profileManagerProvider, provideJijiApiProvider, apiCrmProvider);
        this.whatsAppSettingsViewModelProvider = WhatsAppSettingsViewModel_Factory.create(apiProvider, profileManagerProvider);
        this.myAdsViewModelProvider = MyAdsViewModel_Factory.create(apiProvider, profileManagerProvider, gsonProvider, (Provider) eventTrackerProvider, (Provider) screenViewsTrackerProvider, hintsPrefsProvider, configProvider, userPreferencesProvider);
        this.rangeFilterViewModelProvider = RangeFilterViewModel_Factory.create(apiProvider);
        this.imagePreviewViewModelProvider = ImagePreviewViewModel_Factory.create((Provider) advertViewsTrackerProvider, (Provider) eventTrackerProvider, profileManagerProvider);
        this.leaveFeedbackViewModelProvider = LeaveFeedbackViewModel_Factory.create(apiProvider, (Provider) apiServiceProvider);
        this.replyDialogViewModelProvider = ReplyDialogViewModel_Factory.create(apiProvider);
        this.homeViewModelProvider = HomeViewModel_Factory.create(configProvider, listingCTRTrackerProvider, advertsConverterProvider, appPreferencesProvider, apiProvider, (Provider) advertViewsTrackerProvider, (Provider) eventTrackerProvider, sponsoredAdsManagerProvider, (Provider) regionsProvider, regionsProvider, profileManagerProvider, contextUtilsProvider);
        this.subCategoriesViewModelProvider = SubCategoriesViewModel_Factory.create((Provider) categoriesProvider);
        this.businessCompanyViewModelProvider = BusinessCompanyViewModel_Factory.create(apiProvider);
        this.storesViewModelProvider = StoresViewModel_Factory.create(apiProvider);
        this.storeViewModelProvider = StoreViewModel_Factory.create(apiProvider);
        this.deliveryOptionsViewModelProvider = DeliveryOptionsViewModel_Factory.create(apiProvider);
        this.deliveryOptionViewModelProvider = DeliveryOptionViewModel_Factory.create(apiProvider);
        // Singleton despite its late position; position only decides when inputs are captured, and
        // creation still waits for the first get().
        this.userContentManagerProvider = DoubleCheck.provider(UserContentManager_Factory.create(apiProvider, userPreferencesProvider, gsonProvider));
        // Unscoped; each AdvertViewModel gets its own FileUtils.
        this.fileUtilsProvider = FileUtils_Factory.create((Provider) applicationProvider);
        this.advertViewModelProvider = AdvertViewModel_Factory.create(apiProvider, (Provider) sessionManagerProvider, categoriesProvider, (Provider) advertViewsTrackerProvider, profileManagerProvider, (Provider) eventTrackerProvider, gsonProvider, hintsPrefsProvider, configProvider, advertsConverterProvider, appPreferencesProvider, listingCTRTrackerProvider, sponsoredAdsManagerProvider, userContentManagerProvider, fileUtilsProvider, userRestrictionsManagerProvider);
        this.groupFieldEditorViewModelProvider = GroupFieldEditorViewModel_Factory.create(fieldsManagerProvider);
        this.sellOnlineViewModelProvider = SellOnlineViewModel_Factory.create(profileManagerProvider, appPreferencesProvider);
        this.sellerViewModelProvider = SellerViewModel_Factory.create(provideJijiApiProvider, listingCTRTrackerProvider, advertsConverterProvider, advertViewsTrackerProvider, (Provider) eventTrackerProvider, sponsoredAdsManagerProvider);
        this.faqViewModelProvider = FaqViewModel_Factory.create(apiProvider);
        this.webViewModelProvider = WebViewModel_Factory.create(apiProvider);
    }

  /**
   * Covers the raw (Provider) casts below. Those casts let a provider be passed or stored where
   * its declared type parameter differs from the one the factory or map expects.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  private void initialize2(final Application application) {
    // Each create call receives the field values as they are at this moment, so every provider
    // read here must already be assigned. Assigning a field later does not reach a create call
    // that already ran.
    this.savedViewModelProvider = SavedViewModel_Factory.create(apiProvider, categoriesProvider, regionsProvider, profileManagerProvider);
    // eventTrackerProvider is passed raw because its declared type does not match the factory
    // parameter. Its type is only checked when the provider's value is used.
    this.advertLoanViewModelProvider = AdvertLoanViewModel_Factory.create(fieldsManagerProvider, apiProvider, (Provider) eventTrackerProvider, profileManagerProvider);
    this.phoneNumbersViewModelProvider = PhoneNumbersViewModel_Factory.create(provideJijiApiProvider);
    this.phoneChangeVariantsViewModelProvider = PhoneChangeVariantsViewModel_Factory.create(profileManagerProvider);
    this.phoneAddViewModelProvider = PhoneAddViewModel_Factory.create(provideJijiApiProvider, profileManagerProvider, configProvider);
    this.phoneAddConfirmSmsViewModelProvider = PhoneAddConfirmSmsViewModel_Factory.create(provideJijiApiProvider, profileManagerProvider, userPreferencesProvider);
    this.phoneChangeConfirmCallViewModelProvider = PhoneChangeConfirmCallViewModel_Factory.create(apiProvider, configProvider);
    this.phoneChangeViewModelProvider = PhoneChangeViewModel_Factory.create(apiProvider, profileManagerProvider, configProvider);
    this.phoneConfirmViewModelProvider = PhoneConfirmViewModel_Factory.create(apiProvider, provideJijiApiProvider, profileManagerProvider, (Provider) eventTrackerProvider);
    this.adultConfirmationViewModelProvider = AdultConfirmationViewModel_Factory.create(profileManagerProvider, userPreferencesProvider, apiProvider);
    this.galleryViewModelProvider = GalleryViewModel_Factory.create(gsonProvider, profileManagerProvider, (Provider) eventTrackerProvider, apiProvider);
    // None of the ViewModel providers in this method is wrapped in DoubleCheck, so this method
    // adds no caching to them. Only the two providers at the end are cached.
    this.regionViewModelProvider = RegionViewModel_Factory.create(advertsConverterProvider, regionsProvider, provideJijiApiProvider, configProvider, gsonProvider);
    // Maps every ViewModel class to its provider for the shared ViewModelFactory
    this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(54)
        .put(AuctionViewModel.class, (Provider) auctionViewModelProvider)
        .put(AuctionsViewModel.class, (Provider) auctionsViewModelProvider)
        .put(BalanceViewModel.class, (Provider) balanceViewModelProvider)
        .put(RechargeBalanceViewModel.class, (Provider) rechargeBalanceViewModelProvider)
        .put(ChatsViewModel.class, (Provider) chatsViewModelProvider)
        .put(ChatsSearchViewModel.class, (Provider) chatsSearchViewModelProvider)
        .put(AdvertsViewModel.class, (Provider) advertsViewModelProvider)
        .put(InspectionChecklistViewModel.class, (Provider) inspectionChecklistViewModelProvider)
        .put(ProSalesViewModel.class, (Provider) proSalesViewModelProvider)
        .put(ProSalesStepsViewModel.class, (Provider) proSalesStepsViewModelProvider)
        .put(ProSalesGuidesViewModel.class, (Provider) proSalesGuidesViewModelProvider)
        .put(ProSalesTipsViewModel.class, (Provider) proSalesTipsViewModelProvider)
        .put(ProSalesBidViewModel.class, (Provider) proSalesBidViewModelProvider)
        .put(ProSalesDailyBudgetViewModel.class, (Provider) proSalesDailyBudgetViewModelProvider)
        .put(ProSalesAdsViewModel.class, (Provider) proSalesAdsViewModelProvider)
        .put(ProSalesAdvertViewModel.class, (Provider) proSalesAdvertViewModelProvider)
        .put(KycViewModel.class, (Provider) kycViewModelProvider)
        .put(PostAdViewModel.class, (Provider) postAdViewModelProvider)
        .put(PaymentViewModel.class, (Provider) paymentViewModelProvider)
        .put(SelectDeliveryOptionsViewModel.class, (Provider) selectDeliveryOptionsViewModelProvider)
        .put(FeedbackSettingsViewModel.class, (Provider) feedbackSettingsViewModelProvider)
        .put(SettingsViewModel.class, (Provider) settingsViewModelProvider)
        .put(WhatsAppSettingsViewModel.class, (Provider) whatsAppSettingsViewModelProvider)
        .put(MyAdsViewModel.class, (Provider) myAdsViewModelProvider)
        .put(RangeFilterViewModel.class, (Provider) rangeFilterViewModelProvider)
        .put(ImagePreviewViewModel.class, (Provider) imagePreviewViewModelProvider)
        .put(LeaveFeedbackViewModel.class, (Provider) leaveFeedbackViewModelProvider)
        .put(ReplyDialogViewModel.class, (Provider) replyDialogViewModelProvider)
        .put(HomeViewModel.class, (Provider) homeViewModelProvider)
        .put(SubCategoriesViewModel.class, (Provider) subCategoriesViewModelProvider)
        .put(BusinessCompanyViewModel.class, (Provider) businessCompanyViewModelProvider)
        .put(StoresViewModel.class, (Provider) storesViewModelProvider)
        .put(StoreViewModel.class, (Provider) storeViewModelProvider)
        .put(DeliveryOptionsViewModel.class, (Provider) deliveryOptionsViewModelProvider)
        .put(DeliveryOptionViewModel.class, (Provider) deliveryOptionViewModelProvider)
        .put(AdvertViewModel.class, (Provider) advertViewModelProvider)
        .put(GroupFieldEditorViewModel.class, (Provider) groupFieldEditorViewModelProvider)
        .put(SellOnlineViewModel.class, (Provider) sellOnlineViewModelProvider)
        .put(SellerViewModel.class, (Provider) sellerViewModelProvider)
        .put(FaqViewModel.class, (Provider) faqViewModelProvider)
        .put(WebViewModel.class, (Provider) webViewModelProvider)
        .put(SavedViewModel.class, (Provider) savedViewModelProvider)
        .put(AdvertLoanViewModel.class, (Provider) advertLoanViewModelProvider)
        .put(SingleSelectViewModel.class, (Provider) SingleSelectViewModel_Factory.create())
        .put(PhoneNumbersViewModel.class, (Provider) phoneNumbersViewModelProvider)
        .put(PhoneChangeVariantsViewModel.class, (Provider) phoneChangeVariantsViewModelProvider)
        .put(PhoneAddViewModel.class, (Provider) phoneAddViewModelProvider)
        .put(PhoneAddConfirmSmsViewModel.class, (Provider) phoneAddConfirmSmsViewModelProvider)
        .put(PhoneChangeConfirmCallViewModel.class, (Provider) phoneChangeConfirmCallViewModelProvider)
        .put(PhoneChangeViewModel.class, (Provider) phoneChangeViewModelProvider)
        .put(PhoneConfirmViewModel.class, (Provider) phoneConfirmViewModelProvider)
        .put(AdultConfirmationViewModel.class, (Provider) adultConfirmationViewModelProvider)
        .put(GalleryViewModel.class, (Provider) galleryViewModelProvider)
        .put(RegionViewModel.class, (Provider) regionViewModelProvider)
        .build();
    // Must come after the map is built. Moving it above would hand the factory a null map
    // provider. The map holds 54 entries, matching the size hint passed to builder(54), so keep
    // that number in step when adding or removing a put. DoubleCheck makes the ViewModelFactory a
    // single instance per component, created on the first get() and returned from then on.
    this.viewModelFactoryProvider = DoubleCheck.provider(ViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
    // Also cached once per component. The raw cast lets apiServiceProvider be passed despite its
    // type parameter differing from what the factory declares.
    this.listingIdProvider = DoubleCheck.provider(ListingIdProvider_Factory.create((Provider) apiServiceProvider));
  }

  /**
   * Members injection only. The JijiApp instance is created elsewhere and filled in place.
   */
  @Override
  public void inject(JijiApp jijiApp) {
    injectJijiApp(jijiApp);
  }

  /**
   * Calls that use get() resolve their dependency now, while the app is being injected, so any
   * construction work happens at this point. Calls wrapped in DoubleCheck.lazy defer creation
   * until the app first calls get() on the Lazy, and that Lazy returns the same instance
   * afterwards. Switching an entry between the two forms changes when its object is built.
   */
  private JijiApp injectJijiApp(JijiApp instance) {
    JijiApp_MembersInjector.injectActivityInjector(instance, getDispatchingAndroidInjectorOfActivity());
    JijiApp_MembersInjector.injectLifecycleManager(instance, provideLifecycleManagerProvider.get());
    JijiApp_MembersInjector.injectLifecycleTracker(instance, lifecycleTrackerProvider.get());
    JijiApp_MembersInjector.injectImpressionsStorage(instance, DoubleCheck.lazy(impressionsStorageProvider));
    JijiApp_MembersInjector.injectAnalyticsManager(instance, provideAnalyticsManagerProvider.get());
    JijiApp_MembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
    // The value set through injectEventsManager comes from eventTrackerProvider.
    JijiApp_MembersInjector.injectEventsManager(instance, eventTrackerProvider.get());
    JijiApp_MembersInjector.injectScreenViewsTracker(instance, DoubleCheck.lazy(screenViewsTrackerProvider));
    JijiApp_MembersInjector.injectViewsTracker(instance, DoubleCheck.lazy(advertViewsTrackerProvider));
    JijiApp_MembersInjector.injectConfigProvider(instance, configProvider.get());
    JijiApp_MembersInjector.injectDeviceIDProvider(instance, deviceInfoPrefsProvider.get());
    JijiApp_MembersInjector.injectCookieStore(instance, prefsCookieStoreProvider.get());
    JijiApp_MembersInjector.injectTimeProvider(instance, timeProvider.get());
    JijiApp_MembersInjector.injectGson(instance, provideGsonProvider.get());
    JijiApp_MembersInjector.injectApi(instance, apiProvider.get());
    JijiApp_MembersInjector.injectApiCrm(instance, DoubleCheck.lazy(apiCrmProvider));
    JijiApp_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    JijiApp_MembersInjector.injectScheduler(instance, jobsManagerProvider.get());
    JijiApp_MembersInjector.injectRegionsProvider(instance, DoubleCheck.lazy(regionsProvider));
    JijiApp_MembersInjector.injectCategoriesProvider(instance, DoubleCheck.lazy(categoriesProvider));
    JijiApp_MembersInjector.injectPremiumBadgesManager(instance, DoubleCheck.lazy(premiumBadgesProvider));
    JijiApp_MembersInjector.injectSponsoredAdsManager(instance, DoubleCheck.lazy(provideSponsoredAdsManagerProvider));
    JijiApp_MembersInjector.injectFavoritesCache(instance, favoritesCacheProvider.get());
    JijiApp_MembersInjector.injectProfileManager(instance, profileManagerProvider.get());
    JijiApp_MembersInjector.injectGsonProvider(instance, gsonProvider.get());
    JijiApp_MembersInjector.injectHintsPrefs(instance, DoubleCheck.lazy(hintsPrefsProvider));
    JijiApp_MembersInjector.injectAppPreferences(instance, appPreferencesProvider.get());
    JijiApp_MembersInjector.injectUserPreferences(instance, userPreferencesProvider.get());
    JijiApp_MembersInjector.injectAdjustEventsLogger(instance, provideAdjustLoggerProvider.get());
    // Requires initialize2 to have run, since viewModelFactoryProvider is assigned there. The
    // factory returned here is the single cached instance.
    JijiApp_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    JijiApp_MembersInjector.injectUserContentManager(instance, userContentManagerProvider.get());
    return instance;
  }

  /**
   * Collects the one required input, the Application, before the component can be built.
   */
  private static final class Builder implements AppComponent.Builder {
    private Application application;

    @Override
    public DaggerAppComponent.Builder application(Application application) {
      // Rejects null right away with a NullPointerException, so a null Application never reaches
      // build().
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public AppComponent build() {
      // Fails with an IllegalStateException if application() was never called. A component is
      // never built without an Application.
      Preconditions.checkBuilderRequirement(application, Application.class);
      return new DaggerAppComponent(application);
    }
  }

  /**
   * Subcomponent for ImagePreviewActivity. The activity passed to the constructor is not stored.
   */
  private final class ImagePreviewActivitySubcomponentImpl implements ActivityModule_ImagePreviewActivity.ImagePreviewActivitySubcomponent {
    private ImagePreviewActivitySubcomponentImpl(ImagePreviewActivity activity) {
    }

    @Override
    public void inject(ImagePreviewActivity activity) {
    }
  }

  /**
   * Builder for the ImagePreviewActivity subcomponent. It is seeded with the activity that is
   * about to be injected.
   */
  private final class ImagePreviewActivitySubcomponentBuilder extends ActivityModule_ImagePreviewActivity.ImagePreviewActivitySubcomponent.Builder {

    /**
     * The activity the subcomponent is built for. It stays null until assigned, and build()
     * rejects it while null.
     */
    private ImagePreviewActivity seedInstance;

    @Override
    public void seedInstance(ImagePreviewActivity activity) {
      // A null activity is rejected here with a NullPointerException, so seedInstance is never
      // left holding null after a call.
      this.seedInstance = Preconditions.checkNotNull(activity);
    }

    @Override
    public ActivityModule_ImagePreviewActivity.ImagePreviewActivitySubcomponent build() {
      // Fails with an IllegalStateException naming ImagePreviewActivity when seedInstance is still
      // null, so build() never hands a null activity to the subcomponent. Set seedInstance on this
      // builder before calling build().
      Preconditions.checkBuilderRequirement(seedInstance, ImagePreviewActivity.class);
      // Every call builds a fresh subcomponent around the current seedInstance. Nothing is cached
      // here, so two build() calls give two separate instances.
      return new ImagePreviewActivitySubcomponentImpl(seedInstance);
    }
  }

  // Declared as a non-static inner class, so each instance keeps a reference to its enclosing
  // DaggerAppComponent. Holding that reference lets the subcomponent reach the outer component's
  // bindings. It can only be created from inside DaggerAppComponent.
  /**
   * Subcomponent for RegionTreePickerActivity. Its fragment builder providers belong to this
   * instance, so fragments injected while this activity is present get their graphs from here, not
   * from another activity's subcomponent.
   *
   * This is a non-static inner class, so each instance keeps a reference to its enclosing
   * DaggerAppComponent and can only be created through one. It holds one Provider for each page
   * subcomponent builder it can hand out.
   *
   * Subcomponent for the region tree picker activity. It nests one subcomponent and one builder
   * per fragment type. The nested classes are inner, not static, so they can read the outer
   * component's gsonProvider.
   *
   * This is a non-static inner class, so it and every nested class can reach the outer
   * component's gsonProvider. Creating one needs an existing DaggerAppComponent instance.
   *
   * Per-page builders and subcomponents. Being inner (non-static) classes, they read the outer
   * component's provider fields, so each page's graph is assembled from the same shared providers
   * at injection time.
   */
  private final class RegionTreePickerActivitySubcomponentImpl implements ActivityModule_RegionTreePickerActivity.RegionTreePickerActivitySubcomponent {

        /**
         * These provider fields are not final because initialize assigns them after construction.
         * Until initialize has run, each field is null, and calling get() on it throws
         * NullPointerException.
         */
        private Provider<PagesModule_ProvideAdultConfirmationFragment.AdultConfirmationFragmentSubcomponent.Builder>
                adultConfirmationFragmentSubcomponentBuilderProvider;

        /**
         * The field's declared type, not its name, links it to the builder it supplies. Each type
         * pairs one PagesModule_ class with one nested Subcomponent.Builder.
         */
        private Provider<PagesModule_ProvideAdvertFragment.AdvertFragmentSubcomponent.Builder>
                advertFragmentSubcomponentBuilderProvider;

        private Provider<PagesModule_ProvideAdvertLeadsPage.AdvertLeadsPageSubcomponent.Builder>
                advertLeadsPageSubcomponentBuilderProvider;

        private Provider<PagesModule_ProvideAdvertLoanFragment.AdvertLoanFragmentSubcomponent.Builder>
                advertLoanFragmentSubcomponentBuilderProvider;

    /**
     * Field names follow the subcomponent type, not the PagesModule method. Here
     * ProvideSearchFragment yields advertsFragment..., and the same split appears for
     * SignOtp/authOtp, UserSettingsList/settings and SearchHistory/searchHistoryPageNew. Search by
     * subcomponent name when tracing a page.
     */
    private Provider<PagesModule_ProvideSearchFragment.AdvertsFragmentSubcomponent.Builder> advertsFragmentSubcomponentBuilderProvider;

        private Provider<PagesModule_ProvideAuctionFragment.AuctionFragmentSubcomponent.Builder>
                auctionFragmentSubcomponentBuilderProvider;

        private Provider<PagesModule_ProvideAuctionIntroPage.AuctionIntroPageSubcomponent.Builder>
                auctionIntroPageSubcomponentBuilderProvider;

    /**
     * Declared by ProvideAuctionAgreementPage, but filed under AuctionSignAgreementPage in the
     * map.
     */
    private Provider<PagesModule_ProvideAuctionAgreementPage.AuctionSignAgreementPageSubcomponent.Builder> auctionSignAgreementPageSubcomponentBuilderProvider;

        private Provider<PagesModule_ProvideAuctionSubmitDocPage.AuctionSubmitDocPageSubcomponent.Builder>
                auctionSubmitDocPageSubcomponentBuilderProvider;

        private Provider<PagesModule_ProvideAuctionVerifyDocsPage.AuctionVerifyDocsPageSubcomponent.Builder>
                auctionVerifyDocsPageSubcomponentBuilderProvider;

        private Provider<PagesModule_ProvideAuctionsFragment.AuctionsFragmentSubcomponent.Builder>
                auctionsFragmentSubcomponentBuilderProvider;

        /**
         * The module class is PagesModule_ProvideSignOtpPage, but the subcomponent is
         * AuthOtpPageSubcomponent. Keep this type identical to the one used where this field is
         * assigned in initialize.
         */
        private Provider<PagesModule_ProvideSignOtpPage.AuthOtpPageSubcomponent.Builder>
                authOtpPageSubcomponentBuilderProvider;

        private Provider<PagesModule_ProvideBalanceFragment.BalanceFragmentSubcomponent.Builder>
                balanceFragmentSubcomponentBuilderProvider;

        private Provider<PagesModule_ProvideBalanceHistoryPage.BalanceHistoryPageSubcomponent.Builder>
                balanceHistoryPageSubcomponentBuilderProvider;

        private Provider<PagesModule_ProvideBlockedUserPage.BlockedUserPageSubcomponent.Builder>
                blockedUserPageSubcomponentBuilderProvider;

        private Provider<PagesModule_ProvideBusinessCompanyFragment.BusinessCompanyFragmentSubcomponent.Builder>
                businessCompanyFragmentSubcomponentBuilderProvider;

        private Provider<PagesModule_ProvideChatsPage.ChatsPageSubcomponent.Builder>
                chatsPageSubcomponentBuilderProvider;

        private Provider<PagesModule_ProvideChatsSearchPage.ChatsSearchPageSubcomponent.Builder>
                chatsSearchPageSubcomponentBuilderProvider;

        private Provider<PagesModule_ProvideDeliveryOptionFragment.DeliveryOptionFragmentSubcomponent.Builder>
                deliveryOptionFragmentSubcomponentBuilderProvider;

        /**
         * This pairs PagesModule_ProvideDeliveryFragment with DeliveryOptionsFragmentSubcomponent
         * (plural). The next field pairs PagesModule_ProvideDeliveryOptionFragment with
         * DeliveryOptionFragmentSubcomponent (singular). The two are easy to swap by mistake.
         */
        private Provider<PagesModule_ProvideDeliveryFragment.DeliveryOptionsFragmentSubcomponent.Builder>
                deliveryOptionsFragmentSubcomponentBuilderProvider;

        private Provider<PagesModule_ProvideDuplicateAccountPage.DuplicateAccountPageSubcomponent.Builder>
                duplicateAccountPageSubcomponentBuilderProvider;

        private Provider<PagesModule_ProvideFaqFragment.FaqFragmentSubcomponent.Builder>
                faqFragmentSubcomponentBuilderProvider;

        /**
         * The module class is PagesModule_ProvideAppealPage, and the subcomponent is
         * FeedbackAppealPageSubcomponent.
         */
        private Provider<PagesModule_ProvideAppealPage.FeedbackAppealPageSubcomponent.Builder>
                feedbackAppealPageSubcomponentBuilderProvider;

        private Provider<PagesModule_ProvideFeedbackSettingsFragment.FeedbackSettingsFragmentSubcomponent.Builder>
                feedbackSettingsFragmentSubcomponentBuilderProvider;

        private Provider<PagesModule_ProvideGalleryFragment.GalleryFragmentSubcomponent.Builder>
                galleryFragmentSubcomponentBuilderProvider;

        private Provider<PagesModule_ProvideHomeFragment.HomeFragmentSubcomponent.Builder>
                homeFragmentSubcomponentBuilderProvider;

        private Provider<PagesModule_ProvideInspectionBookingPage.InspectionBookingPageSubcomponent.Builder>
                inspectionBookingPageSubcomponentBuilderProvider;

        /**
         * This is the last declared field. Any field added here also needs its matching assignment
         * in initialize, or it stays null.
         */
        private Provider<PagesModule_ProvideInspectionBookingSummaryPage.InspectionBookingSummaryPageSubcomponent.Builder>
                inspectionBookingSummaryPageSubcomponentBuilderProvider;

    private Provider<PagesModule_ProvideInspectionChecklistPage.InspectionChecklistFragmentSubcomponent.Builder> inspectionChecklistFragmentSubcomponentBuilderProvider;

    private Provider<PagesModule_ProvideInspectionsPage.InspectionsPageSubcomponent.Builder> inspectionsPageSubcomponentBuilderProvider;

    private Provider<PagesModule_ProvideKycCaptureIDPhotoPage.KycCaptureIDPhotoFragmentSubcomponent.Builder> kycCaptureIDPhotoFragmentSubcomponentBuilderProvider;

    private Provider<PagesModule_ProvideKycFormPage.KycFormFragmentSubcomponent.Builder> kycFormFragmentSubcomponentBuilderProvider;

    private Provider<PagesModule_ProvideKycFormSubmitPage.KycFormSubmitFragmentSubcomponent.Builder> kycFormSubmitFragmentSubcomponentBuilderProvider;

    private Provider<PagesModule_ProvideKycSelfieReviewPage.KycSelfieReviewFragmentSubcomponent.Builder> kycSelfieReviewFragmentSubcomponentBuilderProvider;

    private Provider<PagesModule_ProvideLeadsHandlingPage.LeadsHandlingPageSubcomponent.Builder> leadsHandlingPageSubcomponentBuilderProvider;

    private Provider<PagesModule_ProvideLeadsPage.LeadsPageSubcomponent.Builder> leadsPageSubcomponentBuilderProvider;

    private Provider<PagesModule_ProvideLeaveFeedbackFragment.LeaveFeedbackFragmentSubcomponent.Builder> leaveFeedbackFragmentSubcomponentBuilderProvider;

    private Provider<PagesModule_ProvideMyAdvertsFragment.MyAdsFragmentSubcomponent.Builder> myAdsFragmentSubcomponentBuilderProvider;

    private Provider<PagesModule_ProvidePayCashPage.PayCashPageSubcomponent.Builder> payCashPageSubcomponentBuilderProvider;

    private Provider<PagesModule_ProvidePaymentFragment.PaymentFragmentSubcomponent.Builder> paymentFragmentSubcomponentBuilderProvider;

    private Provider<PagesModule_ProvidePhoneAddConfirmSmsFragment.PhoneAddConfirmSmsFragmentSubcomponent.Builder> phoneAddConfirmSmsFragmentSubcomponentBuilderProvider;

    private Provider<PagesModule_ProvidePhoneAddFragment.PhoneAddFragmentSubcomponent.Builder> phoneAddFragmentSubcomponentBuilderProvider;

    private Provider<PagesModule_ProvidePhoneChangeConfirmCallFragment.PhoneChangeConfirmCallFragmentSubcomponent.Builder> phoneChangeConfirmCallFragmentSubcomponentBuilderProvider;

    private Provider<PagesModule_ProvidePhoneChangeFragment.PhoneChangeFragmentSubcomponent.Builder> phoneChangeFragmentSubcomponentBuilderProvider;

    private Provider<PagesModule_ProvidePhoneChangeVariantsFragment.PhoneChangeVariantsFragmentSubcomponent.Builder> phoneChangeVariantsFragmentSubcomponentBuilderProvider;

    private Provider<PagesModule_ProvidePhoneConfirmFragment.PhoneConfirmFragmentSubcomponent.Builder> phoneConfirmFragmentSubcomponentBuilderProvider;

    private Provider<PagesModule_ProvidePhoneNumbersFragment.PhoneNumbersFragmentSubcomponent.Builder> phoneNumbersFragmentSubcomponentBuilderProvider;

    private Provider<PagesModule_ProvidePostAdFragment.PostAdFragmentSubcomponent.Builder> postAdFragmentSubcomponentBuilderProvider;

    private Provider<PagesModule_ProvideProSalesAdPage.ProSalesAdFragmentSubcomponent.Builder> proSalesAdFragmentSubcomponentBuilderProvider;

    private Provider<PagesModule_ProvideProSalesAdsPage.ProSalesAdsFragmentSubcomponent.Builder> proSalesAdsFragmentSubcomponentBuilderProvider;

    private Provider<PagesModule_ProvideProSalesBidPage.ProSalesBidFragmentSubcomponent.Builder> proSalesBidFragmentSubcomponentBuilderProvider;

    private Provider<PagesModule_ProvideProSalesDailyBudgetPage.ProSalesDailyBudgetFragmentSubcomponent.Builder> proSalesDailyBudgetFragmentSubcomponentBuilderProvider;

    private Provider<PagesModule_ProvideProSalesPage.ProSalesFragmentSubcomponent.Builder> proSalesFragmentSubcomponentBuilderProvider;

    private Provider<PagesModule_ProvideProSalesTipsPage.ProSalesGuidesFragmentSubcomponent.Builder> proSalesGuidesFragmentSubcomponentBuilderProvider;

    private Provider<PagesModule_ProvideProSalesStepsPage.ProSalesStepsFragmentSubcomponent.Builder> proSalesStepsFragmentSubcomponentBuilderProvider;

    private Provider<PagesModule_ProvideProSalesTipPage.ProSalesTipsFragmentSubcomponent.Builder> proSalesTipsFragmentSubcomponentBuilderProvider;

    private Provider<PagesModule_ProvideRecentlyViewedAdsPage.RecentlyViewedAdsPageSubcomponent.Builder> recentlyViewedAdsPageSubcomponentBuilderProvider;

    private Provider<PagesModule_ProvideRechargeBalancePage.RechargeBalanceFragmentSubcomponent.Builder> rechargeBalanceFragmentSubcomponentBuilderProvider;

    private Provider<PagesModule_ProvideRegionFragment.RegionFragmentSubcomponent.Builder> regionFragmentSubcomponentBuilderProvider;

    private Provider<PagesModule_ProvideSavedFragment.SavedFragmentSubcomponent.Builder> savedFragmentSubcomponentBuilderProvider;

    private Provider<PagesModule_ProvideSearchHistoryPage.SearchHistoryPageNewSubcomponent.Builder> searchHistoryPageNewSubcomponentBuilderProvider;

    private Provider<PagesModule_ProvideSelectDeliveryFragment.SelectDeliveryOptionsFragmentSubcomponent.Builder> selectDeliveryOptionsFragmentSubcomponentBuilderProvider;

    private Provider<PagesModule_ProvideSellOnlineFragment.SellOnlineFragmentSubcomponent.Builder> sellOnlineFragmentSubcomponentBuilderProvider;

    private Provider<PagesModule_ProvideSellerFragment.SellerFragmentSubcomponent.Builder> sellerFragmentSubcomponentBuilderProvider;

    private Provider<PagesModule_ProvideUserSettingsListFragment.SettingsFragmentSubcomponent.Builder> settingsFragmentSubcomponentBuilderProvider;

    private Provider<PagesModule_ProvideSingleSelectFragment.SingleSelectFragmentSubcomponent.Builder> singleSelectFragmentSubcomponentBuilderProvider;

    private Provider<PagesModule_ProvideSettingsStoreFragment.StoreFragmentSubcomponent.Builder> storeFragmentSubcomponentBuilderProvider;

    private Provider<PagesModule_ProvideSettingsStoresFragment.StoresFragmentSubcomponent.Builder> storesFragmentSubcomponentBuilderProvider;

    private Provider<PagesModule_ProvideSubCategoriesFragment.SubCategoriesFragmentSubcomponent.Builder> subCategoriesFragmentSubcomponentBuilderProvider;

    private Provider<PagesModule_ProvideAttachedAccountsPage.UserAttachedAccountsPageSubcomponent.Builder> userAttachedAccountsPageSubcomponentBuilderProvider;

    private Provider<PagesModule_ProvideWebFragment.WebFragmentSubcomponent.Builder> webFragmentSubcomponentBuilderProvider;

    private Provider<PagesModule_ProvideWebPaymentPage.WebPaymentPageSubcomponent.Builder> webPaymentPageSubcomponentBuilderProvider;

    private Provider<PagesModule_ProvideWhatsAppSettingsFragment.WhatsAppSettingsFragmentSubcomponent.Builder> whatsAppSettingsFragmentSubcomponentBuilderProvider;

    /**
     * Takes the RegionTreePickerActivity this subcomponent serves and passes it straight to
     * initialize. The constructor keeps no other state of its own.
     */
    private RegionTreePickerActivitySubcomponentImpl(RegionTreePickerActivity activity) {
      // None of the provider fields is assigned in the constructor itself. They stay null until
      // initialize runs, which is why the fields are not final. Anything that reads them must run
      // after this call.
      initialize(activity);
    }

    /**
     * Builds the class-to-builder table that drives fragment injection. A new map is built on
     * every call and nothing caches it.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfFactoryOf() {
      // The expected size of 78 is exactly the number of entries: 5 activities plus 73 fragments.
      // Adding or removing a put without updating it only changes the presizing, not correctness.
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(78).put(JijiActivity.class, (Provider) DaggerAppComponent.this.jijiActivitySubcomponentBuilderProvider).put(ConfirmPhoneNumberActivity.class, (Provider) DaggerAppComponent.this.confirmPhoneNumberActivitySubcomponentBuilderProvider).put(RangeFilterPickerActivity.class, (Provider) DaggerAppComponent.this.rangeFilterPickerActivitySubcomponentBuilderProvider).put(RegionTreePickerActivity.class, (Provider) DaggerAppComponent.this.regionTreePickerActivitySubcomponentBuilderProvider).put(ImagePreviewActivity.class, (Provider) DaggerAppComponent.this.imagePreviewActivitySubcomponentBuilderProvider).put(SellerFragment.class, (Provider) sellerFragmentSubcomponentBuilderProvider).put(LeadsPage.class, (Provider) leadsPageSubcomponentBuilderProvider).put(LeadsHandlingPage.class, (Provider) leadsHandlingPageSubcomponentBuilderProvider).put(AdvertLeadsPage.class, (Provider) advertLeadsPageSubcomponentBuilderProvider).put(AdvertsFragment.class, (Provider) advertsFragmentSubcomponentBuilderProvider).put(SearchHistoryPageNew.class, (Provider) searchHistoryPageNewSubcomponentBuilderProvider).put(RecentlyViewedAdsPage.class, (Provider) recentlyViewedAdsPageSubcomponentBuilderProvider).put(AuctionsFragment.class, (Provider) auctionsFragmentSubcomponentBuilderProvider).put(InspectionBookingPage.class, (Provider) inspectionBookingPageSubcomponentBuilderProvider).put(InspectionBookingSummaryPage.class, (Provider) inspectionBookingSummaryPageSubcomponentBuilderProvider).put(InspectionChecklistFragment.class, (Provider) inspectionChecklistFragmentSubcomponentBuilderProvider).put(InspectionsPage.class, (Provider) inspectionsPageSubcomponentBuilderProvider).put(AuctionVerifyDocsPage.class, (Provider) auctionVerifyDocsPageSubcomponentBuilderProvider).put(AuctionSignAgreementPage.class, (Provider) auctionSignAgreementPageSubcomponentBuilderProvider).put(AuctionIntroPage.class, (Provider) auctionIntroPageSubcomponentBuilderProvider).put(AuctionSubmitDocPage.class, (Provider) auctionSubmitDocPageSubcomponentBuilderProvider).put(RechargeBalanceFragment.class, (Provider) rechargeBalanceFragmentSubcomponentBuilderProvider).put(BalanceFragment.class, (Provider) balanceFragmentSubcomponentBuilderProvider).put(BalanceHistoryPage.class, (Provider) balanceHistoryPageSubcomponentBuilderProvider).put(AuthOtpPage.class, (Provider) authOtpPageSubcomponentBuilderProvider).put(FeedbackAppealPage.class, (Provider) feedbackAppealPageSubcomponentBuilderProvider).put(DuplicateAccountPage.class, (Provider) duplicateAccountPageSubcomponentBuilderProvider).put(UserAttachedAccountsPage.class, (Provider) userAttachedAccountsPageSubcomponentBuilderProvider).put(WebPaymentPage.class, (Provider) webPaymentPageSubcomponentBuilderProvider).put(PaymentFragment.class, (Provider) paymentFragmentSubcomponentBuilderProvider).put(PayCashPage.class, (Provider) payCashPageSubcomponentBuilderProvider).put(BlockedUserPage.class, (Provider) blockedUserPageSubcomponentBuilderProvider).put(ChatsPage.class, (Provider) chatsPageSubcomponentBuilderProvider).put(ChatsSearchPage.class, (Provider) chatsSearchPageSubcomponentBuilderProvider).put(SettingsFragment.class, (Provider) settingsFragmentSubcomponentBuilderProvider).put(ProSalesFragment.class, (Provider) proSalesFragmentSubcomponentBuilderProvider).put(ProSalesBidFragment.class, (Provider) proSalesBidFragmentSubcomponentBuilderProvider).put(ProSalesDailyBudgetFragment.class, (Provider) proSalesDailyBudgetFragmentSubcomponentBuilderProvider).put(ProSalesStepsFragment.class, (Provider) proSalesStepsFragmentSubcomponentBuilderProvider).put(ProSalesGuidesFragment.class, (Provider) proSalesGuidesFragmentSubcomponentBuilderProvider).put(ProSalesTipsFragment.class, (Provider) proSalesTipsFragmentSubcomponentBuilderProvider).put(ProSalesAdsFragment.class, (Provider) proSalesAdsFragmentSubcomponentBuilderProvider).put(ProSalesAdFragment.class, (Provider) proSalesAdFragmentSubcomponentBuilderProvider).put(PostAdFragment.class, (Provider) postAdFragmentSubcomponentBuilderProvider).put(SelectDeliveryOptionsFragment.class, (Provider) selectDeliveryOptionsFragmentSubcomponentBuilderProvider).put(KycFormFragment.class, (Provider) kycFormFragmentSubcomponentBuilderProvider).put(KycFormSubmitFragment.class, (Provider) kycFormSubmitFragmentSubcomponentBuilderProvider).put(KycSelfieReviewFragment.class, (Provider) kycSelfieReviewFragmentSubcomponentBuilderProvider).put(KycCaptureIDPhotoFragment.class, (Provider) kycCaptureIDPhotoFragmentSubcomponentBuilderProvider).put(FeedbackSettingsFragment.class, (Provider) feedbackSettingsFragmentSubcomponentBuilderProvider).put(WhatsAppSettingsFragment.class, (Provider) whatsAppSettingsFragmentSubcomponentBuilderProvider).put(LeaveFeedbackFragment.class, (Provider) leaveFeedbackFragmentSubcomponentBuilderProvider).put(AdvertLoanFragment.class, (Provider) advertLoanFragmentSubcomponentBuilderProvider).put(MyAdsFragment.class, (Provider) myAdsFragmentSubcomponentBuilderProvider).put(HomeFragment.class, (Provider) homeFragmentSubcomponentBuilderProvider).put(SubCategoriesFragment.class, (Provider) subCategoriesFragmentSubcomponentBuilderProvider).put(SellOnlineFragment.class, (Provider) sellOnlineFragmentSubcomponentBuilderProvider).put(BusinessCompanyFragment.class, (Provider) businessCompanyFragmentSubcomponentBuilderProvider).put(StoresFragment.class, (Provider) storesFragmentSubcomponentBuilderProvider).put(StoreFragment.class, (Provider) storeFragmentSubcomponentBuilderProvider).put(DeliveryOptionsFragment.class, (Provider) deliveryOptionsFragmentSubcomponentBuilderProvider).put(DeliveryOptionFragment.class, (Provider) deliveryOptionFragmentSubcomponentBuilderProvider).put(AdvertFragment.class, (Provider) advertFragmentSubcomponentBuilderProvider).put(AuctionFragment.class, (Provider) auctionFragmentSubcomponentBuilderProvider).put(SingleSelectFragment.class, (Provider) singleSelectFragmentSubcomponentBuilderProvider).put(FaqFragment.class, (Provider) faqFragmentSubcomponentBuilderProvider).put(WebFragment.class, (Provider) webFragmentSubcomponentBuilderProvider).put(SavedFragment.class, (Provider) savedFragmentSubcomponentBuilderProvider).put(PhoneNumbersFragment.class, (Provider) phoneNumbersFragmentSubcomponentBuilderProvider).put(PhoneChangeVariantsFragment.class, (Provider) phoneChangeVariantsFragmentSubcomponentBuilderProvider).put(PhoneAddConfirmSmsFragment.class, (Provider) phoneAddConfirmSmsFragmentSubcomponentBuilderProvider).put(PhoneAddFragment.class, (Provider) phoneAddFragmentSubcomponentBuilderProvider).put(PhoneChangeConfirmCallFragment.class, (Provider) phoneChangeConfirmCallFragmentSubcomponentBuilderProvider).put(PhoneChangeFragment.class, (Provider) phoneChangeFragmentSubcomponentBuilderProvider).put(PhoneConfirmFragment.class, (Provider) phoneConfirmFragmentSubcomponentBuilderProvider).put(AdultConfirmationFragment.class, (Provider) adultConfirmationFragmentSubcomponentBuilderProvider).put(RegionFragment.class, (Provider) regionFragmentSubcomponentBuilderProvider).put(GalleryFragment.class, (Provider) galleryFragmentSubcomponentBuilderProvider).build();
    }

    /**
     * Returns a Fragment injector for this activity subcomponent. Because it rebuilds the map each
     * time, repeated calls produce separate but equivalent injectors.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      // The second map is the string-keyed table, and it is left empty because every binding above
      // is keyed by Class. A Fragment whose class is absent from the first map finds no factory
      // here.
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
    }

        /**
         * Creates every builder provider in one pass. Each provider only records how to create a
         * builder, and no builder exists until its get() is called. No assignment here reads
         * another field, so the order of the assignments can change freely. Calling this again
         * replaces the provider objects but leaves any builders already handed out untouched.
         */
        private void initialize(RegionTreePickerActivity activity) {
            // Each provider is an anonymous class created inside an instance method, so it
            // captures this subcomponent instance. It keeps the subcomponent reachable for as long
            // as the provider is held.
            this.sellerFragmentSubcomponentBuilderProvider =
                    new Provider<
                            PagesModule_ProvideSellerFragment.SellerFragmentSubcomponent.Builder>() {
                        // get() takes no arguments and always returns a non-null object, because
                        // it consists only of a constructor call.
                        @Override
                        public PagesModule_ProvideSellerFragment.SellerFragmentSubcomponent.Builder get() {
                            // A new builder is created on every call and none is cached. Two calls
                            // to get() return two distinct builders, so callers never share one
                            // that is only partly filled in.
                            return new SellerFragmentSubcomponentBuilder();
                        }
                    };
            this.leadsPageSubcomponentBuilderProvider =
                    new Provider<PagesModule_ProvideLeadsPage.LeadsPageSubcomponent.Builder>() {
                        @Override
                        public PagesModule_ProvideLeadsPage.LeadsPageSubcomponent.Builder get() {
                            return new LeadsPageSubcomponentBuilder();
                        }
                    };
            this.leadsHandlingPageSubcomponentBuilderProvider =
                    new Provider<PagesModule_ProvideLeadsHandlingPage.LeadsHandlingPageSubcomponent.Builder>() {
                        @Override
                        public PagesModule_ProvideLeadsHandlingPage.LeadsHandlingPageSubcomponent.Builder get() {
                            return new LeadsHandlingPageSubcomponentBuilder();
                        }
                    };
            this.advertLeadsPageSubcomponentBuilderProvider =
                    new Provider<PagesModule_ProvideAdvertLeadsPage.AdvertLeadsPageSubcomponent.Builder>() {
                        @Override
                        public PagesModule_ProvideAdvertLeadsPage.AdvertLeadsPageSubcomponent.Builder get() {
                            return new AdvertLeadsPageSubcomponentBuilder();
                        }
                    };
            // The provider type names PagesModule_ProvideSearchFragment, but it returns an
            // AdvertsFragmentSubcomponentBuilder. The returned class has to implement exactly the
            // Builder type named in the Provider's type argument, or this line does not compile.
            this.advertsFragmentSubcomponentBuilderProvider =
                    new Provider<
                            PagesModule_ProvideSearchFragment.AdvertsFragmentSubcomponent.Builder>() {
                        @Override
                        public PagesModule_ProvideSearchFragment.AdvertsFragmentSubcomponent.Builder get() {
                            return new AdvertsFragmentSubcomponentBuilder();
                        }
                    };
            // The module class is PagesModule_ProvideSearchHistoryPage, but the subcomponent
            // carries the New suffix (SearchHistoryPageNewSubcomponent). Match on the full type
            // when adding or moving entries.
            this.searchHistoryPageNewSubcomponentBuilderProvider =
                    new Provider<
                            PagesModule_ProvideSearchHistoryPage.SearchHistoryPageNewSubcomponent.Builder>() {
                        @Override
                        public PagesModule_ProvideSearchHistoryPage.SearchHistoryPageNewSubcomponent.Builder
                        get() {
                            return new SearchHistoryPageNewSubcomponentBuilder();
                        }
                    };
            // The same rules hold for every entry below. Each get() returns a fresh builder,
            // nothing is cached, and no entry depends on another one already being assigned.
            this.recentlyViewedAdsPageSubcomponentBuilderProvider =
                    new Provider<
                            PagesModule_ProvideRecentlyViewedAdsPage.RecentlyViewedAdsPageSubcomponent.Builder>() {
                        @Override
                        public PagesModule_ProvideRecentlyViewedAdsPage.RecentlyViewedAdsPageSubcomponent.Builder
                        get() {
                            return new RecentlyViewedAdsPageSubcomponentBuilder();
                        }
                    };
            this.auctionsFragmentSubcomponentBuilderProvider =
                    new Provider<
                            PagesModule_ProvideAuctionsFragment.AuctionsFragmentSubcomponent.Builder>() {
                        @Override
                        public PagesModule_ProvideAuctionsFragment.AuctionsFragmentSubcomponent.Builder get() {
                            return new AuctionsFragmentSubcomponentBuilder();
                        }
                    };
            // This entry and the next belong to two separate module classes with separate
            // builders. The summary page has its own provider and never reuses this one.
            this.inspectionBookingPageSubcomponentBuilderProvider =
                    new Provider<
                            PagesModule_ProvideInspectionBookingPage.InspectionBookingPageSubcomponent.Builder>() {
                        @Override
                        public PagesModule_ProvideInspectionBookingPage.InspectionBookingPageSubcomponent
                                .Builder
                        get() {
                            return new InspectionBookingPageSubcomponentBuilder();
                        }
                    };
            this.inspectionBookingSummaryPageSubcomponentBuilderProvider =
                    new Provider<
                            PagesModule_ProvideInspectionBookingSummaryPage.InspectionBookingSummaryPageSubcomponent
                                    .Builder>() {
                        @Override
                        public PagesModule_ProvideInspectionBookingSummaryPage.InspectionBookingSummaryPageSubcomponent
                                .Builder
                        get() {
                            return new InspectionBookingSummaryPageSubcomponentBuilder();
                        }
                    };
            // The module class is named PagesModule_ProvideInspectionChecklistPage, but the
            // subcomponent is InspectionChecklistFragmentSubcomponent. Both names come from the
            // field's declared type.
            this.inspectionChecklistFragmentSubcomponentBuilderProvider =
                    new Provider<
                            PagesModule_ProvideInspectionChecklistPage
                                    .InspectionChecklistFragmentSubcomponent.Builder>() {
                        @Override
                        public PagesModule_ProvideInspectionChecklistPage
                                        .InspectionChecklistFragmentSubcomponent
                                        .Builder
                        get() {
                            return new InspectionChecklistFragmentSubcomponentBuilder();
                        }
                    };
            this.inspectionsPageSubcomponentBuilderProvider =
                    new Provider<PagesModule_ProvideInspectionsPage.InspectionsPageSubcomponent.Builder>() {
                        @Override
                        public PagesModule_ProvideInspectionsPage.InspectionsPageSubcomponent.Builder get() {
                            return new InspectionsPageSubcomponentBuilder();
                        }
                    };
            // The auction-related providers are not grouped in declaration order. They are
            // assigned here one after another, which is allowed because order carries no meaning
            // in this method.
            this.auctionVerifyDocsPageSubcomponentBuilderProvider =
                    new Provider<
                            PagesModule_ProvideAuctionVerifyDocsPage
                                    .AuctionVerifyDocsPageSubcomponent.Builder>() {
                        @Override
                        public PagesModule_ProvideAuctionVerifyDocsPage
                                        .AuctionVerifyDocsPageSubcomponent
                                        .Builder
                        get() {
                            return new AuctionVerifyDocsPageSubcomponentBuilder();
                        }
                    };
            // The module class is PagesModule_ProvideAuctionAgreementPage, and the subcomponent is
            // AuctionSignAgreementPageSubcomponent.
            this.auctionSignAgreementPageSubcomponentBuilderProvider =
                    new Provider<
                            PagesModule_ProvideAuctionAgreementPage.AuctionSignAgreementPageSubcomponent
                                    .Builder>() {
                        @Override
                        public PagesModule_ProvideAuctionAgreementPage.AuctionSignAgreementPageSubcomponent
                                .Builder
                        get() {
                            return new AuctionSignAgreementPageSubcomponentBuilder();
                        }
                    };
            this.auctionIntroPageSubcomponentBuilderProvider =
                    new Provider<PagesModule_ProvideAuctionIntroPage.AuctionIntroPageSubcomponent.Builder>() {
                        @Override
                        public PagesModule_ProvideAuctionIntroPage.AuctionIntroPageSubcomponent.Builder get() {
                            return new AuctionIntroPageSubcomponentBuilder();
                        }
                    };
            this.auctionSubmitDocPageSubcomponentBuilderProvider =
                    new Provider<
                            PagesModule_ProvideAuctionSubmitDocPage.AuctionSubmitDocPageSubcomponent.Builder>() {
                        @Override
                        public PagesModule_ProvideAuctionSubmitDocPage.AuctionSubmitDocPageSubcomponent.Builder
                        get() {
                            return new AuctionSubmitDocPageSubcomponentBuilder();
                        }
                    };
            // The module class is PagesModule_ProvideRechargeBalancePage, and the subcomponent is
            // RechargeBalanceFragmentSubcomponent.
            this.rechargeBalanceFragmentSubcomponentBuilderProvider =
                    new Provider<
                            PagesModule_ProvideRechargeBalancePage.RechargeBalanceFragmentSubcomponent
                                    .Builder>() {
                        @Override
                        public PagesModule_ProvideRechargeBalancePage.RechargeBalanceFragmentSubcomponent
                                .Builder
                        get() {
                            return new RechargeBalanceFragmentSubcomponentBuilder();
                        }
                    };
            this.balanceFragmentSubcomponentBuilderProvider =
                    new Provider<
                            PagesModule_ProvideBalanceFragment.BalanceFragmentSubcomponent.Builder>() {
                        @Override
                        public PagesModule_ProvideBalanceFragment.BalanceFragmentSubcomponent.Builder get() {
                            return new BalanceFragmentSubcomponentBuilder();
                        }
                    };
            this.balanceHistoryPageSubcomponentBuilderProvider =
                    new Provider<
                            PagesModule_ProvideBalanceHistoryPage.BalanceHistoryPageSubcomponent.Builder>() {
                        @Override
                        public PagesModule_ProvideBalanceHistoryPage.BalanceHistoryPageSubcomponent.Builder
                        get() {
                            return new BalanceHistoryPageSubcomponentBuilder();
                        }
                    };
            // The module class is PagesModule_ProvideSignOtpPage, but the builder returned is
            // AuthOtpPageSubcomponentBuilder. This matches the declared field type.
            this.authOtpPageSubcomponentBuilderProvider =
                    new Provider<PagesModule_ProvideSignOtpPage.AuthOtpPageSubcomponent.Builder>() {
                        @Override
                        public PagesModule_ProvideSignOtpPage.AuthOtpPageSubcomponent.Builder get() {
                            return new AuthOtpPageSubcomponentBuilder();
                        }
                    };
            // The module class is PagesModule_ProvideAppealPage, and the builder returned is
            // FeedbackAppealPageSubcomponentBuilder.
            this.feedbackAppealPageSubcomponentBuilderProvider =
                    new Provider<PagesModule_ProvideAppealPage.FeedbackAppealPageSubcomponent.Builder>() {
                        @Override
                        public PagesModule_ProvideAppealPage.FeedbackAppealPageSubcomponent.Builder get() {
                            return new FeedbackAppealPageSubcomponentBuilder();
                        }
                    };
            this.duplicateAccountPageSubcomponentBuilderProvider =
                    new Provider<
                            PagesModule_ProvideDuplicateAccountPage.DuplicateAccountPageSubcomponent.Builder>() {
                        @Override
                        public PagesModule_ProvideDuplicateAccountPage.DuplicateAccountPageSubcomponent.Builder
                        get() {
                            return new DuplicateAccountPageSubcomponentBuilder();
                        }
                    };
            // The module class is PagesModule_ProvideAttachedAccountsPage, and the subcomponent is
            // UserAttachedAccountsPageSubcomponent.
            this.userAttachedAccountsPageSubcomponentBuilderProvider =
                    new Provider<
                            PagesModule_ProvideAttachedAccountsPage.UserAttachedAccountsPageSubcomponent
                                    .Builder>() {
                        @Override
                        public PagesModule_ProvideAttachedAccountsPage.UserAttachedAccountsPageSubcomponent
                                .Builder
                        get() {
                            return new UserAttachedAccountsPageSubcomponentBuilder();
                        }
                    };
            this.webPaymentPageSubcomponentBuilderProvider =
                    new Provider<PagesModule_ProvideWebPaymentPage.WebPaymentPageSubcomponent.Builder>() {
                        @Override
                        public PagesModule_ProvideWebPaymentPage.WebPaymentPageSubcomponent.Builder get() {
                            return new WebPaymentPageSubcomponentBuilder();
                        }
                    };
            this.paymentFragmentSubcomponentBuilderProvider =
                    new Provider<
                            PagesModule_ProvidePaymentFragment.PaymentFragmentSubcomponent.Builder>() {
                        @Override
                        public PagesModule_ProvidePaymentFragment.PaymentFragmentSubcomponent.Builder get() {
                            return new PaymentFragmentSubcomponentBuilder();
                        }
                    };
            this.payCashPageSubcomponentBuilderProvider =
                    new Provider<PagesModule_ProvidePayCashPage.PayCashPageSubcomponent.Builder>() {
                        @Override
                        public PagesModule_ProvidePayCashPage.PayCashPageSubcomponent.Builder get() {
                            return new PayCashPageSubcomponentBuilder();
                        }
                    };
            this.blockedUserPageSubcomponentBuilderProvider =
                    new Provider<
                            PagesModule_ProvideBlockedUserPage.BlockedUserPageSubcomponent.Builder>() {
                        @Override
                        public PagesModule_ProvideBlockedUserPage.BlockedUserPageSubcomponent.Builder get() {
                            return new BlockedUserPageSubcomponentBuilder();
                        }
                    };
            this.chatsPageSubcomponentBuilderProvider =
                    new Provider<PagesModule_ProvideChatsPage.ChatsPageSubcomponent.Builder>() {
                        @Override
                        public PagesModule_ProvideChatsPage.ChatsPageSubcomponent.Builder get() {
                            return new ChatsPageSubcomponentBuilder();
                        }
                    };
            this.chatsSearchPageSubcomponentBuilderProvider =
                    new Provider<
                            PagesModule_ProvideChatsSearchPage.ChatsSearchPageSubcomponent.Builder>() {
                        @Override
                        public PagesModule_ProvideChatsSearchPage.ChatsSearchPageSubcomponent.Builder get() {
                            return new ChatsSearchPageSubcomponentBuilder();
                        }
                    };
            // The module class is PagesModule_ProvideUserSettingsListFragment, but the builder
            // returned is SettingsFragmentSubcomponentBuilder.
            this.settingsFragmentSubcomponentBuilderProvider =
                    new Provider<
                            PagesModule_ProvideUserSettingsListFragment.SettingsFragmentSubcomponent.Builder>() {
                        @Override
                        public PagesModule_ProvideUserSettingsListFragment.SettingsFragmentSubcomponent.Builder
                        get() {
                            return new SettingsFragmentSubcomponentBuilder();
                        }
                    };
            this.proSalesFragmentSubcomponentBuilderProvider =
                    new Provider<
                            PagesModule_ProvideProSalesPage.ProSalesFragmentSubcomponent.Builder>() {
                        @Override
                        public PagesModule_ProvideProSalesPage.ProSalesFragmentSubcomponent.Builder get() {
                            return new ProSalesFragmentSubcomponentBuilder();
                        }
                    };
            this.proSalesBidFragmentSubcomponentBuilderProvider =
                    new Provider<
                            PagesModule_ProvideProSalesBidPage.ProSalesBidFragmentSubcomponent.Builder>() {
                        @Override
                        public PagesModule_ProvideProSalesBidPage.ProSalesBidFragmentSubcomponent.Builder
                        get() {
                            return new ProSalesBidFragmentSubcomponentBuilder();
                        }
                    };
            this.proSalesDailyBudgetFragmentSubcomponentBuilderProvider =
                    new Provider<
                            PagesModule_ProvideProSalesDailyBudgetPage.ProSalesDailyBudgetFragmentSubcomponent
                                    .Builder>() {
                        @Override
                        public PagesModule_ProvideProSalesDailyBudgetPage
                                        .ProSalesDailyBudgetFragmentSubcomponent
                                        .Builder
                        get() {
                            return new ProSalesDailyBudgetFragmentSubcomponentBuilder();
                        }
                    };
            this.proSalesStepsFragmentSubcomponentBuilderProvider =
                    new Provider<
                            PagesModule_ProvideProSalesStepsPage.ProSalesStepsFragmentSubcomponent.Builder>() {
                        @Override
                        public PagesModule_ProvideProSalesStepsPage.ProSalesStepsFragmentSubcomponent.Builder
                        get() {
                            return new ProSalesStepsFragmentSubcomponentBuilder();
                        }
                    };
            // The Guides subcomponent comes from PagesModule_ProvideProSalesTipsPage (plural
            // Tips).
            this.proSalesGuidesFragmentSubcomponentBuilderProvider =
                    new Provider<
                            PagesModule_ProvideProSalesTipsPage.ProSalesGuidesFragmentSubcomponent.Builder>() {
                        @Override
                        public PagesModule_ProvideProSalesTipsPage.ProSalesGuidesFragmentSubcomponent.Builder
                        get() {
                            return new ProSalesGuidesFragmentSubcomponentBuilder();
                        }
                    };
            // The Tips subcomponent comes from PagesModule_ProvideProSalesTipPage (singular Tip).
            // This is the reverse of the previous entry's wording, so check both types before
            // editing either one.
            this.proSalesTipsFragmentSubcomponentBuilderProvider =
                    new Provider<
                            PagesModule_ProvideProSalesTipPage.ProSalesTipsFragmentSubcomponent.Builder>() {
                        @Override
                        public PagesModule_ProvideProSalesTipPage.ProSalesTipsFragmentSubcomponent.Builder
                        get() {
                            return new ProSalesTipsFragmentSubcomponentBuilder();
                        }
                    };
            // The Ads subcomponent comes from PagesModule_ProvideProSalesAdsPage, and the
            // single-Ad one below comes from PagesModule_ProvideProSalesAdPage. Singular and
            // plural have to stay paired as written.
            this.proSalesAdsFragmentSubcomponentBuilderProvider =
                    new Provider<
                            PagesModule_ProvideProSalesAdsPage.ProSalesAdsFragmentSubcomponent.Builder>() {
                        @Override
                        public PagesModule_ProvideProSalesAdsPage.ProSalesAdsFragmentSubcomponent.Builder
                        get() {
                            return new ProSalesAdsFragmentSubcomponentBuilder();
                        }
                    };
            this.proSalesAdFragmentSubcomponentBuilderProvider =
                    new Provider<
                            PagesModule_ProvideProSalesAdPage.ProSalesAdFragmentSubcomponent.Builder>() {
                        @Override
                        public PagesModule_ProvideProSalesAdPage.ProSalesAdFragmentSubcomponent.Builder get() {
                            return new ProSalesAdFragmentSubcomponentBuilder();
                        }
                    };
            this.postAdFragmentSubcomponentBuilderProvider =
                    new Provider<
                            PagesModule_ProvidePostAdFragment.PostAdFragmentSubcomponent.Builder>() {
                        @Override
                        public PagesModule_ProvidePostAdFragment.PostAdFragmentSubcomponent.Builder get() {
                            return new PostAdFragmentSubcomponentBuilder();
                        }
                    };
            // The module class is PagesModule_ProvideSelectDeliveryFragment, and the subcomponent
            // is SelectDeliveryOptionsFragmentSubcomponent.
            this.selectDeliveryOptionsFragmentSubcomponentBuilderProvider =
                    new Provider<
                            PagesModule_ProvideSelectDeliveryFragment.SelectDeliveryOptionsFragmentSubcomponent
                                    .Builder>() {
                        @Override
                        public PagesModule_ProvideSelectDeliveryFragment
                                        .SelectDeliveryOptionsFragmentSubcomponent
                                        .Builder
                        get() {
                            return new SelectDeliveryOptionsFragmentSubcomponentBuilder();
                        }
                    };
            this.kycFormFragmentSubcomponentBuilderProvider =
                    new Provider<PagesModule_ProvideKycFormPage.KycFormFragmentSubcomponent.Builder>() {
                        @Override
                        public PagesModule_ProvideKycFormPage.KycFormFragmentSubcomponent.Builder get() {
                            return new KycFormFragmentSubcomponentBuilder();
                        }
                    };
            this.kycFormSubmitFragmentSubcomponentBuilderProvider =
                    new Provider<
                            PagesModule_ProvideKycFormSubmitPage.KycFormSubmitFragmentSubcomponent.Builder>() {
                        @Override
                        public PagesModule_ProvideKycFormSubmitPage.KycFormSubmitFragmentSubcomponent
                                .Builder
                        get() {
                            return new KycFormSubmitFragmentSubcomponentBuilder();
                        }
                    };
            this.kycSelfieReviewFragmentSubcomponentBuilderProvider =
                    new Provider<
                            PagesModule_ProvideKycSelfieReviewPage.KycSelfieReviewFragmentSubcomponent.Builder>() {
                        @Override
                        public PagesModule_ProvideKycSelfieReviewPage.KycSelfieReviewFragmentSubcomponent
                                .Builder
                        get() {
                            return new KycSelfieReviewFragmentSubcomponentBuilder();
                        }
                    };
            this.kycCaptureIDPhotoFragmentSubcomponentBuilderProvider =
                    new Provider<
                            PagesModule_ProvideKycCaptureIDPhotoPage
                                    .KycCaptureIDPhotoFragmentSubcomponent.Builder>() {
                        @Override
                        public PagesModule_ProvideKycCaptureIDPhotoPage
                                        .KycCaptureIDPhotoFragmentSubcomponent
                                        .Builder
                        get() {
                            return new KycCaptureIDPhotoFragmentSubcomponentBuilder();
                        }
                    };
            this.feedbackSettingsFragmentSubcomponentBuilderProvider =
                    new Provider<
                            PagesModule_ProvideFeedbackSettingsFragment.FeedbackSettingsFragmentSubcomponent
                                    .Builder>() {
                        @Override
                        public PagesModule_ProvideFeedbackSettingsFragment
                                        .FeedbackSettingsFragmentSubcomponent
                                        .Builder
                        get() {
                            return new FeedbackSettingsFragmentSubcomponentBuilder();
                        }
                    };
            this.whatsAppSettingsFragmentSubcomponentBuilderProvider =
                    new Provider<
                            PagesModule_ProvideWhatsAppSettingsFragment.WhatsAppSettingsFragmentSubcomponent
                                    .Builder>() {
                        @Override
                        public PagesModule_ProvideWhatsAppSettingsFragment
                                        .WhatsAppSettingsFragmentSubcomponent
                                        .Builder
                        get() {
                            return new WhatsAppSettingsFragmentSubcomponentBuilder();
                        }
                    };
            this.leaveFeedbackFragmentSubcomponentBuilderProvider =
                    new Provider<
                            PagesModule_ProvideLeaveFeedbackFragment.LeaveFeedbackFragmentSubcomponent
                                    .Builder>() {
                        @Override
                        public PagesModule_ProvideLeaveFeedbackFragment.LeaveFeedbackFragmentSubcomponent
                                .Builder
                        get() {
                            return new LeaveFeedbackFragmentSubcomponentBuilder();
                        }
                    };
            this.advertLoanFragmentSubcomponentBuilderProvider =
                    new Provider<
                            PagesModule_ProvideAdvertLoanFragment.AdvertLoanFragmentSubcomponent.Builder>() {
                        @Override
                        public PagesModule_ProvideAdvertLoanFragment.AdvertLoanFragmentSubcomponent.Builder
                        get() {
                            return new AdvertLoanFragmentSubcomponentBuilder();
                        }
                    };
            // The module class is PagesModule_ProvideMyAdvertsFragment, and the subcomponent is
            // MyAdsFragmentSubcomponent.
            this.myAdsFragmentSubcomponentBuilderProvider =
                    new Provider<
                            PagesModule_ProvideMyAdvertsFragment.MyAdsFragmentSubcomponent.Builder>() {
                        @Override
                        public PagesModule_ProvideMyAdvertsFragment.MyAdsFragmentSubcomponent.Builder get() {
                            return new MyAdsFragmentSubcomponentBuilder();
                        }
                    };
            this.homeFragmentSubcomponentBuilderProvider =
                    new Provider<PagesModule_ProvideHomeFragment.HomeFragmentSubcomponent.Builder>() {
                        @Override
                        public PagesModule_ProvideHomeFragment.HomeFragmentSubcomponent.Builder get() {
                            return new HomeFragmentSubcomponentBuilder();
                        }
                    };
            this.subCategoriesFragmentSubcomponentBuilderProvider =
                    new Provider<
                            PagesModule_ProvideSubCategoriesFragment.SubCategoriesFragmentSubcomponent.Builder>() {
                        @Override
                        public PagesModule_ProvideSubCategoriesFragment.SubCategoriesFragmentSubcomponent
                                .Builder
                        get() {
                            return new SubCategoriesFragmentSubcomponentBuilder();
                        }
                    };
            this.sellOnlineFragmentSubcomponentBuilderProvider =
                    new Provider<
                            PagesModule_ProvideSellOnlineFragment.SellOnlineFragmentSubcomponent.Builder>() {
                        @Override
                        public PagesModule_ProvideSellOnlineFragment.SellOnlineFragmentSubcomponent.Builder
                        get() {
                            return new SellOnlineFragmentSubcomponentBuilder();
                        }
                    };
            this.businessCompanyFragmentSubcomponentBuilderProvider =
                    new Provider<
                            PagesModule_ProvideBusinessCompanyFragment
                                    .BusinessCompanyFragmentSubcomponent.Builder>() {
                        @Override
                        public PagesModule_ProvideBusinessCompanyFragment
                                        .BusinessCompanyFragmentSubcomponent
                                        .Builder
                        get() {
                            return new BusinessCompanyFragmentSubcomponentBuilder();
                        }
                    };
            // The Stores subcomponent comes from PagesModule_ProvideSettingsStoresFragment, and
            // the single Store one below comes from PagesModule_ProvideSettingsStoreFragment. The
            // two differ only by one letter.
            this.storesFragmentSubcomponentBuilderProvider =
                    new Provider<
                            PagesModule_ProvideSettingsStoresFragment.StoresFragmentSubcomponent.Builder>() {
                        @Override
                        public PagesModule_ProvideSettingsStoresFragment.StoresFragmentSubcomponent.Builder
                        get() {
                            return new StoresFragmentSubcomponentBuilder();
                        }
                    };
            this.storeFragmentSubcomponentBuilderProvider =
                    new Provider<
                            PagesModule_ProvideSettingsStoreFragment.StoreFragmentSubcomponent.Builder>() {
                        @Override
                        public PagesModule_ProvideSettingsStoreFragment.StoreFragmentSubcomponent.Builder
                        get() {
                            return new StoreFragmentSubcomponentBuilder();
                        }
                    };
            // This is the plural DeliveryOptions entry, paired with
            // PagesModule_ProvideDeliveryFragment. The singular DeliveryOption entry follows and
            // uses PagesModule_ProvideDeliveryOptionFragment.
            this.deliveryOptionsFragmentSubcomponentBuilderProvider =
                    new Provider<
                            PagesModule_ProvideDeliveryFragment.DeliveryOptionsFragmentSubcomponent.Builder>() {
                        @Override
                        public PagesModule_ProvideDeliveryFragment.DeliveryOptionsFragmentSubcomponent
                                .Builder
                        get() {
                            return new DeliveryOptionsFragmentSubcomponentBuilder();
                        }
                    };
            this.deliveryOptionFragmentSubcomponentBuilderProvider =
                    new Provider<
                            PagesModule_ProvideDeliveryOptionFragment.DeliveryOptionFragmentSubcomponent
                                    .Builder>() {
                        @Override
                        public PagesModule_ProvideDeliveryOptionFragment.DeliveryOptionFragmentSubcomponent
                                .Builder
                        get() {
                            return new DeliveryOptionFragmentSubcomponentBuilder();
                        }
                    };
            this.advertFragmentSubcomponentBuilderProvider =
                    new Provider<PagesModule_ProvideAdvertFragment.AdvertFragmentSubcomponent.Builder>() {
                        @Override
                        public PagesModule_ProvideAdvertFragment.AdvertFragmentSubcomponent.Builder get() {
                            return new AdvertFragmentSubcomponentBuilder();
                        }
                    };
            this.auctionFragmentSubcomponentBuilderProvider =
                    new Provider<PagesModule_ProvideAuctionFragment.AuctionFragmentSubcomponent.Builder>() {
                        @Override
                        public PagesModule_ProvideAuctionFragment.AuctionFragmentSubcomponent.Builder get() {
                            return new AuctionFragmentSubcomponentBuilder();
                        }
                    };
            this.singleSelectFragmentSubcomponentBuilderProvider =
                    new Provider<
                            PagesModule_ProvideSingleSelectFragment.SingleSelectFragmentSubcomponent.Builder>() {
                        @Override
                        public PagesModule_ProvideSingleSelectFragment.SingleSelectFragmentSubcomponent
                                .Builder
                        get() {
                            return new SingleSelectFragmentSubcomponentBuilder();
                        }
                    };
            this.faqFragmentSubcomponentBuilderProvider =
                    new Provider<PagesModule_ProvideFaqFragment.FaqFragmentSubcomponent.Builder>() {
                        @Override
                        public PagesModule_ProvideFaqFragment.FaqFragmentSubcomponent.Builder get() {
                            return new FaqFragmentSubcomponentBuilder();
                        }
                    };
            this.webFragmentSubcomponentBuilderProvider =
                    new Provider<PagesModule_ProvideWebFragment.WebFragmentSubcomponent.Builder>() {
                        @Override
                        public PagesModule_ProvideWebFragment.WebFragmentSubcomponent.Builder get() {
                            return new WebFragmentSubcomponentBuilder();
                        }
                    };
            this.savedFragmentSubcomponentBuilderProvider =
                    new Provider<PagesModule_ProvideSavedFragment.SavedFragmentSubcomponent.Builder>() {
                        @Override
                        public PagesModule_ProvideSavedFragment.SavedFragmentSubcomponent.Builder get() {
                            return new SavedFragmentSubcomponentBuilder();
                        }
                    };
            // The phone-related providers below are independent of one another. Each one supplies
            // its own builder type, and none reuses another provider.
            this.phoneNumbersFragmentSubcomponentBuilderProvider =
                    new Provider<
                            PagesModule_ProvidePhoneNumbersFragment.PhoneNumbersFragmentSubcomponent
                                    .Builder>() {
                        @Override
                        public PagesModule_ProvidePhoneNumbersFragment.PhoneNumbersFragmentSubcomponent
                                .Builder
                        get() {
                            return new PhoneNumbersFragmentSubcomponentBuilder();
                        }
                    };
            this.phoneChangeVariantsFragmentSubcomponentBuilderProvider =
                    new Provider<
                            PagesModule_ProvidePhoneChangeVariantsFragment
                                    .PhoneChangeVariantsFragmentSubcomponent.Builder>() {
                        @Override
                        public PagesModule_ProvidePhoneChangeVariantsFragment
                                        .PhoneChangeVariantsFragmentSubcomponent
                                        .Builder
                        get() {
                            return new PhoneChangeVariantsFragmentSubcomponentBuilder();
                        }
                    };
            this.phoneAddConfirmSmsFragmentSubcomponentBuilderProvider =
                    new Provider<
                            PagesModule_ProvidePhoneAddConfirmSmsFragment
                                    .PhoneAddConfirmSmsFragmentSubcomponent.Builder>() {
                        @Override
                        public PagesModule_ProvidePhoneAddConfirmSmsFragment
                                        .PhoneAddConfirmSmsFragmentSubcomponent
                                        .Builder
                        get() {
                            return new PhoneAddConfirmSmsFragmentSubcomponentBuilder();
                        }
                    };
            this.phoneAddFragmentSubcomponentBuilderProvider =
                    new Provider<
                            PagesModule_ProvidePhoneAddFragment.PhoneAddFragmentSubcomponent.Builder>() {
                        @Override
                        public PagesModule_ProvidePhoneAddFragment.PhoneAddFragmentSubcomponent.Builder get() {
                            return new PhoneAddFragmentSubcomponentBuilder();
                        }
                    };
            this.phoneChangeConfirmCallFragmentSubcomponentBuilderProvider =
                    new Provider<
                            PagesModule_ProvidePhoneChangeConfirmCallFragment
                                    .PhoneChangeConfirmCallFragmentSubcomponent.Builder>() {
                        @Override
                        public PagesModule_ProvidePhoneChangeConfirmCallFragment
                                        .PhoneChangeConfirmCallFragmentSubcomponent
                                        .Builder
                        get() {
                            return new PhoneChangeConfirmCallFragmentSubcomponentBuilder();
                        }
                    };
            this.phoneChangeFragmentSubcomponentBuilderProvider =
                    new Provider<
                            PagesModule_ProvidePhoneChangeFragment.PhoneChangeFragmentSubcomponent
                                    .Builder>() {
                        @Override
                        public PagesModule_ProvidePhoneChangeFragment.PhoneChangeFragmentSubcomponent
                                .Builder
                        get() {
                            return new PhoneChangeFragmentSubcomponentBuilder();
                        }
                    };
            this.phoneConfirmFragmentSubcomponentBuilderProvider =
                    new Provider<
                            PagesModule_ProvidePhoneConfirmFragment.PhoneConfirmFragmentSubcomponent
                                    .Builder>() {
                        @Override
                        public PagesModule_ProvidePhoneConfirmFragment.PhoneConfirmFragmentSubcomponent
                                .Builder
                        get() {
                            return new PhoneConfirmFragmentSubcomponentBuilder();
                        }
                    };
            this.adultConfirmationFragmentSubcomponentBuilderProvider =
                    new Provider<
                            PagesModule_ProvideAdultConfirmationFragment
                                    .AdultConfirmationFragmentSubcomponent.Builder>() {
                        @Override
                        public PagesModule_ProvideAdultConfirmationFragment
                                        .AdultConfirmationFragmentSubcomponent
                                        .Builder
                        get() {
                            return new AdultConfirmationFragmentSubcomponentBuilder();
                        }
                    };
            this.regionFragmentSubcomponentBuilderProvider =
                    new Provider<
                            PagesModule_ProvideRegionFragment.RegionFragmentSubcomponent.Builder>() {
                        @Override
                        public PagesModule_ProvideRegionFragment.RegionFragmentSubcomponent.Builder get() {
                            return new RegionFragmentSubcomponentBuilder();
                        }
                    };
            // This is the last assignment. Every provider field read through this subcomponent has
            // to be set somewhere in this method before first use.
            this.galleryFragmentSubcomponentBuilderProvider =
                    new Provider<
                            PagesModule_ProvideGalleryFragment.GalleryFragmentSubcomponent.Builder>() {
                        @Override
                        public PagesModule_ProvideGalleryFragment.GalleryFragmentSubcomponent.Builder get() {
                            return new GalleryFragmentSubcomponentBuilder();
                        }
                    };
        }

    /**
     * Delegates to injectRegionTreePickerActivity, which holds all member injection for the
     * activity.
     */
    @Override
    public void inject(RegionTreePickerActivity activity) {
      injectRegionTreePickerActivity(activity);
    }

    /**
     * Returns the same instance it was given; inject ignores the return value, so the call matters
     * only for its side effect on the activity.
     */
    private RegionTreePickerActivity injectRegionTreePickerActivity(
        RegionTreePickerActivity instance) {
      // Sets the fragment injector, the only member this subcomponent fills on the activity.
      // Fragments hosted by the activity depend on this injector to reach the fragment
      // subcomponents nested below, so it has to be set before those fragments are injected.
      RegionTreePickerActivity_MembersInjector.injectFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }

    private final class GalleryFragmentSubcomponentImpl
        implements PagesModule_ProvideGalleryFragment.GalleryFragmentSubcomponent {
      private GalleryFragmentSubcomponentImpl(GalleryFragment fragment) {}

      @Override
      public void inject(GalleryFragment fragment) {}
    }

    /**
     * Builder that a fragment must be seeded into before build. The same seed-then-build contract
     * applies to every builder in this class.
     */
    private final class GalleryFragmentSubcomponentBuilder
        extends PagesModule_ProvideGalleryFragment.GalleryFragmentSubcomponent.Builder {
      private GalleryFragment seedInstance;

      @Override
      public void seedInstance(GalleryFragment fragment) {
        // A null fragment fails here with a NullPointerException, at seeding time, instead of
        // surfacing later in build or inject. Seeding again overwrites the earlier fragment; only
        // the last one seeded reaches build.
        seedInstance = Preconditions.checkNotNull(fragment);
      }

      @Override
      public PagesModule_ProvideGalleryFragment.GalleryFragmentSubcomponent build() {
        // Throws IllegalStateException when seedInstance was never called. A null fragment is
        // already refused at seeding, so reaching build without a seed means the seeding step was
        // skipped.
        Preconditions.checkBuilderRequirement(seedInstance, GalleryFragment.class);
        // The constructor ignores the seeded fragment, so each build returns a fresh subcomponent
        // that holds no state. The builder can be seeded and built again.
        return new GalleryFragmentSubcomponentImpl(seedInstance);
      }
    }

    private final class RegionFragmentSubcomponentImpl
        implements PagesModule_ProvideRegionFragment.RegionFragmentSubcomponent {
      private RegionFragmentSubcomponentImpl(RegionFragment fragment) {}

      @Override
      public void inject(RegionFragment fragment) {}
    }

    private final class RegionFragmentSubcomponentBuilder
        extends PagesModule_ProvideRegionFragment.RegionFragmentSubcomponent.Builder {
      private RegionFragment seedInstance;

      @Override
      public void seedInstance(RegionFragment fragment) {
        seedInstance = Preconditions.checkNotNull(fragment);
      }

      @Override
      public PagesModule_ProvideRegionFragment.RegionFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, RegionFragment.class);
        return new RegionFragmentSubcomponentImpl(seedInstance);
      }
    }

    private final class AdultConfirmationFragmentSubcomponentImpl
        implements PagesModule_ProvideAdultConfirmationFragment.AdultConfirmationFragmentSubcomponent {
      private AdultConfirmationFragmentSubcomponentImpl(
          AdultConfirmationFragment fragment) {
      }

      @Override
      public void inject(AdultConfirmationFragment fragment) {}
    }

    private final class AdultConfirmationFragmentSubcomponentBuilder
        extends PagesModule_ProvideAdultConfirmationFragment.AdultConfirmationFragmentSubcomponent.Builder {
      private AdultConfirmationFragment seedInstance;

      @Override
      public void seedInstance(AdultConfirmationFragment fragment) {
        seedInstance = Preconditions.checkNotNull(fragment);
      }

      @Override
      public PagesModule_ProvideAdultConfirmationFragment.AdultConfirmationFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, AdultConfirmationFragment.class);
        return new AdultConfirmationFragmentSubcomponentImpl(seedInstance);
      }
    }

    private final class PhoneConfirmFragmentSubcomponentImpl
        implements PagesModule_ProvidePhoneConfirmFragment.PhoneConfirmFragmentSubcomponent {
      private PhoneConfirmFragmentSubcomponentImpl(PhoneConfirmFragment fragment) {
      }

      @Override
      public void inject(PhoneConfirmFragment fragment) {}
    }

    private final class PhoneConfirmFragmentSubcomponentBuilder
        extends PagesModule_ProvidePhoneConfirmFragment.PhoneConfirmFragmentSubcomponent.Builder {
      private PhoneConfirmFragment seedInstance;

      @Override
      public void seedInstance(PhoneConfirmFragment fragment) {
        seedInstance = Preconditions.checkNotNull(fragment);
      }

      @Override
      public PagesModule_ProvidePhoneConfirmFragment.PhoneConfirmFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, PhoneConfirmFragment.class);
        return new PhoneConfirmFragmentSubcomponentImpl(seedInstance);
      }
    }

    private final class PhoneChangeFragmentSubcomponentImpl
        implements PagesModule_ProvidePhoneChangeFragment.PhoneChangeFragmentSubcomponent {
      private PhoneChangeFragmentSubcomponentImpl(PhoneChangeFragment fragment) {}

      @Override
      public void inject(PhoneChangeFragment fragment) {}
    }

    private final class PhoneChangeFragmentSubcomponentBuilder
        extends PagesModule_ProvidePhoneChangeFragment.PhoneChangeFragmentSubcomponent.Builder {
      private PhoneChangeFragment seedInstance;

      @Override
      public void seedInstance(PhoneChangeFragment fragment) {
        seedInstance = Preconditions.checkNotNull(fragment);
      }

      @Override
      public PagesModule_ProvidePhoneChangeFragment.PhoneChangeFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, PhoneChangeFragment.class);
        return new PhoneChangeFragmentSubcomponentImpl(seedInstance);
      }
    }

    private final class PhoneChangeConfirmCallFragmentSubcomponentImpl
        implements PagesModule_ProvidePhoneChangeConfirmCallFragment.PhoneChangeConfirmCallFragmentSubcomponent {
      private PhoneChangeConfirmCallFragmentSubcomponentImpl(
          PhoneChangeConfirmCallFragment fragment) {
      }

      @Override
      public void inject(PhoneChangeConfirmCallFragment fragment) {}
    }

    private final class PhoneChangeConfirmCallFragmentSubcomponentBuilder
        extends PagesModule_ProvidePhoneChangeConfirmCallFragment.PhoneChangeConfirmCallFragmentSubcomponent.Builder {
      private PhoneChangeConfirmCallFragment seedInstance;

      @Override
      public void seedInstance(PhoneChangeConfirmCallFragment fragment) {
        seedInstance = Preconditions.checkNotNull(fragment);
      }

      @Override
      public PagesModule_ProvidePhoneChangeConfirmCallFragment.PhoneChangeConfirmCallFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, PhoneChangeConfirmCallFragment.class);
        return new PhoneChangeConfirmCallFragmentSubcomponentImpl(seedInstance);
      }
    }

    private final class PhoneAddFragmentSubcomponentImpl
        implements PagesModule_ProvidePhoneAddFragment.PhoneAddFragmentSubcomponent {
      private PhoneAddFragmentSubcomponentImpl(PhoneAddFragment fragment) {}

      @Override
      public void inject(PhoneAddFragment fragment) {}
    }

    private final class PhoneAddFragmentSubcomponentBuilder
        extends PagesModule_ProvidePhoneAddFragment.PhoneAddFragmentSubcomponent.Builder {
      private PhoneAddFragment seedInstance;

      @Override
      public void seedInstance(PhoneAddFragment fragment) {
        seedInstance = Preconditions.checkNotNull(fragment);
      }

      @Override
      public PagesModule_ProvidePhoneAddFragment.PhoneAddFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, PhoneAddFragment.class);
        return new PhoneAddFragmentSubcomponentImpl(seedInstance);
      }
    }

    private final class PhoneAddConfirmSmsFragmentSubcomponentImpl
        implements PagesModule_ProvidePhoneAddConfirmSmsFragment.PhoneAddConfirmSmsFragmentSubcomponent {
      private PhoneAddConfirmSmsFragmentSubcomponentImpl(
          PhoneAddConfirmSmsFragment fragment) {
      }

      @Override
      public void inject(PhoneAddConfirmSmsFragment fragment) {}
    }

    private final class PhoneAddConfirmSmsFragmentSubcomponentBuilder
        extends PagesModule_ProvidePhoneAddConfirmSmsFragment.PhoneAddConfirmSmsFragmentSubcomponent.Builder {
      private PhoneAddConfirmSmsFragment seedInstance;

      @Override
      public void seedInstance(PhoneAddConfirmSmsFragment fragment) {
        seedInstance = Preconditions.checkNotNull(fragment);
      }

      @Override
      public PagesModule_ProvidePhoneAddConfirmSmsFragment.PhoneAddConfirmSmsFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, PhoneAddConfirmSmsFragment.class);
        return new PhoneAddConfirmSmsFragmentSubcomponentImpl(seedInstance);
      }
    }

    private final class PhoneChangeVariantsFragmentSubcomponentImpl
        implements PagesModule_ProvidePhoneChangeVariantsFragment.PhoneChangeVariantsFragmentSubcomponent {
      private PhoneChangeVariantsFragmentSubcomponentImpl(
          PhoneChangeVariantsFragment fragment) {
      }

      @Override
      public void inject(PhoneChangeVariantsFragment fragment) {}
    }

    private final class PhoneChangeVariantsFragmentSubcomponentBuilder
        extends PagesModule_ProvidePhoneChangeVariantsFragment.PhoneChangeVariantsFragmentSubcomponent.Builder {
      private PhoneChangeVariantsFragment seedInstance;

      @Override
      public void seedInstance(PhoneChangeVariantsFragment fragment) {
        seedInstance = Preconditions.checkNotNull(fragment);
      }

      @Override
      public PagesModule_ProvidePhoneChangeVariantsFragment.PhoneChangeVariantsFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, PhoneChangeVariantsFragment.class);
        return new PhoneChangeVariantsFragmentSubcomponentImpl(seedInstance);
      }
    }

    private final class PhoneNumbersFragmentSubcomponentImpl
        implements PagesModule_ProvidePhoneNumbersFragment.PhoneNumbersFragmentSubcomponent {
      private PhoneNumbersFragmentSubcomponentImpl(PhoneNumbersFragment fragment) {
      }

      @Override
      public void inject(PhoneNumbersFragment fragment) {}
    }

    private final class PhoneNumbersFragmentSubcomponentBuilder
        extends PagesModule_ProvidePhoneNumbersFragment.PhoneNumbersFragmentSubcomponent.Builder {
      private PhoneNumbersFragment seedInstance;

      @Override
      public void seedInstance(PhoneNumbersFragment fragment) {
        seedInstance = Preconditions.checkNotNull(fragment);
      }

      @Override
      public PagesModule_ProvidePhoneNumbersFragment.PhoneNumbersFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, PhoneNumbersFragment.class);
        return new PhoneNumbersFragmentSubcomponentImpl(seedInstance);
      }
    }

    private final class SavedFragmentSubcomponentImpl
        implements PagesModule_ProvideSavedFragment.SavedFragmentSubcomponent {
      private SavedFragmentSubcomponentImpl(SavedFragment fragment) {}

      @Override
      public void inject(SavedFragment fragment) {}
    }

    private final class SavedFragmentSubcomponentBuilder
        extends PagesModule_ProvideSavedFragment.SavedFragmentSubcomponent.Builder {
      private SavedFragment seedInstance;

      @Override
      public void seedInstance(SavedFragment fragment) {
        seedInstance = Preconditions.checkNotNull(fragment);
      }

      @Override
      public PagesModule_ProvideSavedFragment.SavedFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, SavedFragment.class);
        return new SavedFragmentSubcomponentImpl(seedInstance);
      }
    }

    private final class WebFragmentSubcomponentImpl
        implements PagesModule_ProvideWebFragment.WebFragmentSubcomponent {
      private WebFragmentSubcomponentImpl(WebFragment fragment) {}

      @Override
      public void inject(WebFragment fragment) {}
    }

    private final class WebFragmentSubcomponentBuilder
        extends PagesModule_ProvideWebFragment.WebFragmentSubcomponent.Builder {
      private WebFragment seedInstance;

      @Override
      public void seedInstance(WebFragment fragment) {
        seedInstance = Preconditions.checkNotNull(fragment);
      }

      @Override
      public PagesModule_ProvideWebFragment.WebFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, WebFragment.class);
        return new WebFragmentSubcomponentImpl(seedInstance);
      }
    }

    private final class FaqFragmentSubcomponentImpl
        implements PagesModule_ProvideFaqFragment.FaqFragmentSubcomponent {
      private FaqFragmentSubcomponentImpl(FaqFragment fragment) {}

      @Override
      public void inject(FaqFragment fragment) {}
    }

    private final class FaqFragmentSubcomponentBuilder
        extends PagesModule_ProvideFaqFragment.FaqFragmentSubcomponent.Builder {
      private FaqFragment seedInstance;

      @Override
      public void seedInstance(FaqFragment fragment) {
        seedInstance = Preconditions.checkNotNull(fragment);
      }

      @Override
      public PagesModule_ProvideFaqFragment.FaqFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, FaqFragment.class);
        return new FaqFragmentSubcomponentImpl(seedInstance);
      }
    }

    private final class SingleSelectFragmentSubcomponentImpl
        implements PagesModule_ProvideSingleSelectFragment.SingleSelectFragmentSubcomponent {
      private SingleSelectFragmentSubcomponentImpl(SingleSelectFragment fragment) {}

      @Override
      public void inject(SingleSelectFragment fragment) {}
    }

    private final class SingleSelectFragmentSubcomponentBuilder
        extends PagesModule_ProvideSingleSelectFragment.SingleSelectFragmentSubcomponent.Builder {
      private SingleSelectFragment seedInstance;

      @Override
      public void seedInstance(SingleSelectFragment fragment) {
        seedInstance = Preconditions.checkNotNull(fragment);
      }

      @Override
      public PagesModule_ProvideSingleSelectFragment.SingleSelectFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, SingleSelectFragment.class);
        return new SingleSelectFragmentSubcomponentImpl(seedInstance);
      }
    }

    /**
     * Unlike most fragments here, the auction fragment has an injected member, so its inject does
     * real work.
     */
    private final class AuctionFragmentSubcomponentImpl
        implements PagesModule_ProvideAuctionFragment.AuctionFragmentSubcomponent {
      private AuctionFragmentSubcomponentImpl(AuctionFragment fragment) {}

      /**
       * Delegates so that member injection stays in one place. Any new injected member on the
       * auction fragment goes into injectAuctionFragment.
       */
      @Override
      public void inject(AuctionFragment fragment) {
        injectAuctionFragment(fragment);
      }

      /**
       * Returns the same instance; only the side effect on the fragment matters to inject.
       */
      private AuctionFragment injectAuctionFragment(AuctionFragment instance) {
        // The Gson value is fetched from the outer component's provider on every injection, not
        // once per subcomponent, so each fragment gets whatever that binding yields at that
        // moment. The provider field must be set before any auction fragment is injected, or this
        // call throws a NullPointerException.
        AuctionFragment_MembersInjector.injectGsonProvider(instance, gsonProvider.get());
        return instance;
      }
    }

    private final class AuctionFragmentSubcomponentBuilder
        extends PagesModule_ProvideAuctionFragment.AuctionFragmentSubcomponent.Builder {
      private AuctionFragment seedInstance;

      @Override
      public void seedInstance(AuctionFragment fragment) {
        seedInstance = Preconditions.checkNotNull(fragment);
      }

      @Override
      public PagesModule_ProvideAuctionFragment.AuctionFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, AuctionFragment.class);
        return new AuctionFragmentSubcomponentImpl(seedInstance);
      }
    }

    /**
     * The advert fragment, like the auction fragment, receives the shared Gson provider on
     * injection.
     */
    private final class AdvertFragmentSubcomponentImpl
        implements PagesModule_ProvideAdvertFragment.AdvertFragmentSubcomponent {
      private AdvertFragmentSubcomponentImpl(AdvertFragment fragment) {}

      /**
       * Delegates to injectAdvertFragment, which holds all member injection for this fragment.
       */
      @Override
      public void inject(AdvertFragment fragment) {
        injectAdvertFragment(fragment);
      }

      /**
       * Returns the same instance; only the side effect on the fragment matters to inject.
       */
      private AdvertFragment injectAdvertFragment(AdvertFragment instance) {
        // Same rule as the auction fragment: the outer provider is read on every injection and
        // must already be set, or this line throws a NullPointerException.
        AdvertFragment_MembersInjector.injectGsonProvider(instance, gsonProvider.get());
        return instance;
      }
    }

    private final class AdvertFragmentSubcomponentBuilder
        extends PagesModule_ProvideAdvertFragment.AdvertFragmentSubcomponent.Builder {
      private AdvertFragment seedInstance;

      @Override
      public void seedInstance(AdvertFragment fragment) {
        seedInstance = Preconditions.checkNotNull(fragment);
      }

      @Override
      public PagesModule_ProvideAdvertFragment.AdvertFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, AdvertFragment.class);
        return new AdvertFragmentSubcomponentImpl(seedInstance);
      }
    }

    /**
     * Covers the single delivery option screen. The plural DeliveryOptionsFragment has its own
     * subcomponent below; the two must not be swapped.
     */
    private final class DeliveryOptionFragmentSubcomponentImpl
        implements PagesModule_ProvideDeliveryOptionFragment.DeliveryOptionFragmentSubcomponent {
      private DeliveryOptionFragmentSubcomponentImpl(
          DeliveryOptionFragment fragment) {
      }

      @Override
      public void inject(DeliveryOptionFragment fragment) {}
    }

    private final class DeliveryOptionFragmentSubcomponentBuilder
        extends PagesModule_ProvideDeliveryOptionFragment.DeliveryOptionFragmentSubcomponent.Builder {
      private DeliveryOptionFragment seedInstance;

      @Override
      public void seedInstance(DeliveryOptionFragment fragment) {
        seedInstance = Preconditions.checkNotNull(fragment);
      }

      @Override
      public PagesModule_ProvideDeliveryOptionFragment.DeliveryOptionFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, DeliveryOptionFragment.class);
        return new DeliveryOptionFragmentSubcomponentImpl(seedInstance);
      }
    }

    /**
     * The module type is named ProvideDeliveryFragment, but the fragment type is
     * DeliveryOptionsFragment. Search for the module name, not the fragment name, when tracing
     * this binding.
     */
    private final class DeliveryOptionsFragmentSubcomponentImpl
        implements PagesModule_ProvideDeliveryFragment.DeliveryOptionsFragmentSubcomponent {
      private DeliveryOptionsFragmentSubcomponentImpl(
          DeliveryOptionsFragment fragment) {
      }

      @Override
      public void inject(DeliveryOptionsFragment fragment) {}
    }

    private final class DeliveryOptionsFragmentSubcomponentBuilder
        extends PagesModule_ProvideDeliveryFragment.DeliveryOptionsFragmentSubcomponent.Builder {
      private DeliveryOptionsFragment seedInstance;

      @Override
      public void seedInstance(DeliveryOptionsFragment fragment) {
        seedInstance = Preconditions.checkNotNull(fragment);
      }

      @Override
      public PagesModule_ProvideDeliveryFragment.DeliveryOptionsFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, DeliveryOptionsFragment.class);
        return new DeliveryOptionsFragmentSubcomponentImpl(seedInstance);
      }
    }

    /**
     * The module method carries a Settings prefix that the fragment name lacks. The plural
     * StoresFragment is bound separately.
     */
    private final class StoreFragmentSubcomponentImpl
        implements PagesModule_ProvideSettingsStoreFragment.StoreFragmentSubcomponent {
      private StoreFragmentSubcomponentImpl(StoreFragment fragment) {}

      @Override
      public void inject(StoreFragment fragment) {}
    }

    private final class StoreFragmentSubcomponentBuilder
        extends PagesModule_ProvideSettingsStoreFragment.StoreFragmentSubcomponent.Builder {
      private StoreFragment seedInstance;

      @Override
      public void seedInstance(StoreFragment fragment) {
        seedInstance = Preconditions.checkNotNull(fragment);
      }

      @Override
      public PagesModule_ProvideSettingsStoreFragment.StoreFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, StoreFragment.class);
        return new StoreFragmentSubcomponentImpl(seedInstance);
      }
    }

    private final class StoresFragmentSubcomponentImpl
        implements PagesModule_ProvideSettingsStoresFragment.StoresFragmentSubcomponent {
      private StoresFragmentSubcomponentImpl(StoresFragment fragment) {}

      @Override
      public void inject(StoresFragment fragment) {}
    }

        /**
         * Every builder here follows the same two-step contract: call seedInstance with a non-null
         * fragment, then call build. Calling build first throws IllegalStateException. Calling
         * seedInstance twice keeps only the last fragment.
         */
    private final class StoresFragmentSubcomponentBuilder
        extends PagesModule_ProvideSettingsStoresFragment.StoresFragmentSubcomponent.Builder {
      private StoresFragment seedInstance;

            @Override
            public void seedInstance(StoresFragment fragment) {

                // A null is rejected here with a NullPointerException, so the failure points at
                // the caller that passed it rather than at build.
                this.seedInstance = Preconditions.checkNotNull(fragment);
            }

            @Override
            public PagesModule_ProvideSettingsStoresFragment.StoresFragmentSubcomponent build() {
                // Throws IllegalStateException naming StoresFragment if seedInstance was never
                // called. Because of the null check above, a set field is always non-null.
                Preconditions.checkBuilderRequirement(seedInstance,StoresFragment.class);
                return new StoresFragmentSubcomponentImpl(seedInstance);
            }
    }

        /**
         * The constructor drops its fragment, and inject does nothing. BusinessCompanyFragment
         * fields get no values from this graph.
         */
        private final class BusinessCompanyFragmentSubcomponentImpl implements PagesModule_ProvideBusinessCompanyFragment.BusinessCompanyFragmentSubcomponent {
            private BusinessCompanyFragmentSubcomponentImpl(BusinessCompanyFragment fragment) {

            }

            /**
             * No-op. Any BusinessCompanyFragment member that expects injection keeps its default
             * value after this call.
             */
            @Override
            public void inject(BusinessCompanyFragment fragment) {

            }
        }

        /**
         * Same seed-then-build contract as the StoresFragment builder.
         */
        private final class BusinessCompanyFragmentSubcomponentBuilder extends PagesModule_ProvideBusinessCompanyFragment.BusinessCompanyFragmentSubcomponent.Builder {
            private BusinessCompanyFragment seedInstance;

            @Override
            public void seedInstance(BusinessCompanyFragment fragment) {

                this.seedInstance = Preconditions.checkNotNull(fragment);
            }

            @Override
            public PagesModule_ProvideBusinessCompanyFragment.BusinessCompanyFragmentSubcomponent build() {
                // Fails with IllegalStateException if build runs before seedInstance.
                Preconditions.checkBuilderRequirement(seedInstance,BusinessCompanyFragment.class);
                return new BusinessCompanyFragmentSubcomponentImpl(seedInstance);
            }
        }

        /**
         * The constructor ignores its argument, and inject leaves SellOnlineFragment untouched.
         */
        private final class SellOnlineFragmentSubcomponentImpl implements PagesModule_ProvideSellOnlineFragment.SellOnlineFragmentSubcomponent {
            private SellOnlineFragmentSubcomponentImpl(SellOnlineFragment fragment) {

            }

            @Override
            public void inject(SellOnlineFragment fragment) {

            }
        }

        /**
         * Same seed-then-build contract; the seeded fragment only passes validation and is not
         * kept by the result.
         */
        private final class SellOnlineFragmentSubcomponentBuilder extends PagesModule_ProvideSellOnlineFragment.SellOnlineFragmentSubcomponent.Builder {
            private SellOnlineFragment seedInstance;

            @Override
            public void seedInstance(SellOnlineFragment fragment) {

                this.seedInstance = Preconditions.checkNotNull(fragment);
            }

            @Override
            public PagesModule_ProvideSellOnlineFragment.SellOnlineFragmentSubcomponent build() {
                Preconditions.checkBuilderRequirement(seedInstance,SellOnlineFragment.class);
                return new SellOnlineFragmentSubcomponentImpl(seedInstance);
            }
        }

        /**
         * Empty subcomponent: SubCategoriesFragment receives nothing on inject.
         */
        private final class SubCategoriesFragmentSubcomponentImpl implements PagesModule_ProvideSubCategoriesFragment.SubCategoriesFragmentSubcomponent {
            private SubCategoriesFragmentSubcomponentImpl(SubCategoriesFragment fragment) {

            }

            @Override
            public void inject(SubCategoriesFragment fragment) {

            }
        }

        /**
         * Same seed-then-build contract as the other fragment builders.
         */
        private final class SubCategoriesFragmentSubcomponentBuilder extends PagesModule_ProvideSubCategoriesFragment.SubCategoriesFragmentSubcomponent.Builder {
            private SubCategoriesFragment seedInstance;

            @Override
            public void seedInstance(SubCategoriesFragment fragment) {

                this.seedInstance = Preconditions.checkNotNull(fragment);
            }

            @Override
            public PagesModule_ProvideSubCategoriesFragment.SubCategoriesFragmentSubcomponent build() {
                Preconditions.checkBuilderRequirement(seedInstance,SubCategoriesFragment.class);
                return new SubCategoriesFragmentSubcomponentImpl(seedInstance);
            }
        }

        /**
         * Empty subcomponent: HomeFragment receives nothing on inject.
         */
        private final class HomeFragmentSubcomponentImpl implements PagesModule_ProvideHomeFragment.HomeFragmentSubcomponent {
            private HomeFragmentSubcomponentImpl(HomeFragment fragment) {

            }

            @Override
            public void inject(HomeFragment fragment) {

            }
        }

        /**
         * Same seed-then-build contract; a null fragment fails in seedInstance, and a missing one
         * fails in build.
         */
        private final class HomeFragmentSubcomponentBuilder extends PagesModule_ProvideHomeFragment.HomeFragmentSubcomponent.Builder {
            private HomeFragment seedInstance;

            @Override
            public void seedInstance(HomeFragment fragment) {

                this.seedInstance = Preconditions.checkNotNull(fragment);
            }

            @Override
            public PagesModule_ProvideHomeFragment.HomeFragmentSubcomponent build() {
                Preconditions.checkBuilderRequirement(seedInstance,HomeFragment.class);
                return new HomeFragmentSubcomponentImpl(seedInstance);
            }
        }

        /**
         * MyAdsFragment is bound through the module type named ProvideMyAdvertsFragment. The two
         * names differ, so search by both when tracing this binding.
         */
        private final class MyAdsFragmentSubcomponentImpl implements PagesModule_ProvideMyAdvertsFragment.MyAdsFragmentSubcomponent {
            private MyAdsFragmentSubcomponentImpl(MyAdsFragment fragment) {

            }

            @Override
            public void inject(MyAdsFragment fragment) {

            }
        }

        /**
         * Same seed-then-build contract as the other fragment builders.
         */
        private final class MyAdsFragmentSubcomponentBuilder extends PagesModule_ProvideMyAdvertsFragment.MyAdsFragmentSubcomponent.Builder {
            private MyAdsFragment seedInstance;

            @Override
            public void seedInstance(MyAdsFragment fragment) {

                this.seedInstance = Preconditions.checkNotNull(fragment);
            }

            @Override
            public PagesModule_ProvideMyAdvertsFragment.MyAdsFragmentSubcomponent build() {
                Preconditions.checkBuilderRequirement(seedInstance,MyAdsFragment.class);
                return new MyAdsFragmentSubcomponentImpl(seedInstance);
            }
        }

        /**
         * Empty subcomponent: AdvertLoanFragment receives nothing on inject.
         */
        private final class AdvertLoanFragmentSubcomponentImpl implements PagesModule_ProvideAdvertLoanFragment.AdvertLoanFragmentSubcomponent {
            private AdvertLoanFragmentSubcomponentImpl(AdvertLoanFragment fragment) {

            }

            @Override
            public void inject(AdvertLoanFragment fragment) {

            }
        }

        /**
         * Same seed-then-build contract as the other fragment builders.
         */
        private final class AdvertLoanFragmentSubcomponentBuilder extends PagesModule_ProvideAdvertLoanFragment.AdvertLoanFragmentSubcomponent.Builder {
            private AdvertLoanFragment seedInstance;

            @Override
            public void seedInstance(AdvertLoanFragment fragment) {

                this.seedInstance = Preconditions.checkNotNull(fragment);
            }

            @Override
            public PagesModule_ProvideAdvertLoanFragment.AdvertLoanFragmentSubcomponent build() {
                Preconditions.checkBuilderRequirement(seedInstance,AdvertLoanFragment.class);
                return new AdvertLoanFragmentSubcomponentImpl(seedInstance);
            }
        }

        /**
         * Empty subcomponent: LeaveFeedbackFragment receives nothing on inject.
         */
        private final class LeaveFeedbackFragmentSubcomponentImpl implements PagesModule_ProvideLeaveFeedbackFragment.LeaveFeedbackFragmentSubcomponent {
            private LeaveFeedbackFragmentSubcomponentImpl(LeaveFeedbackFragment fragment) {

            }

            @Override
            public void inject(LeaveFeedbackFragment fragment) {

            }
        }

        /**
         * Same seed-then-build contract as the other fragment builders.
         */
        private final class LeaveFeedbackFragmentSubcomponentBuilder extends PagesModule_ProvideLeaveFeedbackFragment.LeaveFeedbackFragmentSubcomponent.Builder {
            private LeaveFeedbackFragment seedInstance;

            @Override
            public void seedInstance(LeaveFeedbackFragment fragment) {

                this.seedInstance = Preconditions.checkNotNull(fragment);
            }

            @Override
            public PagesModule_ProvideLeaveFeedbackFragment.LeaveFeedbackFragmentSubcomponent build() {
                Preconditions.checkBuilderRequirement(seedInstance,LeaveFeedbackFragment.class);
                return new LeaveFeedbackFragmentSubcomponentImpl(seedInstance);
            }
        }

        /**
         * Empty subcomponent: WhatsAppSettingsFragment receives nothing on inject.
         */
        private final class WhatsAppSettingsFragmentSubcomponentImpl implements PagesModule_ProvideWhatsAppSettingsFragment.WhatsAppSettingsFragmentSubcomponent {
            private WhatsAppSettingsFragmentSubcomponentImpl(WhatsAppSettingsFragment fragment) {

            }

            @Override
            public void inject(WhatsAppSettingsFragment fragment) {

            }
        }

        /**
         * Same seed-then-build contract as the other fragment builders.
         */
        private final class WhatsAppSettingsFragmentSubcomponentBuilder extends PagesModule_ProvideWhatsAppSettingsFragment.WhatsAppSettingsFragmentSubcomponent.Builder {
            private WhatsAppSettingsFragment seedInstance;

            @Override
            public void seedInstance(WhatsAppSettingsFragment fragment) {

                this.seedInstance = Preconditions.checkNotNull(fragment);
            }

            @Override
            public PagesModule_ProvideWhatsAppSettingsFragment.WhatsAppSettingsFragmentSubcomponent build() {
                Preconditions.checkBuilderRequirement(seedInstance,WhatsAppSettingsFragment.class);
                return new WhatsAppSettingsFragmentSubcomponentImpl(seedInstance);
            }
        }

        /**
         * Empty subcomponent: FeedbackSettingsFragment receives nothing on inject.
         */
        private final class FeedbackSettingsFragmentSubcomponentImpl implements PagesModule_ProvideFeedbackSettingsFragment.FeedbackSettingsFragmentSubcomponent {
            private FeedbackSettingsFragmentSubcomponentImpl(FeedbackSettingsFragment fragment) {

            }

            @Override
            public void inject(FeedbackSettingsFragment fragment) {

            }
        }

        /**
         * Same seed-then-build contract as the other fragment builders.
         */
        private final class FeedbackSettingsFragmentSubcomponentBuilder extends PagesModule_ProvideFeedbackSettingsFragment.FeedbackSettingsFragmentSubcomponent.Builder {
            private FeedbackSettingsFragment seedInstance;

            @Override
            public void seedInstance(FeedbackSettingsFragment fragment) {

                this.seedInstance = Preconditions.checkNotNull(fragment);
            }

            @Override
            public PagesModule_ProvideFeedbackSettingsFragment.FeedbackSettingsFragmentSubcomponent build() {
                Preconditions.checkBuilderRequirement(seedInstance,FeedbackSettingsFragment.class);
                return new FeedbackSettingsFragmentSubcomponentImpl(seedInstance);
            }
        }

        /**
         * KycCaptureIDPhotoFragment is bound through ProvideKycCaptureIDPhotoPage. The module
         * names these screens "Page" while the types say "Fragment". Inject is a no-op.
         */
        private final class KycCaptureIDPhotoFragmentSubcomponentImpl implements PagesModule_ProvideKycCaptureIDPhotoPage.KycCaptureIDPhotoFragmentSubcomponent {
            private KycCaptureIDPhotoFragmentSubcomponentImpl(KycCaptureIDPhotoFragment fragment) {

            }

            @Override
            public void inject(KycCaptureIDPhotoFragment fragment) {

            }
        }

        /**
         * Same seed-then-build contract as the other fragment builders.
         */
        private final class KycCaptureIDPhotoFragmentSubcomponentBuilder extends PagesModule_ProvideKycCaptureIDPhotoPage.KycCaptureIDPhotoFragmentSubcomponent.Builder {
            private KycCaptureIDPhotoFragment seedInstance;

            @Override
            public void seedInstance(KycCaptureIDPhotoFragment fragment) {

                this.seedInstance = Preconditions.checkNotNull(fragment);
            }

            @Override
            public PagesModule_ProvideKycCaptureIDPhotoPage.KycCaptureIDPhotoFragmentSubcomponent build() {
                Preconditions.checkBuilderRequirement(seedInstance,KycCaptureIDPhotoFragment.class);
                return new KycCaptureIDPhotoFragmentSubcomponentImpl(seedInstance);
            }
        }

        /**
         * Empty subcomponent for KycSelfieReviewFragment, bound via ProvideKycSelfieReviewPage.
         */
        private final class KycSelfieReviewFragmentSubcomponentImpl implements PagesModule_ProvideKycSelfieReviewPage.KycSelfieReviewFragmentSubcomponent {
            private KycSelfieReviewFragmentSubcomponentImpl(KycSelfieReviewFragment fragment) {

            }

            @Override
            public void inject(KycSelfieReviewFragment fragment) {

            }
        }

        /**
         * Same seed-then-build contract as the other fragment builders.
         */
        private final class KycSelfieReviewFragmentSubcomponentBuilder extends PagesModule_ProvideKycSelfieReviewPage.KycSelfieReviewFragmentSubcomponent.Builder {
            private KycSelfieReviewFragment seedInstance;

            @Override
            public void seedInstance(KycSelfieReviewFragment fragment) {

                this.seedInstance = Preconditions.checkNotNull(fragment);
            }

            @Override
            public PagesModule_ProvideKycSelfieReviewPage.KycSelfieReviewFragmentSubcomponent build() {
                Preconditions.checkBuilderRequirement(seedInstance,KycSelfieReviewFragment.class);
                return new KycSelfieReviewFragmentSubcomponentImpl(seedInstance);
            }
        }

        /**
         * Empty subcomponent for KycFormSubmitFragment, bound via ProvideKycFormSubmitPage.
         */
        private final class KycFormSubmitFragmentSubcomponentImpl implements PagesModule_ProvideKycFormSubmitPage.KycFormSubmitFragmentSubcomponent {
            private KycFormSubmitFragmentSubcomponentImpl(KycFormSubmitFragment fragment) {

            }

            @Override
            public void inject(KycFormSubmitFragment fragment) {

            }
        }

        /**
         * Same seed-then-build contract as the other fragment builders.
         */
        private final class KycFormSubmitFragmentSubcomponentBuilder extends PagesModule_ProvideKycFormSubmitPage.KycFormSubmitFragmentSubcomponent.Builder {
            private KycFormSubmitFragment seedInstance;

            @Override
            public void seedInstance(KycFormSubmitFragment fragment) {

                this.seedInstance = Preconditions.checkNotNull(fragment);
            }

            @Override
            public PagesModule_ProvideKycFormSubmitPage.KycFormSubmitFragmentSubcomponent build() {
                Preconditions.checkBuilderRequirement(seedInstance,KycFormSubmitFragment.class);
                return new KycFormSubmitFragmentSubcomponentImpl(seedInstance);
            }
        }

        /**
         * Empty subcomponent for KycFormFragment, bound via ProvideKycFormPage. It is distinct
         * from the KycFormSubmitFragment binding above.
         */
        private final class KycFormFragmentSubcomponentImpl implements PagesModule_ProvideKycFormPage.KycFormFragmentSubcomponent {
            private KycFormFragmentSubcomponentImpl(KycFormFragment fragment) {

            }

            @Override
            public void inject(KycFormFragment fragment) {

            }
        }

        /**
         * Same seed-then-build contract as the other fragment builders.
         */
        private final class KycFormFragmentSubcomponentBuilder extends PagesModule_ProvideKycFormPage.KycFormFragmentSubcomponent.Builder {
            private KycFormFragment seedInstance;

            @Override
            public void seedInstance(KycFormFragment fragment) {

                this.seedInstance = Preconditions.checkNotNull(fragment);
            }

            @Override
            public PagesModule_ProvideKycFormPage.KycFormFragmentSubcomponent build() {
                Preconditions.checkBuilderRequirement(seedInstance,KycFormFragment.class);
                return new KycFormFragmentSubcomponentImpl(seedInstance);
            }
        }

        /**
         * SelectDeliveryOptionsFragment is bound through ProvideSelectDeliveryFragment. Inject is
         * a no-op.
         */
        private final class SelectDeliveryOptionsFragmentSubcomponentImpl implements PagesModule_ProvideSelectDeliveryFragment.SelectDeliveryOptionsFragmentSubcomponent {
            private SelectDeliveryOptionsFragmentSubcomponentImpl(SelectDeliveryOptionsFragment fragment) {

            }

            @Override
            public void inject(SelectDeliveryOptionsFragment fragment) {

            }
        }

        /**
         * Same seed-then-build contract as the other fragment builders.
         */
        private final class SelectDeliveryOptionsFragmentSubcomponentBuilder extends PagesModule_ProvideSelectDeliveryFragment.SelectDeliveryOptionsFragmentSubcomponent.Builder {
            private SelectDeliveryOptionsFragment seedInstance;

            @Override
            public void seedInstance(SelectDeliveryOptionsFragment fragment) {

                this.seedInstance = Preconditions.checkNotNull(fragment);
            }

            @Override
            public PagesModule_ProvideSelectDeliveryFragment.SelectDeliveryOptionsFragmentSubcomponent build() {
                Preconditions.checkBuilderRequirement(seedInstance,SelectDeliveryOptionsFragment.class);
                return new SelectDeliveryOptionsFragmentSubcomponentImpl(seedInstance);
            }
        }

        /**
         * The only subcomponent shown whose inject writes anything: it sets a GsonProvider value
         * on PostAdFragment through the outer component's provider.
         */
        private final class PostAdFragmentSubcomponentImpl implements PagesModule_ProvidePostAdFragment.PostAdFragmentSubcomponent {
            private PostAdFragmentSubcomponentImpl(PostAdFragment fragment) {

            }

            @Override
            public void inject(PostAdFragment fragment) {
                // The returned instance is ignored; the fragment is changed in place.
                injectPostAdFragment(fragment);
            }

            /**
             * Returns the same object it received, so a caller can chain on it.
             */
            private PostAdFragment injectPostAdFragment(PostAdFragment instance) {
                // gsonProvider is resolved again on every inject call. Whether two PostAdFragments
                // end up with the same object depends on how that provider is bound. This line
                // throws if the outer gsonProvider field is still null.
                PostAdFragment_MembersInjector.injectGson(instance, gsonProvider.get());
                return instance;
            }
        }

        /**
         * Same seed-then-build contract as the other fragment builders.
         */
        private final class PostAdFragmentSubcomponentBuilder extends PagesModule_ProvidePostAdFragment.PostAdFragmentSubcomponent.Builder {
            private PostAdFragment seedInstance;

            @Override
            public void seedInstance(PostAdFragment fragment) {

                this.seedInstance = Preconditions.checkNotNull(fragment);
            }

            @Override
            public PagesModule_ProvidePostAdFragment.PostAdFragmentSubcomponent build() {
                Preconditions.checkBuilderRequirement(seedInstance,PostAdFragment.class);
                return new PostAdFragmentSubcomponentImpl(seedInstance);
            }
        }

        /**
         * Empty subcomponent for ProSalesAdFragment (single ad), bound via ProvideProSalesAdPage.
         */
        private final class ProSalesAdFragmentSubcomponentImpl implements PagesModule_ProvideProSalesAdPage.ProSalesAdFragmentSubcomponent {
            private ProSalesAdFragmentSubcomponentImpl(ProSalesAdFragment fragment) {

            }

            @Override
            public void inject(ProSalesAdFragment fragment) {

            }
        }

        /**
         * Same seed-then-build contract as the other fragment builders.
         */
        private final class ProSalesAdFragmentSubcomponentBuilder extends PagesModule_ProvideProSalesAdPage.ProSalesAdFragmentSubcomponent.Builder {
            private ProSalesAdFragment seedInstance;

            @Override
            public void seedInstance(ProSalesAdFragment fragment) {

                this.seedInstance = Preconditions.checkNotNull(fragment);
            }

            @Override
            public PagesModule_ProvideProSalesAdPage.ProSalesAdFragmentSubcomponent build() {
                Preconditions.checkBuilderRequirement(seedInstance,ProSalesAdFragment.class);
                return new ProSalesAdFragmentSubcomponentImpl(seedInstance);
            }
        }

        /**
         * Empty subcomponent for ProSalesAdsFragment (plural), bound via ProvideProSalesAdsPage.
         * Keep it apart from the single-ad binding above.
         */
        private final class ProSalesAdsFragmentSubcomponentImpl implements PagesModule_ProvideProSalesAdsPage.ProSalesAdsFragmentSubcomponent {
            private ProSalesAdsFragmentSubcomponentImpl(ProSalesAdsFragment fragment) {

            }

            @Override
            public void inject(ProSalesAdsFragment fragment) {

            }
        }

        /**
         * Same seed-then-build contract as the other fragment builders.
         */
        private final class ProSalesAdsFragmentSubcomponentBuilder extends PagesModule_ProvideProSalesAdsPage.ProSalesAdsFragmentSubcomponent.Builder {
            private ProSalesAdsFragment seedInstance;

            @Override
            public void seedInstance(ProSalesAdsFragment fragment) {

                this.seedInstance = Preconditions.checkNotNull(fragment);
            }

            @Override
            public PagesModule_ProvideProSalesAdsPage.ProSalesAdsFragmentSubcomponent build() {
                Preconditions.checkBuilderRequirement(seedInstance,ProSalesAdsFragment.class);
                return new ProSalesAdsFragmentSubcomponentImpl(seedInstance);
            }
        }

        /**
         * ProSalesTipsFragment is bound through ProvideProSalesTipPage (singular "Tip").
         */
        private final class ProSalesTipsFragmentSubcomponentImpl implements PagesModule_ProvideProSalesTipPage.ProSalesTipsFragmentSubcomponent {
            private ProSalesTipsFragmentSubcomponentImpl(ProSalesTipsFragment fragment) {

            }

            @Override
            public void inject(ProSalesTipsFragment fragment) {

            }
        }

        /**
         * Same seed-then-build contract as the other fragment builders.
         */
        private final class ProSalesTipsFragmentSubcomponentBuilder extends PagesModule_ProvideProSalesTipPage.ProSalesTipsFragmentSubcomponent.Builder {
            private ProSalesTipsFragment seedInstance;

            @Override
            public void seedInstance(ProSalesTipsFragment fragment) {

                this.seedInstance = Preconditions.checkNotNull(fragment);
            }

            @Override
            public PagesModule_ProvideProSalesTipPage.ProSalesTipsFragmentSubcomponent build() {
                Preconditions.checkBuilderRequirement(seedInstance,ProSalesTipsFragment.class);
                return new ProSalesTipsFragmentSubcomponentImpl(seedInstance);
            }
        }

        /**
         * ProSalesGuidesFragment is bound through ProvideProSalesTipsPage (plural "Tips"), not
         * through the Tip page above. Match these bindings by fragment type, not by module name.
         */
        private final class ProSalesGuidesFragmentSubcomponentImpl implements PagesModule_ProvideProSalesTipsPage.ProSalesGuidesFragmentSubcomponent {
            private ProSalesGuidesFragmentSubcomponentImpl(ProSalesGuidesFragment fragment) {

            }

            @Override
            public void inject(ProSalesGuidesFragment fragment) {

            }
        }

        /**
         * Same seed-then-build contract as the other fragment builders.
         */
        private final class ProSalesGuidesFragmentSubcomponentBuilder extends PagesModule_ProvideProSalesTipsPage.ProSalesGuidesFragmentSubcomponent.Builder {
            private ProSalesGuidesFragment seedInstance;

            @Override
            public void seedInstance(ProSalesGuidesFragment fragment) {

                this.seedInstance = Preconditions.checkNotNull(fragment);
            }

            @Override
            public PagesModule_ProvideProSalesTipsPage.ProSalesGuidesFragmentSubcomponent build() {
                Preconditions.checkBuilderRequirement(seedInstance,ProSalesGuidesFragment.class);
                return new ProSalesGuidesFragmentSubcomponentImpl(seedInstance);
            }
        }

        /**
         * Same no-op shape as the other fragment subcomponents: the constructor drops its
         * argument, and inject changes nothing.
         */
        private final class ProSalesStepsFragmentSubcomponentImpl implements PagesModule_ProvideProSalesStepsPage.ProSalesStepsFragmentSubcomponent {
            private ProSalesStepsFragmentSubcomponentImpl(ProSalesStepsFragment fragment) {

            }

            @Override
            public void inject(ProSalesStepsFragment fragment) {

            }
        }

    private final class ProSalesStepsFragmentSubcomponentBuilder extends PagesModule_ProvideProSalesStepsPage.ProSalesStepsFragmentSubcomponent.Builder {
      private ProSalesStepsFragment seedInstance;

      @Override
      public void seedInstance(ProSalesStepsFragment instance) {
        // A null fragment fails here with NullPointerException, so build() only has to guard
        // against the seed never being set.
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public PagesModule_ProvideProSalesStepsPage.ProSalesStepsFragmentSubcomponent build() {
        // Throws IllegalStateException naming ProSalesStepsFragment when seedInstance() was never
        // called. A subcomponent therefore never exists without its fragment.
        Preconditions.checkBuilderRequirement(seedInstance, ProSalesStepsFragment.class);
        return new ProSalesStepsFragmentSubcomponentImpl(seedInstance);
      }
    }

    private final class ProSalesFragmentSubcomponentImpl implements PagesModule_ProvideProSalesPage.ProSalesFragmentSubcomponent {
      /**
       * The fragment argument is not stored; this subcomponent keeps no reference to its fragment.
       */
      private ProSalesFragmentSubcomponentImpl(ProSalesFragment fragment) {

      }

      /**
       * Injection is a no-op: no fields of the fragment are set, so it must not rely on injected
       * members.
       */
      @Override
      public void inject(ProSalesFragment fragment) {}

    }

    private final class ProSalesFragmentSubcomponentBuilder extends PagesModule_ProvideProSalesPage.ProSalesFragmentSubcomponent.Builder {
      private ProSalesFragment seedInstance;

      @Override
      public void seedInstance(ProSalesFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public PagesModule_ProvideProSalesPage.ProSalesFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, ProSalesFragment.class);
        return new ProSalesFragmentSubcomponentImpl(seedInstance);
      }
    }

    private final class ProSalesDailyBudgetFragmentSubcomponentImpl implements PagesModule_ProvideProSalesDailyBudgetPage.ProSalesDailyBudgetFragmentSubcomponent {
      /**
       * The fragment argument is not stored.
       */
      private ProSalesDailyBudgetFragmentSubcomponentImpl(ProSalesDailyBudgetFragment fragment) {

      }

      /**
       * No members are injected into the daily budget fragment.
       */
      @Override
      public void inject(ProSalesDailyBudgetFragment fragment) {}

    }

    private final class ProSalesDailyBudgetFragmentSubcomponentBuilder extends PagesModule_ProvideProSalesDailyBudgetPage.ProSalesDailyBudgetFragmentSubcomponent.Builder {
      private ProSalesDailyBudgetFragment seedInstance;

      @Override
      public void seedInstance(ProSalesDailyBudgetFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public PagesModule_ProvideProSalesDailyBudgetPage.ProSalesDailyBudgetFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, ProSalesDailyBudgetFragment.class);
        return new ProSalesDailyBudgetFragmentSubcomponentImpl(seedInstance);
      }
    }

    private final class ProSalesBidFragmentSubcomponentImpl implements PagesModule_ProvideProSalesBidPage.ProSalesBidFragmentSubcomponent {
      /**
       * The fragment argument is not stored.
       */
      private ProSalesBidFragmentSubcomponentImpl(ProSalesBidFragment fragment) {

      }

      /**
       * No members are injected into the bid fragment.
       */
      @Override
      public void inject(ProSalesBidFragment fragment) {}

    }

    private final class ProSalesBidFragmentSubcomponentBuilder extends PagesModule_ProvideProSalesBidPage.ProSalesBidFragmentSubcomponent.Builder {
      private ProSalesBidFragment seedInstance;

      @Override
      public void seedInstance(ProSalesBidFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public PagesModule_ProvideProSalesBidPage.ProSalesBidFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, ProSalesBidFragment.class);
        return new ProSalesBidFragmentSubcomponentImpl(seedInstance);
      }
    }

    private final class SettingsFragmentSubcomponentImpl implements PagesModule_ProvideUserSettingsListFragment.SettingsFragmentSubcomponent {
      /**
       * The fragment argument is not stored.
       */
      private SettingsFragmentSubcomponentImpl(SettingsFragment fragment) {

      }

      /**
       * No members are injected into the settings fragment.
       */
      @Override
      public void inject(SettingsFragment fragment) {}

    }

    private final class SettingsFragmentSubcomponentBuilder extends PagesModule_ProvideUserSettingsListFragment.SettingsFragmentSubcomponent.Builder {
      private SettingsFragment seedInstance;

      @Override
      public void seedInstance(SettingsFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public PagesModule_ProvideUserSettingsListFragment.SettingsFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, SettingsFragment.class);
        return new SettingsFragmentSubcomponentImpl(seedInstance);
      }
    }

    private final class ChatsSearchPageSubcomponentImpl implements PagesModule_ProvideChatsSearchPage.ChatsSearchPageSubcomponent {
      private ChatsSearchPageSubcomponentImpl(ChatsSearchPage page) {

      }

      @Override
      public void inject(ChatsSearchPage chatsSearchPage) {
        injectChatsSearchPage(chatsSearchPage);
      }

      private ChatsSearchPage injectChatsSearchPage(ChatsSearchPage instance) {
        // The factory is fetched from the provider on each injection, so re-injecting a page may
        // hand it a different factory if the provider is unscoped.
        ChatsSearchPage_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        return instance;
      }
    }

    private final class ChatsSearchPageSubcomponentBuilder extends PagesModule_ProvideChatsSearchPage.ChatsSearchPageSubcomponent.Builder {
      private ChatsSearchPage seedInstance;

      @Override
      public void seedInstance(ChatsSearchPage instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public PagesModule_ProvideChatsSearchPage.ChatsSearchPageSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, ChatsSearchPage.class);
        return new ChatsSearchPageSubcomponentImpl(seedInstance);
      }
    }

    private final class ChatsPageSubcomponentImpl implements PagesModule_ProvideChatsPage.ChatsPageSubcomponent {
      /**
       * The page argument is not stored.
       */
      private ChatsPageSubcomponentImpl(ChatsPage page) {

      }

      /**
       * No members are injected into ChatsPage; unlike ChatsSearchPage it receives no view model
       * factory.
       */
      @Override
      public void inject(ChatsPage chatsPage) {}

    }

    private final class ChatsPageSubcomponentBuilder extends PagesModule_ProvideChatsPage.ChatsPageSubcomponent.Builder {
      private ChatsPage seedInstance;

      @Override
      public void seedInstance(ChatsPage instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public PagesModule_ProvideChatsPage.ChatsPageSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, ChatsPage.class);
        return new ChatsPageSubcomponentImpl(seedInstance);
      }
    }

    private final class BlockedUserPageSubcomponentImpl implements PagesModule_ProvideBlockedUserPage.BlockedUserPageSubcomponent {
      private final BlockedUserPage seedInstance;

      /**
       * Keeps the page so each presenter built later is bound to it.
       */
      private BlockedUserPageSubcomponentImpl(BlockedUserPage seedInstanceParam) {
        this.seedInstance = seedInstanceParam;
      }

      /**
       * A fresh model per call, combining the shared Gson and ProfileManager.
       */
      private BlockedUserModel getBlockedUserModel() {
        return new BlockedUserModel(provideGsonProvider.get(), profileManagerProvider.get());
      }

      private BlockedUserPresenter getBlockedUserPresenter() {
        // A new presenter and model are created on every call; nothing is cached in this
        // subcomponent.
        return new BlockedUserPresenter(seedInstance, getBlockedUserModel());
      }

      @Override
      public void inject(BlockedUserPage blockedUserPage) {
        injectBlockedUserPage(blockedUserPage);
      }

      private BlockedUserPage injectBlockedUserPage(BlockedUserPage instance) {
        // The presenter is wired to the page captured by the builder, not to the instance
        // argument. If inject() is ever given a different page, that page gets a presenter that
        // talks to the seed page.
        BlockedUserPage_MembersInjector.injectPresenter(instance, getBlockedUserPresenter());
        return instance;
      }
    }

    private final class BlockedUserPageSubcomponentBuilder extends PagesModule_ProvideBlockedUserPage.BlockedUserPageSubcomponent.Builder {
      private BlockedUserPage seedInstance;

      @Override
      public void seedInstance(BlockedUserPage instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public PagesModule_ProvideBlockedUserPage.BlockedUserPageSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, BlockedUserPage.class);
        return new BlockedUserPageSubcomponentImpl(seedInstance);
      }
    }

    private final class PayCashPageSubcomponentImpl implements PagesModule_ProvidePayCashPage.PayCashPageSubcomponent {
      private final PayCashPage seedInstance;

      private PayCashPageSubcomponentImpl(PayCashPage seedInstanceParam) {
        this.seedInstance = seedInstanceParam;
      }

      /**
       * A new model per call, wrapping the shared Api.
       */
      private PayCashModel getPayCashModel() {
        return new PayCashModel(apiProvider.get());
      }

      private PayCashPresenter getPayCashPresenter() {
        return new PayCashPresenter(seedInstance, getPayCashModel());
      }

      @Override
      public void inject(PayCashPage payCashPage) {
        injectPayCashPage(payCashPage);
      }

      private PayCashPage injectPayCashPage(PayCashPage instance) {
        PayCashPage_MembersInjector.injectPresenter(instance, getPayCashPresenter());
        return instance;
      }
    }

    private final class PayCashPageSubcomponentBuilder extends PagesModule_ProvidePayCashPage.PayCashPageSubcomponent.Builder {
      private PayCashPage seedInstance;

      @Override
      public void seedInstance(PayCashPage instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public PagesModule_ProvidePayCashPage.PayCashPageSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, PayCashPage.class);
        return new PayCashPageSubcomponentImpl(seedInstance);
      }
    }

    private final class PaymentFragmentSubcomponentImpl implements PagesModule_ProvidePaymentFragment.PaymentFragmentSubcomponent {
      /**
       * The fragment argument is not stored.
       */
      private PaymentFragmentSubcomponentImpl(PaymentFragment fragment) {

      }

      /**
       * No members are injected into PaymentFragment.
       */
      @Override
      public void inject(PaymentFragment paymentFragment) {}

    }

    private final class PaymentFragmentSubcomponentBuilder extends PagesModule_ProvidePaymentFragment.PaymentFragmentSubcomponent.Builder {
      private PaymentFragment seedInstance;

      @Override
      public void seedInstance(PaymentFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public PagesModule_ProvidePaymentFragment.PaymentFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, PaymentFragment.class);
        return new PaymentFragmentSubcomponentImpl(seedInstance);
      }
    }

    private final class WebPaymentPageSubcomponentImpl implements PagesModule_ProvideWebPaymentPage.WebPaymentPageSubcomponent {
      private final WebPaymentPage seedInstance;

      private WebPaymentPageSubcomponentImpl(WebPaymentPage seedInstanceParam) {
        this.seedInstance = seedInstanceParam;
      }

      /**
       * A new model per call; the event tracker and auction prefs are resolved at the moment the
       * presenter is built.
       */
      private WebPaymentModel getWebPaymentModel() {
        return new WebPaymentModel(apiProvider.get(), eventTrackerProvider.get(), getAuctionPrefs());
      }

      private WebPaymentPresenter getWebPaymentPresenter() {
        return new WebPaymentPresenter(seedInstance, getWebPaymentModel());
      }

      @Override
      public void inject(WebPaymentPage webPaymentPage) {
        injectWebPaymentPage(webPaymentPage);
      }

      private WebPaymentPage injectWebPaymentPage(WebPaymentPage instance) {
        WebPaymentPage_MembersInjector.injectPresenter(instance, getWebPaymentPresenter());
        return instance;
      }
    }

    private final class WebPaymentPageSubcomponentBuilder extends PagesModule_ProvideWebPaymentPage.WebPaymentPageSubcomponent.Builder {
      private WebPaymentPage seedInstance;

      @Override
      public void seedInstance(WebPaymentPage instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public PagesModule_ProvideWebPaymentPage.WebPaymentPageSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, WebPaymentPage.class);
        return new WebPaymentPageSubcomponentImpl(seedInstance);
      }
    }

    private final class UserAttachedAccountsPageSubcomponentImpl implements PagesModule_ProvideAttachedAccountsPage.UserAttachedAccountsPageSubcomponent {
      private final UserAttachedAccountsPage seedInstance;

      private UserAttachedAccountsPageSubcomponentImpl(UserAttachedAccountsPage seedInstanceParam) {
        this.seedInstance = seedInstanceParam;
      }

      /**
       * Each call builds a new model; only the three dependencies come from the shared providers.
       */
      private UserAttachedAccountsModel getUserAttachedAccountsModel() {
        return new UserAttachedAccountsModel(profileManagerProvider.get(), apiProvider.get(), deviceInfoPrefsProvider.get());
      }

      private UserAttachedAccountsPresenter getUserAttachedAccountsPresenter() {
        // profileManagerProvider.get() is called here and again inside
        // getUserAttachedAccountsModel(). Whether presenter and model share one ProfileManager
        // depends on how that provider is bound, not on this method.
        return new UserAttachedAccountsPresenter(seedInstance, profileManagerProvider.get(), getUserAttachedAccountsModel());
      }

      @Override
      public void inject(UserAttachedAccountsPage userAttachedAccountsPage) {
        injectUserAttachedAccountsPage(userAttachedAccountsPage);
      }

      private UserAttachedAccountsPage injectUserAttachedAccountsPage(UserAttachedAccountsPage instance) {
        UserAttachedAccountsPage_MembersInjector.injectPresenter(instance, getUserAttachedAccountsPresenter());
        return instance;
      }
    }

    private final class UserAttachedAccountsPageSubcomponentBuilder extends PagesModule_ProvideAttachedAccountsPage.UserAttachedAccountsPageSubcomponent.Builder {
      private UserAttachedAccountsPage seedInstance;

      @Override
      public void seedInstance(UserAttachedAccountsPage instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public PagesModule_ProvideAttachedAccountsPage.UserAttachedAccountsPageSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, UserAttachedAccountsPage.class);
        return new UserAttachedAccountsPageSubcomponentImpl(seedInstance);
      }
    }

    private final class DuplicateAccountPageSubcomponentImpl implements PagesModule_ProvideDuplicateAccountPage.DuplicateAccountPageSubcomponent {
      private final DuplicateAccountPage seedInstance;

      private DuplicateAccountPageSubcomponentImpl(DuplicateAccountPage seedInstanceParam) {
        this.seedInstance = seedInstanceParam;
      }

      /**
       * A new gateway per presenter, built from the shared ApiService and Gson.
       */
      private DuplicateAccountGateway getDuplicateAccountGateway() {
        return new DuplicateAccountGateway(apiServiceProvider.get(), provideGsonProvider.get());
      }

      private DuplicateAccountPresenter getDuplicateAccountPresenter() {
        return new DuplicateAccountPresenter(seedInstance, getDuplicateAccountGateway());
      }

      @Override
      public void inject(DuplicateAccountPage duplicateAccountPage) {
        injectDuplicateAccountPage(duplicateAccountPage);
      }

      private DuplicateAccountPage injectDuplicateAccountPage(DuplicateAccountPage instance) {
        DuplicateAccountPage_MembersInjector.injectPresenter(instance, getDuplicateAccountPresenter());
        return instance;
      }
    }

    private final class DuplicateAccountPageSubcomponentBuilder extends PagesModule_ProvideDuplicateAccountPage.DuplicateAccountPageSubcomponent.Builder {
      private DuplicateAccountPage seedInstance;

      @Override
      public void seedInstance(DuplicateAccountPage instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public PagesModule_ProvideDuplicateAccountPage.DuplicateAccountPageSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, DuplicateAccountPage.class);
        return new DuplicateAccountPageSubcomponentImpl(seedInstance);
      }
    }

    private final class FeedbackAppealPageSubcomponentImpl implements PagesModule_ProvideAppealPage.FeedbackAppealPageSubcomponent {
      private final FeedbackAppealPage seedInstance;

      private FeedbackAppealPageSubcomponentImpl(FeedbackAppealPage seedInstanceParam) {
        this.seedInstance = seedInstanceParam;
      }

      /**
       * Lowest layer of the appeal chain: page ← presenter ← model ← API model. Each layer is
       * rebuilt on every call.
       */
      private FeedbackAppealApiModel getFeedbackAppealApiModel() {
        return new FeedbackAppealApiModel(apiServiceProvider.get(), provideGsonProvider.get());
      }

      private FeedbackAppealModel getFeedbackAppealModel() {
        return new FeedbackAppealModel(getFeedbackAppealApiModel());
      }

      private FeedbackAppealPresenter getFeedbackAppealPresenter() {
        return new FeedbackAppealPresenter(seedInstance, getFeedbackAppealModel());
      }

      @Override
      public void inject(FeedbackAppealPage feedbackAppealPage) {
        injectFeedbackAppealPage(feedbackAppealPage);
      }

      /**
       * Presenter and model are injected as two separate FeedbackAppealModel objects, each with
       * its own FeedbackAppealApiModel, because getFeedbackAppealModel() builds a new one on every
       * call. State the presenter keeps is not seen through the page's model field. Inject the
       * presenter first; reordering changes nothing, since neither step reads the other.
       */
      private FeedbackAppealPage injectFeedbackAppealPage(FeedbackAppealPage instance) {
        FeedbackAppealPage_MembersInjector.injectPresenter(instance, getFeedbackAppealPresenter());
        FeedbackAppealPage_MembersInjector.injectModel(instance, getFeedbackAppealModel());
        return instance;
      }
    }

    private final class FeedbackAppealPageSubcomponentBuilder extends PagesModule_ProvideAppealPage.FeedbackAppealPageSubcomponent.Builder {
      private FeedbackAppealPage seedInstance;

      @Override
      public void seedInstance(FeedbackAppealPage instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public PagesModule_ProvideAppealPage.FeedbackAppealPageSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, FeedbackAppealPage.class);
        return new FeedbackAppealPageSubcomponentImpl(seedInstance);
      }
    }

    /**
     * Wires the OTP page. The presenter is handed seedInstance as its view, while the presenter
     * field is written into the argument of inject. The two must be the same page, or the page
     * ends up holding a presenter that drives another view. The same rule holds for every seeded
     * subcomponent below.
     */
    private final class AuthOtpPageSubcomponentImpl implements PagesModule_ProvideSignOtpPage.AuthOtpPageSubcomponent {
      /**
       * Only the page is kept; this subcomponent builds no presenter or model for it.
       */
      private final AuthOtpPage seedInstance;

      private AuthOtpPageSubcomponentImpl(AuthOtpPage seedInstanceParam) {
        this.seedInstance = seedInstanceParam;
      }

      @Override
      public void inject(AuthOtpPage authOtpPage) {
        injectAuthOtpPage(authOtpPage);
      }

      /**
       * Builds a new model on every call, so each inject gets its own model and nothing is shared
       * between pages.
       */
      private AuthOtpModel getAuthOtpModel() {
        return new AuthOtpModel(apiServiceProvider.get(), provideGsonProvider.get());
      }

      private AuthOtpPresenter getAuthOtpPresenter() {
        return new AuthOtpPresenter(seedInstance, getAuthOtpModel());
      }

      /**
       * Returns the instance only so calls can be chained; inject ignores the result.
       */
      private AuthOtpPage injectAuthOtpPage(AuthOtpPage instance) {
        AuthOtpPage_MembersInjector.injectPresenter(instance, getAuthOtpPresenter());
        return instance;
      }
    }

    /**
     * Wires the balance history page with the same seed rule as the OTP page.
     */
    private final class BalanceHistoryPageSubcomponentImpl implements PagesModule_ProvideBalanceHistoryPage.BalanceHistoryPageSubcomponent {
      private final BalanceHistoryPage seedInstance;

      private BalanceHistoryPageSubcomponentImpl(BalanceHistoryPage seedInstance) {
        this.seedInstance = seedInstance;     }

      @Override
      public void inject(BalanceHistoryPage balanceHistoryPage) {
        injectBalanceHistoryPage(balanceHistoryPage);
      }

      private BalanceHistoryRepository getBalanceHistoryRepository() {
        return new BalanceHistoryRepository(apiServiceProvider.get(), provideGsonProvider.get());
      }

      private BalanceHistoryPresenter getBalanceHistoryPresenter() {
        // getFileUtils is not declared in this class, so it resolves to an enclosing class.
        return new BalanceHistoryPresenter(seedInstance, getFileUtils(), getBalanceHistoryRepository());
      }

      private BalanceHistoryPage injectBalanceHistoryPage(BalanceHistoryPage instance) {
        BalanceHistoryPage_MembersInjector.injectPresenter(instance, getBalanceHistoryPresenter());
        return instance;
      }
    }

    /**
     * Exists only so the page type has a subcomponent; no member is injected.
     */
    private final class BalanceFragmentSubcomponentImpl implements PagesModule_ProvideBalanceFragment.BalanceFragmentSubcomponent {
      /**
       * The fragment is taken and dropped, yet the builder still rejects null and an unset seed.
       */
      private BalanceFragmentSubcomponentImpl(BalanceFragment balanceFragment) {}

      // BalanceFragment has no injected members.
      @Override
      public void inject(BalanceFragment balanceFragment) {
      }
    }

    /**
     * Unlike the other pages, this one gets no presenter, only the GsonProvider wrapper.
     */
    private final class RechargeBalanceFragmentSubcomponentImpl implements PagesModule_ProvideRechargeBalancePage.RechargeBalanceFragmentSubcomponent {
      private RechargeBalanceFragmentSubcomponentImpl(RechargeBalanceFragment rechargeBalanceFragment) {}

      @Override
      public void inject(RechargeBalanceFragment rechargeBalanceFragment) {
        injectRechargeBalanceFragment(rechargeBalanceFragment);
      }

      private RechargeBalanceFragment injectRechargeBalanceFragment(RechargeBalanceFragment instance) {
        RechargeBalanceFragment_MembersInjector.injectGson(instance, gsonProvider.get());
        return instance;
      }
    }

    /**
     * The four auction document pages repeat the same graph: api model, converter, prefs, docs
     * model, then presenter. A change to any of these constructors has to be made in all four
     * subcomponents.
     */
    private final class AuctionSubmitDocPageSubcomponentImpl implements PagesModule_ProvideAuctionSubmitDocPage.AuctionSubmitDocPageSubcomponent {
      private final AuctionSubmitDocPage seedInstance;

      private AuctionSubmitDocPageSubcomponentImpl(AuctionSubmitDocPage seedInstance) {
        this.seedInstance = seedInstance;     }

      @Override
      public void inject(AuctionSubmitDocPage auctionSubmitDocPage) {
        injectAuctionSubmitDocPage(auctionSubmitDocPage);
      }

      private AuctionVerifyDocsApiModel getAuctionVerifyDocsApiModel() {
        return new AuctionVerifyDocsApiModel(apiServiceProvider.get(), provideGsonProvider.get());
      }

      private AuctionDocsConverter getAuctionDocsConverter() {
        return new AuctionDocsConverter(provideGsonProvider.get());
      }

      private AuctionDocumentsPrefs getAuctionDocumentsPrefs() {
        return new AuctionDocumentsPrefs(getAuctionDocsConverter());
      }

      /**
       * getAuctionDocsConverter runs twice here, once inside getAuctionDocumentsPrefs and once
       * directly. The model therefore receives two separate converter instances.
       */
      private AuctionVerifyDocsModel getAuctionVerifyDocsModel() {
        return new AuctionVerifyDocsModel(getAuctionVerifyDocsApiModel(), getAuctionDocumentsPrefs(), getAuctionDocsConverter());
      }

      private AuctionSubmitDocPresenter getAuctionSubmitDocPresenter() {
        return new AuctionSubmitDocPresenter(seedInstance, getAuctionVerifyDocsModel());
      }

      private AuctionSubmitDocPage injectAuctionSubmitDocPage(AuctionSubmitDocPage instance) {
        AuctionSubmitDocPage_MembersInjector.injectPresenter(instance, getAuctionSubmitDocPresenter());
        return instance;
      }
    }

    /**
     * Wires the buyer intro page with the same seed rule as the OTP page.
     */
    private final class AuctionIntroPageSubcomponentImpl implements PagesModule_ProvideAuctionIntroPage.AuctionIntroPageSubcomponent {
      private final AuctionIntroPage seedInstance;

      private AuctionIntroPageSubcomponentImpl(AuctionIntroPage seedInstance) {
        this.seedInstance = seedInstance;     }

      @Override
      public void inject(AuctionIntroPage auctionIntroPage) {
        injectAuctionIntroPage(auctionIntroPage);
      }

      private AuctionVerifyDocsApiModel getAuctionVerifyDocsApiModel() {
        return new AuctionVerifyDocsApiModel(apiServiceProvider.get(), provideGsonProvider.get());
      }

      private AuctionDocsConverter getAuctionDocsConverter() {
        return new AuctionDocsConverter(provideGsonProvider.get());
      }

      private AuctionDocumentsPrefs getAuctionDocumentsPrefs() {
        return new AuctionDocumentsPrefs(getAuctionDocsConverter());
      }

      private AuctionVerifyDocsModel getAuctionVerifyDocsModel() {
        return new AuctionVerifyDocsModel(getAuctionVerifyDocsApiModel(), getAuctionDocumentsPrefs(), getAuctionDocsConverter());
      }

      private AuctionIntroPresenter getAuctionIntroPresenter() {
        // The presenter gets its own AuctionDocumentsPrefs, not the one inside the model. One
        // inject creates 2 prefs and 3 converters, and calls provideGsonProvider.get() 4 times.
        return new AuctionIntroPresenter(seedInstance, getAuctionVerifyDocsModel(), getAuctionDocumentsPrefs());
      }

      private AuctionIntroPage injectAuctionIntroPage(AuctionIntroPage instance) {
        AuctionIntroPage_MembersInjector.injectPresenter(instance, getAuctionIntroPresenter());
        return instance;
      }
    }

    /**
     * Wires the agreement page with the same seed rule and the same doc graph as the submit page.
     */
    private final class AuctionSignAgreementPageSubcomponentImpl implements PagesModule_ProvideAuctionAgreementPage.AuctionSignAgreementPageSubcomponent {
      private final AuctionSignAgreementPage seedInstance;

      private AuctionSignAgreementPageSubcomponentImpl(AuctionSignAgreementPage seedInstance) {
        this.seedInstance = seedInstance;     }

      @Override
      public void inject(AuctionSignAgreementPage auctionSignAgreementPage) {
        injectAuctionSignAgreementPage(auctionSignAgreementPage);
      }

      private AuctionVerifyDocsApiModel getAuctionVerifyDocsApiModel() {
        return new AuctionVerifyDocsApiModel(apiServiceProvider.get(), provideGsonProvider.get());
      }

      private AuctionDocsConverter getAuctionDocsConverter() {
        return new AuctionDocsConverter(provideGsonProvider.get());
      }

      private AuctionDocumentsPrefs getAuctionDocumentsPrefs() {
        return new AuctionDocumentsPrefs(getAuctionDocsConverter());
      }

      private AuctionVerifyDocsModel getAuctionVerifyDocsModel() {
        return new AuctionVerifyDocsModel(getAuctionVerifyDocsApiModel(), getAuctionDocumentsPrefs(), getAuctionDocsConverter());
      }

      private AuctionSignAgreementPresenter getAuctionSignAgreementPresenter() {
        return new AuctionSignAgreementPresenter(seedInstance, getAuctionVerifyDocsModel());
      }

      private AuctionSignAgreementPage injectAuctionSignAgreementPage(AuctionSignAgreementPage instance) {
        AuctionSignAgreementPage_MembersInjector.injectPresenter(instance, getAuctionSignAgreementPresenter());
        return instance;
      }
    }

    /**
     * Wires the verify docs page with the same seed rule and the same doc graph as the submit
     * page.
     */
    private final class AuctionVerifyDocsPageSubcomponentImpl implements PagesModule_ProvideAuctionVerifyDocsPage.AuctionVerifyDocsPageSubcomponent {
      private final AuctionVerifyDocsPage seedInstance;

      private AuctionVerifyDocsPageSubcomponentImpl(AuctionVerifyDocsPage seedInstance) {
        this.seedInstance = seedInstance;     }

      @Override
      public void inject(AuctionVerifyDocsPage auctionVerifyDocsPage) {
        injectAuctionVerifyDocsPage(auctionVerifyDocsPage);
      }

      private AuctionVerifyDocsApiModel getAuctionVerifyDocsApiModel() {
        return new AuctionVerifyDocsApiModel(apiServiceProvider.get(), provideGsonProvider.get());
      }

      private AuctionDocsConverter getAuctionDocsConverter() {
        return new AuctionDocsConverter(provideGsonProvider.get());
      }

      private AuctionDocumentsPrefs getAuctionDocumentsPrefs() {
        return new AuctionDocumentsPrefs(getAuctionDocsConverter());
      }

      private AuctionVerifyDocsModel getAuctionVerifyDocsModel() {
        return new AuctionVerifyDocsModel(getAuctionVerifyDocsApiModel(), getAuctionDocumentsPrefs(), getAuctionDocsConverter());
      }

      private AuctionVerifyDocsPresenter getAuctionVerifyDocsPresenter() {
        return new AuctionVerifyDocsPresenter(seedInstance, getAuctionVerifyDocsModel());
      }

      private AuctionVerifyDocsPage injectAuctionVerifyDocsPage(AuctionVerifyDocsPage instance) {
        AuctionVerifyDocsPage_MembersInjector.injectPresenter(instance, getAuctionVerifyDocsPresenter());
        return instance;
      }
    }

    /**
     * Wires the inspections page. Besides the outer providers, it draws on the application and on
     * getFileUtils from an enclosing class.
     */
    private final class InspectionsPageSubcomponentImpl implements PagesModule_ProvideInspectionsPage.InspectionsPageSubcomponent {
      private final InspectionsPage seedInstance;

      private InspectionsPageSubcomponentImpl(InspectionsPage seedInstance) {
        this.seedInstance = seedInstance;     }

      @Override
      public void inject(InspectionsPage inspectionsPage) {
        injectInspectionsPage(inspectionsPage);
      }

      /**
       * Every call returns a new converter. One inject creates three: one for the gateway, one for
       * the model and one for the presenter.
       */
      private InspectionBookingConverter getInspectionBookingConverter() {
        return new InspectionBookingConverter(provideGsonProvider.get());
      }

      private InspectionBookingGateway getInspectionBookingGateway() {
        return new InspectionBookingGateway(apiServiceProvider.get(), getInspectionBookingConverter(), provideGsonProvider.get());
      }

      private InspectionBookingPrefs getInspectionBookingPrefs() {
        // Takes the application held by the outer component, not the page.
        return new InspectionBookingPrefs(DaggerAppComponent.this.application);
      }

      private InspectionBookingModel getInspectionBookingModel() {
        // profileManagerProvider is read at inject time, like the other providers.
        return new InspectionBookingModel(getFileUtils(), getInspectionBookingGateway(), getInspectionBookingPrefs(), getInspectionBookingConverter(), profileManagerProvider.get());
      }

      private InspectionsPresenter getInspectionsPresenter() {
        return new InspectionsPresenter(seedInstance, getInspectionBookingModel(), getInspectionBookingConverter());
      }

      private InspectionsPage injectInspectionsPage(InspectionsPage instance) {
        InspectionsPage_MembersInjector.injectPresenter(instance, getInspectionsPresenter());
        return instance;
      }
    }

    /**
     * Like BalanceFragment, this exists only so the type has a subcomponent; no member is
     * injected.
     */
    private final class InspectionChecklistFragmentSubcomponentImpl implements PagesModule_ProvideInspectionChecklistPage.InspectionChecklistFragmentSubcomponent {
      private InspectionChecklistFragmentSubcomponentImpl(InspectionChecklistFragment inspectionChecklistFragment) {}

      // InspectionChecklistFragment has no injected members.
      @Override
      public void inject(InspectionChecklistFragment inspectionChecklistFragment) {
      }
    }

    /**
     * Holds one page until build. Every builder below follows the same contract.
     */
    private final class AuthOtpPageSubcomponentBuilder extends PagesModule_ProvideSignOtpPage.AuthOtpPageSubcomponent.Builder {
      private AuthOtpPage seedInstance;

      @Override
      public void seedInstance(AuthOtpPage authOtpPage) {
        // A null page fails here with a NullPointerException rather than later in build.
        this.seedInstance = Preconditions.checkNotNull(authOtpPage);
      }

      @Override
      public PagesModule_ProvideSignOtpPage.AuthOtpPageSubcomponent build() {
        // Calling build before seedInstance throws IllegalStateException naming AuthOtpPage.
        Preconditions.checkBuilderRequirement(seedInstance, AuthOtpPage.class);
        // The builder keeps its seed, so calling build twice gives two subcomponents bound to the
        // same page.
        return new AuthOtpPageSubcomponentImpl(seedInstance);
      }
    }

    /**
     * Same null and unset checks as the OTP builder.
     */
    private final class BalanceHistoryPageSubcomponentBuilder extends PagesModule_ProvideBalanceHistoryPage.BalanceHistoryPageSubcomponent.Builder {
      private BalanceHistoryPage seedInstance;

      @Override
      public void seedInstance(BalanceHistoryPage balanceHistoryPage) {
        this.seedInstance = Preconditions.checkNotNull(balanceHistoryPage);
      }

      @Override
      public PagesModule_ProvideBalanceHistoryPage.BalanceHistoryPageSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, BalanceHistoryPage.class);
        return new BalanceHistoryPageSubcomponentImpl(seedInstance);
      }
    }

    /**
     * Still demands a page, although the subcomponent it builds ignores it.
     */
    private final class BalanceFragmentSubcomponentBuilder extends PagesModule_ProvideBalanceFragment.BalanceFragmentSubcomponent.Builder {
      private BalanceFragment seedInstance;

      @Override
      public void seedInstance(BalanceFragment balanceFragment) {
        this.seedInstance = Preconditions.checkNotNull(balanceFragment);
      }

      @Override
      public PagesModule_ProvideBalanceFragment.BalanceFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, BalanceFragment.class);
        return new BalanceFragmentSubcomponentImpl(seedInstance);
      }
    }

    /**
     * Same null and unset checks as the OTP builder.
     */
    private final class RechargeBalanceFragmentSubcomponentBuilder extends PagesModule_ProvideRechargeBalancePage.RechargeBalanceFragmentSubcomponent.Builder {
      private RechargeBalanceFragment seedInstance;

      @Override
      public void seedInstance(RechargeBalanceFragment rechargeBalanceFragment) {
        this.seedInstance = Preconditions.checkNotNull(rechargeBalanceFragment);
      }

      @Override
      public PagesModule_ProvideRechargeBalancePage.RechargeBalanceFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, RechargeBalanceFragment.class);
        return new RechargeBalanceFragmentSubcomponentImpl(seedInstance);
      }
    }

    /**
     * Same null and unset checks as the OTP builder.
     */
    private final class AuctionSubmitDocPageSubcomponentBuilder extends PagesModule_ProvideAuctionSubmitDocPage.AuctionSubmitDocPageSubcomponent.Builder {
      private AuctionSubmitDocPage seedInstance;

      @Override
      public void seedInstance(AuctionSubmitDocPage auctionSubmitDocPage) {
        this.seedInstance = Preconditions.checkNotNull(auctionSubmitDocPage);
      }

      @Override
      public PagesModule_ProvideAuctionSubmitDocPage.AuctionSubmitDocPageSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, AuctionSubmitDocPage.class);
        return new AuctionSubmitDocPageSubcomponentImpl(seedInstance);
      }
    }

    private final class AuctionIntroPageSubcomponentBuilder extends PagesModule_ProvideAuctionIntroPage.AuctionIntroPageSubcomponent.Builder {
      private AuctionIntroPage seedInstance;

      @Override
      public void seedInstance(AuctionIntroPage auctionIntroPage) {
        this.seedInstance = Preconditions.checkNotNull(auctionIntroPage);
      }

      @Override
      public PagesModule_ProvideAuctionIntroPage.AuctionIntroPageSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, AuctionIntroPage.class);
        return new AuctionIntroPageSubcomponentImpl(seedInstance);
      }
    }

    private final class AuctionSignAgreementPageSubcomponentBuilder extends PagesModule_ProvideAuctionAgreementPage.AuctionSignAgreementPageSubcomponent.Builder {
      private AuctionSignAgreementPage seedInstance;

      @Override
      public void seedInstance(AuctionSignAgreementPage auctionSignAgreementPage) {
        this.seedInstance = Preconditions.checkNotNull(auctionSignAgreementPage);
      }

      @Override
      public PagesModule_ProvideAuctionAgreementPage.AuctionSignAgreementPageSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, AuctionSignAgreementPage.class);
        return new AuctionSignAgreementPageSubcomponentImpl(seedInstance);
      }
    }

    private final class AuctionVerifyDocsPageSubcomponentBuilder extends PagesModule_ProvideAuctionVerifyDocsPage.AuctionVerifyDocsPageSubcomponent.Builder {
      private AuctionVerifyDocsPage seedInstance;

      @Override
      public void seedInstance(AuctionVerifyDocsPage auctionVerifyDocsPage) {
        this.seedInstance = Preconditions.checkNotNull(auctionVerifyDocsPage);
      }

      @Override
      public PagesModule_ProvideAuctionVerifyDocsPage.AuctionVerifyDocsPageSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, AuctionVerifyDocsPage.class);
        return new AuctionVerifyDocsPageSubcomponentImpl(seedInstance);
      }
    }

    /**
     * Same null and unset checks as the OTP builder.
     */
    private final class InspectionsPageSubcomponentBuilder extends PagesModule_ProvideInspectionsPage.InspectionsPageSubcomponent.Builder {
      private InspectionsPage seedInstance;

      @Override
      public void seedInstance(InspectionsPage inspectionsPage) {
        this.seedInstance = Preconditions.checkNotNull(inspectionsPage);
      }

      @Override
      public PagesModule_ProvideInspectionsPage.InspectionsPageSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, InspectionsPage.class);
        return new InspectionsPageSubcomponentImpl(seedInstance);
      }
    }

    /**
     * Still demands a fragment, although the subcomponent it builds ignores it.
     *
     * Its only job is to turn the seed into a subcomponent. build() fails if seedInstance is still
     * null.
     */
    private final class InspectionChecklistFragmentSubcomponentBuilder extends PagesModule_ProvideInspectionChecklistPage.InspectionChecklistFragmentSubcomponent.Builder {
      private InspectionChecklistFragment seedInstance;

      @Override
      public void seedInstance(InspectionChecklistFragment inspectionChecklistFragment) {
        this.seedInstance = Preconditions.checkNotNull(inspectionChecklistFragment);
      }

      @Override
      public PagesModule_ProvideInspectionChecklistPage.InspectionChecklistFragmentSubcomponent build() {
        // Dagger's Preconditions throws IllegalStateException naming the class when the seed was
        // never set, so the failure shows here instead of later inside a presenter.
        Preconditions.checkBuilderRequirement(seedInstance, InspectionChecklistFragment.class);
        return new InspectionChecklistFragmentSubcomponentImpl(seedInstance);
      }
    }

    /**
     * These classes are inner rather than static because they read the outer component's
     * providers, application and helper methods. They also reach
     * RegionTreePickerActivitySubcomponentImpl, since they are declared inside it.
     */
    private final class InspectionBookingSummaryPageSubcomponentImpl implements PagesModule_ProvideInspectionBookingSummaryPage.InspectionBookingSummaryPageSubcomponent {
      private InspectionBookingSummaryPageSubcomponentImpl(InspectionBookingSummaryPage seedInstance) {
        this.seedInstance = seedInstance;
      }

      /**
       * Every call makes a new converter. One summary injection makes three: one for the
       * presenter, one for the model and one inside the gateway. Any state a converter holds is
       * not shared between them.
       */
      private InspectionBookingConverter getInspectionBookingConverter() {
        return new InspectionBookingConverter(provideGsonProvider.get());
      }

      private InspectionBookingGateway getInspectionBookingGateway() {
        // Gson is fetched twice per gateway, once for the gateway and once for its converter. They
        // share one Gson only if the provider returns the same one each time.
        return new InspectionBookingGateway(apiServiceProvider.get(), getInspectionBookingConverter(), provideGsonProvider.get());
      }

      private InspectionBookingPrefs getInspectionBookingPrefs() {
        return new InspectionBookingPrefs(application);
      }

      /**
       * The model gets its own gateway, prefs and converter. A new model is built per presenter,
       * so two pages never share model state through this class.
       */
      private InspectionBookingModel getInspectionBookingModel() {
        return new InspectionBookingModel(getFileUtils(), getInspectionBookingGateway(), getInspectionBookingPrefs(), getInspectionBookingConverter(), profileManagerProvider.get());
      }

      /**
       * The presenter holds seedInstance as its view, not the page passed to inject. Call inject
       * with the same page that was seeded, or the presenter will drive a different object.
       */
      private InspectionBookingSummaryPresenter getInspectionBookingSummaryPresenter() {
        return new InspectionBookingSummaryPresenter(seedInstance, getInspectionBookingConverter(), getInspectionBookingModel());
      }

      private final InspectionBookingSummaryPage seedInstance;

      @Override
      public void inject(InspectionBookingSummaryPage page) {
        injectInspectionBookingSummaryPage(page);
      }

      /**
       * Runs once per inject call. Injecting the same page twice gives it a second, unrelated
       * presenter and model graph.
       */
      private InspectionBookingSummaryPage injectInspectionBookingSummaryPage(
          InspectionBookingSummaryPage instance) {
        InspectionBookingSummaryPage_MembersInjector
            .injectPresenter(instance, getInspectionBookingSummaryPresenter());
        return instance;
      }
    }

    private final class InspectionBookingSummaryPageSubcomponentBuilder extends PagesModule_ProvideInspectionBookingSummaryPage.InspectionBookingSummaryPageSubcomponent.Builder {
      private InspectionBookingSummaryPage seedInstance;

      /**
       * Null is rejected here, at seeding time, not in build().
       */
      @Override
      public void seedInstance(InspectionBookingSummaryPage instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public PagesModule_ProvideInspectionBookingSummaryPage.InspectionBookingSummaryPageSubcomponent build() {
        // build() needs seedInstance to have been called on this builder. Calling build() twice
        // gives two subcomponents that share the seed but build separate graphs when injected.
        Preconditions.checkBuilderRequirement(seedInstance, InspectionBookingSummaryPage.class);
        return new InspectionBookingSummaryPageSubcomponentImpl(seedInstance);
      }
    }

    /**
     * Builds the same model, gateway, prefs and converter chain as the summary page, but
     * separately. The booking page and the summary page never hold the same model object.
     */
    private final class InspectionBookingPageSubcomponentImpl implements PagesModule_ProvideInspectionBookingPage.InspectionBookingPageSubcomponent {
      private InspectionBookingPageSubcomponentImpl(InspectionBookingPage seedInstance) {
        this.seedInstance = seedInstance;
      }

      private InspectionBookingConverter getInspectionBookingConverter() {
        return new InspectionBookingConverter(provideGsonProvider.get());
      }

      private InspectionBookingGateway getInspectionBookingGateway() {
        return new InspectionBookingGateway(apiServiceProvider.get(), getInspectionBookingConverter(), provideGsonProvider.get());
      }

      private InspectionBookingPrefs getInspectionBookingPrefs() {
        return new InspectionBookingPrefs(application);
      }

      private InspectionBookingModel getInspectionBookingModel() {
        return new InspectionBookingModel(getFileUtils(), getInspectionBookingGateway(), getInspectionBookingPrefs(), getInspectionBookingConverter(), profileManagerProvider.get());
      }

      /**
       * The profile manager is fetched twice per injection, once for the model and once for the
       * presenter. Both hold the same instance only if that provider always returns the same one.
       */
      private InspectionBookingPresenter getInspectionBookingPresenter() {
        return new InspectionBookingPresenter(seedInstance, getInspectionBookingModel(), getInspectionBookingConverter(), profileManagerProvider.get());
      }

      private final InspectionBookingPage seedInstance;

      @Override
      public void inject(InspectionBookingPage page) {
        injectInspectionBookingPage(page);
      }

      /**
       * Only the presenter field is set. The page's other members are not touched here.
       */
      private InspectionBookingPage injectInspectionBookingPage(InspectionBookingPage instance) {
        InspectionBookingPage_MembersInjector.injectPresenter(instance, getInspectionBookingPresenter());
        return instance;
      }
    }

    private final class InspectionBookingPageSubcomponentBuilder extends PagesModule_ProvideInspectionBookingPage.InspectionBookingPageSubcomponent.Builder {
      private InspectionBookingPage seedInstance;

      @Override
      public void seedInstance(InspectionBookingPage instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public PagesModule_ProvideInspectionBookingPage.InspectionBookingPageSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, InspectionBookingPage.class);
        return new InspectionBookingPageSubcomponentImpl(seedInstance);
      }
    }

    /**
     * The constructor ignores the fragment and inject does nothing, so this fragment gets no
     * fields set from this component.
     */
    private final class AuctionsFragmentSubcomponentImpl implements PagesModule_ProvideAuctionsFragment.AuctionsFragmentSubcomponent {
      private AuctionsFragmentSubcomponentImpl(AuctionsFragment fragment) {

      }

      @Override
      public void inject(AuctionsFragment fragment) {

      }
    }

    private final class AuctionsFragmentSubcomponentBuilder extends PagesModule_ProvideAuctionsFragment.AuctionsFragmentSubcomponent.Builder {
      private AuctionsFragment seedInstance;

      @Override
      public void seedInstance(AuctionsFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public PagesModule_ProvideAuctionsFragment.AuctionsFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, AuctionsFragment.class);
        return new AuctionsFragmentSubcomponentImpl(seedInstance);
      }
    }

    private final class RecentlyViewedAdsPageSubcomponentImpl implements PagesModule_ProvideRecentlyViewedAdsPage.RecentlyViewedAdsPageSubcomponent {
      private RecentlyViewedAdsPageSubcomponentImpl(RecentlyViewedAdsPage seedInstance) {
        this.seedInstance = seedInstance;
      }

      /**
       * A new UserHistory is created for every model. The same happens for the search history
       * presenter, so the two pages never hold the same UserHistory object.
       */
      private RecentlyViewedAdsModel getRecentlyViewedAdsModel() {
        return new RecentlyViewedAdsModel(new UserHistory(), listingIdProvider.get());
      }

      /**
       * The CTR tracker comes from an outer component method. It is not built inside this
       * subcomponent.
       */
      private RecentlyViewedAdsPresenter getRecentlyViewedAdsPresenter() {
        return new RecentlyViewedAdsPresenter(seedInstance, getRecentlyViewedAdsModel(), getListingCTRTracker());
      }

      private final RecentlyViewedAdsPage seedInstance;

      @Override
      public void inject(RecentlyViewedAdsPage page) {
        injectRecentlyViewedAdsPage(page);
      }

      private RecentlyViewedAdsPage injectRecentlyViewedAdsPage(RecentlyViewedAdsPage instance) {
        RecentlyViewedAdsPage_MembersInjector
            .injectPresenter(instance, getRecentlyViewedAdsPresenter());
        return instance;
      }
    }

    private final class RecentlyViewedAdsPageSubcomponentBuilder extends PagesModule_ProvideRecentlyViewedAdsPage.RecentlyViewedAdsPageSubcomponent.Builder {
      private RecentlyViewedAdsPage seedInstance;

      @Override
      public void seedInstance(RecentlyViewedAdsPage instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public PagesModule_ProvideRecentlyViewedAdsPage.RecentlyViewedAdsPageSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, RecentlyViewedAdsPage.class);
        return new RecentlyViewedAdsPageSubcomponentImpl(seedInstance);
      }
    }

    private final class SearchHistoryPageNewSubcomponentImpl implements PagesModule_ProvideSearchHistoryPage.SearchHistoryPageNewSubcomponent {
      private SearchHistoryPageNewSubcomponentImpl(SearchHistoryPageNew seedInstance) {
        this.seedInstance = seedInstance;
      }

      /**
       * The presenter is made through its factory's static method, not a constructor. Keep the
       * argument order in step with that method's parameters: view, listing id provider, tracker,
       * history, Gson.
       */
      private SearchHistoryPresenter getSearchHistoryPresenter() {
        return SearchHistoryPresenter_Factory.newSearchHistoryPresenter(seedInstance, listingIdProvider.get(), getListingCTRTracker(), new UserHistory(), provideGsonProvider.get());
      }

      private final SearchHistoryPageNew seedInstance;

      @Override
      public void inject(SearchHistoryPageNew page) {
        injectSearchHistoryPageNew(page);
      }

      private SearchHistoryPageNew injectSearchHistoryPageNew(SearchHistoryPageNew instance) {
        SearchHistoryPageNew_MembersInjector.injectPresenter(instance, getSearchHistoryPresenter());
        return instance;
      }
    }

    private final class SearchHistoryPageNewSubcomponentBuilder extends PagesModule_ProvideSearchHistoryPage.SearchHistoryPageNewSubcomponent.Builder {
      private SearchHistoryPageNew seedInstance;

      @Override
      public void seedInstance(SearchHistoryPageNew instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public PagesModule_ProvideSearchHistoryPage.SearchHistoryPageNewSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, SearchHistoryPageNew.class);
        return new SearchHistoryPageNewSubcomponentImpl(seedInstance);
      }
    }

    /**
     * Bound under PagesModule_ProvideSearchFragment but seeded with an AdvertsFragment. As with
     * the other fragments here, inject does nothing.
     */
    private final class AdvertsFragmentSubcomponentImpl implements PagesModule_ProvideSearchFragment.AdvertsFragmentSubcomponent {
      private AdvertsFragmentSubcomponentImpl(AdvertsFragment fragment) {

      }

      @Override
      public void inject(AdvertsFragment fragment) {

      }
    }

    private final class AdvertsFragmentSubcomponentBuilder extends PagesModule_ProvideSearchFragment.AdvertsFragmentSubcomponent.Builder {
      private AdvertsFragment seedInstance;

      @Override
      public void seedInstance(AdvertsFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public PagesModule_ProvideSearchFragment.AdvertsFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, AdvertsFragment.class);
        return new AdvertsFragmentSubcomponentImpl(seedInstance);
      }
    }

    private final class AdvertLeadsPageSubcomponentImpl implements PagesModule_ProvideAdvertLeadsPage.AdvertLeadsPageSubcomponent {
      private AdvertLeadsPageSubcomponentImpl(AdvertLeadsPage seedInstance) {
        this.seedInstance = seedInstance;
      }

      /**
       * The three leads pages each build their own gateway, cache and model per injection. A
       * LeadsCache object is never shared between pages through this class, only through what it
       * stores under the application.
       */
      private LeadsGateway getLeadsGateway() {
        return new LeadsGateway(apiServiceProvider.get());
      }

      /**
       * Built from the application, so a cache object can outlive the page that asked for it.
       */
      private LeadsCache getLeadsCache() {
        return new LeadsCache(application);
      }

      private LeadsModel getLeadsModel() {
        return new LeadsModel(getLeadsGateway(), getLeadsCache());
      }

      /**
       * Same pattern as the booking pages: the presenter is tied to seedInstance, not to the page
       * given to inject.
       */
      private AdvertLeadsPresenter getAdvertLeadsPresenter() {
        return new AdvertLeadsPresenter(seedInstance, getLeadsModel());
      }

      private final AdvertLeadsPage seedInstance;

      @Override
      public void inject(AdvertLeadsPage page) {
        injectAdvertLeadsPage(page);
      }

      private AdvertLeadsPage injectAdvertLeadsPage(AdvertLeadsPage instance) {
        AdvertLeadsPage_MembersInjector.injectPresenter(instance, getAdvertLeadsPresenter());
        return instance;
      }
    }

    private final class AdvertLeadsPageSubcomponentBuilder extends PagesModule_ProvideAdvertLeadsPage.AdvertLeadsPageSubcomponent.Builder {
      private AdvertLeadsPage seedInstance;

      @Override
      public void seedInstance(AdvertLeadsPage instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public PagesModule_ProvideAdvertLeadsPage.AdvertLeadsPageSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, AdvertLeadsPage.class);
        return new AdvertLeadsPageSubcomponentImpl(seedInstance);
      }
    }

    private final class LeadsHandlingPageSubcomponentImpl implements PagesModule_ProvideLeadsHandlingPage.LeadsHandlingPageSubcomponent {
      private LeadsHandlingPageSubcomponentImpl(LeadsHandlingPage seedInstance) {
        this.seedInstance = seedInstance;
      }

      private LeadsGateway getLeadsGateway() {
        return new LeadsGateway(apiServiceProvider.get());
      }

      private LeadsCache getLeadsCache() {
        return new LeadsCache(application);
      }

      private LeadsModel getLeadsModel() {
        return new LeadsModel(getLeadsGateway(), getLeadsCache());
      }

      /**
       * The handling presenter takes the same LeadsModel type as the other leads pages, but gets
       * its own instance.
       */
      private LeadsHandlingPresenter getLeadsHandlingPresenter() {
        return new LeadsHandlingPresenter(seedInstance, getLeadsModel());
      }

      private final LeadsHandlingPage seedInstance;

      @Override
      public void inject(LeadsHandlingPage page) {
        injectLeadsHandlingPage(page);
      }

      private LeadsHandlingPage injectLeadsHandlingPage(LeadsHandlingPage instance) {
        LeadsHandlingPage_MembersInjector.injectPresenter(instance, getLeadsHandlingPresenter());
        return instance;
      }
    }

    private final class LeadsHandlingPageSubcomponentBuilder extends PagesModule_ProvideLeadsHandlingPage.LeadsHandlingPageSubcomponent.Builder {
      private LeadsHandlingPage seedInstance;

      @Override
      public void seedInstance(LeadsHandlingPage instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public PagesModule_ProvideLeadsHandlingPage.LeadsHandlingPageSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, LeadsHandlingPage.class);
        return new LeadsHandlingPageSubcomponentImpl(seedInstance);
      }
    }

    private final class LeadsPageSubcomponentImpl implements PagesModule_ProvideLeadsPage.LeadsPageSubcomponent {
      private LeadsPageSubcomponentImpl(LeadsPage seedInstance) {
        this.seedInstance = seedInstance;
      }

      private LeadsGateway getLeadsGateway() {
        return new LeadsGateway(apiServiceProvider.get());
      }

      private LeadsCache getLeadsCache() {
        return new LeadsCache(application);
      }

      private LeadsModel getLeadsModel() {
        return new LeadsModel(getLeadsGateway(), getLeadsCache());
      }

      /**
       * Same pattern again: one new model and presenter for each inject call, bound to the seeded
       * page.
       */
      private LeadsPresenter getLeadsPresenter() {
        return new LeadsPresenter(seedInstance, getLeadsModel());
      }

      private final LeadsPage seedInstance;

      @Override
      public void inject(LeadsPage page) {
        injectLeadsPage(page);
      }

      private LeadsPage injectLeadsPage(LeadsPage instance) {
        LeadsPage_MembersInjector.injectPresenter(instance, getLeadsPresenter());
        return instance;
      }
    }

    private final class LeadsPageSubcomponentBuilder extends PagesModule_ProvideLeadsPage.LeadsPageSubcomponent.Builder {
      private LeadsPage seedInstance;

      @Override
      public void seedInstance(LeadsPage instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public PagesModule_ProvideLeadsPage.LeadsPageSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, LeadsPage.class);
        return new LeadsPageSubcomponentImpl(seedInstance);
      }
    }

    /**
     * Like the other fragment subcomponents, the constructor ignores its argument and inject does
     * nothing.
     */
    private final class SellerFragmentSubcomponentImpl implements PagesModule_ProvideSellerFragment.SellerFragmentSubcomponent {
      private SellerFragmentSubcomponentImpl(SellerFragment fragment) {

      }

      @Override
      public void inject(SellerFragment fragment) {

      }
    }

    private final class SellerFragmentSubcomponentBuilder extends PagesModule_ProvideSellerFragment.SellerFragmentSubcomponent.Builder {
      private SellerFragment seedInstance;

      @Override
      public void seedInstance(SellerFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public PagesModule_ProvideSellerFragment.SellerFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, SellerFragment.class);
        return new SellerFragmentSubcomponentImpl(seedInstance);
      }
    }
  }

  /**
   * Entry point for the region picker. The page and fragment subcomponents above can only be
   * reached through the object this builder creates.
   */
  private final class RegionTreePickerActivitySubcomponentBuilder extends ActivityModule_RegionTreePickerActivity.RegionTreePickerActivitySubcomponent.Builder {
    private RegionTreePickerActivity seedInstance;

    @Override
    public void seedInstance(RegionTreePickerActivity instance) {
      // Rejects null at once, so the build() check below can only fail when seedInstance was never
      // called.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivityModule_RegionTreePickerActivity.RegionTreePickerActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, RegionTreePickerActivity.class);
      return new RegionTreePickerActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * The constructor ignores the activity and inject does nothing. The range picker gets no members
   * from this component.
   */
  private final class RangeFilterPickerActivitySubcomponentImpl implements ActivityModule_RangeFilterPickerActivity.RangeFilterPickerActivitySubcomponent {
    private RangeFilterPickerActivitySubcomponentImpl(RangeFilterPickerActivity activity) {

    }

    @Override
    public void inject(RangeFilterPickerActivity activity) {

    }
  }

  /**
   * Follows a seed-then-build protocol: seedInstance must be called with a non-null activity
   * before build, or build fails.
   */
  private final class RangeFilterPickerActivitySubcomponentBuilder extends ActivityModule_RangeFilterPickerActivity.RangeFilterPickerActivitySubcomponent.Builder {
    private RangeFilterPickerActivity seedInstance;

    @Override
    public void seedInstance(final RangeFilterPickerActivity instance) {
      // Rejects null when seeding, so the exception points at the caller that passed it rather
      // than at a later build.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivityModule_RangeFilterPickerActivity.RangeFilterPickerActivitySubcomponent build() {
      // Throws IllegalStateException naming RangeFilterPickerActivity if seedInstance was never
      // called.
      Preconditions.checkBuilderRequirement(seedInstance, RangeFilterPickerActivity.class);
      // Every build returns a fresh subcomponent. Nothing is cached between builds.
      return new RangeFilterPickerActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * Same seed-then-build protocol as the RangeFilterPickerActivity builder.
   */
  private final class ConfirmPhoneNumberActivitySubcomponentBuilder extends ActivityModule_ConfirmPhoneNumberActivity.ConfirmPhoneNumberActivitySubcomponent.Builder {
    private ConfirmPhoneNumberActivity seedInstance;

    @Override
    public void seedInstance(final ConfirmPhoneNumberActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivityModule_ConfirmPhoneNumberActivity.ConfirmPhoneNumberActivitySubcomponent build() {
      // Throws IllegalStateException naming ConfirmPhoneNumberActivity if seedInstance was never
      // called.
      Preconditions.checkBuilderRequirement(seedInstance, ConfirmPhoneNumberActivity.class);
      return new ConfirmPhoneNumberActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * Scoped to one seeded ConfirmPhoneNumberActivity, whose dependencies it resolves.
   */
  private final class ConfirmPhoneNumberActivitySubcomponentImpl implements ActivityModule_ConfirmPhoneNumberActivity.ConfirmPhoneNumberActivitySubcomponent {
    private final ConfirmPhoneNumberActivity seedInstance;

    private ConfirmPhoneNumberActivitySubcomponentImpl(final ConfirmPhoneNumberActivity instance) {
      // No null check here: the only caller is the builder, which has already checked the seed.
      this.seedInstance = instance;
    }

    /**
     * Builds a new presenter on every call, with nothing shared between injections. It is bound to
     * seedInstance, not to the activity later passed to inject, so injecting a different activity
     * still gives it a presenter holding the seed.
     */
    private ConfirmPhoneNumberPresenter getConfirmPhoneNumberPresenter() {
      // The profile manager is fetched from the outer provider when this runs. Whether repeated
      // calls share one instance depends on that provider.
      return new ConfirmPhoneNumberPresenter(DaggerAppComponent.this.application, seedInstance, profileManagerProvider.get());
    }

    @Override
    public void inject(final ConfirmPhoneNumberActivity activity) {
      // The returned instance is dropped, because inject has a void contract.
      injectConfirmPhoneNumberActivity(activity);
    }

    private ConfirmPhoneNumberActivity injectConfirmPhoneNumberActivity(
        final ConfirmPhoneNumberActivity instance) {
      // The presenter goes in first and the tracker second. Both fields are set before the
      // activity is returned, and injecting again replaces the presenter with a new one.
      ConfirmPhoneNumberActivity_MembersInjector.injectPresenter(instance, getConfirmPhoneNumberPresenter());
      ConfirmPhoneNumberActivity_MembersInjector.injectScreenViewsTracker(instance, screenViewsTrackerProvider.get());
      // Returned so the same instance can be chained. It is never a copy.
      return instance;
    }
  }

  /**
   * Scoped to one JijiActivity. It holds one subcomponent-builder provider for each page or
   * fragment type hosted by that activity.
   *
   * Subcomponent for JijiActivity. It is an inner, non-static class so it can read the outer
   * component's activity providers through DaggerAppComponent.this and put them in the same map as
   * its own fragment providers.
   *
   * This is a non-static inner class, so every instance is bound to one DaggerAppComponent
   * instance. The anonymous providers made in initialize capture this instance, so any holder of
   * a provider also keeps both enclosing objects reachable.
   *
   * Subcomponent for one JijiActivity. Its nested builders and implementations cover the fragments
   * shown in that activity. They read application and gsonProvider from the enclosing component
   * instance.
   *
   * Activity-level subcomponent. Its nested subcomponents and builders are non-static inner
   * classes, so each keeps a reference to this instance and to the enclosing DaggerAppComponent.
   * That is how they reach shared providers such as gsonProvider.
   *
   * Subcomponent for the activity. Each page or fragment type has a Builder that takes its seed
   * and an Impl that injects it. Every Builder follows the same contract: seed first, then
   * build.
   *
   * Holds one JijiActivity. The page subcomponents are inner (non-static) classes so they can read
   * the outer component's providers and application directly. They live no longer than the
   * component that created them.
   */
  private final class JijiActivitySubcomponentImpl implements ActivityModule_MainActivity.JijiActivitySubcomponent {

        /**
         * Every provider field stays null until initialize has run. Reading one earlier gives
         * null, not an empty provider. Each field's declared type must match its assignment in
         * initialize exactly, down to the nested subcomponent type, because Provider is invariant
         * in its type parameter.
         */
        private Provider<PagesModule_ProvideAdultConfirmationFragment.AdultConfirmationFragmentSubcomponent.Builder> adultConfirmationFragmentSubcomponentBuilderProvider;

    private Provider<PagesModule_ProvideAdvertFragment.AdvertFragmentSubcomponent.Builder> advertFragmentSubcomponentBuilderProvider;

    private Provider<PagesModule_ProvideAdvertLeadsPage.AdvertLeadsPageSubcomponent.Builder> advertLeadsPageSubcomponentBuilderProvider;

    private Provider<PagesModule_ProvideAdvertLoanFragment.AdvertLoanFragmentSubcomponent.Builder> advertLoanFragmentSubcomponentBuilderProvider;

    /**
     * The module name and the subcomponent name differ here. The map key is AdvertsFragment, the
     * class actually injected, so a rename must follow the subcomponent, not the module method.
     */
    private Provider<PagesModule_ProvideSearchFragment.AdvertsFragmentSubcomponent.Builder> advertsFragmentSubcomponentBuilderProvider;

    private Provider<PagesModule_ProvideAuctionFragment.AuctionFragmentSubcomponent.Builder> auctionFragmentSubcomponentBuilderProvider;

    private Provider<PagesModule_ProvideAuctionIntroPage.AuctionIntroPageSubcomponent.Builder> auctionIntroPageSubcomponentBuilderProvider;
        /**
         * The module name says agreement, and the nested type says sign agreement. Both names
         * belong to one key, and neither can be renamed alone.
         */
        private Provider<PagesModule_ProvideAuctionAgreementPage.AuctionSignAgreementPageSubcomponent.Builder> auctionSignAgreementPageSubcomponentBuilderProvider;

    private Provider<PagesModule_ProvideAuctionSubmitDocPage.AuctionSubmitDocPageSubcomponent.Builder> auctionSubmitDocPageSubcomponentBuilderProvider;

    private Provider<PagesModule_ProvideAuctionVerifyDocsPage.AuctionVerifyDocsPageSubcomponent.Builder> auctionVerifyDocsPageSubcomponentBuilderProvider;

    private Provider<PagesModule_ProvideAuctionsFragment.AuctionsFragmentSubcomponent.Builder> auctionsFragmentSubcomponentBuilderProvider;

    /**
     * Module name ProvideSignOtpPage and key AuthOtpPage differ; the key is what injection matches
     * on.
     */
    private Provider<PagesModule_ProvideSignOtpPage.AuthOtpPageSubcomponent.Builder> authOtpPageSubcomponentBuilderProvider;

    private Provider<PagesModule_ProvideBalanceFragment.BalanceFragmentSubcomponent.Builder> balanceFragmentSubcomponentBuilderProvider;

    private Provider<PagesModule_ProvideBalanceHistoryPage.BalanceHistoryPageSubcomponent.Builder> balanceHistoryPageSubcomponentBuilderProvider;

    private Provider<PagesModule_ProvideBlockedUserPage.BlockedUserPageSubcomponent.Builder> blockedUserPageSubcomponentBuilderProvider;

    private Provider<PagesModule_ProvideBusinessCompanyFragment.BusinessCompanyFragmentSubcomponent.Builder> businessCompanyFragmentSubcomponentBuilderProvider;

    private Provider<PagesModule_ProvideChatsPage.ChatsPageSubcomponent.Builder> chatsPageSubcomponentBuilderProvider;

    private Provider<PagesModule_ProvideChatsSearchPage.ChatsSearchPageSubcomponent.Builder> chatsSearchPageSubcomponentBuilderProvider;
        /**
         * This is the singular delivery option fragment. It is a separate key from the plural
         * options fragment below and from the select-delivery fragment set up in initialize.
         */
        private Provider<PagesModule_ProvideDeliveryOptionFragment.DeliveryOptionFragmentSubcomponent.Builder> deliveryOptionFragmentSubcomponentBuilderProvider;

    /**
     * Module name ProvideDeliveryFragment builds the DeliveryOptionsFragment subcomponent.
     * DeliveryOptionFragment (singular) has its own provider, and both must stay separate keys.
     */
    private Provider<PagesModule_ProvideDeliveryFragment.DeliveryOptionsFragmentSubcomponent.Builder> deliveryOptionsFragmentSubcomponentBuilderProvider;

    private Provider<PagesModule_ProvideDuplicateAccountPage.DuplicateAccountPageSubcomponent.Builder> duplicateAccountPageSubcomponentBuilderProvider;

    private Provider<PagesModule_ProvideFaqFragment.FaqFragmentSubcomponent.Builder> faqFragmentSubcomponentBuilderProvider;

    /**
     * Module name ProvideAppealPage and key FeedbackAppealPage differ; the key is what injection
     * matches on.
     */
    private Provider<PagesModule_ProvideAppealPage.FeedbackAppealPageSubcomponent.Builder> feedbackAppealPageSubcomponentBuilderProvider;

    private Provider<PagesModule_ProvideFeedbackSettingsFragment.FeedbackSettingsFragmentSubcomponent.Builder> feedbackSettingsFragmentSubcomponentBuilderProvider;

    private Provider<PagesModule_ProvideGalleryFragment.GalleryFragmentSubcomponent.Builder> galleryFragmentSubcomponentBuilderProvider;

    private Provider<PagesModule_ProvideHomeFragment.HomeFragmentSubcomponent.Builder> homeFragmentSubcomponentBuilderProvider;

    private Provider<PagesModule_ProvideInspectionBookingPage.InspectionBookingPageSubcomponent.Builder> inspectionBookingPageSubcomponentBuilderProvider;

    private Provider<PagesModule_ProvideInspectionBookingSummaryPage.InspectionBookingSummaryPageSubcomponent.Builder> inspectionBookingSummaryPageSubcomponentBuilderProvider;

    private Provider<PagesModule_ProvideInspectionChecklistPage.InspectionChecklistFragmentSubcomponent.Builder> inspectionChecklistFragmentSubcomponentBuilderProvider;

    private Provider<PagesModule_ProvideInspectionsPage.InspectionsPageSubcomponent.Builder> inspectionsPageSubcomponentBuilderProvider;

    private Provider<PagesModule_ProvideKycCaptureIDPhotoPage.KycCaptureIDPhotoFragmentSubcomponent.Builder> kycCaptureIDPhotoFragmentSubcomponentBuilderProvider;

    private Provider<PagesModule_ProvideKycFormPage.KycFormFragmentSubcomponent.Builder> kycFormFragmentSubcomponentBuilderProvider;

    private Provider<PagesModule_ProvideKycFormSubmitPage.KycFormSubmitFragmentSubcomponent.Builder> kycFormSubmitFragmentSubcomponentBuilderProvider;

    private Provider<PagesModule_ProvideKycSelfieReviewPage.KycSelfieReviewFragmentSubcomponent.Builder> kycSelfieReviewFragmentSubcomponentBuilderProvider;

    private Provider<PagesModule_ProvideLeadsHandlingPage.LeadsHandlingPageSubcomponent.Builder> leadsHandlingPageSubcomponentBuilderProvider;

    private Provider<PagesModule_ProvideLeadsPage.LeadsPageSubcomponent.Builder> leadsPageSubcomponentBuilderProvider;

    private Provider<PagesModule_ProvideLeaveFeedbackFragment.LeaveFeedbackFragmentSubcomponent.Builder> leaveFeedbackFragmentSubcomponentBuilderProvider;

    private Provider<PagesModule_ProvideMyAdvertsFragment.MyAdsFragmentSubcomponent.Builder> myAdsFragmentSubcomponentBuilderProvider;

    private Provider<PagesModule_ProvidePayCashPage.PayCashPageSubcomponent.Builder> payCashPageSubcomponentBuilderProvider;

    private Provider<PagesModule_ProvidePaymentFragment.PaymentFragmentSubcomponent.Builder> paymentFragmentSubcomponentBuilderProvider;

    private Provider<PagesModule_ProvidePhoneAddConfirmSmsFragment.PhoneAddConfirmSmsFragmentSubcomponent.Builder> phoneAddConfirmSmsFragmentSubcomponentBuilderProvider;

    private Provider<PagesModule_ProvidePhoneAddFragment.PhoneAddFragmentSubcomponent.Builder> phoneAddFragmentSubcomponentBuilderProvider;

    private Provider<PagesModule_ProvidePhoneChangeConfirmCallFragment.PhoneChangeConfirmCallFragmentSubcomponent.Builder> phoneChangeConfirmCallFragmentSubcomponentBuilderProvider;

    private Provider<PagesModule_ProvidePhoneChangeFragment.PhoneChangeFragmentSubcomponent.Builder> phoneChangeFragmentSubcomponentBuilderProvider;

    private Provider<PagesModule_ProvidePhoneChangeVariantsFragment.PhoneChangeVariantsFragmentSubcomponent.Builder> phoneChangeVariantsFragmentSubcomponentBuilderProvider;

    private Provider<PagesModule_ProvidePhoneConfirmFragment.PhoneConfirmFragmentSubcomponent.Builder> phoneConfirmFragmentSubcomponentBuilderProvider;

    private Provider<PagesModule_ProvidePhoneNumbersFragment.PhoneNumbersFragmentSubcomponent.Builder> phoneNumbersFragmentSubcomponentBuilderProvider;

    private Provider<PagesModule_ProvidePostAdFragment.PostAdFragmentSubcomponent.Builder> postAdFragmentSubcomponentBuilderProvider;

    private Provider<PagesModule_ProvideProSalesAdPage.ProSalesAdFragmentSubcomponent.Builder> proSalesAdFragmentSubcomponentBuilderProvider;

    private Provider<PagesModule_ProvideProSalesAdsPage.ProSalesAdsFragmentSubcomponent.Builder> proSalesAdsFragmentSubcomponentBuilderProvider;

    private Provider<PagesModule_ProvideProSalesBidPage.ProSalesBidFragmentSubcomponent.Builder> proSalesBidFragmentSubcomponentBuilderProvider;

    private Provider<PagesModule_ProvideProSalesDailyBudgetPage.ProSalesDailyBudgetFragmentSubcomponent.Builder> proSalesDailyBudgetFragmentSubcomponentBuilderProvider;

    private Provider<PagesModule_ProvideProSalesPage.ProSalesFragmentSubcomponent.Builder> proSalesFragmentSubcomponentBuilderProvider;

    private Provider<PagesModule_ProvideProSalesTipsPage.ProSalesGuidesFragmentSubcomponent.Builder> proSalesGuidesFragmentSubcomponentBuilderProvider;

    private Provider<PagesModule_ProvideProSalesStepsPage.ProSalesStepsFragmentSubcomponent.Builder> proSalesStepsFragmentSubcomponentBuilderProvider;

    private Provider<PagesModule_ProvideProSalesTipPage.ProSalesTipsFragmentSubcomponent.Builder> proSalesTipsFragmentSubcomponentBuilderProvider;

    private Provider<PagesModule_ProvideRecentlyViewedAdsPage.RecentlyViewedAdsPageSubcomponent.Builder> recentlyViewedAdsPageSubcomponentBuilderProvider;

    private Provider<PagesModule_ProvideRechargeBalancePage.RechargeBalanceFragmentSubcomponent.Builder> rechargeBalanceFragmentSubcomponentBuilderProvider;

    private Provider<PagesModule_ProvideRegionFragment.RegionFragmentSubcomponent.Builder> regionFragmentSubcomponentBuilderProvider;

    private Provider<PagesModule_ProvideSavedFragment.SavedFragmentSubcomponent.Builder> savedFragmentSubcomponentBuilderProvider;

    private Provider<PagesModule_ProvideSearchHistoryPage.SearchHistoryPageNewSubcomponent.Builder> searchHistoryPageNewSubcomponentBuilderProvider;

    private Provider<PagesModule_ProvideSelectDeliveryFragment.SelectDeliveryOptionsFragmentSubcomponent.Builder> selectDeliveryOptionsFragmentSubcomponentBuilderProvider;

    private Provider<PagesModule_ProvideSellOnlineFragment.SellOnlineFragmentSubcomponent.Builder> sellOnlineFragmentSubcomponentBuilderProvider;

    private Provider<PagesModule_ProvideSellerFragment.SellerFragmentSubcomponent.Builder> sellerFragmentSubcomponentBuilderProvider;

    private Provider<PagesModule_ProvideUserSettingsListFragment.SettingsFragmentSubcomponent.Builder> settingsFragmentSubcomponentBuilderProvider;

    private Provider<PagesModule_ProvideSingleSelectFragment.SingleSelectFragmentSubcomponent.Builder> singleSelectFragmentSubcomponentBuilderProvider;

    private Provider<PagesModule_ProvideSettingsStoreFragment.StoreFragmentSubcomponent.Builder> storeFragmentSubcomponentBuilderProvider;

    private Provider<PagesModule_ProvideSettingsStoresFragment.StoresFragmentSubcomponent.Builder> storesFragmentSubcomponentBuilderProvider;

    private Provider<PagesModule_ProvideSubCategoriesFragment.SubCategoriesFragmentSubcomponent.Builder> subCategoriesFragmentSubcomponentBuilderProvider;

    private Provider<PagesModule_ProvideAttachedAccountsPage.UserAttachedAccountsPageSubcomponent.Builder> userAttachedAccountsPageSubcomponentBuilderProvider;

    private Provider<PagesModule_ProvideWebFragment.WebFragmentSubcomponent.Builder> webFragmentSubcomponentBuilderProvider;

    private Provider<PagesModule_ProvideWebPaymentPage.WebPaymentPageSubcomponent.Builder> webPaymentPageSubcomponentBuilderProvider;

    private Provider<PagesModule_ProvideWhatsAppSettingsFragment.WhatsAppSettingsFragmentSubcomponent.Builder> whatsAppSettingsFragmentSubcomponentBuilderProvider;

    /**
     * The activity this subcomponent was created for. It serves as view model owner, router view
     * and presenter view.
     */
    private final JijiActivity seedInstance;

    private JijiActivitySubcomponentImpl(final JijiActivity instance) {
      this.seedInstance = instance;
      // Runs after seedInstance is assigned, so anything in initialize that reads the field sees
      // the activity and not null.
      initialize(instance);
    }

    /**
     * Each call creates and member-injects a new ViewModelStoreManager. Callers that need one
     * shared manager must hold on to the result.
     */
    private ViewModelStoreManager getViewModelStoreManager() {
      return injectViewModelStoreManager(ViewModelStoreManager_Factory.newViewModelStoreManager());
    }

    /**
     * Each call yields a new RouterImpl with its members injected. Two calls never return the same
     * router.
     */
    private RouterImpl getRouterImpl() {
      return injectRouterImpl(RouterImpl_Factory.newRouterImpl());
    }

    /**
     * Each call yields a new, member-injected MainContainerPresenter. It is not cached on this
     * subcomponent.
     */
    private MainContainerPresenter getMainContainerPresenter() {
      return injectMainContainerPresenter(MainContainerPresenter_Factory.newMainContainerPresenter());
    }

    // Maps every injectable activity and fragment class to the provider of its subcomponent builder.
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfFactoryOf() {
      // The expected size of 78 matches the entries: 5 activity providers from the outer component
      // plus 73 fragment providers from this one. It only presizes the builder, so a wrong count
      // costs a resize, not correctness. build() throws IllegalArgumentException if the same class
      // is put twice, so each class may appear once. The raw (Provider) cast is needed because a
      // Provider of a specific Builder is not a Provider<AndroidInjector.Factory<?>> under Java
      // generics. The cast is unchecked, so a builder that could not act as a Factory would fail
      // only when that class is injected, not when this compiles. Entry order has no effect on
      // lookup.
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(78).put(JijiActivity.class, ((Provider) DaggerAppComponent.this.jijiActivitySubcomponentBuilderProvider)).put(ConfirmPhoneNumberActivity.class, ((Provider) DaggerAppComponent.this.confirmPhoneNumberActivitySubcomponentBuilderProvider)).put(RangeFilterPickerActivity.class, ((Provider) DaggerAppComponent.this.rangeFilterPickerActivitySubcomponentBuilderProvider)).put(RegionTreePickerActivity.class, ((Provider) DaggerAppComponent.this.regionTreePickerActivitySubcomponentBuilderProvider)).put(ImagePreviewActivity.class, ((Provider) DaggerAppComponent.this.imagePreviewActivitySubcomponentBuilderProvider)).put(SellerFragment.class, ((Provider) sellerFragmentSubcomponentBuilderProvider)).put(LeadsPage.class, ((Provider) leadsPageSubcomponentBuilderProvider)).put(LeadsHandlingPage.class, ((Provider) leadsHandlingPageSubcomponentBuilderProvider)).put(AdvertLeadsPage.class, ((Provider) advertLeadsPageSubcomponentBuilderProvider)).put(AdvertsFragment.class, ((Provider) advertsFragmentSubcomponentBuilderProvider)).put(SearchHistoryPageNew.class, ((Provider) searchHistoryPageNewSubcomponentBuilderProvider)).put(RecentlyViewedAdsPage.class, ((Provider) recentlyViewedAdsPageSubcomponentBuilderProvider)).put(AuctionsFragment.class, ((Provider) auctionsFragmentSubcomponentBuilderProvider)).put(InspectionBookingPage.class, ((Provider) inspectionBookingPageSubcomponentBuilderProvider)).put(InspectionBookingSummaryPage.class, ((Provider) inspectionBookingSummaryPageSubcomponentBuilderProvider)).put(InspectionChecklistFragment.class, ((Provider) inspectionChecklistFragmentSubcomponentBuilderProvider)).put(InspectionsPage.class, ((Provider) inspectionsPageSubcomponentBuilderProvider)).put(AuctionVerifyDocsPage.class, ((Provider) auctionVerifyDocsPageSubcomponentBuilderProvider)).put(AuctionSignAgreementPage.class, ((Provider) auctionSignAgreementPageSubcomponentBuilderProvider)).put(AuctionIntroPage.class, ((Provider) auctionIntroPageSubcomponentBuilderProvider)).put(AuctionSubmitDocPage.class, ((Provider) auctionSubmitDocPageSubcomponentBuilderProvider)).put(RechargeBalanceFragment.class, ((Provider) rechargeBalanceFragmentSubcomponentBuilderProvider)).put(BalanceFragment.class, ((Provider) balanceFragmentSubcomponentBuilderProvider)).put(BalanceHistoryPage.class, ((Provider) balanceHistoryPageSubcomponentBuilderProvider)).put(AuthOtpPage.class, ((Provider) authOtpPageSubcomponentBuilderProvider)).put(FeedbackAppealPage.class, ((Provider) feedbackAppealPageSubcomponentBuilderProvider)).put(DuplicateAccountPage.class, ((Provider) duplicateAccountPageSubcomponentBuilderProvider)).put(UserAttachedAccountsPage.class, ((Provider) userAttachedAccountsPageSubcomponentBuilderProvider)).put(WebPaymentPage.class, ((Provider) webPaymentPageSubcomponentBuilderProvider)).put(PaymentFragment.class, ((Provider) paymentFragmentSubcomponentBuilderProvider)).put(PayCashPage.class, ((Provider) payCashPageSubcomponentBuilderProvider)).put(BlockedUserPage.class, ((Provider) blockedUserPageSubcomponentBuilderProvider)).put(ChatsPage.class, ((Provider) chatsPageSubcomponentBuilderProvider)).put(ChatsSearchPage.class, ((Provider) chatsSearchPageSubcomponentBuilderProvider)).put(SettingsFragment.class, ((Provider) settingsFragmentSubcomponentBuilderProvider)).put(ProSalesFragment.class, ((Provider) proSalesFragmentSubcomponentBuilderProvider)).put(ProSalesBidFragment.class, ((Provider) proSalesBidFragmentSubcomponentBuilderProvider)).put(ProSalesDailyBudgetFragment.class, ((Provider) proSalesDailyBudgetFragmentSubcomponentBuilderProvider)).put(ProSalesStepsFragment.class, ((Provider) proSalesStepsFragmentSubcomponentBuilderProvider)).put(ProSalesGuidesFragment.class, ((Provider) proSalesGuidesFragmentSubcomponentBuilderProvider)).put(ProSalesTipsFragment.class, ((Provider) proSalesTipsFragmentSubcomponentBuilderProvider)).put(ProSalesAdsFragment.class, ((Provider) proSalesAdsFragmentSubcomponentBuilderProvider)).put(ProSalesAdFragment.class, ((Provider) proSalesAdFragmentSubcomponentBuilderProvider)).put(PostAdFragment.class, ((Provider) postAdFragmentSubcomponentBuilderProvider)).put(SelectDeliveryOptionsFragment.class, ((Provider) selectDeliveryOptionsFragmentSubcomponentBuilderProvider)).put(KycFormFragment.class, ((Provider) kycFormFragmentSubcomponentBuilderProvider)).put(KycFormSubmitFragment.class, ((Provider) kycFormSubmitFragmentSubcomponentBuilderProvider)).put(KycSelfieReviewFragment.class, ((Provider) kycSelfieReviewFragmentSubcomponentBuilderProvider)).put(KycCaptureIDPhotoFragment.class, ((Provider) kycCaptureIDPhotoFragmentSubcomponentBuilderProvider)).put(FeedbackSettingsFragment.class, ((Provider) feedbackSettingsFragmentSubcomponentBuilderProvider)).put(WhatsAppSettingsFragment.class, ((Provider) whatsAppSettingsFragmentSubcomponentBuilderProvider)).put(LeaveFeedbackFragment.class, ((Provider) leaveFeedbackFragmentSubcomponentBuilderProvider)).put(AdvertLoanFragment.class, ((Provider) advertLoanFragmentSubcomponentBuilderProvider)).put(MyAdsFragment.class, ((Provider) myAdsFragmentSubcomponentBuilderProvider)).put(HomeFragment.class, ((Provider) homeFragmentSubcomponentBuilderProvider)).put(SubCategoriesFragment.class, ((Provider) subCategoriesFragmentSubcomponentBuilderProvider)).put(SellOnlineFragment.class, ((Provider) sellOnlineFragmentSubcomponentBuilderProvider)).put(BusinessCompanyFragment.class, ((Provider) businessCompanyFragmentSubcomponentBuilderProvider)).put(StoresFragment.class, ((Provider) storesFragmentSubcomponentBuilderProvider)).put(StoreFragment.class, ((Provider) storeFragmentSubcomponentBuilderProvider)).put(DeliveryOptionsFragment.class, ((Provider) deliveryOptionsFragmentSubcomponentBuilderProvider)).put(DeliveryOptionFragment.class, ((Provider) deliveryOptionFragmentSubcomponentBuilderProvider)).put(AdvertFragment.class, ((Provider) advertFragmentSubcomponentBuilderProvider)).put(AuctionFragment.class, ((Provider) auctionFragmentSubcomponentBuilderProvider)).put(SingleSelectFragment.class, ((Provider) singleSelectFragmentSubcomponentBuilderProvider)).put(FaqFragment.class, ((Provider) faqFragmentSubcomponentBuilderProvider)).put(WebFragment.class, ((Provider) webFragmentSubcomponentBuilderProvider)).put(SavedFragment.class, ((Provider) savedFragmentSubcomponentBuilderProvider)).put(PhoneNumbersFragment.class, ((Provider) phoneNumbersFragmentSubcomponentBuilderProvider)).put(PhoneChangeVariantsFragment.class, ((Provider) phoneChangeVariantsFragmentSubcomponentBuilderProvider)).put(PhoneAddConfirmSmsFragment.class, ((Provider) phoneAddConfirmSmsFragmentSubcomponentBuilderProvider)).put(PhoneAddFragment.class, ((Provider) phoneAddFragmentSubcomponentBuilderProvider)).put(PhoneChangeConfirmCallFragment.class, ((Provider) phoneChangeConfirmCallFragmentSubcomponentBuilderProvider)).put(PhoneChangeFragment.class, ((Provider) phoneChangeFragmentSubcomponentBuilderProvider)).put(PhoneConfirmFragment.class, ((Provider) phoneConfirmFragmentSubcomponentBuilderProvider)).put(AdultConfirmationFragment.class, ((Provider) adultConfirmationFragmentSubcomponentBuilderProvider)).put(RegionFragment.class, ((Provider) regionFragmentSubcomponentBuilderProvider)).put(GalleryFragment.class, ((Provider) galleryFragmentSubcomponentBuilderProvider)).build();
    }

    /**
     * Builds a fresh 78-entry map and a new dispatcher on every call; nothing is cached. Lookup
     * uses the exact runtime class of the instance. A subclass of a listed fragment therefore gets
     * no match, and inject() on an unmatched instance throws IllegalArgumentException.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      // The second map is keyed by class name; it is empty, so only the class keys above are
      // consulted.
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
    }

        /**
         * This must run once before any provider field is read. Assignment order here is free:
         * each block only builds a small provider object and never calls get(), so no field relies
         * on another being set first. A page type needs three things: a declared field, an
         * assignment here and its builder class. Leaving out the assignment keeps that field null.
         * Running this again swaps every provider for a new one, but builder objects already
         * returned are separate objects and do not change.
         */
        private void initialize(final JijiActivity activity) {
          // Each get() returns a new builder and never a cached one. So two pages of the same type
          // never share builder state. If a builder were kept and reused, the second page would
          // start from whatever inputs were set for the first.
          this.sellerFragmentSubcomponentBuilderProvider = new Provider<PagesModule_ProvideSellerFragment.SellerFragmentSubcomponent.Builder>() {
            @Override
            public PagesModule_ProvideSellerFragment.SellerFragmentSubcomponent.Builder get() {
              // A builder is created only when get() is called. Wiring up every page type
              // therefore costs one provider object per type, not one builder per type.
              return new SellerFragmentSubcomponentBuilder();
            }
          };
          // The leads page, the leads handling page and the advert leads page below are three
          // separate keys. Each needs its own provider even though the names overlap.
          this.leadsPageSubcomponentBuilderProvider = new Provider<PagesModule_ProvideLeadsPage.LeadsPageSubcomponent.Builder>() {
            @Override
            public PagesModule_ProvideLeadsPage.LeadsPageSubcomponent.Builder get() {
              return new LeadsPageSubcomponentBuilder();
            }
          };
          this.leadsHandlingPageSubcomponentBuilderProvider = new Provider<PagesModule_ProvideLeadsHandlingPage.LeadsHandlingPageSubcomponent.Builder>() {
            @Override
            public PagesModule_ProvideLeadsHandlingPage.LeadsHandlingPageSubcomponent.Builder get() {
              return new LeadsHandlingPageSubcomponentBuilder();
            }
          };
          this.advertLeadsPageSubcomponentBuilderProvider = new Provider<PagesModule_ProvideAdvertLeadsPage.AdvertLeadsPageSubcomponent.Builder>() {
            @Override
            public PagesModule_ProvideAdvertLeadsPage.AdvertLeadsPageSubcomponent.Builder get() {
              return new AdvertLeadsPageSubcomponentBuilder();
            }
          };
          // The module is named for search, but the value is the adverts fragment builder. This
          // matches the field type declared for it.
          this.advertsFragmentSubcomponentBuilderProvider = new Provider<PagesModule_ProvideSearchFragment.AdvertsFragmentSubcomponent.Builder>() {
            @Override
            public PagesModule_ProvideSearchFragment.AdvertsFragmentSubcomponent.Builder get() {
              return new AdvertsFragmentSubcomponentBuilder();
            }
          };
          // The provided type carries a "New" suffix that the module name lacks. Both are part of
          // the key, so write them exactly as shown.
          this.searchHistoryPageNewSubcomponentBuilderProvider = new Provider<PagesModule_ProvideSearchHistoryPage.SearchHistoryPageNewSubcomponent.Builder>() {
            @Override
            public PagesModule_ProvideSearchHistoryPage.SearchHistoryPageNewSubcomponent.Builder get() {
              return new SearchHistoryPageNewSubcomponentBuilder();
            }
          };
          this.recentlyViewedAdsPageSubcomponentBuilderProvider = new Provider<PagesModule_ProvideRecentlyViewedAdsPage.RecentlyViewedAdsPageSubcomponent.Builder>() {
            @Override
            public PagesModule_ProvideRecentlyViewedAdsPage.RecentlyViewedAdsPageSubcomponent.Builder get() {
              return new RecentlyViewedAdsPageSubcomponentBuilder();
            }
          };
          this.auctionsFragmentSubcomponentBuilderProvider = new Provider<PagesModule_ProvideAuctionsFragment.AuctionsFragmentSubcomponent.Builder>() {
            @Override
            public PagesModule_ProvideAuctionsFragment.AuctionsFragmentSubcomponent.Builder get() {
              return new AuctionsFragmentSubcomponentBuilder();
            }
          };
          // The booking page and the booking summary page that follows are separate keys, and each
          // gets its own fresh builder per call.
          this.inspectionBookingPageSubcomponentBuilderProvider = new Provider<PagesModule_ProvideInspectionBookingPage.InspectionBookingPageSubcomponent.Builder>() {
            @Override
            public PagesModule_ProvideInspectionBookingPage.InspectionBookingPageSubcomponent.Builder get() {
              return new InspectionBookingPageSubcomponentBuilder();
            }
          };
          this.inspectionBookingSummaryPageSubcomponentBuilderProvider = new Provider<PagesModule_ProvideInspectionBookingSummaryPage.InspectionBookingSummaryPageSubcomponent.Builder>() {
            @Override
            public PagesModule_ProvideInspectionBookingSummaryPage.InspectionBookingSummaryPageSubcomponent.Builder get() {
              return new InspectionBookingSummaryPageSubcomponentBuilder();
            }
          };
          // The module is named for a checklist page, while the nested type is the checklist
          // fragment subcomponent. Keep the pair as written.
          this.inspectionChecklistFragmentSubcomponentBuilderProvider = new Provider<PagesModule_ProvideInspectionChecklistPage.InspectionChecklistFragmentSubcomponent.Builder>() {
            @Override
            public PagesModule_ProvideInspectionChecklistPage.InspectionChecklistFragmentSubcomponent.Builder get() {
              return new InspectionChecklistFragmentSubcomponentBuilder();
            }
          };
          this.inspectionsPageSubcomponentBuilderProvider = new Provider<PagesModule_ProvideInspectionsPage.InspectionsPageSubcomponent.Builder>() {
            @Override
            public PagesModule_ProvideInspectionsPage.InspectionsPageSubcomponent.Builder get() {
              return new InspectionsPageSubcomponentBuilder();
            }
          };
          // The four auction onboarding pages, verify docs, sign agreement, intro and submit doc,
          // each use a separate key. They are also separate from the auction list fragment and the
          // single auction fragment.
          this.auctionVerifyDocsPageSubcomponentBuilderProvider = new Provider<PagesModule_ProvideAuctionVerifyDocsPage.AuctionVerifyDocsPageSubcomponent.Builder>() {
            @Override
            public PagesModule_ProvideAuctionVerifyDocsPage.AuctionVerifyDocsPageSubcomponent.Builder get() {
              return new AuctionVerifyDocsPageSubcomponentBuilder();
            }
          };
          // The module is named for agreement but provides the sign agreement builder, matching
          // the field declared for it.
          this.auctionSignAgreementPageSubcomponentBuilderProvider = new Provider<PagesModule_ProvideAuctionAgreementPage.AuctionSignAgreementPageSubcomponent.Builder>() {
            @Override
            public PagesModule_ProvideAuctionAgreementPage.AuctionSignAgreementPageSubcomponent.Builder get() {
              return new AuctionSignAgreementPageSubcomponentBuilder();
            }
          };
          this.auctionIntroPageSubcomponentBuilderProvider = new Provider<PagesModule_ProvideAuctionIntroPage.AuctionIntroPageSubcomponent.Builder>() {
            @Override
            public PagesModule_ProvideAuctionIntroPage.AuctionIntroPageSubcomponent.Builder get() {
              return new AuctionIntroPageSubcomponentBuilder();
            }
          };
          this.auctionSubmitDocPageSubcomponentBuilderProvider = new Provider<PagesModule_ProvideAuctionSubmitDocPage.AuctionSubmitDocPageSubcomponent.Builder>() {
            @Override
            public PagesModule_ProvideAuctionSubmitDocPage.AuctionSubmitDocPageSubcomponent.Builder get() {
              return new AuctionSubmitDocPageSubcomponentBuilder();
            }
          };
          // The module is named for a recharge balance page but nests the recharge balance
          // fragment subcomponent. This key is distinct from the balance fragment and the balance
          // history page that follow.
          this.rechargeBalanceFragmentSubcomponentBuilderProvider = new Provider<PagesModule_ProvideRechargeBalancePage.RechargeBalanceFragmentSubcomponent.Builder>() {
            @Override
            public PagesModule_ProvideRechargeBalancePage.RechargeBalanceFragmentSubcomponent.Builder get() {
              return new RechargeBalanceFragmentSubcomponentBuilder();
            }
          };
          this.balanceFragmentSubcomponentBuilderProvider = new Provider<PagesModule_ProvideBalanceFragment.BalanceFragmentSubcomponent.Builder>() {
            @Override
            public PagesModule_ProvideBalanceFragment.BalanceFragmentSubcomponent.Builder get() {
              return new BalanceFragmentSubcomponentBuilder();
            }
          };
          this.balanceHistoryPageSubcomponentBuilderProvider = new Provider<PagesModule_ProvideBalanceHistoryPage.BalanceHistoryPageSubcomponent.Builder>() {
            @Override
            public PagesModule_ProvideBalanceHistoryPage.BalanceHistoryPageSubcomponent.Builder get() {
              return new BalanceHistoryPageSubcomponentBuilder();
            }
          };
          // The module says sign OTP, and the builder is for the auth OTP page.
          this.authOtpPageSubcomponentBuilderProvider = new Provider<PagesModule_ProvideSignOtpPage.AuthOtpPageSubcomponent.Builder>() {
            @Override
            public PagesModule_ProvideSignOtpPage.AuthOtpPageSubcomponent.Builder get() {
              return new AuthOtpPageSubcomponentBuilder();
            }
          };
          // The module says appeal, and the builder is for the feedback appeal page.
          this.feedbackAppealPageSubcomponentBuilderProvider = new Provider<PagesModule_ProvideAppealPage.FeedbackAppealPageSubcomponent.Builder>() {
            @Override
            public PagesModule_ProvideAppealPage.FeedbackAppealPageSubcomponent.Builder get() {
              return new FeedbackAppealPageSubcomponentBuilder();
            }
          };
          this.duplicateAccountPageSubcomponentBuilderProvider = new Provider<PagesModule_ProvideDuplicateAccountPage.DuplicateAccountPageSubcomponent.Builder>() {
            @Override
            public PagesModule_ProvideDuplicateAccountPage.DuplicateAccountPageSubcomponent.Builder get() {
              return new DuplicateAccountPageSubcomponentBuilder();
            }
          };
          // The module is named for attached accounts and nests the user attached accounts
          // subcomponent. Both names are needed to refer to this key.
          this.userAttachedAccountsPageSubcomponentBuilderProvider = new Provider<PagesModule_ProvideAttachedAccountsPage.UserAttachedAccountsPageSubcomponent.Builder>() {
            @Override
            public PagesModule_ProvideAttachedAccountsPage.UserAttachedAccountsPageSubcomponent.Builder get() {
              return new UserAttachedAccountsPageSubcomponentBuilder();
            }
          };
          // The web payment page, the payment fragment and the pay cash page below are three
          // separate keys. Each call returns a new builder.
          this.webPaymentPageSubcomponentBuilderProvider = new Provider<PagesModule_ProvideWebPaymentPage.WebPaymentPageSubcomponent.Builder>() {
            @Override
            public PagesModule_ProvideWebPaymentPage.WebPaymentPageSubcomponent.Builder get() {
              return new WebPaymentPageSubcomponentBuilder();
            }
          };
          this.paymentFragmentSubcomponentBuilderProvider = new Provider<PagesModule_ProvidePaymentFragment.PaymentFragmentSubcomponent.Builder>() {
            @Override
            public PagesModule_ProvidePaymentFragment.PaymentFragmentSubcomponent.Builder get() {
              return new PaymentFragmentSubcomponentBuilder();
            }
          };
          this.payCashPageSubcomponentBuilderProvider = new Provider<PagesModule_ProvidePayCashPage.PayCashPageSubcomponent.Builder>() {
            @Override
            public PagesModule_ProvidePayCashPage.PayCashPageSubcomponent.Builder get() {
              return new PayCashPageSubcomponentBuilder();
            }
          };
          this.blockedUserPageSubcomponentBuilderProvider = new Provider<PagesModule_ProvideBlockedUserPage.BlockedUserPageSubcomponent.Builder>() {
            @Override
            public PagesModule_ProvideBlockedUserPage.BlockedUserPageSubcomponent.Builder get() {
              return new BlockedUserPageSubcomponentBuilder();
            }
          };
          this.chatsPageSubcomponentBuilderProvider = new Provider<PagesModule_ProvideChatsPage.ChatsPageSubcomponent.Builder>() {
            @Override
            public PagesModule_ProvideChatsPage.ChatsPageSubcomponent.Builder get() {
              return new ChatsPageSubcomponentBuilder();
            }
          };
          this.chatsSearchPageSubcomponentBuilderProvider = new Provider<PagesModule_ProvideChatsSearchPage.ChatsSearchPageSubcomponent.Builder>() {
            @Override
            public PagesModule_ProvideChatsSearchPage.ChatsSearchPageSubcomponent.Builder get() {
              return new ChatsSearchPageSubcomponentBuilder();
            }
          };
          // The module is named for a user settings list fragment, but the nested type is the
          // settings fragment subcomponent. Keep them paired.
          this.settingsFragmentSubcomponentBuilderProvider = new Provider<PagesModule_ProvideUserSettingsListFragment.SettingsFragmentSubcomponent.Builder>() {
            @Override
            public PagesModule_ProvideUserSettingsListFragment.SettingsFragmentSubcomponent.Builder get() {
              return new SettingsFragmentSubcomponentBuilder();
            }
          };
          // The pro sales pages each take their own key. The module name and the nested type do
          // not always line up one to one, so check both when editing.
          this.proSalesFragmentSubcomponentBuilderProvider = new Provider<PagesModule_ProvideProSalesPage.ProSalesFragmentSubcomponent.Builder>() {
            @Override
            public PagesModule_ProvideProSalesPage.ProSalesFragmentSubcomponent.Builder get() {
              return new ProSalesFragmentSubcomponentBuilder();
            }
          };
          this.proSalesBidFragmentSubcomponentBuilderProvider = new Provider<PagesModule_ProvideProSalesBidPage.ProSalesBidFragmentSubcomponent.Builder>() {
            @Override
            public PagesModule_ProvideProSalesBidPage.ProSalesBidFragmentSubcomponent.Builder get() {
              return new ProSalesBidFragmentSubcomponentBuilder();
            }
          };
          this.proSalesDailyBudgetFragmentSubcomponentBuilderProvider = new Provider<PagesModule_ProvideProSalesDailyBudgetPage.ProSalesDailyBudgetFragmentSubcomponent.Builder>() {
            @Override
            public PagesModule_ProvideProSalesDailyBudgetPage.ProSalesDailyBudgetFragmentSubcomponent.Builder get() {
              return new ProSalesDailyBudgetFragmentSubcomponentBuilder();
            }
          };
          this.proSalesStepsFragmentSubcomponentBuilderProvider = new Provider<PagesModule_ProvideProSalesStepsPage.ProSalesStepsFragmentSubcomponent.Builder>() {
            @Override
            public PagesModule_ProvideProSalesStepsPage.ProSalesStepsFragmentSubcomponent.Builder get() {
              return new ProSalesStepsFragmentSubcomponentBuilder();
            }
          };
          // The module with "Tips" in its name nests the guides subcomponent. The module with
          // "Tip" in its name, assigned next, nests the tips subcomponent. The two module names
          // differ by one letter and the pairs cross, so they are easy to swap by mistake.
          this.proSalesGuidesFragmentSubcomponentBuilderProvider = new Provider<PagesModule_ProvideProSalesTipsPage.ProSalesGuidesFragmentSubcomponent.Builder>() {
            @Override
            public PagesModule_ProvideProSalesTipsPage.ProSalesGuidesFragmentSubcomponent.Builder get() {
              return new ProSalesGuidesFragmentSubcomponentBuilder();
            }
          };
          // The module with "Tip" in its name nests the tips subcomponent. The "Tips" module above
          // nests guides.
          this.proSalesTipsFragmentSubcomponentBuilderProvider = new Provider<PagesModule_ProvideProSalesTipPage.ProSalesTipsFragmentSubcomponent.Builder>() {
            @Override
            public PagesModule_ProvideProSalesTipPage.ProSalesTipsFragmentSubcomponent.Builder get() {
              return new ProSalesTipsFragmentSubcomponentBuilder();
            }
          };
          this.proSalesAdsFragmentSubcomponentBuilderProvider = new Provider<PagesModule_ProvideProSalesAdsPage.ProSalesAdsFragmentSubcomponent.Builder>() {
            @Override
            public PagesModule_ProvideProSalesAdsPage.ProSalesAdsFragmentSubcomponent.Builder get() {
              return new ProSalesAdsFragmentSubcomponentBuilder();
            }
          };
          // Ads and ad, plural and singular, are two separate keys, in the same way as stores and
          // store below.
          this.proSalesAdFragmentSubcomponentBuilderProvider = new Provider<PagesModule_ProvideProSalesAdPage.ProSalesAdFragmentSubcomponent.Builder>() {
            @Override
            public PagesModule_ProvideProSalesAdPage.ProSalesAdFragmentSubcomponent.Builder get() {
              return new ProSalesAdFragmentSubcomponentBuilder();
            }
          };
          this.postAdFragmentSubcomponentBuilderProvider = new Provider<PagesModule_ProvidePostAdFragment.PostAdFragmentSubcomponent.Builder>() {
            @Override
            public PagesModule_ProvidePostAdFragment.PostAdFragmentSubcomponent.Builder get() {
              return new PostAdFragmentSubcomponentBuilder();
            }
          };
          // The select-delivery fragment is a third delivery key. It is separate from both the
          // singular option fragment and the plural options fragment.
          this.selectDeliveryOptionsFragmentSubcomponentBuilderProvider = new Provider<PagesModule_ProvideSelectDeliveryFragment.SelectDeliveryOptionsFragmentSubcomponent.Builder>() {
            @Override
            public PagesModule_ProvideSelectDeliveryFragment.SelectDeliveryOptionsFragmentSubcomponent.Builder get() {
              return new SelectDeliveryOptionsFragmentSubcomponentBuilder();
            }
          };
          // The four kyc pages each take their own key, for the form, the form submit, selfie
          // review and ID photo capture. In each one the module says page and the nested type says
          // fragment.
          this.kycFormFragmentSubcomponentBuilderProvider = new Provider<PagesModule_ProvideKycFormPage.KycFormFragmentSubcomponent.Builder>() {
            @Override
            public PagesModule_ProvideKycFormPage.KycFormFragmentSubcomponent.Builder get() {
              return new KycFormFragmentSubcomponentBuilder();
            }
          };
          this.kycFormSubmitFragmentSubcomponentBuilderProvider = new Provider<PagesModule_ProvideKycFormSubmitPage.KycFormSubmitFragmentSubcomponent.Builder>() {
            @Override
            public PagesModule_ProvideKycFormSubmitPage.KycFormSubmitFragmentSubcomponent.Builder get() {
              return new KycFormSubmitFragmentSubcomponentBuilder();
            }
          };
          this.kycSelfieReviewFragmentSubcomponentBuilderProvider = new Provider<PagesModule_ProvideKycSelfieReviewPage.KycSelfieReviewFragmentSubcomponent.Builder>() {
            @Override
            public PagesModule_ProvideKycSelfieReviewPage.KycSelfieReviewFragmentSubcomponent.Builder get() {
              return new KycSelfieReviewFragmentSubcomponentBuilder();
            }
          };
          this.kycCaptureIDPhotoFragmentSubcomponentBuilderProvider = new Provider<PagesModule_ProvideKycCaptureIDPhotoPage.KycCaptureIDPhotoFragmentSubcomponent.Builder>() {
            @Override
            public PagesModule_ProvideKycCaptureIDPhotoPage.KycCaptureIDPhotoFragmentSubcomponent.Builder get() {
              return new KycCaptureIDPhotoFragmentSubcomponentBuilder();
            }
          };
          this.feedbackSettingsFragmentSubcomponentBuilderProvider = new Provider<PagesModule_ProvideFeedbackSettingsFragment.FeedbackSettingsFragmentSubcomponent.Builder>() {
            @Override
            public PagesModule_ProvideFeedbackSettingsFragment.FeedbackSettingsFragmentSubcomponent.Builder get() {
              return new FeedbackSettingsFragmentSubcomponentBuilder();
            }
          };
          this.whatsAppSettingsFragmentSubcomponentBuilderProvider = new Provider<PagesModule_ProvideWhatsAppSettingsFragment.WhatsAppSettingsFragmentSubcomponent.Builder>() {
            @Override
            public PagesModule_ProvideWhatsAppSettingsFragment.WhatsAppSettingsFragmentSubcomponent.Builder get() {
              return new WhatsAppSettingsFragmentSubcomponentBuilder();
            }
          };
          this.leaveFeedbackFragmentSubcomponentBuilderProvider = new Provider<PagesModule_ProvideLeaveFeedbackFragment.LeaveFeedbackFragmentSubcomponent.Builder>() {
            @Override
            public PagesModule_ProvideLeaveFeedbackFragment.LeaveFeedbackFragmentSubcomponent.Builder get() {
              return new LeaveFeedbackFragmentSubcomponentBuilder();
            }
          };
          // The loan fragment is tied to an advert but is its own key, separate from the advert
          // fragment builder set up later in this method.
          this.advertLoanFragmentSubcomponentBuilderProvider = new Provider<PagesModule_ProvideAdvertLoanFragment.AdvertLoanFragmentSubcomponent.Builder>() {
            @Override
            public PagesModule_ProvideAdvertLoanFragment.AdvertLoanFragmentSubcomponent.Builder get() {
              return new AdvertLoanFragmentSubcomponentBuilder();
            }
          };
          // The module is named for my adverts but nests the my ads subcomponent. Keep the pair as
          // written.
          this.myAdsFragmentSubcomponentBuilderProvider = new Provider<PagesModule_ProvideMyAdvertsFragment.MyAdsFragmentSubcomponent.Builder>() {
            @Override
            public PagesModule_ProvideMyAdvertsFragment.MyAdsFragmentSubcomponent.Builder get() {
              return new MyAdsFragmentSubcomponentBuilder();
            }
          };
          // The home fragment and the sub-categories fragment that follows are separate keys, even
          // though both belong to category browsing by name.
          this.homeFragmentSubcomponentBuilderProvider = new Provider<PagesModule_ProvideHomeFragment.HomeFragmentSubcomponent.Builder>() {
            @Override
            public PagesModule_ProvideHomeFragment.HomeFragmentSubcomponent.Builder get() {
              return new HomeFragmentSubcomponentBuilder();
            }
          };
          this.subCategoriesFragmentSubcomponentBuilderProvider = new Provider<PagesModule_ProvideSubCategoriesFragment.SubCategoriesFragmentSubcomponent.Builder>() {
            @Override
            public PagesModule_ProvideSubCategoriesFragment.SubCategoriesFragmentSubcomponent.Builder get() {
              return new SubCategoriesFragmentSubcomponentBuilder();
            }
          };
          this.sellOnlineFragmentSubcomponentBuilderProvider = new Provider<PagesModule_ProvideSellOnlineFragment.SellOnlineFragmentSubcomponent.Builder>() {
            @Override
            public PagesModule_ProvideSellOnlineFragment.SellOnlineFragmentSubcomponent.Builder get() {
              return new SellOnlineFragmentSubcomponentBuilder();
            }
          };
          this.businessCompanyFragmentSubcomponentBuilderProvider = new Provider<PagesModule_ProvideBusinessCompanyFragment.BusinessCompanyFragmentSubcomponent.Builder>() {
            @Override
            public PagesModule_ProvideBusinessCompanyFragment.BusinessCompanyFragmentSubcomponent.Builder get() {
              return new BusinessCompanyFragmentSubcomponentBuilder();
            }
          };
          // The module is named for settings stores and nests the stores fragment subcomponent. Do
          // not mix it up with the singular store key that follows.
          this.storesFragmentSubcomponentBuilderProvider = new Provider<PagesModule_ProvideSettingsStoresFragment.StoresFragmentSubcomponent.Builder>() {
            @Override
            public PagesModule_ProvideSettingsStoresFragment.StoresFragmentSubcomponent.Builder get() {
              return new StoresFragmentSubcomponentBuilder();
            }
          };
          // This is the singular store key, paired with the settings store module. It is distinct
          // from the plural stores key above.
          this.storeFragmentSubcomponentBuilderProvider = new Provider<PagesModule_ProvideSettingsStoreFragment.StoreFragmentSubcomponent.Builder>() {
            @Override
            public PagesModule_ProvideSettingsStoreFragment.StoreFragmentSubcomponent.Builder get() {
              return new StoreFragmentSubcomponentBuilder();
            }
          };
          // The module is named only for delivery but provides the plural delivery options
          // builder, matching its field.
          this.deliveryOptionsFragmentSubcomponentBuilderProvider = new Provider<PagesModule_ProvideDeliveryFragment.DeliveryOptionsFragmentSubcomponent.Builder>() {
            @Override
            public PagesModule_ProvideDeliveryFragment.DeliveryOptionsFragmentSubcomponent.Builder get() {
              return new DeliveryOptionsFragmentSubcomponentBuilder();
            }
          };
          // This is the singular delivery option builder, distinct from the plural one just above.
          this.deliveryOptionFragmentSubcomponentBuilderProvider = new Provider<PagesModule_ProvideDeliveryOptionFragment.DeliveryOptionFragmentSubcomponent.Builder>() {
            @Override
            public PagesModule_ProvideDeliveryOptionFragment.DeliveryOptionFragmentSubcomponent.Builder get() {
              return new DeliveryOptionFragmentSubcomponentBuilder();
            }
          };
          this.advertFragmentSubcomponentBuilderProvider = new Provider<PagesModule_ProvideAdvertFragment.AdvertFragmentSubcomponent.Builder>() {
            @Override
            public PagesModule_ProvideAdvertFragment.AdvertFragmentSubcomponent.Builder get() {
              return new AdvertFragmentSubcomponentBuilder();
            }
          };
          this.auctionFragmentSubcomponentBuilderProvider = new Provider<PagesModule_ProvideAuctionFragment.AuctionFragmentSubcomponent.Builder>() {
            @Override
            public PagesModule_ProvideAuctionFragment.AuctionFragmentSubcomponent.Builder get() {
              return new AuctionFragmentSubcomponentBuilder();
            }
          };
          this.singleSelectFragmentSubcomponentBuilderProvider = new Provider<PagesModule_ProvideSingleSelectFragment.SingleSelectFragmentSubcomponent.Builder>() {
            @Override
            public PagesModule_ProvideSingleSelectFragment.SingleSelectFragmentSubcomponent.Builder get() {
              return new SingleSelectFragmentSubcomponentBuilder();
            }
          };
          this.faqFragmentSubcomponentBuilderProvider = new Provider<PagesModule_ProvideFaqFragment.FaqFragmentSubcomponent.Builder>() {
            @Override
            public PagesModule_ProvideFaqFragment.FaqFragmentSubcomponent.Builder get() {
              return new FaqFragmentSubcomponentBuilder();
            }
          };
          this.webFragmentSubcomponentBuilderProvider = new Provider<PagesModule_ProvideWebFragment.WebFragmentSubcomponent.Builder>() {
            @Override
            public PagesModule_ProvideWebFragment.WebFragmentSubcomponent.Builder get() {
              return new WebFragmentSubcomponentBuilder();
            }
          };
          this.savedFragmentSubcomponentBuilderProvider = new Provider<PagesModule_ProvideSavedFragment.SavedFragmentSubcomponent.Builder>() {
            @Override
            public PagesModule_ProvideSavedFragment.SavedFragmentSubcomponent.Builder get() {
              return new SavedFragmentSubcomponentBuilder();
            }
          };
          // The seven phone fragments, the numbers list, change variants, add confirm SMS, add,
          // change confirm call, change and confirm, each take a separate key with their own
          // builder. No builder is shared between them.
          this.phoneNumbersFragmentSubcomponentBuilderProvider = new Provider<PagesModule_ProvidePhoneNumbersFragment.PhoneNumbersFragmentSubcomponent.Builder>() {
            @Override
            public PagesModule_ProvidePhoneNumbersFragment.PhoneNumbersFragmentSubcomponent.Builder get() {
              return new PhoneNumbersFragmentSubcomponentBuilder();
            }
          };
          this.phoneChangeVariantsFragmentSubcomponentBuilderProvider = new Provider<PagesModule_ProvidePhoneChangeVariantsFragment.PhoneChangeVariantsFragmentSubcomponent.Builder>() {
            @Override
            public PagesModule_ProvidePhoneChangeVariantsFragment.PhoneChangeVariantsFragmentSubcomponent.Builder get() {
              return new PhoneChangeVariantsFragmentSubcomponentBuilder();
            }
          };
          // The SMS confirmation for adding a number and the call confirmation for changing a
          // number are separate keys. Each one's module and nested type share the same name.
          this.phoneAddConfirmSmsFragmentSubcomponentBuilderProvider = new Provider<PagesModule_ProvidePhoneAddConfirmSmsFragment.PhoneAddConfirmSmsFragmentSubcomponent.Builder>() {
            @Override
            public PagesModule_ProvidePhoneAddConfirmSmsFragment.PhoneAddConfirmSmsFragmentSubcomponent.Builder get() {
              return new PhoneAddConfirmSmsFragmentSubcomponentBuilder();
            }
          };
          this.phoneAddFragmentSubcomponentBuilderProvider = new Provider<PagesModule_ProvidePhoneAddFragment.PhoneAddFragmentSubcomponent.Builder>() {
            @Override
            public PagesModule_ProvidePhoneAddFragment.PhoneAddFragmentSubcomponent.Builder get() {
              return new PhoneAddFragmentSubcomponentBuilder();
            }
          };
          this.phoneChangeConfirmCallFragmentSubcomponentBuilderProvider = new Provider<PagesModule_ProvidePhoneChangeConfirmCallFragment.PhoneChangeConfirmCallFragmentSubcomponent.Builder>() {
            @Override
            public PagesModule_ProvidePhoneChangeConfirmCallFragment.PhoneChangeConfirmCallFragmentSubcomponent.Builder get() {
              return new PhoneChangeConfirmCallFragmentSubcomponentBuilder();
            }
          };
          this.phoneChangeFragmentSubcomponentBuilderProvider = new Provider<PagesModule_ProvidePhoneChangeFragment.PhoneChangeFragmentSubcomponent.Builder>() {
            @Override
            public PagesModule_ProvidePhoneChangeFragment.PhoneChangeFragmentSubcomponent.Builder get() {
              return new PhoneChangeFragmentSubcomponentBuilder();
            }
          };
          // The plain phone confirm fragment is a separate key from both the add-confirm and the
          // change-confirm fragments above.
          this.phoneConfirmFragmentSubcomponentBuilderProvider = new Provider<PagesModule_ProvidePhoneConfirmFragment.PhoneConfirmFragmentSubcomponent.Builder>() {
            @Override
            public PagesModule_ProvidePhoneConfirmFragment.PhoneConfirmFragmentSubcomponent.Builder get() {
              return new PhoneConfirmFragmentSubcomponentBuilder();
            }
          };
          this.adultConfirmationFragmentSubcomponentBuilderProvider = new Provider<PagesModule_ProvideAdultConfirmationFragment.AdultConfirmationFragmentSubcomponent.Builder>() {
            @Override
            public PagesModule_ProvideAdultConfirmationFragment.AdultConfirmationFragmentSubcomponent.Builder get() {
              return new AdultConfirmationFragmentSubcomponentBuilder();
            }
          };
          this.regionFragmentSubcomponentBuilderProvider = new Provider<PagesModule_ProvideRegionFragment.RegionFragmentSubcomponent.Builder>() {
            @Override
            public PagesModule_ProvideRegionFragment.RegionFragmentSubcomponent.Builder get() {
              return new RegionFragmentSubcomponentBuilder();
            }
          };
          // This is the last assignment in initialize. Any field that is declared but not assigned
          // in this method stays null after initialize returns.
          this.galleryFragmentSubcomponentBuilderProvider = new Provider<PagesModule_ProvideGalleryFragment.GalleryFragmentSubcomponent.Builder>() {
            @Override
            public PagesModule_ProvideGalleryFragment.GalleryFragmentSubcomponent.Builder get() {
              return new GalleryFragmentSubcomponentBuilder();
            }
          };
        }

    @Override
    public void inject(JijiActivity activity) {
      // The activity's members are set in one place, injectJijiActivity. The instance it returns
      // is the same object passed in and is dropped here.
      injectJijiActivity(activity);
    }

    private ViewModelStoreManager injectViewModelStoreManager(
        ViewModelStoreManager instance) {
      // The owner is always the seed activity, not a fragment. Every store manager made here keys
      // its view models to that one activity.
      ViewModelStoreManager_MembersInjector.injectViewModelStoreOwner(instance, seedInstance);
      return instance;
    }

    /**
     * All three router members come from this subcomponent, so each activity gets a router bound
     * to its own view and its own store manager.
     */
    private RouterImpl injectRouterImpl(RouterImpl instance) {
      RouterImpl_MembersInjector.injectView(instance, seedInstance);
      // The gateway comes from a static factory call rather than a stored provider, so it is
      // requested again each time a router is injected.
      RouterImpl_MembersInjector.injectGateway(instance, RouterGateway_Factory.newRouterGateway());
      // The store manager passed here is built with this same activity as its owner, so the router
      // and the view models it reaches are tied to the activity this subcomponent was seeded with.
      RouterImpl_MembersInjector.injectViewModelStoreManager(instance, getViewModelStoreManager());
      return instance;
    }

    /**
     * Gives the presenter the application, this activity as its view, and a router that is itself
     * bound to this activity.
     */
    private MainContainerPresenter injectMainContainerPresenter(
        MainContainerPresenter instance) {
      // The presenter gets two contexts. One is the application, which outlives any activity. The
      // other is the activity itself, passed below as its view.
      MainContainerPresenter_MembersInjector.injectAppContext(instance, application);
      MainContainerPresenter_MembersInjector.injectView(instance, seedInstance);
      MainContainerPresenter_MembersInjector.injectRouter(instance, getRouterImpl());
      return instance;
    }

    /**
     * Sets the presenter and the fragment injector on the activity. Both are built from this
     * subcomponent, so they share the same seed activity.
     */
    private JijiActivity injectJijiActivity(JijiActivity instance) {
      // The presenter is built before the fragment injector is set. Building it also builds a
      // router and a store manager, and each of them holds this activity.
      JijiActivity_MembersInjector.injectPresenter(instance, getMainContainerPresenter());
      // Fragments reach their subcomponents below through this injector. It must be in place
      // before any fragment of this activity asks to be injected.
      JijiActivity_MembersInjector.injectFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }

    /**
     * Builder for one fragment's subcomponent. The contract is seedInstance with a non-null
     * fragment, then build. Every builder below follows the same two-step contract.
     */
    private final class AdultConfirmationFragmentSubcomponentBuilder
        extends PagesModule_ProvideAdultConfirmationFragment.AdultConfirmationFragmentSubcomponent.Builder {
      private AdultConfirmationFragment seedInstance;

      @Override
      public void seedInstance(AdultConfirmationFragment instance) {
        // A null fragment fails here with NullPointerException, before build is reached. A second
        // call replaces the fragment stored by the first.
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public PagesModule_ProvideAdultConfirmationFragment.AdultConfirmationFragmentSubcomponent build(
          ) {
        // build refuses to run until seedInstance has been called. With no fragment set it throws
        // IllegalStateException naming AdultConfirmationFragment, so no subcomponent is ever made
        // without its fragment.
        Preconditions.checkBuilderRequirement(seedInstance, AdultConfirmationFragment.class);
        return new AdultConfirmationFragmentSubcomponentImpl(seedInstance);
      }
    }

    private final class AdultConfirmationFragmentSubcomponentImpl
        implements PagesModule_ProvideAdultConfirmationFragment.AdultConfirmationFragmentSubcomponent {
      private AdultConfirmationFragmentSubcomponentImpl(AdultConfirmationFragment seedInstance) {
      }

      /**
       * Injection sets no members on this fragment. The subcomponent still has to exist so that
       * the fragment injector held by the activity has one for this type.
       */
      @Override
      public void inject(AdultConfirmationFragment fragment) {
      }
    }

    private final class AdvertFragmentSubcomponentBuilder
        extends PagesModule_ProvideAdvertFragment.AdvertFragmentSubcomponent.Builder {
      private AdvertFragment seedInstance;

      @Override
      public void seedInstance(AdvertFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public PagesModule_ProvideAdvertFragment.AdvertFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, AdvertFragment.class);
        return new AdvertFragmentSubcomponentImpl(seedInstance);
      }
    }

    /**
     * This fragment subcomponent sets a member, the Gson provider, unlike most of the others in
     * this activity.
     */
    private final class AdvertFragmentSubcomponentImpl
        implements PagesModule_ProvideAdvertFragment.AdvertFragmentSubcomponent {
      private AdvertFragmentSubcomponentImpl(AdvertFragment seedInstance) {
      }

      private AdvertFragment injectAdvertFragment(AdvertFragment instance) {
        // The Gson provider is a field of the outer component and is read at injection time. The
        // fragment receives whatever get returns at that moment.
        AdvertFragment_MembersInjector.injectGsonProvider(instance, gsonProvider.get());
        return instance;
      }

      @Override
      public void inject(AdvertFragment fragment) {
        injectAdvertFragment(fragment);
      }
    }

    private final class AuctionFragmentSubcomponentBuilder
        extends PagesModule_ProvideAuctionFragment.AuctionFragmentSubcomponent.Builder {
      private AuctionFragment seedInstance;

      @Override
      public void seedInstance(AuctionFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public PagesModule_ProvideAuctionFragment.AuctionFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, AuctionFragment.class);
        return new AuctionFragmentSubcomponentImpl(seedInstance);
      }
    }

    private final class AuctionFragmentSubcomponentImpl
        implements PagesModule_ProvideAuctionFragment.AuctionFragmentSubcomponent {
      private AuctionFragmentSubcomponentImpl(AuctionFragment seedInstance) {
      }

      private AuctionFragment injectAuctionFragment(AuctionFragment instance) {
        // AuctionFragment draws from the same component-wide Gson provider field as
        // AdvertFragment.
        AuctionFragment_MembersInjector.injectGsonProvider(instance, gsonProvider.get());
        return instance;
      }

      @Override
      public void inject(AuctionFragment fragment) {
        injectAuctionFragment(fragment);
      }
    }

    private final class DeliveryOptionFragmentSubcomponentBuilder
        extends PagesModule_ProvideDeliveryOptionFragment.DeliveryOptionFragmentSubcomponent.Builder {
      private DeliveryOptionFragment seedInstance;

      @Override
      public void seedInstance(DeliveryOptionFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public PagesModule_ProvideDeliveryOptionFragment.DeliveryOptionFragmentSubcomponent build(
          ) {
        Preconditions.checkBuilderRequirement(seedInstance, DeliveryOptionFragment.class);
        return new DeliveryOptionFragmentSubcomponentImpl(seedInstance);
      }
    }

    private final class DeliveryOptionFragmentSubcomponentImpl
        implements PagesModule_ProvideDeliveryOptionFragment.DeliveryOptionFragmentSubcomponent {
      private DeliveryOptionFragmentSubcomponentImpl(DeliveryOptionFragment seedInstance) {
      }

      @Override
      public void inject(DeliveryOptionFragment fragment) {
      }
    }

    private final class DeliveryOptionsFragmentSubcomponentBuilder
        extends PagesModule_ProvideDeliveryFragment.DeliveryOptionsFragmentSubcomponent.Builder {
      private DeliveryOptionsFragment seedInstance;

      @Override
      public void seedInstance(DeliveryOptionsFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public PagesModule_ProvideDeliveryFragment.DeliveryOptionsFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, DeliveryOptionsFragment.class);
        return new DeliveryOptionsFragmentSubcomponentImpl(seedInstance);
      }
    }

    private final class DeliveryOptionsFragmentSubcomponentImpl
        implements PagesModule_ProvideDeliveryFragment.DeliveryOptionsFragmentSubcomponent {
      private DeliveryOptionsFragmentSubcomponentImpl(DeliveryOptionsFragment seedInstance) {
      }

      @Override
      public void inject(DeliveryOptionsFragment fragment) {
      }
    }

    private final class FaqFragmentSubcomponentBuilder
        extends PagesModule_ProvideFaqFragment.FaqFragmentSubcomponent.Builder {
      private FaqFragment seedInstance;

      @Override
      public void seedInstance(FaqFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public PagesModule_ProvideFaqFragment.FaqFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, FaqFragment.class);
        return new FaqFragmentSubcomponentImpl(seedInstance);
      }
    }

    private final class FaqFragmentSubcomponentImpl
        implements PagesModule_ProvideFaqFragment.FaqFragmentSubcomponent {
      private FaqFragmentSubcomponentImpl(FaqFragment seedInstance) {
      }

      @Override
      public void inject(FaqFragment fragment) {
      }
    }

    private final class GalleryFragmentSubcomponentBuilder
        extends PagesModule_ProvideGalleryFragment.GalleryFragmentSubcomponent.Builder {
      private GalleryFragment seedInstance;

      @Override
      public void seedInstance(GalleryFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public PagesModule_ProvideGalleryFragment.GalleryFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, GalleryFragment.class);
        return new GalleryFragmentSubcomponentImpl(seedInstance);
      }
    }

    private final class GalleryFragmentSubcomponentImpl
        implements PagesModule_ProvideGalleryFragment.GalleryFragmentSubcomponent {
      private GalleryFragmentSubcomponentImpl(GalleryFragment seedInstance) {
      }

      @Override
      public void inject(GalleryFragment fragment) {
      }
    }

    private final class PhoneAddFragmentSubcomponentBuilder
        extends PagesModule_ProvidePhoneAddFragment.PhoneAddFragmentSubcomponent.Builder {
      private PhoneAddFragment seedInstance;

      @Override
      public void seedInstance(PhoneAddFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public PagesModule_ProvidePhoneAddFragment.PhoneAddFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, PhoneAddFragment.class);
        return new PhoneAddFragmentSubcomponentImpl(seedInstance);
      }
    }

    private final class PhoneAddFragmentSubcomponentImpl
        implements PagesModule_ProvidePhoneAddFragment.PhoneAddFragmentSubcomponent {
      private PhoneAddFragmentSubcomponentImpl(PhoneAddFragment seedInstance) {
      }

      @Override
      public void inject(PhoneAddFragment fragment) {
      }
    }

    private final class PhoneAddConfirmSmsFragmentSubcomponentBuilder
        extends PagesModule_ProvidePhoneAddConfirmSmsFragment.PhoneAddConfirmSmsFragmentSubcomponent.Builder {
      private PhoneAddConfirmSmsFragment seedInstance;

      @Override
      public void seedInstance(PhoneAddConfirmSmsFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public PagesModule_ProvidePhoneAddConfirmSmsFragment.PhoneAddConfirmSmsFragmentSubcomponent build(
          ) {
        Preconditions.checkBuilderRequirement(seedInstance, PhoneAddConfirmSmsFragment.class);
        return new PhoneAddConfirmSmsFragmentSubcomponentImpl(seedInstance);
      }
    }

    private final class PhoneAddConfirmSmsFragmentSubcomponentImpl
        implements PagesModule_ProvidePhoneAddConfirmSmsFragment.PhoneAddConfirmSmsFragmentSubcomponent {
      private PhoneAddConfirmSmsFragmentSubcomponentImpl(PhoneAddConfirmSmsFragment seedInstance) {
      }

      @Override
      public void inject(PhoneAddConfirmSmsFragment fragment) {
      }
    }

    private final class PhoneChangeConfirmCallFragmentSubcomponentBuilder
        extends PagesModule_ProvidePhoneChangeConfirmCallFragment.PhoneChangeConfirmCallFragmentSubcomponent.Builder {
      private PhoneChangeConfirmCallFragment seedInstance;

      @Override
      public void seedInstance(PhoneChangeConfirmCallFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public PagesModule_ProvidePhoneChangeConfirmCallFragment.PhoneChangeConfirmCallFragmentSubcomponent build(
          ) {
        Preconditions.checkBuilderRequirement(seedInstance, PhoneChangeConfirmCallFragment.class);
        return new PhoneChangeConfirmCallFragmentSubcomponentImpl(seedInstance);
      }
    }

    private final class PhoneChangeConfirmCallFragmentSubcomponentImpl
        implements PagesModule_ProvidePhoneChangeConfirmCallFragment.PhoneChangeConfirmCallFragmentSubcomponent {
      private PhoneChangeConfirmCallFragmentSubcomponentImpl(
          PhoneChangeConfirmCallFragment seedInstance) {
      }

      @Override
      public void inject(PhoneChangeConfirmCallFragment fragment) {
      }
    }

    private final class PhoneChangeFragmentSubcomponentBuilder
        extends PagesModule_ProvidePhoneChangeFragment.PhoneChangeFragmentSubcomponent.Builder {
      private PhoneChangeFragment seedInstance;

      @Override
      public void seedInstance(PhoneChangeFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public PagesModule_ProvidePhoneChangeFragment.PhoneChangeFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, PhoneChangeFragment.class);
        return new PhoneChangeFragmentSubcomponentImpl(seedInstance);
      }
    }

    private final class PhoneChangeFragmentSubcomponentImpl
        implements PagesModule_ProvidePhoneChangeFragment.PhoneChangeFragmentSubcomponent {
      private PhoneChangeFragmentSubcomponentImpl(PhoneChangeFragment seedInstance) {
      }

      @Override
      public void inject(PhoneChangeFragment fragment) {
      }
    }

    private final class PhoneChangeVariantsFragmentSubcomponentBuilder
        extends PagesModule_ProvidePhoneChangeVariantsFragment.PhoneChangeVariantsFragmentSubcomponent.Builder {
      private PhoneChangeVariantsFragment seedInstance;

      @Override
      public void seedInstance(PhoneChangeVariantsFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public PagesModule_ProvidePhoneChangeVariantsFragment.PhoneChangeVariantsFragmentSubcomponent build(
          ) {
        Preconditions.checkBuilderRequirement(seedInstance, PhoneChangeVariantsFragment.class);
        return new PhoneChangeVariantsFragmentSubcomponentImpl(seedInstance);
      }
    }

    private final class PhoneChangeVariantsFragmentSubcomponentImpl
        implements PagesModule_ProvidePhoneChangeVariantsFragment.PhoneChangeVariantsFragmentSubcomponent {
      private PhoneChangeVariantsFragmentSubcomponentImpl(
          PhoneChangeVariantsFragment seedInstance) {
      }

      @Override
      public void inject(PhoneChangeVariantsFragment fragment) {
      }
    }

    private final class PhoneConfirmFragmentSubcomponentBuilder
        extends PagesModule_ProvidePhoneConfirmFragment.PhoneConfirmFragmentSubcomponent.Builder {
      private PhoneConfirmFragment seedInstance;

      @Override
      public void seedInstance(PhoneConfirmFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public PagesModule_ProvidePhoneConfirmFragment.PhoneConfirmFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, PhoneConfirmFragment.class);
        return new PhoneConfirmFragmentSubcomponentImpl(seedInstance);
      }
    }

    private final class PhoneConfirmFragmentSubcomponentImpl
        implements PagesModule_ProvidePhoneConfirmFragment.PhoneConfirmFragmentSubcomponent {
      private PhoneConfirmFragmentSubcomponentImpl(PhoneConfirmFragment seedInstance) {
      }

      @Override
      public void inject(PhoneConfirmFragment fragment) {
      }
    }

    private final class PhoneNumbersFragmentSubcomponentBuilder
        extends PagesModule_ProvidePhoneNumbersFragment.PhoneNumbersFragmentSubcomponent.Builder {
      private PhoneNumbersFragment seedInstance;

      @Override
      public void seedInstance(PhoneNumbersFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public PagesModule_ProvidePhoneNumbersFragment.PhoneNumbersFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, PhoneNumbersFragment.class);
        return new PhoneNumbersFragmentSubcomponentImpl(seedInstance);
      }
    }

    private final class PhoneNumbersFragmentSubcomponentImpl
        implements PagesModule_ProvidePhoneNumbersFragment.PhoneNumbersFragmentSubcomponent {
      private PhoneNumbersFragmentSubcomponentImpl(PhoneNumbersFragment seedInstance) {
      }

      @Override
      public void inject(PhoneNumbersFragment fragment) {
      }
    }

    private final class RegionFragmentSubcomponentBuilder
        extends PagesModule_ProvideRegionFragment.RegionFragmentSubcomponent.Builder {
      private RegionFragment seedInstance;

      @Override
      public void seedInstance(RegionFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public PagesModule_ProvideRegionFragment.RegionFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, RegionFragment.class);
        return new RegionFragmentSubcomponentImpl(seedInstance);
      }
    }

    private final class RegionFragmentSubcomponentImpl
        implements PagesModule_ProvideRegionFragment.RegionFragmentSubcomponent {
      private RegionFragmentSubcomponentImpl(RegionFragment seedInstance) {
      }

      @Override
      public void inject(RegionFragment fragment) {
      }
    }

    private final class SavedFragmentSubcomponentBuilder
        extends PagesModule_ProvideSavedFragment.SavedFragmentSubcomponent.Builder {
      private SavedFragment seedInstance;

      @Override
      public void seedInstance(SavedFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public PagesModule_ProvideSavedFragment.SavedFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, SavedFragment.class);
        return new SavedFragmentSubcomponentImpl(seedInstance);
      }
    }

    private final class SavedFragmentSubcomponentImpl
        implements PagesModule_ProvideSavedFragment.SavedFragmentSubcomponent {
      private SavedFragmentSubcomponentImpl(SavedFragment seedInstance) {
      }

      @Override
      public void inject(SavedFragment fragment) {
      }
    }

    private final class StoreFragmentSubcomponentImpl
        implements PagesModule_ProvideSettingsStoreFragment.StoreFragmentSubcomponent {
      private StoreFragmentSubcomponentImpl(StoreFragment seedInstance) {
      }

      @Override
      public void inject(StoreFragment fragment) {
      }
    }

    private final class SingleSelectFragmentSubcomponentBuilder
        extends PagesModule_ProvideSingleSelectFragment.SingleSelectFragmentSubcomponent.Builder {
      private SingleSelectFragment seedInstance;

      @Override
      public void seedInstance(SingleSelectFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public PagesModule_ProvideSingleSelectFragment.SingleSelectFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, SingleSelectFragment.class);
        return new SingleSelectFragmentSubcomponentImpl(seedInstance);
      }
    }

    private final class SingleSelectFragmentSubcomponentImpl
        implements PagesModule_ProvideSingleSelectFragment.SingleSelectFragmentSubcomponent {
      private SingleSelectFragmentSubcomponentImpl(SingleSelectFragment seedInstance) {
      }

      @Override
      public void inject(SingleSelectFragment fragment) {
      }
    }

    private final class WebFragmentSubcomponentBuilder
        extends PagesModule_ProvideWebFragment.WebFragmentSubcomponent.Builder {
      private WebFragment seedInstance;

      @Override
      public void seedInstance(WebFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public PagesModule_ProvideWebFragment.WebFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, WebFragment.class);
        return new WebFragmentSubcomponentImpl(seedInstance);
      }
    }

    private final class WebFragmentSubcomponentImpl
        implements PagesModule_ProvideWebFragment.WebFragmentSubcomponent {
      private WebFragmentSubcomponentImpl(WebFragment seedInstance) {
      }

      @Override
      public void inject(WebFragment fragment) {
      }
    }

    /**
     * Subcomponent for one KycCaptureIDPhotoFragment. The constructor ignores its argument and
     * inject leaves the fragment as it is, so building and injecting this page changes nothing on
     * the fragment.
     */
    private final class KycCaptureIDPhotoFragmentSubcomponentImpl implements PagesModule_ProvideKycCaptureIDPhotoPage.KycCaptureIDPhotoFragmentSubcomponent {
      private KycCaptureIDPhotoFragmentSubcomponentImpl(KycCaptureIDPhotoFragment fragment) {
      }

      @Override
      public void inject(KycCaptureIDPhotoFragment fragment) {
      }
    }

    /**
     * Builder rule: call seedInstance with a non-null fragment before build. Each build call
     * returns a new subcomponent instance.
     */
    private final class KycCaptureIDPhotoFragmentSubcomponentBuilder extends PagesModule_ProvideKycCaptureIDPhotoPage.KycCaptureIDPhotoFragmentSubcomponent.Builder {
      private KycCaptureIDPhotoFragment seedInstance;

      @Override
      public void seedInstance(KycCaptureIDPhotoFragment instance) {
        // A null fragment fails here with NullPointerException, at the call site rather than later
        // in build. Calling this again replaces the earlier seed, so the last call wins.
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public PagesModule_ProvideKycCaptureIDPhotoPage.KycCaptureIDPhotoFragmentSubcomponent build(
          ) {
        // Throws IllegalStateException naming the fragment class when seedInstance was never
        // called. Because seedInstance rejects null, this only catches a skipped call.
        Preconditions.checkBuilderRequirement(seedInstance, KycCaptureIDPhotoFragment.class);
        // The seed is passed only because the constructor takes one; the subcomponent does not
        // store it.
        return new KycCaptureIDPhotoFragmentSubcomponentImpl(seedInstance);
      }
    }

    /**
     * Like the ID-photo page: no members are injected, so inject leaves the selfie review fragment
     * unchanged.
     */
    private final class KycSelfieReviewFragmentSubcomponentImpl implements PagesModule_ProvideKycSelfieReviewPage.KycSelfieReviewFragmentSubcomponent {
      private KycSelfieReviewFragmentSubcomponentImpl(KycSelfieReviewFragment fragment) {
      }

      @Override
      public void inject(KycSelfieReviewFragment fragment) {
      }
    }

    /**
     * Same rules as the ID-photo builder: seed a non-null fragment first, or build throws
     * IllegalStateException.
     */
    private final class KycSelfieReviewFragmentSubcomponentBuilder extends PagesModule_ProvideKycSelfieReviewPage.KycSelfieReviewFragmentSubcomponent.Builder {
      private KycSelfieReviewFragment seedInstance;

      @Override
      public void seedInstance(KycSelfieReviewFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public PagesModule_ProvideKycSelfieReviewPage.KycSelfieReviewFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, KycSelfieReviewFragment.class);
        return new KycSelfieReviewFragmentSubcomponentImpl(seedInstance);
      }
    }

    /**
     * Constructor and inject both leave the fragment untouched.
     */
    private final class KycFormSubmitFragmentSubcomponentImpl implements PagesModule_ProvideKycFormSubmitPage.KycFormSubmitFragmentSubcomponent {
      private KycFormSubmitFragmentSubcomponentImpl(KycFormSubmitFragment fragment) {
      }

      @Override
      public void inject(KycFormSubmitFragment fragment) {
      }
    }

    /**
     * seedInstance must precede build. A null seed throws at once, and a missing seed throws in
     * build.
     */
    private final class KycFormSubmitFragmentSubcomponentBuilder extends PagesModule_ProvideKycFormSubmitPage.KycFormSubmitFragmentSubcomponent.Builder {
      private KycFormSubmitFragment seedInstance;

      @Override
      public void seedInstance(KycFormSubmitFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public PagesModule_ProvideKycFormSubmitPage.KycFormSubmitFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, KycFormSubmitFragment.class);
        return new KycFormSubmitFragmentSubcomponentImpl(seedInstance);
      }
    }

    /**
     * Constructor and inject both leave the form fragment untouched.
     */
    private final class KycFormFragmentSubcomponentImpl implements PagesModule_ProvideKycFormPage.KycFormFragmentSubcomponent {
      private KycFormFragmentSubcomponentImpl(KycFormFragment fragment) {
      }

      @Override
      public void inject(KycFormFragment fragment) {
      }
    }

    /**
     * Same seed-then-build contract as the other page builders.
     */
    private final class KycFormFragmentSubcomponentBuilder extends PagesModule_ProvideKycFormPage.KycFormFragmentSubcomponent.Builder {
      private KycFormFragment seedInstance;

      @Override
      public void seedInstance(KycFormFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public PagesModule_ProvideKycFormPage.KycFormFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, KycFormFragment.class);
        return new KycFormFragmentSubcomponentImpl(seedInstance);
      }
    }

    /**
     * Constructor and inject both leave the fragment untouched.
     */
    private final class SelectDeliveryOptionsFragmentSubcomponentImpl implements PagesModule_ProvideSelectDeliveryFragment.SelectDeliveryOptionsFragmentSubcomponent {
      private SelectDeliveryOptionsFragmentSubcomponentImpl(SelectDeliveryOptionsFragment fragment) {
      }

      @Override
      public void inject(SelectDeliveryOptionsFragment fragment) {
      }
    }

    /**
     * Same seed-then-build contract. Build throws IllegalStateException naming
     * SelectDeliveryOptionsFragment when no seed was set.
     */
    private final class SelectDeliveryOptionsFragmentSubcomponentBuilder extends PagesModule_ProvideSelectDeliveryFragment.SelectDeliveryOptionsFragmentSubcomponent.Builder {
      private SelectDeliveryOptionsFragment seedInstance;

      @Override
      public void seedInstance(SelectDeliveryOptionsFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public PagesModule_ProvideSelectDeliveryFragment.SelectDeliveryOptionsFragmentSubcomponent build(
          ) {
        Preconditions.checkBuilderRequirement(seedInstance, SelectDeliveryOptionsFragment.class);
        return new SelectDeliveryOptionsFragmentSubcomponentImpl(seedInstance);
      }
    }

    /**
     * The constructor keeps no reference to the fragment. All injection happens in inject, against
     * whichever instance is passed there.
     */
    private final class PostAdFragmentSubcomponentImpl implements PagesModule_ProvidePostAdFragment.PostAdFragmentSubcomponent {
      private PostAdFragmentSubcomponentImpl(PostAdFragment fragment) {
      }

      /**
       * This is the only fragment subcomponent in this class whose inject does any work. Every
       * other inject here accepts the fragment and leaves it unchanged.
       */
      @Override
      public void inject(PostAdFragment fragment) {
        injectPostAdFragment(fragment);
      }

      /**
       * Sets the Gson member on the given instance and returns that same instance. The fragment
       * passed to inject is the one that gets the field; the fragment seeded into the builder
       * plays no part.
       */
      private PostAdFragment injectPostAdFragment(PostAdFragment instance) {
        // Gson is fetched from the outer component's provider on every inject call, reached
        // through DaggerAppComponent.this. Whether repeated calls return the same object depends
        // on how gsonProvider was built, not on this method.
        PostAdFragment_MembersInjector.injectGson(instance, DaggerAppComponent.this.gsonProvider.get());
        return instance;
      }
    }

    /**
     * Follows the same builder rules as the other pages. The seeded fragment is only checked for
     * presence, never injected.
     */
    private final class PostAdFragmentSubcomponentBuilder extends PagesModule_ProvidePostAdFragment.PostAdFragmentSubcomponent.Builder {
      private PostAdFragment seedInstance;

      @Override
      public void seedInstance(PostAdFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public PagesModule_ProvidePostAdFragment.PostAdFragmentSubcomponent build() {
        // Throws IllegalStateException naming PostAdFragment if seedInstance was never called.
        Preconditions.checkBuilderRequirement(seedInstance, PostAdFragment.class);
        return new PostAdFragmentSubcomponentImpl(seedInstance);
      }
    }

    /**
     * Constructor and inject both leave the fragment untouched.
     */
    private final class ProSalesAdFragmentSubcomponentImpl implements PagesModule_ProvideProSalesAdPage.ProSalesAdFragmentSubcomponent {
      private ProSalesAdFragmentSubcomponentImpl(ProSalesAdFragment fragment) {
      }

      @Override
      public void inject(ProSalesAdFragment fragment) {
      }
    }

    /**
     * Same seed-then-build contract as the other page builders.
     */
    private final class ProSalesAdFragmentSubcomponentBuilder extends PagesModule_ProvideProSalesAdPage.ProSalesAdFragmentSubcomponent.Builder {
      private ProSalesAdFragment seedInstance;

      @Override
      public void seedInstance(ProSalesAdFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public PagesModule_ProvideProSalesAdPage.ProSalesAdFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, ProSalesAdFragment.class);
        return new ProSalesAdFragmentSubcomponentImpl(seedInstance);
      }
    }

    /**
     * Constructor and inject both leave the fragment untouched.
     */
    private final class ProSalesAdsFragmentSubcomponentImpl implements PagesModule_ProvideProSalesAdsPage.ProSalesAdsFragmentSubcomponent {
      private ProSalesAdsFragmentSubcomponentImpl(ProSalesAdsFragment fragment) {
      }

      @Override
      public void inject(ProSalesAdsFragment fragment) {
      }
    }

    /**
     * Same seed-then-build contract as the other page builders.
     */
    private final class ProSalesAdsFragmentSubcomponentBuilder extends PagesModule_ProvideProSalesAdsPage.ProSalesAdsFragmentSubcomponent.Builder {
      private ProSalesAdsFragment seedInstance;

      @Override
      public void seedInstance(ProSalesAdsFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public PagesModule_ProvideProSalesAdsPage.ProSalesAdsFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, ProSalesAdsFragment.class);
        return new ProSalesAdsFragmentSubcomponentImpl(seedInstance);
      }
    }

    /**
     * Constructor and inject both leave the fragment untouched.
     */
    private final class ProSalesTipsFragmentSubcomponentImpl implements PagesModule_ProvideProSalesTipPage.ProSalesTipsFragmentSubcomponent {
      private ProSalesTipsFragmentSubcomponentImpl(ProSalesTipsFragment fragment) {
      }

      @Override
      public void inject(ProSalesTipsFragment fragment) {
      }
    }

    /**
     * Same seed-then-build contract as the other page builders.
     */
    private final class ProSalesTipsFragmentSubcomponentBuilder extends PagesModule_ProvideProSalesTipPage.ProSalesTipsFragmentSubcomponent.Builder {
      private ProSalesTipsFragment seedInstance;

      @Override
      public void seedInstance(ProSalesTipsFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public PagesModule_ProvideProSalesTipPage.ProSalesTipsFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, ProSalesTipsFragment.class);
        return new ProSalesTipsFragmentSubcomponentImpl(seedInstance);
      }
    }

    /**
     * Implements the guides subcomponent nested under PagesModule_ProvideProSalesTipsPage.
     * Constructor and inject both leave the fragment untouched.
     */
    private final class ProSalesGuidesFragmentSubcomponentImpl implements PagesModule_ProvideProSalesTipsPage.ProSalesGuidesFragmentSubcomponent {
      private ProSalesGuidesFragmentSubcomponentImpl(ProSalesGuidesFragment fragment) {
      }

      @Override
      public void inject(ProSalesGuidesFragment fragment) {
      }
    }

    /**
     * Constructor and inject both leave the fragment untouched.
     */
    private final class MyAdsFragmentSubcomponentImpl implements PagesModule_ProvideMyAdvertsFragment.MyAdsFragmentSubcomponent {
      private MyAdsFragmentSubcomponentImpl(MyAdsFragment fragment) {
      }

      @Override
      public void inject(MyAdsFragment fragment) {
      }
    }

    /**
     * Same seed-then-build contract as the other page builders.
     */
    private final class MyAdsFragmentSubcomponentBuilder extends PagesModule_ProvideMyAdvertsFragment.MyAdsFragmentSubcomponent.Builder {
      private MyAdsFragment seedInstance;

      @Override
      public void seedInstance(MyAdsFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public PagesModule_ProvideMyAdvertsFragment.MyAdsFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, MyAdsFragment.class);
        return new MyAdsFragmentSubcomponentImpl(seedInstance);
      }
    }

    /**
     * Constructor and inject both leave the fragment untouched.
     */
    private final class AdvertLoanFragmentSubcomponentImpl implements PagesModule_ProvideAdvertLoanFragment.AdvertLoanFragmentSubcomponent {
      private AdvertLoanFragmentSubcomponentImpl(AdvertLoanFragment fragment) {
      }

      @Override
      public void inject(AdvertLoanFragment fragment) {
      }
    }

    /**
     * Same seed-then-build contract as the other page builders.
     */
    private final class AdvertLoanFragmentSubcomponentBuilder extends PagesModule_ProvideAdvertLoanFragment.AdvertLoanFragmentSubcomponent.Builder {
      private AdvertLoanFragment seedInstance;

      @Override
      public void seedInstance(AdvertLoanFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public PagesModule_ProvideAdvertLoanFragment.AdvertLoanFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, AdvertLoanFragment.class);
        return new AdvertLoanFragmentSubcomponentImpl(seedInstance);
      }
    }

    /**
     * Constructor and inject both leave the home fragment untouched.
     */
    private final class HomeFragmentSubcomponentImpl implements PagesModule_ProvideHomeFragment.HomeFragmentSubcomponent {
      private HomeFragmentSubcomponentImpl(HomeFragment fragment) {
      }

      @Override
      public void inject(HomeFragment fragment) {
      }
    }

    /**
     * Same seed-then-build contract as the other page builders.
     */
    private final class HomeFragmentSubcomponentBuilder extends PagesModule_ProvideHomeFragment.HomeFragmentSubcomponent.Builder {
      private HomeFragment seedInstance;

      @Override
      public void seedInstance(HomeFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public PagesModule_ProvideHomeFragment.HomeFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, HomeFragment.class);
        return new HomeFragmentSubcomponentImpl(seedInstance);
      }
    }

    /**
     * Constructor and inject both leave the fragment untouched.
     */
    private final class SubCategoriesFragmentSubcomponentImpl implements PagesModule_ProvideSubCategoriesFragment.SubCategoriesFragmentSubcomponent {
      private SubCategoriesFragmentSubcomponentImpl(SubCategoriesFragment fragment) {
      }

      @Override
      public void inject(SubCategoriesFragment fragment) {
      }
    }

    /**
     * Same seed-then-build contract as the other page builders.
     */
    private final class SubCategoriesFragmentSubcomponentBuilder extends PagesModule_ProvideSubCategoriesFragment.SubCategoriesFragmentSubcomponent.Builder {
      private SubCategoriesFragment seedInstance;

      @Override
      public void seedInstance(SubCategoriesFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public PagesModule_ProvideSubCategoriesFragment.SubCategoriesFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, SubCategoriesFragment.class);
        return new SubCategoriesFragmentSubcomponentImpl(seedInstance);
      }
    }

    /**
     * Constructor and inject both leave the fragment untouched.
     */
    private final class SellOnlineFragmentSubcomponentImpl implements PagesModule_ProvideSellOnlineFragment.SellOnlineFragmentSubcomponent {
      private SellOnlineFragmentSubcomponentImpl(SellOnlineFragment fragment) {
      }

      @Override
      public void inject(SellOnlineFragment fragment) {
      }
    }

    /**
     * Same seed-then-build contract as the other page builders.
     */
    private final class SellOnlineFragmentSubcomponentBuilder extends PagesModule_ProvideSellOnlineFragment.SellOnlineFragmentSubcomponent.Builder {
      private SellOnlineFragment seedInstance;

      @Override
      public void seedInstance(SellOnlineFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public PagesModule_ProvideSellOnlineFragment.SellOnlineFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, SellOnlineFragment.class);
        return new SellOnlineFragmentSubcomponentImpl(seedInstance);
      }
    }

    /**
     * Constructor and inject both leave the fragment untouched.
     */
    private final class BusinessCompanyFragmentSubcomponentImpl implements PagesModule_ProvideBusinessCompanyFragment.BusinessCompanyFragmentSubcomponent {
      private BusinessCompanyFragmentSubcomponentImpl(BusinessCompanyFragment fragment) {
      }

      @Override
      public void inject(BusinessCompanyFragment fragment) {
      }
    }

    /**
     * Same seed-then-build contract as the other page builders.
     */
    private final class BusinessCompanyFragmentSubcomponentBuilder extends PagesModule_ProvideBusinessCompanyFragment.BusinessCompanyFragmentSubcomponent.Builder {
      private BusinessCompanyFragment seedInstance;

      @Override
      public void seedInstance(BusinessCompanyFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public PagesModule_ProvideBusinessCompanyFragment.BusinessCompanyFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, BusinessCompanyFragment.class);
        return new BusinessCompanyFragmentSubcomponentImpl(seedInstance);
      }
    }

    /**
     * Constructor and inject both leave the fragment untouched.
     */
    private final class StoresFragmentSubcomponentImpl implements PagesModule_ProvideSettingsStoresFragment.StoresFragmentSubcomponent {
      private StoresFragmentSubcomponentImpl(StoresFragment fragment) {
      }

      @Override
      public void inject(StoresFragment fragment) {
      }
    }

    /**
     * Same seed-then-build contract as the other page builders.
     */
    private final class StoresFragmentSubcomponentBuilder extends PagesModule_ProvideSettingsStoresFragment.StoresFragmentSubcomponent.Builder {
      private StoresFragment seedInstance;

      @Override
      public void seedInstance(StoresFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public PagesModule_ProvideSettingsStoresFragment.StoresFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, StoresFragment.class);
        return new StoresFragmentSubcomponentImpl(seedInstance);
      }
    }

    /**
     * Same seed-then-build contract. Build throws IllegalStateException naming StoreFragment when
     * no seed was set.
     */
    private final class StoreFragmentSubcomponentBuilder extends PagesModule_ProvideSettingsStoreFragment.StoreFragmentSubcomponent.Builder {
      private StoreFragment seedInstance;

      @Override
      public void seedInstance(StoreFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public PagesModule_ProvideSettingsStoreFragment.StoreFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, StoreFragment.class);
        return new StoreFragmentSubcomponentImpl(seedInstance);
      }
    }

    /**
     * Constructor and inject both leave the fragment untouched.
     */
    private final class FeedbackSettingsFragmentSubcomponentImpl implements PagesModule_ProvideFeedbackSettingsFragment.FeedbackSettingsFragmentSubcomponent {
      private FeedbackSettingsFragmentSubcomponentImpl(FeedbackSettingsFragment fragment) {
      }

      @Override
      public void inject(FeedbackSettingsFragment fragment) {
      }
    }

    /**
     * Same seed-then-build contract as the other page builders.
     */
    private final class FeedbackSettingsFragmentSubcomponentBuilder extends PagesModule_ProvideFeedbackSettingsFragment.FeedbackSettingsFragmentSubcomponent.Builder {
      private FeedbackSettingsFragment seedInstance;

      @Override
      public void seedInstance(FeedbackSettingsFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public PagesModule_ProvideFeedbackSettingsFragment.FeedbackSettingsFragmentSubcomponent build(
          ) {
        Preconditions.checkBuilderRequirement(seedInstance, FeedbackSettingsFragment.class);
        return new FeedbackSettingsFragmentSubcomponentImpl(seedInstance);
      }
    }

    /**
     * Constructor and inject both leave the fragment untouched.
     */
    private final class WhatsAppSettingsFragmentSubcomponentImpl implements PagesModule_ProvideWhatsAppSettingsFragment.WhatsAppSettingsFragmentSubcomponent {
      private WhatsAppSettingsFragmentSubcomponentImpl(WhatsAppSettingsFragment fragment) {
      }

      @Override
      public void inject(WhatsAppSettingsFragment fragment) {
      }
    }

    /**
     * Same seed-then-build contract as the other page builders.
     */
    private final class WhatsAppSettingsFragmentSubcomponentBuilder extends PagesModule_ProvideWhatsAppSettingsFragment.WhatsAppSettingsFragmentSubcomponent.Builder {
      private WhatsAppSettingsFragment seedInstance;

      @Override
      public void seedInstance(WhatsAppSettingsFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public PagesModule_ProvideWhatsAppSettingsFragment.WhatsAppSettingsFragmentSubcomponent build(
          ) {
        Preconditions.checkBuilderRequirement(seedInstance, WhatsAppSettingsFragment.class);
        return new WhatsAppSettingsFragmentSubcomponentImpl(seedInstance);
      }
    }

    /**
     * Constructor and inject both leave the fragment untouched.
     */
    private final class LeaveFeedbackFragmentSubcomponentImpl implements PagesModule_ProvideLeaveFeedbackFragment.LeaveFeedbackFragmentSubcomponent {
      private LeaveFeedbackFragmentSubcomponentImpl(LeaveFeedbackFragment fragment) {
      }

      @Override
      public void inject(LeaveFeedbackFragment fragment) {
      }
    }

    /**
     * Same seed-then-build contract as the other page builders.
     */
    private final class LeaveFeedbackFragmentSubcomponentBuilder extends PagesModule_ProvideLeaveFeedbackFragment.LeaveFeedbackFragmentSubcomponent.Builder {
      private LeaveFeedbackFragment seedInstance;

      @Override
      public void seedInstance(LeaveFeedbackFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public PagesModule_ProvideLeaveFeedbackFragment.LeaveFeedbackFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, LeaveFeedbackFragment.class);
        return new LeaveFeedbackFragmentSubcomponentImpl(seedInstance);
      }
    }

        private final class ProSalesGuidesFragmentSubcomponentBuilder
                extends PagesModule_ProvideProSalesTipsPage.ProSalesGuidesFragmentSubcomponent.Builder {
            private ProSalesGuidesFragment seedInstance;

            /**
             * A null fragment is rejected here with a NullPointerException, so build() never sees
             * a null seed that was set explicitly.
             */
            @Override
            public void seedInstance(ProSalesGuidesFragment instance) {

                this.seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public PagesModule_ProvideProSalesTipsPage.ProSalesGuidesFragmentSubcomponent build() {
                // Calling build() without a prior seedInstance call throws an
                // IllegalStateException that names the fragment class. The builder keeps its seed,
                // so a second build() call returns a new subcomponent for the same fragment.
                Preconditions.checkBuilderRequirement(
                        seedInstance, ProSalesGuidesFragment.class);
                return new ProSalesGuidesFragmentSubcomponentImpl(seedInstance);
            }
        }

        /**
         * This fragment has no injectable members. The constructor drops the seed, and inject
         * leaves the fragment untouched. The ProSales daily budget, bid and main pages, the
         * settings, chats and payment subcomponents below follow the same pattern.
         */
        private final class ProSalesStepsFragmentSubcomponentImpl
                implements PagesModule_ProvideProSalesStepsPage.ProSalesStepsFragmentSubcomponent {
            private ProSalesStepsFragmentSubcomponentImpl(ProSalesStepsFragment seedInstance) {}

            @Override
            public void inject(ProSalesStepsFragment proSalesStepsFragment) {
            }
        }

        private final class ProSalesStepsFragmentSubcomponentBuilder
                extends PagesModule_ProvideProSalesStepsPage.ProSalesStepsFragmentSubcomponent.Builder {
            private ProSalesStepsFragment seedInstance;

            @Override
            public void seedInstance(ProSalesStepsFragment instance) {

                this.seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public PagesModule_ProvideProSalesStepsPage.ProSalesStepsFragmentSubcomponent build() {
                Preconditions.checkBuilderRequirement(
                        seedInstance, ProSalesStepsFragment.class);
                return new ProSalesStepsFragmentSubcomponentImpl(seedInstance);
            }
        }

        private final class ProSalesDailyBudgetFragmentSubcomponentImpl
                implements PagesModule_ProvideProSalesDailyBudgetPage.ProSalesDailyBudgetFragmentSubcomponent {
            private ProSalesDailyBudgetFragmentSubcomponentImpl(ProSalesDailyBudgetFragment seedInstance) {}

            @Override
            public void inject(ProSalesDailyBudgetFragment proSalesDailyBudgetFragment) {
            }
        }

        private final class ProSalesDailyBudgetFragmentSubcomponentBuilder
                extends PagesModule_ProvideProSalesDailyBudgetPage.ProSalesDailyBudgetFragmentSubcomponent.Builder {
            private ProSalesDailyBudgetFragment seedInstance;

            @Override
            public void seedInstance(ProSalesDailyBudgetFragment instance) {

                this.seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public PagesModule_ProvideProSalesDailyBudgetPage.ProSalesDailyBudgetFragmentSubcomponent build() {
                Preconditions.checkBuilderRequirement(
                        seedInstance, ProSalesDailyBudgetFragment.class);
                return new ProSalesDailyBudgetFragmentSubcomponentImpl(seedInstance);
            }
        }

        private final class ProSalesBidFragmentSubcomponentImpl
                implements PagesModule_ProvideProSalesBidPage.ProSalesBidFragmentSubcomponent {
            private ProSalesBidFragmentSubcomponentImpl(ProSalesBidFragment seedInstance) {}

            @Override
            public void inject(ProSalesBidFragment proSalesBidFragment) {
            }
        }

        private final class ProSalesBidFragmentSubcomponentBuilder
                extends PagesModule_ProvideProSalesBidPage.ProSalesBidFragmentSubcomponent.Builder {
            private ProSalesBidFragment seedInstance;

            @Override
            public void seedInstance(ProSalesBidFragment instance) {

                this.seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public PagesModule_ProvideProSalesBidPage.ProSalesBidFragmentSubcomponent build() {
                Preconditions.checkBuilderRequirement(
                        seedInstance, ProSalesBidFragment.class);
                return new ProSalesBidFragmentSubcomponentImpl(seedInstance);
            }
        }

        private final class ProSalesFragmentSubcomponentImpl
                implements PagesModule_ProvideProSalesPage.ProSalesFragmentSubcomponent {
            private ProSalesFragmentSubcomponentImpl(ProSalesFragment seedInstance) {}

            @Override
            public void inject(ProSalesFragment proSalesFragment) {
            }
        }

        private final class ProSalesFragmentSubcomponentBuilder
                extends PagesModule_ProvideProSalesPage.ProSalesFragmentSubcomponent.Builder {
            private ProSalesFragment seedInstance;

            @Override
            public void seedInstance(ProSalesFragment instance) {

                this.seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public PagesModule_ProvideProSalesPage.ProSalesFragmentSubcomponent build() {
                Preconditions.checkBuilderRequirement(
                        seedInstance, ProSalesFragment.class);
                return new ProSalesFragmentSubcomponentImpl(seedInstance);
            }
        }

        private final class SettingsFragmentSubcomponentImpl
                implements PagesModule_ProvideUserSettingsListFragment.SettingsFragmentSubcomponent {
            private SettingsFragmentSubcomponentImpl(SettingsFragment seedInstance) {}

            @Override
            public void inject(SettingsFragment settingsFragment) {
            }
        }

        private final class SettingsFragmentSubcomponentBuilder
                extends PagesModule_ProvideUserSettingsListFragment.SettingsFragmentSubcomponent.Builder {
            private SettingsFragment seedInstance;

            @Override
            public void seedInstance(SettingsFragment instance) {

                this.seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public PagesModule_ProvideUserSettingsListFragment.SettingsFragmentSubcomponent build() {
                Preconditions.checkBuilderRequirement(
                        seedInstance, SettingsFragment.class);
                return new SettingsFragmentSubcomponentImpl(seedInstance);
            }
        }

        private final class ChatsSearchPageSubcomponentImpl
                implements PagesModule_ProvideChatsSearchPage.ChatsSearchPageSubcomponent {
            /**
             * The seed is not kept because nothing injected here depends on the page itself. The
             * only dependency comes from the root provider.
             */
            private ChatsSearchPageSubcomponentImpl(ChatsSearchPage ignored) {}

            @Override
            public void inject(ChatsSearchPage chatsSearchPage) {
                injectChatsSearchPage(chatsSearchPage);
            }

            private ChatsSearchPage injectChatsSearchPage(ChatsSearchPage instance) {
                // The provider is queried again on every inject call. Injecting the same page
                // twice may assign a different factory if that provider is not scoped.
                ChatsSearchPage_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
                return instance;
            }
        }

        private final class ChatsSearchPageSubcomponentBuilder
                extends PagesModule_ProvideChatsSearchPage.ChatsSearchPageSubcomponent.Builder {
            private ChatsSearchPage seedInstance;

            @Override
            public void seedInstance(ChatsSearchPage instance) {

                this.seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public PagesModule_ProvideChatsSearchPage.ChatsSearchPageSubcomponent build() {
                Preconditions.checkBuilderRequirement(
                        seedInstance, ChatsSearchPage.class);
                return new ChatsSearchPageSubcomponentImpl(seedInstance);
            }
        }

        private final class ChatsPageSubcomponentImpl implements PagesModule_ProvideChatsPage.ChatsPageSubcomponent {
            private ChatsPageSubcomponentImpl(ChatsPage seedInstance) {}

            @Override
            public void inject(ChatsPage chatsPage) {
            }
        }

        private final class ChatsPageSubcomponentBuilder
                extends PagesModule_ProvideChatsPage.ChatsPageSubcomponent.Builder {
            private ChatsPage seedInstance;

            @Override
            public void seedInstance(ChatsPage instance) {

                this.seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public PagesModule_ProvideChatsPage.ChatsPageSubcomponent build() {
                Preconditions.checkBuilderRequirement(
                        seedInstance, ChatsPage.class);
                return new ChatsPageSubcomponentImpl(seedInstance);
            }
        }

        private final class BlockedUserPageSubcomponentImpl
                implements PagesModule_ProvideBlockedUserPage.BlockedUserPageSubcomponent {
            /**
             * The seed is kept because the presenter is constructed around this page. It is not
             * constructed around the argument later passed to inject. If inject receives a
             * different BlockedUserPage, that page gets a presenter that talks to the seed page.
             */
            private final BlockedUserPage seedInstance;

            private BlockedUserPageSubcomponentImpl(BlockedUserPage seedInstance) {

                this.seedInstance = seedInstance;
            }

            /**
             * Builds a new model on every call, so each presenter owns its own model. Nothing is
             * cached between injections.
             */
            private BlockedUserModel getBlockedUserModel() {
                return new BlockedUserModel(provideGsonProvider.get(),
                        profileManagerProvider.get());
            }

            /**
             * The view is passed to the presenter first and the model second. A new presenter and
             * a new model are created on each call.
             */
            private BlockedUserPresenter getBlockedUserPresenter() {
                return new BlockedUserPresenter(seedInstance,
                        getBlockedUserModel());
            }

            @Override
            public void inject(BlockedUserPage blockedUserPage) {
                injectBlockedUserPage(blockedUserPage);
            }

            /**
             * Returns the instance so that callers can chain. inject() ignores the result.
             */
            private BlockedUserPage injectBlockedUserPage(BlockedUserPage instance) {
                BlockedUserPage_MembersInjector.injectPresenter(instance, getBlockedUserPresenter());
                return instance;
            }
        }

        private final class BlockedUserPageSubcomponentBuilder
                extends PagesModule_ProvideBlockedUserPage.BlockedUserPageSubcomponent.Builder {
            private BlockedUserPage seedInstance;

            @Override
            public void seedInstance(BlockedUserPage instance) {

                this.seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public PagesModule_ProvideBlockedUserPage.BlockedUserPageSubcomponent build() {
                Preconditions.checkBuilderRequirement(
                        seedInstance, BlockedUserPage.class);
                return new BlockedUserPageSubcomponentImpl(seedInstance);
            }
        }

        private final class PayCashPageSubcomponentImpl
                implements PagesModule_ProvidePayCashPage.PayCashPageSubcomponent {
            /**
             * Kept for the same reason as in the blocked user page: the presenter is bound to the
             * seed page rather than the page passed to inject.
             */
            private final PayCashPage seedInstance;

            private PayCashPageSubcomponentImpl(PayCashPage seedInstance) {

                this.seedInstance = seedInstance;
            }

            /**
             * A fresh Api is taken from the provider on each call. Repeated injections never share
             * a model.
             */
            private PayCashModel getPayCashModel() {
                return new PayCashModel(apiProvider.get());
            }

            private PayCashPresenter getPayCashPresenter() {
                return new PayCashPresenter(seedInstance,
                        getPayCashModel());
            }

            @Override
            public void inject(PayCashPage payCashPage) {
                injectPayCashPage(payCashPage);
            }

            private PayCashPage injectPayCashPage(PayCashPage instance) {
                PayCashPage_MembersInjector.injectPresenter(instance, getPayCashPresenter());
                return instance;
            }
        }

        private final class PayCashPageSubcomponentBuilder
                extends PagesModule_ProvidePayCashPage.PayCashPageSubcomponent.Builder {
            private PayCashPage seedInstance;

            @Override
            public void seedInstance(PayCashPage instance) {

                this.seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public PagesModule_ProvidePayCashPage.PayCashPageSubcomponent build() {
                Preconditions.checkBuilderRequirement(
                        seedInstance, PayCashPage.class);
                return new PayCashPageSubcomponentImpl(seedInstance);
            }
        }

        private final class PaymentFragmentSubcomponentImpl
                implements PagesModule_ProvidePaymentFragment.PaymentFragmentSubcomponent {
            private PaymentFragmentSubcomponentImpl(PaymentFragment seedInstance) {}

            @Override
            public void inject(PaymentFragment paymentFragment) {
            }
        }

        private final class PaymentFragmentSubcomponentBuilder
                extends PagesModule_ProvidePaymentFragment.PaymentFragmentSubcomponent.Builder {
            private PaymentFragment seedInstance;

            @Override
            public void seedInstance(PaymentFragment instance) {

                this.seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public PagesModule_ProvidePaymentFragment.PaymentFragmentSubcomponent build() {
                Preconditions.checkBuilderRequirement(
                        seedInstance, PaymentFragment.class);
                return new PaymentFragmentSubcomponentImpl(seedInstance);
            }
        }

        private final class WebPaymentPageSubcomponentImpl
                implements PagesModule_ProvideWebPaymentPage.WebPaymentPageSubcomponent {
            /**
             * The presenter built below holds this seed page, not the argument to inject.
             */
            private final WebPaymentPage seedInstance;

            private WebPaymentPageSubcomponentImpl(WebPaymentPage seedInstance) {

                this.seedInstance = seedInstance;
            }

            /**
             * The model depends on three collaborators: the API, the event tracker and the auction
             * prefs. It is rebuilt on every call, so tracker state attached to the model does not
             * carry over between injections.
             */
            private WebPaymentModel getWebPaymentModel() {
                return new WebPaymentModel(apiProvider.get(), eventTrackerProvider.get(),
                        getAuctionPrefs());
            }

            private WebPaymentPresenter getWebPaymentPresenter() {
                return new WebPaymentPresenter(seedInstance,
                        getWebPaymentModel());
            }

            @Override
            public void inject(WebPaymentPage webPaymentPage) {
                injectWebPaymentPage(webPaymentPage);
            }

            /**
             * Exactly one presenter is created per inject call, each with its own model.
             */
            private WebPaymentPage injectWebPaymentPage(WebPaymentPage instance) {
                WebPaymentPage_MembersInjector.injectPresenter(instance, getWebPaymentPresenter());
                return instance;
            }
        }

        private final class WebPaymentPageSubcomponentBuilder
                extends PagesModule_ProvideWebPaymentPage.WebPaymentPageSubcomponent.Builder {
            private WebPaymentPage seedInstance;

            @Override
            public void seedInstance(WebPaymentPage instance) {

                this.seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public PagesModule_ProvideWebPaymentPage.WebPaymentPageSubcomponent build() {
                Preconditions.checkBuilderRequirement(
                        seedInstance, WebPaymentPage.class);
                return new WebPaymentPageSubcomponentImpl(seedInstance);
            }
        }

        private final class UserAttachedAccountsPageSubcomponentImpl
                implements PagesModule_ProvideAttachedAccountsPage.UserAttachedAccountsPageSubcomponent {
            /**
             * The seed becomes the presenter's view, as in the other pages that have a presenter.
             */
            private final UserAttachedAccountsPage seedInstance;

            private UserAttachedAccountsPageSubcomponentImpl(UserAttachedAccountsPage seedInstance) {

                this.seedInstance = seedInstance;
            }

            /**
             * The model takes its own ProfileManager from the provider. The presenter below takes
             * another one.
             */
            private UserAttachedAccountsModel getUserAttachedAccountsModel() {
                return new UserAttachedAccountsModel(profileManagerProvider.get(),
                        apiProvider.get(), deviceInfoPrefsProvider.get());
            }

            private UserAttachedAccountsPresenter getUserAttachedAccountsPresenter() {
                // profileManagerProvider is queried twice per injection, once here and once inside
                // the model. The presenter and the model hold the same manager only if that
                // provider returns a single instance.
                return new UserAttachedAccountsPresenter(seedInstance, profileManagerProvider.get(),
                        getUserAttachedAccountsModel());
            }

            @Override
            public void inject(UserAttachedAccountsPage userAttachedAccountsPage) {
                injectUserAttachedAccountsPage(userAttachedAccountsPage);
            }

            /**
             * Builds the whole graph fresh: the model first, then the presenter around it, which
             * is then assigned to the page.
             */
            private UserAttachedAccountsPage injectUserAttachedAccountsPage(
                    UserAttachedAccountsPage instance) {
                UserAttachedAccountsPage_MembersInjector.injectPresenter(instance, getUserAttachedAccountsPresenter());
                return instance;
            }
        }

        private final class UserAttachedAccountsPageSubcomponentBuilder
                extends PagesModule_ProvideAttachedAccountsPage.UserAttachedAccountsPageSubcomponent.Builder {
            private UserAttachedAccountsPage seedInstance;

            @Override
            public void seedInstance(UserAttachedAccountsPage instance) {

                this.seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public PagesModule_ProvideAttachedAccountsPage.UserAttachedAccountsPageSubcomponent build() {
                Preconditions.checkBuilderRequirement(
                        seedInstance, UserAttachedAccountsPage.class);
                return new UserAttachedAccountsPageSubcomponentImpl(seedInstance);
            }
        }

        private final class DuplicateAccountPageSubcomponentImpl
                implements PagesModule_ProvideDuplicateAccountPage.DuplicateAccountPageSubcomponent {
            /**
             * The seed is kept so that the presenter can be bound to this page.
             */
            private final DuplicateAccountPage seedInstance;

            private DuplicateAccountPageSubcomponentImpl(DuplicateAccountPage seedInstance) {

                this.seedInstance = seedInstance;
            }

            /**
             * The gateway is built from the ApiService and Gson providers. A new gateway is
             * created for every presenter.
             */
            private DuplicateAccountGateway getDuplicateAccountGateway() {
                return new DuplicateAccountGateway(apiServiceProvider.get(),
                        provideGsonProvider.get());
            }

            /**
             * Each call produces a new presenter with its own gateway. Nothing is shared across
             * injections.
             */
            private DuplicateAccountPresenter getDuplicateAccountPresenter() {
                return new DuplicateAccountPresenter(seedInstance,
                        getDuplicateAccountGateway());
            }

            @Override
            public void inject(DuplicateAccountPage duplicateAccountPage) {
                injectDuplicateAccountPage(duplicateAccountPage);
            }

            private DuplicateAccountPage injectDuplicateAccountPage(DuplicateAccountPage instance) {
                DuplicateAccountPage_MembersInjector.injectPresenter(instance, getDuplicateAccountPresenter());
                return instance;
            }
        }

        private final class DuplicateAccountPageSubcomponentBuilder
                extends PagesModule_ProvideDuplicateAccountPage.DuplicateAccountPageSubcomponent.Builder {
            private DuplicateAccountPage seedInstance;

            @Override
            public void seedInstance(DuplicateAccountPage instance) {

                this.seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public PagesModule_ProvideDuplicateAccountPage.DuplicateAccountPageSubcomponent build() {
                Preconditions.checkBuilderRequirement(
                        seedInstance, DuplicateAccountPage.class);
                return new DuplicateAccountPageSubcomponentImpl(seedInstance);
            }
        }

        private final class FeedbackAppealPageSubcomponentImpl
                implements PagesModule_ProvideAppealPage.FeedbackAppealPageSubcomponent {
            /**
             * The seed is kept as the presenter's view.
             */
            private final FeedbackAppealPage seedInstance;

            private FeedbackAppealPageSubcomponentImpl(FeedbackAppealPage seedInstance) {

                this.seedInstance = seedInstance;
            }

            /**
             * The API model gets its own ApiService and Gson from the providers. It is recreated
             * every time a FeedbackAppealModel is built.
             */
            private FeedbackAppealApiModel getFeedbackAppealApiModel() {
                return new FeedbackAppealApiModel(apiServiceProvider.get(),
                        provideGsonProvider.get());
            }

            /**
             * Each call builds a brand new model over a brand new API model. Calling it twice
             * yields two unrelated objects.
             */
            private FeedbackAppealModel getFeedbackAppealModel() {
                return new FeedbackAppealModel(getFeedbackAppealApiModel());
            }

            private FeedbackAppealPresenter getFeedbackAppealPresenter() {
                return new FeedbackAppealPresenter(seedInstance,
                        getFeedbackAppealModel());
            }

            @Override
            public void inject(FeedbackAppealPage feedbackAppealPage) {
                injectFeedbackAppealPage(feedbackAppealPage);
            }

            /**
             * The steps run in order: presenter first, then model. Both are set on the same page,
             * but through separate getFeedbackAppealModel() calls.
             */
            private FeedbackAppealPage injectFeedbackAppealPage(FeedbackAppealPage instance) {
                FeedbackAppealPage_MembersInjector.injectPresenter(instance, getFeedbackAppealPresenter());
                // This is a second, separate model instance. The page's model field and the model
                // held by its presenter are different objects, so state stored in one is not
                // visible through the other.
                FeedbackAppealPage_MembersInjector.injectModel(instance, getFeedbackAppealModel());
                return instance;
            }
        }

    /**
     * Every builder below keeps the same contract. seedInstance must be called with a non-null
     * page before build, and that page becomes the view the presenter is built around.
     */
    private final class InspectionsPageSubcomponentBuilder extends PagesModule_ProvideInspectionsPage.InspectionsPageSubcomponent.Builder {
      private InspectionsPage seedInstance;

      /**
       * Rejects null at once, so a missing page fails here rather than later inside a presenter.
       */
      @Override
      public void seedInstance(InspectionsPage seedInstance) {
        this.seedInstance = Preconditions.checkNotNull(seedInstance);
      }

      /**
       * Fails with an IllegalStateException if seedInstance was never called. The new subcomponent
       * keeps the seeded page for its whole lifetime.
       */
      @Override
      public PagesModule_ProvideInspectionsPage.InspectionsPageSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, InspectionsPage.class);
        return new InspectionsPageSubcomponentImpl(seedInstance);
      }
    }

    private final class FeedbackAppealPageSubcomponentBuilder extends PagesModule_ProvideAppealPage.FeedbackAppealPageSubcomponent.Builder {
      private FeedbackAppealPage seedInstance;

      @Override
      public void seedInstance(FeedbackAppealPage seedInstance) {
        this.seedInstance = Preconditions.checkNotNull(seedInstance);
      }

      @Override
      public PagesModule_ProvideAppealPage.FeedbackAppealPageSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, FeedbackAppealPage.class);
        return new FeedbackAppealPageSubcomponentImpl(seedInstance);
      }
    }

    private final class AuthOtpPageSubcomponentBuilder extends PagesModule_ProvideSignOtpPage.AuthOtpPageSubcomponent.Builder {
      private AuthOtpPage seedInstance;

      @Override
      public void seedInstance(AuthOtpPage seedInstance) {
        this.seedInstance = Preconditions.checkNotNull(seedInstance);
      }

      @Override
      public PagesModule_ProvideSignOtpPage.AuthOtpPageSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, AuthOtpPage.class);
        return new AuthOtpPageSubcomponentImpl(seedInstance);
      }
    }

    private final class BalanceHistoryPageSubcomponentBuilder extends PagesModule_ProvideBalanceHistoryPage.BalanceHistoryPageSubcomponent.Builder {
      private BalanceHistoryPage seedInstance;

      @Override
      public void seedInstance(BalanceHistoryPage seedInstance) {
        this.seedInstance = Preconditions.checkNotNull(seedInstance);
      }

      @Override
      public PagesModule_ProvideBalanceHistoryPage.BalanceHistoryPageSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, BalanceHistoryPage.class);
        return new BalanceHistoryPageSubcomponentImpl(seedInstance);
      }
    }

    private final class BalanceFragmentSubcomponentBuilder extends PagesModule_ProvideBalanceFragment.BalanceFragmentSubcomponent.Builder {
      private BalanceFragment seedInstance;

      @Override
      public void seedInstance(BalanceFragment seedInstance) {
        this.seedInstance = Preconditions.checkNotNull(seedInstance);
      }

      @Override
      public PagesModule_ProvideBalanceFragment.BalanceFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, BalanceFragment.class);
        return new BalanceFragmentSubcomponentImpl(seedInstance);
      }
    }

    private final class RechargeBalanceFragmentSubcomponentBuilder extends PagesModule_ProvideRechargeBalancePage.RechargeBalanceFragmentSubcomponent.Builder {
      private RechargeBalanceFragment seedInstance;

      @Override
      public void seedInstance(RechargeBalanceFragment seedInstance) {
        this.seedInstance = Preconditions.checkNotNull(seedInstance);
      }

      @Override
      public PagesModule_ProvideRechargeBalancePage.RechargeBalanceFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, RechargeBalanceFragment.class);
        return new RechargeBalanceFragmentSubcomponentImpl(seedInstance);
      }
    }

    private final class AuctionSubmitDocPageSubcomponentBuilder extends PagesModule_ProvideAuctionSubmitDocPage.AuctionSubmitDocPageSubcomponent.Builder {
      private AuctionSubmitDocPage seedInstance;

      @Override
      public void seedInstance(AuctionSubmitDocPage seedInstance) {
        this.seedInstance = Preconditions.checkNotNull(seedInstance);
      }

      @Override
      public PagesModule_ProvideAuctionSubmitDocPage.AuctionSubmitDocPageSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, AuctionSubmitDocPage.class);
        return new AuctionSubmitDocPageSubcomponentImpl(seedInstance);
      }
    }

    private final class AuctionIntroPageSubcomponentBuilder extends PagesModule_ProvideAuctionIntroPage.AuctionIntroPageSubcomponent.Builder {
      private AuctionIntroPage seedInstance;

      @Override
      public void seedInstance(AuctionIntroPage seedInstance) {
        this.seedInstance = Preconditions.checkNotNull(seedInstance);
      }

      @Override
      public PagesModule_ProvideAuctionIntroPage.AuctionIntroPageSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, AuctionIntroPage.class);
        return new AuctionIntroPageSubcomponentImpl(seedInstance);
      }
    }

    private final class AuctionSignAgreementPageSubcomponentBuilder extends PagesModule_ProvideAuctionAgreementPage.AuctionSignAgreementPageSubcomponent.Builder {
      private AuctionSignAgreementPage seedInstance;

      @Override
      public void seedInstance(AuctionSignAgreementPage seedInstance) {
        this.seedInstance = Preconditions.checkNotNull(seedInstance);
      }

      @Override
      public PagesModule_ProvideAuctionAgreementPage.AuctionSignAgreementPageSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, AuctionSignAgreementPage.class);
        return new AuctionSignAgreementPageSubcomponentImpl(seedInstance);
      }
    }

    private final class AuctionVerifyDocsPageSubcomponentBuilder extends PagesModule_ProvideAuctionVerifyDocsPage.AuctionVerifyDocsPageSubcomponent.Builder {
      private AuctionVerifyDocsPage seedInstance;

      @Override
      public void seedInstance(AuctionVerifyDocsPage seedInstance) {
        this.seedInstance = Preconditions.checkNotNull(seedInstance);
      }

      @Override
      public PagesModule_ProvideAuctionVerifyDocsPage.AuctionVerifyDocsPageSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, AuctionVerifyDocsPage.class);
        return new AuctionVerifyDocsPageSubcomponentImpl(seedInstance);
      }
    }

    /**
     * The presenter is built around the seeded page, but it is injected into the page passed to
     * inject. Callers should pass the same page to both, or the presenter will drive a different
     * view than the one holding it.
     */
    private final class AuthOtpPageSubcomponentImpl implements PagesModule_ProvideSignOtpPage.AuthOtpPageSubcomponent {
      private final AuthOtpPage seedInstance;

      private AuthOtpPageSubcomponentImpl(AuthOtpPage seedInstance) {
        this.seedInstance = seedInstance;
      }

      @Override
      public void inject(AuthOtpPage page) {
        injectAuthOtpPage(page);
      }

      /**
       * Built fresh on every call; nothing in this subcomponent is shared between calls or between
       * injections.
       */
      private AuthOtpModel getAuthOtpModel() {
        return new AuthOtpModel(apiServiceProvider.get(), provideGsonProvider.get());
      }

      private AuthOtpPresenter getAuthOtpPresenter() {
        return new AuthOtpPresenter(seedInstance, getAuthOtpModel());
      }

      /**
       * Returns the instance it was given so the call can be chained.
       */
      private AuthOtpPage injectAuthOtpPage(AuthOtpPage instance) {
        AuthOtpPage_MembersInjector.injectPresenter(instance, getAuthOtpPresenter());
        return instance;
      }
    }

    private final class BalanceHistoryPageSubcomponentImpl implements PagesModule_ProvideBalanceHistoryPage.BalanceHistoryPageSubcomponent {
      private final BalanceHistoryPage seedInstance;

      private BalanceHistoryPageSubcomponentImpl(BalanceHistoryPage seedInstance) {
        this.seedInstance = seedInstance;
      }

      @Override
      public void inject(BalanceHistoryPage page) {
        injectBalanceHistoryPage(page);
      }

      /**
       * A new repository per call, so injecting the page twice yields two presenters with separate
       * repositories.
       */
      private BalanceHistoryRepository getBalanceHistoryRepository() {
        return new BalanceHistoryRepository(apiServiceProvider.get(), provideGsonProvider.get());
      }

      private BalanceHistoryPresenter getBalanceHistoryPresenter() {
        // getFileUtils belongs to the enclosing class, not to this subcomponent.
        return new BalanceHistoryPresenter(seedInstance, getFileUtils(), getBalanceHistoryRepository());
      }

      private BalanceHistoryPage injectBalanceHistoryPage(BalanceHistoryPage instance) {
        BalanceHistoryPage_MembersInjector.injectPresenter(instance, getBalanceHistoryPresenter());
        return instance;
      }
    }

    private final class BalanceFragmentSubcomponentImpl implements PagesModule_ProvideBalanceFragment.BalanceFragmentSubcomponent {
      private BalanceFragmentSubcomponentImpl(BalanceFragment seedInstance) {

      }

      @Override
      public void inject(BalanceFragment fragment) {

      }
    }

    private final class RechargeBalanceFragmentSubcomponentImpl implements PagesModule_ProvideRechargeBalancePage.RechargeBalanceFragmentSubcomponent {
      /**
       * The seeded fragment is not kept. Only the Gson wrapper is injected, into the instance
       * passed to inject.
       */
      private RechargeBalanceFragmentSubcomponentImpl(RechargeBalanceFragment seedInstance) {

      }

      @Override
      public void inject(RechargeBalanceFragment fragment) {
        injectRechargeBalanceFragment(fragment);
      }

      private RechargeBalanceFragment injectRechargeBalanceFragment(RechargeBalanceFragment instance) {
        RechargeBalanceFragment_MembersInjector.injectGson(instance, gsonProvider.get());
        return instance;
      }
    }

    /**
     * Each auction docs subcomponent builds its own chain of converter, prefs, api model and
     * model. None of these objects is shared across pages or across injections.
     */
    private final class AuctionSubmitDocPageSubcomponentImpl implements PagesModule_ProvideAuctionSubmitDocPage.AuctionSubmitDocPageSubcomponent {
      private final AuctionSubmitDocPage seedInstance;

      private AuctionSubmitDocPageSubcomponentImpl(AuctionSubmitDocPage seedInstance) {
        this.seedInstance = seedInstance;
      }

      @Override
      public void inject(AuctionSubmitDocPage page) {
        injectAuctionSubmitDocPage(page);
      }

      private AuctionVerifyDocsApiModel getAuctionVerifyDocsApiModel() {
        return new AuctionVerifyDocsApiModel(apiServiceProvider.get(), provideGsonProvider.get());
      }

      private AuctionDocsConverter getAuctionDocsConverter() {
        return new AuctionDocsConverter(provideGsonProvider.get());
      }

      private AuctionDocumentsPrefs getAuctionDocumentsPrefs() {
        return new AuctionDocumentsPrefs(getAuctionDocsConverter());
      }

      /**
       * Each call builds two AuctionDocsConverter instances: one inside the prefs and one passed
       * directly. The model and its prefs therefore never share a converter object.
       */
      private AuctionVerifyDocsModel getAuctionVerifyDocsModel() {
        return new AuctionVerifyDocsModel(getAuctionVerifyDocsApiModel(), getAuctionDocumentsPrefs(), getAuctionDocsConverter());
      }

      private AuctionSubmitDocPresenter getAuctionSubmitDocPresenter() {
        return new AuctionSubmitDocPresenter(seedInstance, getAuctionVerifyDocsModel());
      }

      private AuctionSubmitDocPage injectAuctionSubmitDocPage(AuctionSubmitDocPage instance) {
        AuctionSubmitDocPage_MembersInjector.injectPresenter(instance, getAuctionSubmitDocPresenter());
        return instance;
      }
    }

    private final class AuctionIntroPageSubcomponentImpl implements PagesModule_ProvideAuctionIntroPage.AuctionIntroPageSubcomponent {
      private final AuctionIntroPage seedInstance;

      private AuctionIntroPageSubcomponentImpl(AuctionIntroPage seedInstance) {
        this.seedInstance = seedInstance;
      }

      @Override
      public void inject(AuctionIntroPage page) {
        injectAuctionIntroPage(page);
      }

      private AuctionVerifyDocsApiModel getAuctionVerifyDocsApiModel() {
        return new AuctionVerifyDocsApiModel(apiServiceProvider.get(), provideGsonProvider.get());
      }

      private AuctionDocsConverter getAuctionDocsConverter() {
        return new AuctionDocsConverter(provideGsonProvider.get());
      }

      private AuctionDocumentsPrefs getAuctionDocumentsPrefs() {
        return new AuctionDocumentsPrefs(getAuctionDocsConverter());
      }

      private AuctionVerifyDocsModel getAuctionVerifyDocsModel() {
        return new AuctionVerifyDocsModel(getAuctionVerifyDocsApiModel(), getAuctionDocumentsPrefs(), getAuctionDocsConverter());
      }

      /**
       * getAuctionDocumentsPrefs runs twice per injection, once inside the model and once here, so
       * the presenter and the model hold different prefs objects. Worked count: one inject builds
       * 2 AuctionDocumentsPrefs and 3 AuctionDocsConverter instances. If the prefs keep any state
       * in memory, a change made through one object is not seen through the other.
       */
      private AuctionIntroPresenter getAuctionIntroPresenter() {
        return new AuctionIntroPresenter(seedInstance, getAuctionVerifyDocsModel(), getAuctionDocumentsPrefs());
      }

      private AuctionIntroPage injectAuctionIntroPage(AuctionIntroPage instance) {
        AuctionIntroPage_MembersInjector.injectPresenter(instance, getAuctionIntroPresenter());
        return instance;
      }
    }

    private final class AuctionSignAgreementPageSubcomponentImpl implements PagesModule_ProvideAuctionAgreementPage.AuctionSignAgreementPageSubcomponent {
      private final AuctionSignAgreementPage seedInstance;

      private AuctionSignAgreementPageSubcomponentImpl(AuctionSignAgreementPage seedInstance) {
        this.seedInstance = seedInstance;
      }

      @Override
      public void inject(AuctionSignAgreementPage page) {
        injectAuctionSignAgreementPage(page);
      }

      private AuctionVerifyDocsApiModel getAuctionVerifyDocsApiModel() {
        return new AuctionVerifyDocsApiModel(apiServiceProvider.get(), provideGsonProvider.get());
      }

      private AuctionDocsConverter getAuctionDocsConverter() {
        return new AuctionDocsConverter(provideGsonProvider.get());
      }

      private AuctionDocumentsPrefs getAuctionDocumentsPrefs() {
        return new AuctionDocumentsPrefs(getAuctionDocsConverter());
      }

      private AuctionVerifyDocsModel getAuctionVerifyDocsModel() {
        return new AuctionVerifyDocsModel(getAuctionVerifyDocsApiModel(), getAuctionDocumentsPrefs(), getAuctionDocsConverter());
      }

      private AuctionSignAgreementPresenter getAuctionSignAgreementPresenter() {
        return new AuctionSignAgreementPresenter(seedInstance, getAuctionVerifyDocsModel());
      }

      private AuctionSignAgreementPage injectAuctionSignAgreementPage(AuctionSignAgreementPage instance) {
        AuctionSignAgreementPage_MembersInjector.injectPresenter(instance, getAuctionSignAgreementPresenter());
        return instance;
      }
    }

    private final class AuctionVerifyDocsPageSubcomponentImpl implements PagesModule_ProvideAuctionVerifyDocsPage.AuctionVerifyDocsPageSubcomponent {
      private final AuctionVerifyDocsPage seedInstance;

      private AuctionVerifyDocsPageSubcomponentImpl(AuctionVerifyDocsPage seedInstance) {
        this.seedInstance = seedInstance;
      }

      @Override
      public void inject(AuctionVerifyDocsPage page) {
        injectAuctionVerifyDocsPage(page);
      }

      private AuctionVerifyDocsApiModel getAuctionVerifyDocsApiModel() {
        return new AuctionVerifyDocsApiModel(apiServiceProvider.get(), provideGsonProvider.get());
      }

      private AuctionDocsConverter getAuctionDocsConverter() {
        return new AuctionDocsConverter(provideGsonProvider.get());
      }

      private AuctionDocumentsPrefs getAuctionDocumentsPrefs() {
        return new AuctionDocumentsPrefs(getAuctionDocsConverter());
      }

      private AuctionVerifyDocsModel getAuctionVerifyDocsModel() {
        return new AuctionVerifyDocsModel(getAuctionVerifyDocsApiModel(), getAuctionDocumentsPrefs(), getAuctionDocsConverter());
      }

      private AuctionVerifyDocsPresenter getAuctionVerifyDocsPresenter() {
        return new AuctionVerifyDocsPresenter(seedInstance, getAuctionVerifyDocsModel());
      }

      private AuctionVerifyDocsPage injectAuctionVerifyDocsPage(AuctionVerifyDocsPage instance) {
        AuctionVerifyDocsPage_MembersInjector.injectPresenter(instance, getAuctionVerifyDocsPresenter());
        return instance;
      }
    }

    private final class InspectionsPageSubcomponentImpl implements PagesModule_ProvideInspectionsPage.InspectionsPageSubcomponent {
      private final InspectionsPage seedInstance;

      private InspectionsPageSubcomponentImpl(InspectionsPage seedInstance) {
        this.seedInstance = seedInstance;
      }

      @Override
      public void inject(InspectionsPage page) {
        injectInspectionsPage(page);
      }

      /**
       * Called three times per injection: for the gateway, the model and the presenter. A single
       * inject therefore yields three separate converters.
       */
      private InspectionBookingConverter getInspectionBookingConverter() {
        return new InspectionBookingConverter(provideGsonProvider.get());
      }

      private InspectionBookingGateway getInspectionBookingGateway() {
        return new InspectionBookingGateway(apiServiceProvider.get(), getInspectionBookingConverter(), provideGsonProvider.get());
      }

      /**
       * A new prefs object per call, built on the component's Application rather than on the
       * seeded page.
       */
      private InspectionBookingPrefs getInspectionBookingPrefs() {
        return new InspectionBookingPrefs(application);
      }

      private InspectionBookingModel getInspectionBookingModel() {
        return new InspectionBookingModel(getFileUtils(), getInspectionBookingGateway(), getInspectionBookingPrefs(), getInspectionBookingConverter(), profileManagerProvider.get());
      }

      /**
       * The presenter's converter is a different object from the ones inside the model and the
       * gateway.
       */
      private InspectionsPresenter getInspectionsPresenter() {
        return new InspectionsPresenter(seedInstance, getInspectionBookingModel(), getInspectionBookingConverter());
      }

      private InspectionsPage injectInspectionsPage(InspectionsPage instance) {
        InspectionsPage_MembersInjector.injectPresenter(instance, getInspectionsPresenter());
        return instance;
      }
    }

    private final class InspectionChecklistFragmentSubcomponentBuilder
        extends PagesModule_ProvideInspectionChecklistPage.InspectionChecklistFragmentSubcomponent.Builder {
      private InspectionChecklistFragment seedInstance;

      /**
       * Fails with NullPointerException as soon as a null page is seeded, so the error points at
       * the caller rather than at build().
       */
      @Override
      public void seedInstance(InspectionChecklistFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public PagesModule_ProvideInspectionChecklistPage.InspectionChecklistFragmentSubcomponent
          build() {
        // Throws IllegalStateException naming the class if build() runs before seedInstance(). A
        // builder cannot produce a subcomponent without its page.
        Preconditions.checkBuilderRequirement(
            seedInstance, InspectionChecklistFragment.class);
        return new InspectionChecklistFragmentSubcomponentImpl(seedInstance);
      }
    }

    private final class InspectionChecklistFragmentSubcomponentImpl
        implements PagesModule_ProvideInspectionChecklistPage.InspectionChecklistFragmentSubcomponent {
      /**
       * The fragment is not stored, so this subcomponent keeps no reference to it.
       */
      private InspectionChecklistFragmentSubcomponentImpl(InspectionChecklistFragment fragment) {

      }

      /**
       * Injects nothing, so the fragment's fields are left exactly as they were. Adding a field to
       * inject here also means changing this body.
       */
      @Override
      public void inject(InspectionChecklistFragment fragment) {}
    }

    private final class InspectionBookingSummaryPageSubcomponentBuilder
        extends PagesModule_ProvideInspectionBookingSummaryPage.InspectionBookingSummaryPageSubcomponent.Builder {
      private InspectionBookingSummaryPage seedInstance;

      @Override
      public void seedInstance(InspectionBookingSummaryPage instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public PagesModule_ProvideInspectionBookingSummaryPage
          .InspectionBookingSummaryPageSubcomponent
          build() {
        Preconditions.checkBuilderRequirement(seedInstance, InspectionBookingSummaryPage.class);
        return new InspectionBookingSummaryPageSubcomponentImpl(seedInstance);
      }
    }

    private final class InspectionBookingSummaryPageSubcomponentImpl
        implements PagesModule_ProvideInspectionBookingSummaryPage.InspectionBookingSummaryPageSubcomponent {
      private final InspectionBookingSummaryPage seedInstance;

      /**
       * This stored page is the one handed to the presenter. inject() should receive the same
       * object, or the presenter ends up talking to a different page than the one it is assigned
       * to.
       */
      private InspectionBookingSummaryPageSubcomponentImpl(InspectionBookingSummaryPage page) {
        this.seedInstance = page;
      }

      /**
       * Each call makes a fresh converter. Building one summary presenter creates three of them:
       * one for the presenter, one passed straight to the model, and one inside the gateway. State
       * kept in a converter is therefore never shared between them.
       */
      private InspectionBookingConverter getInspectionBookingConverter() {
        return new InspectionBookingConverter(provideGsonProvider.get());
      }

      /**
       * The gateway gets its own converter plus a separate Gson from the provider, in that
       * argument order.
       */
      private InspectionBookingGateway getInspectionBookingGateway() {
        return new InspectionBookingGateway(
            apiServiceProvider.get(), getInspectionBookingConverter(), provideGsonProvider.get());
      }

      /**
       * Built over the Application rather than the page, so the prefs do not hold the page or its
       * activity.
       */
      private InspectionBookingPrefs getInspectionBookingPrefs() {
        return new InspectionBookingPrefs(application);
      }

      /**
       * Argument order must match the InspectionBookingModel constructor. The gateway and the
       * converter built here are distinct objects from the ones the presenter receives.
       */
      private InspectionBookingModel getInspectionBookingModel() {
        return new InspectionBookingModel(
            getFileUtils(),
            getInspectionBookingGateway(),
            getInspectionBookingPrefs(),
            getInspectionBookingConverter(),
            profileManagerProvider.get());
      }

      /**
       * Binds the presenter to the seeded page, not to the argument of inject().
       */
      private InspectionBookingSummaryPresenter getInspectionBookingSummaryPresenter() {
        return new InspectionBookingSummaryPresenter(
            seedInstance, getInspectionBookingConverter(), getInspectionBookingModel());
      }

      @Override
      public void inject(InspectionBookingSummaryPage page) {
        injectInspectionBookingSummaryPage(page);
      }

      /**
       * Returns the same instance so the call can be chained. inject() ignores the return value.
       */
      private InspectionBookingSummaryPage injectInspectionBookingSummaryPage(
          InspectionBookingSummaryPage instance) {
        InspectionBookingSummaryPage_MembersInjector.injectPresenter(
            instance, getInspectionBookingSummaryPresenter());
        return instance;
      }
    }

    private final class InspectionBookingPageSubcomponentBuilder
        extends PagesModule_ProvideInspectionBookingPage.InspectionBookingPageSubcomponent.Builder {
      private InspectionBookingPage seedInstance;

      @Override
      public void seedInstance(InspectionBookingPage instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public PagesModule_ProvideInspectionBookingPage.InspectionBookingPageSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, InspectionBookingPage.class);
        return new InspectionBookingPageSubcomponentImpl(seedInstance);
      }
    }

    /**
     * Same wiring as the summary page, except that the presenter also takes a ProfileManager.
     */
    private final class InspectionBookingPageSubcomponentImpl
        implements PagesModule_ProvideInspectionBookingPage.InspectionBookingPageSubcomponent {
      private final InspectionBookingPage seedInstance;

      private InspectionBookingPageSubcomponentImpl(InspectionBookingPage page) {
        this.seedInstance = page;
      }

      private InspectionBookingConverter getInspectionBookingConverter() {
        return new InspectionBookingConverter(provideGsonProvider.get());
      }

      private InspectionBookingGateway getInspectionBookingGateway() {
        return new InspectionBookingGateway(
            apiServiceProvider.get(), getInspectionBookingConverter(), provideGsonProvider.get());
      }

      private InspectionBookingPrefs getInspectionBookingPrefs() {
        return new InspectionBookingPrefs(application);
      }

      /**
       * profileManagerProvider.get() is called here and again for the presenter. Model and
       * presenter share one ProfileManager only if that provider returns the same object.
       */
      private InspectionBookingModel getInspectionBookingModel() {
        return new InspectionBookingModel(
            getFileUtils(),
            getInspectionBookingGateway(),
            getInspectionBookingPrefs(),
            getInspectionBookingConverter(),
            profileManagerProvider.get());
      }

      /**
       * Argument order is page, model, converter, profile manager. The converter here is a
       * different instance from the two inside the model.
       */
      private InspectionBookingPresenter getInspectionBookingPresenter() {
        return new InspectionBookingPresenter(
            seedInstance,
            getInspectionBookingModel(),
            getInspectionBookingConverter(),
            profileManagerProvider.get());
      }

      @Override
      public void inject(InspectionBookingPage page) {
        injectInspectionBookingPage(page);
      }

      /**
       * A fresh presenter per call, bound to the seeded page.
       */
      private InspectionBookingPage injectInspectionBookingPage(InspectionBookingPage instance) {
        InspectionBookingPage_MembersInjector.injectPresenter(
            instance, getInspectionBookingPresenter());
        return instance;
      }
    }

    private final class AuctionsFragmentSubcomponentBuilder
        extends PagesModule_ProvideAuctionsFragment.AuctionsFragmentSubcomponent.Builder {
      private AuctionsFragment seedInstance;

      @Override
      public void seedInstance(AuctionsFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public PagesModule_ProvideAuctionsFragment.AuctionsFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, AuctionsFragment.class);
        return new AuctionsFragmentSubcomponentImpl(seedInstance);
      }
    }

    /**
     * Keeps nothing and injects nothing, like the checklist fragment above.
     */
    private final class AuctionsFragmentSubcomponentImpl
        implements PagesModule_ProvideAuctionsFragment.AuctionsFragmentSubcomponent {
      private AuctionsFragmentSubcomponentImpl(AuctionsFragment fragment) {

      }

      @Override
      public void inject(AuctionsFragment fragment) {}
    }

    private final class RecentlyViewedAdsPageSubcomponentBuilder
        extends PagesModule_ProvideRecentlyViewedAdsPage.RecentlyViewedAdsPageSubcomponent.Builder {
      private RecentlyViewedAdsPage seedInstance;

      @Override
      public void seedInstance(RecentlyViewedAdsPage instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public PagesModule_ProvideRecentlyViewedAdsPage.RecentlyViewedAdsPageSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, RecentlyViewedAdsPage.class);
        return new RecentlyViewedAdsPageSubcomponentImpl(seedInstance);
      }
    }

    private final class RecentlyViewedAdsPageSubcomponentImpl
        implements PagesModule_ProvideRecentlyViewedAdsPage.RecentlyViewedAdsPageSubcomponent {
      private final RecentlyViewedAdsPage seedInstance;

      private RecentlyViewedAdsPageSubcomponentImpl(RecentlyViewedAdsPage page) {
        this.seedInstance = page;
      }

      /**
       * A new UserHistory is created for every model. It is never the same object that the search
       * history presenter receives.
       */
      private RecentlyViewedAdsModel getRecentlyViewedAdsModel() {
        return new RecentlyViewedAdsModel(
            new ng.jiji.app.storage.UserHistory(), listingIdProvider.get());
      }

      /**
       * The presenter's page is the seeded one, and the tracker comes from the enclosing
       * component's getter.
       */
      private RecentlyViewedAdsPresenter getRecentlyViewedAdsPresenter() {
        return new RecentlyViewedAdsPresenter(
            seedInstance, getRecentlyViewedAdsModel(), getListingCTRTracker());
      }

      @Override
      public void inject(RecentlyViewedAdsPage page) {
        injectRecentlyViewedAdsPage(page);
      }

      private RecentlyViewedAdsPage injectRecentlyViewedAdsPage(RecentlyViewedAdsPage instance) {
        RecentlyViewedAdsPage_MembersInjector.injectPresenter(
            instance, getRecentlyViewedAdsPresenter());
        return instance;
      }
    }

    private final class SearchHistoryPageNewSubcomponentBuilder
        extends PagesModule_ProvideSearchHistoryPage.SearchHistoryPageNewSubcomponent.Builder {
      private SearchHistoryPageNew seedInstance;

      @Override
      public void seedInstance(SearchHistoryPageNew instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public PagesModule_ProvideSearchHistoryPage.SearchHistoryPageNewSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, SearchHistoryPageNew.class);
        return new SearchHistoryPageNewSubcomponentImpl(seedInstance);
      }
    }

    private final class SearchHistoryPageNewSubcomponentImpl
        implements PagesModule_ProvideSearchHistoryPage.SearchHistoryPageNewSubcomponent {
      private final SearchHistoryPageNew seedInstance;

      private SearchHistoryPageNewSubcomponentImpl(SearchHistoryPageNew page) {
        this.seedInstance = page;
      }

      /**
       * Goes through the factory's static method instead of a constructor. The arguments must stay
       * in this order: page, listing id provider, tracker, a fresh UserHistory, Gson.
       */
      private SearchHistoryPresenter getSearchHistoryPresenter() {
        return SearchHistoryPresenter_Factory.newSearchHistoryPresenter(
            seedInstance,
            listingIdProvider.get(),
            getListingCTRTracker(),
            new ng.jiji.app.storage.UserHistory(),
            provideGsonProvider.get());
      }

      @Override
      public void inject(SearchHistoryPageNew page) {
        injectSearchHistoryPageNew(page);
      }

      /**
       * Replaces any presenter set by an earlier inject() with a new one.
       */
      private SearchHistoryPageNew injectSearchHistoryPageNew(SearchHistoryPageNew instance) {
        SearchHistoryPageNew_MembersInjector.injectPresenter(instance, getSearchHistoryPresenter());
        return instance;
      }
    }

    private final class AdvertsFragmentSubcomponentBuilder
        extends PagesModule_ProvideSearchFragment.AdvertsFragmentSubcomponent.Builder {
      private AdvertsFragment seedInstance;

      @Override
      public void seedInstance(AdvertsFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public PagesModule_ProvideSearchFragment.AdvertsFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, AdvertsFragment.class);
        return new AdvertsFragmentSubcomponentImpl(seedInstance);
      }
    }

    /**
     * Receives the fragment but does not keep it, and inject() changes nothing on it.
     */
    private final class AdvertsFragmentSubcomponentImpl
        implements PagesModule_ProvideSearchFragment.AdvertsFragmentSubcomponent {
      private AdvertsFragmentSubcomponentImpl(AdvertsFragment fragment) {

      }

      @Override
      public void inject(AdvertsFragment fragment) {}
    }

    private final class AdvertLeadsPageSubcomponentBuilder
        extends PagesModule_ProvideAdvertLeadsPage.AdvertLeadsPageSubcomponent.Builder {
      private AdvertLeadsPage seedInstance;

      @Override
      public void seedInstance(AdvertLeadsPage instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public PagesModule_ProvideAdvertLeadsPage.AdvertLeadsPageSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, AdvertLeadsPage.class);
        return new AdvertLeadsPageSubcomponentImpl(seedInstance);
      }
    }

    /**
     * The three leads pages each build their own gateway, cache and model. Two open leads pages
     * therefore never share a LeadsModel or LeadsCache object, even though every cache is created
     * over the same Application.
     */
    private final class AdvertLeadsPageSubcomponentImpl
        implements PagesModule_ProvideAdvertLeadsPage.AdvertLeadsPageSubcomponent {
      private final AdvertLeadsPage seedInstance;

      private AdvertLeadsPageSubcomponentImpl(AdvertLeadsPage page) {
        this.seedInstance = page;
      }

      private LeadsGateway getLeadsGateway() {
        return new LeadsGateway(apiServiceProvider.get());
      }

      /**
       * Tied to the Application, so the cache does not hold this page.
       */
      private LeadsCache getLeadsCache() {
        return new LeadsCache(application);
      }

      private LeadsModel getLeadsModel() {
        return new LeadsModel(getLeadsGateway(), getLeadsCache());
      }

      /**
       * The presenter gets the seeded page and a model built for this call only.
       */
      private AdvertLeadsPresenter getAdvertLeadsPresenter() {
        return new AdvertLeadsPresenter(seedInstance, getLeadsModel());
      }

      @Override
      public void inject(AdvertLeadsPage page) {
        injectAdvertLeadsPage(page);
      }

      private AdvertLeadsPage injectAdvertLeadsPage(AdvertLeadsPage instance) {
        AdvertLeadsPage_MembersInjector.injectPresenter(instance, getAdvertLeadsPresenter());
        return instance;
      }
    }

    private final class LeadsHandlingPageSubcomponentBuilder
        extends PagesModule_ProvideLeadsHandlingPage.LeadsHandlingPageSubcomponent.Builder {
      private LeadsHandlingPage seedInstance;

      @Override
      public void seedInstance(LeadsHandlingPage instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public PagesModule_ProvideLeadsHandlingPage.LeadsHandlingPageSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, LeadsHandlingPage.class);
        return new LeadsHandlingPageSubcomponentImpl(seedInstance);
      }
    }

    /**
     * Identical wiring to the advert leads page except for the presenter type. A change to the
     * leads dependencies has to be made in all three leads subcomponents.
     */
    private final class LeadsHandlingPageSubcomponentImpl
        implements PagesModule_ProvideLeadsHandlingPage.LeadsHandlingPageSubcomponent {
      private final LeadsHandlingPage seedInstance;

      private LeadsHandlingPageSubcomponentImpl(LeadsHandlingPage page) {
        this.seedInstance = page;
      }

      private LeadsGateway getLeadsGateway() {
        return new LeadsGateway(apiServiceProvider.get());
      }

      private LeadsCache getLeadsCache() {
        return new LeadsCache(application);
      }

      private LeadsModel getLeadsModel() {
        return new LeadsModel(getLeadsGateway(), getLeadsCache());
      }

      private LeadsHandlingPresenter getLeadsHandlingPresenter() {
        return new LeadsHandlingPresenter(seedInstance, getLeadsModel());
      }

      @Override
      public void inject(LeadsHandlingPage page) {
        injectLeadsHandlingPage(page);
      }

      private LeadsHandlingPage injectLeadsHandlingPage(LeadsHandlingPage instance) {
        LeadsHandlingPage_MembersInjector.injectPresenter(instance, getLeadsHandlingPresenter());
        return instance;
      }
    }

    private final class LeadsPageSubcomponentBuilder
        extends PagesModule_ProvideLeadsPage.LeadsPageSubcomponent.Builder {
      private LeadsPage seedInstance;

      @Override
      public void seedInstance(LeadsPage instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public PagesModule_ProvideLeadsPage.LeadsPageSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, LeadsPage.class);
        return new LeadsPageSubcomponentImpl(seedInstance);
      }
    }

    /**
     * Third copy of the leads wiring. Keep it in step with the two above.
     */
    private final class LeadsPageSubcomponentImpl
        implements PagesModule_ProvideLeadsPage.LeadsPageSubcomponent {
      private final LeadsPage seedInstance;

      private LeadsPageSubcomponentImpl(LeadsPage page) {
        this.seedInstance = page;
      }

      private LeadsGateway getLeadsGateway() {
        return new LeadsGateway(apiServiceProvider.get());
      }

      private LeadsCache getLeadsCache() {
        return new LeadsCache(application);
      }

      private LeadsModel getLeadsModel() {
        return new LeadsModel(getLeadsGateway(), getLeadsCache());
      }

      private LeadsPresenter getLeadsPresenter() {
        return new LeadsPresenter(seedInstance, getLeadsModel());
      }

      @Override
      public void inject(LeadsPage page) {
        injectLeadsPage(page);
      }

      private LeadsPage injectLeadsPage(LeadsPage instance) {
        LeadsPage_MembersInjector.injectPresenter(instance, getLeadsPresenter());
        return instance;
      }
    }

    private final class SellerFragmentSubcomponentBuilder
        extends PagesModule_ProvideSellerFragment.SellerFragmentSubcomponent.Builder {
      private SellerFragment seedInstance;

      @Override
      public void seedInstance(SellerFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public PagesModule_ProvideSellerFragment.SellerFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, SellerFragment.class);
        return new SellerFragmentSubcomponentImpl(seedInstance);
      }
    }

    /**
     * Drops the fragment and injects nothing.
     */
    private final class SellerFragmentSubcomponentImpl
        implements PagesModule_ProvideSellerFragment.SellerFragmentSubcomponent {
      private SellerFragmentSubcomponentImpl(SellerFragment fragment) {

      }

      @Override
      public void inject(SellerFragment fragment) {}
    }
  }

  /**
   * Entry point for the activity subcomponent. It uses the same rules as the page builders: a null
   * activity fails at seedInstance(), and a missing one fails at build().
   */
  private final class JijiActivitySubcomponentBuilder
      extends ActivityModule_MainActivity.JijiActivitySubcomponent.Builder {
    private JijiActivity seedInstance;

    @Override
    public void seedInstance(JijiActivity instance) {
      // Rejecting null here keeps a null activity from ever reaching JijiActivitySubcomponentImpl.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivityModule_MainActivity.JijiActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, JijiActivity.class);
      return new JijiActivitySubcomponentImpl(seedInstance);
    }
  }
}
