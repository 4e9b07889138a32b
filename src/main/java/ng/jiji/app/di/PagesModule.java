/*
 * Declares a child injector for every page and fragment that can be injected, with one abstract
 * method per class. Each method declares a subcomponent under the activity graph that installs
 * this module, keyed by the returned class, so injecting a page finds its injector through the
 * page's runtime class. ActivityModule installs this module for both JijiActivity and
 * RegionTreePickerActivity. Each page therefore gets two injectors, and its dependencies must be
 * satisfiable in both activity graphs, which Dagger checks at build time.
 */
package ng.jiji.app.di;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

import ng.jiji.app.di.module.ChatsPageModule;
import ng.jiji.app.di.module.ViewModelModule;
import ng.jiji.app.pages.auction.booking.ui.InspectionBookingPage;
import ng.jiji.app.pages.auction.checklist.InspectionChecklistFragment;
import ng.jiji.app.pages.auction.inspections.ui.InspectionsPage;
import ng.jiji.app.pages.auction.summary.ui.InspectionBookingSummaryPage;
import ng.jiji.app.pages.auction_docs.di.AuctionVerifyDocsModule;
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
import ng.jiji.app.pages.settings.attach_accounts.UserAttachedAccountsModule;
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

/**
 * Only the return type matters to Dagger; method names are free labels. A page class missing from
 * this list fails at injection time with no injector bound for its class, and listing the same
 * class twice in one graph is a duplicate map key error.
 */
@Module
public abstract class PagesModule {

    /**
     * Entries without a modules attribute see only the bindings of the host activity graph and its
     * ancestors, plus the page instance itself.
     */
    @ContributesAndroidInjector
    abstract HomeFragment provideHomeFragment();

    /**
     * A new subcomponent is built each time a fragment instance is injected, so unscoped objects
     * provided to one instance are not reused after the fragment is recreated.
     */
    @ContributesAndroidInjector
    abstract MyAdsFragment provideMyAdvertsFragment();

    @ContributesAndroidInjector
    abstract SubCategoriesFragment provideSubCategoriesFragment();

    @ContributesAndroidInjector
    abstract SettingsFragment provideUserSettingsListFragment();

    @ContributesAndroidInjector
    abstract SingleSelectFragment provideSingleSelectFragment();

    @ContributesAndroidInjector
    abstract FaqFragment provideFaqFragment();

    /**
     * ViewModelModule is installed only for the gallery and the advert page. Its bindings exist in
     * these two injectors and in no other page's.
     */
    @ContributesAndroidInjector(modules = ViewModelModule.class)
    abstract GalleryFragment provideGalleryFragment();

    @ContributesAndroidInjector
    abstract SellOnlineFragment provideSellOnlineFragment();

    @ContributesAndroidInjector
    abstract WebFragment provideWebFragment();

    @ContributesAndroidInjector
    abstract RegionFragment provideRegionFragment();

    @ContributesAndroidInjector
    abstract AdultConfirmationFragment provideAdultConfirmationFragment();

    /**
     * Each of the phone-number pages that follow gets its own injector. None of them shares
     * bindings with the others beyond what the host activity graph offers.
     */
    @ContributesAndroidInjector
    abstract PhoneNumbersFragment providePhoneNumbersFragment();

    @ContributesAndroidInjector
    abstract PhoneAddFragment providePhoneAddFragment();

    @ContributesAndroidInjector
    abstract PhoneChangeFragment providePhoneChangeFragment();

    @ContributesAndroidInjector
    abstract PhoneConfirmFragment providePhoneConfirmFragment();

    @ContributesAndroidInjector
    abstract PhoneChangeVariantsFragment providePhoneChangeVariantsFragment();

    @ContributesAndroidInjector
    abstract PhoneChangeConfirmCallFragment providePhoneChangeConfirmCallFragment();

    @ContributesAndroidInjector
    abstract PhoneAddConfirmSmsFragment providePhoneAddConfirmSmsFragment();

    /**
     * This page gets its own copy of the ViewModelModule bindings, separate from the gallery's,
     * since each method builds its own subcomponent.
     */
    @ContributesAndroidInjector(modules = ViewModelModule.class)
    abstract AdvertFragment provideAdvertFragment();

    @ContributesAndroidInjector
    abstract FeedbackSettingsFragment provideFeedbackSettingsFragment();

    /**
     * The delivery and store settings pages are plain entries. Any new dependency they need must
     * be bound in an activity graph or above.
     */
    @ContributesAndroidInjector
    abstract DeliveryOptionsFragment provideDeliveryFragment();

    @ContributesAndroidInjector
    abstract DeliveryOptionFragment provideDeliveryOptionFragment();

    @ContributesAndroidInjector
    abstract StoresFragment provideSettingsStoresFragment();

    @ContributesAndroidInjector
    abstract StoreFragment provideSettingsStoreFragment();

    @ContributesAndroidInjector
    abstract BusinessCompanyFragment provideBusinessCompanyFragment();

    @ContributesAndroidInjector
    abstract WhatsAppSettingsFragment provideWhatsAppSettingsFragment();

    @ContributesAndroidInjector
    abstract SelectDeliveryOptionsFragment provideSelectDeliveryFragment();

    @ContributesAndroidInjector
    abstract SellerFragment provideSellerFragment();

    @ContributesAndroidInjector
    abstract SavedFragment provideSavedFragment();

    /**
     * AdvertsFragment is registered under a method named for search; Dagger keys it by the class
     * alone.
     */
    @ContributesAndroidInjector
    abstract AdvertsFragment provideSearchFragment();

    @ContributesAndroidInjector
    abstract AuctionsFragment provideAuctionsFragment();

    @ContributesAndroidInjector
    abstract AuctionFragment provideAuctionFragment();

    @ContributesAndroidInjector
    abstract BalanceFragment provideBalanceFragment();

    /**
     * Pages from the pages package and fragments from the ui package share this one list, and the
     * package makes no difference to how they are injected.
     */
    @ContributesAndroidInjector
    abstract BalanceHistoryPage provideBalanceHistoryPage();

    @ContributesAndroidInjector
    abstract AdvertLoanFragment provideAdvertLoanFragment();

    @ContributesAndroidInjector
    abstract PostAdFragment providePostAdFragment();

    /**
     * The recharge page and the balance pages above are separate keys. A binding they share must
     * be scoped in an activity graph or above.
     */
    @ContributesAndroidInjector
    abstract RechargeBalanceFragment provideRechargeBalancePage();

    @ContributesAndroidInjector
    abstract AuthOtpPage provideSignOtpPage();

    /**
     * The KYC form, submit, ID-photo and selfie screens are injected independently. Any state they
     * share has to come from a binding in the activity graph or above.
     */
    @ContributesAndroidInjector
    abstract KycFormFragment provideKycFormPage();

    @ContributesAndroidInjector
    abstract KycFormSubmitFragment provideKycFormSubmitPage();

    @ContributesAndroidInjector
    abstract KycCaptureIDPhotoFragment provideKycCaptureIDPhotoPage();

    @ContributesAndroidInjector
    abstract KycSelfieReviewFragment provideKycSelfieReviewPage();

    @ContributesAndroidInjector
    abstract BlockedUserPage provideBlockedUserPage();

    @ContributesAndroidInjector
    abstract DuplicateAccountPage provideDuplicateAccountPage();

    /**
     * ChatsPageModule is installed in a separate subcomponent for each chat page. A binding it
     * creates is therefore resolved per page injection and is not shared with the search page
     * through this graph.
     */
    @ContributesAndroidInjector(modules = ChatsPageModule.class)
    abstract ChatsPage provideChatsPage();

    @ContributesAndroidInjector(modules = ChatsPageModule.class)
    abstract ChatsSearchPage provideChatsSearchPage();

    /**
     * UserAttachedAccountsModule bindings are visible only to this page's injector.
     */
    @ContributesAndroidInjector(modules = UserAttachedAccountsModule.class)
    abstract UserAttachedAccountsPage provideAttachedAccountsPage();

    /**
     * This page, like WebPaymentPage and PayCashPage further down, takes no page module. It
     * depends only on bindings from the host activity graph and its ancestors.
     */
    @ContributesAndroidInjector
    abstract PaymentFragment providePaymentFragment();

    @ContributesAndroidInjector
    abstract RecentlyViewedAdsPage provideRecentlyViewedAdsPage();

    @ContributesAndroidInjector
    abstract LeaveFeedbackFragment provideLeaveFeedbackFragment();

    @ContributesAndroidInjector
    abstract FeedbackAppealPage provideAppealPage();

    @ContributesAndroidInjector
    abstract AuctionSignAgreementPage provideAuctionAgreementPage();

    @ContributesAndroidInjector
    abstract AuctionSubmitDocPage provideAuctionSubmitDocPage();

    /**
     * AuctionVerifyDocsModule serves both the verify-docs page and the intro page, each in its own
     * subcomponent. The agreement and submit-doc pages above get none of its bindings.
     */
    @ContributesAndroidInjector(modules = AuctionVerifyDocsModule.class)
    abstract AuctionVerifyDocsPage provideAuctionVerifyDocsPage();

    @ContributesAndroidInjector(modules = AuctionVerifyDocsModule.class)
    abstract AuctionIntroPage provideAuctionIntroPage();

    /**
     * Each entry is independent of its neighbours, and the order of methods in this class has no
     * effect on injection.
     */
    @ContributesAndroidInjector
    abstract SearchHistoryPageNew provideSearchHistoryPage();

    @ContributesAndroidInjector
    abstract AdvertLeadsPage provideAdvertLeadsPage();

    @ContributesAndroidInjector
    abstract ProSalesAdsFragment provideProSalesAdsPage();

    /**
     * ProSalesGuidesFragment and ProSalesTipsFragment are distinct classes with distinct keys,
     * whatever the method names suggest.
     */
    @ContributesAndroidInjector
    abstract ProSalesGuidesFragment provideProSalesTipsPage();

    @ContributesAndroidInjector
    abstract ProSalesTipsFragment provideProSalesTipPage();

    @ContributesAndroidInjector
    abstract ProSalesDailyBudgetFragment provideProSalesDailyBudgetPage();

    @ContributesAndroidInjector
    abstract ProSalesAdFragment provideProSalesAdPage();

    @ContributesAndroidInjector
    abstract ProSalesStepsFragment provideProSalesStepsPage();

    @ContributesAndroidInjector
    abstract ProSalesBidFragment provideProSalesBidPage();

    @ContributesAndroidInjector
    abstract PayCashPage providePayCashPage();

    /**
     * The inspection pages are spread through the list. Adding or moving one needs only its own
     * entry here and dependencies that both activity graphs can satisfy.
     */
    @ContributesAndroidInjector
    abstract InspectionsPage provideInspectionsPage();

    @ContributesAndroidInjector
    abstract ProSalesFragment provideProSalesPage();

    @ContributesAndroidInjector
    abstract InspectionChecklistFragment provideInspectionChecklistPage();

    @ContributesAndroidInjector
    abstract WebPaymentPage provideWebPaymentPage();

    /**
     * LeadsPage, LeadsHandlingPage and AdvertLeadsPage each resolve their own graph; nothing in
     * this module links them.
     */
    @ContributesAndroidInjector
    abstract LeadsPage provideLeadsPage();

    @ContributesAndroidInjector
    abstract LeadsHandlingPage provideLeadsHandlingPage();

    @ContributesAndroidInjector
    abstract InspectionBookingPage provideInspectionBookingPage();

    /**
     * A new page is added by another abstract method of this same form, with a modules attribute
     * if it needs bindings of its own.
     */
    @ContributesAndroidInjector
    abstract InspectionBookingSummaryPage provideInspectionBookingSummaryPage();
}
