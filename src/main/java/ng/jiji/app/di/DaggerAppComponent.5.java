package ng.jiji.app.di;

import androidx.fragment.app.Fragment;
import com.google.common.collect.ImmutableMap;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;

import java.util.Map;

import javax.inject.Provider;
import ng.jiji.app.JijiActivity;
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
import ng.jiji.app.pages.pickers.region.RegionTreePickerActivity;
import ng.jiji.app.pages.premium.mysubscription.balance_history.BalanceHistoryPage;
import ng.jiji.app.pages.premium.paycash.PayCashPage;
import ng.jiji.app.pages.premium.webpayment.WebPaymentPage;
import ng.jiji.app.pages.profile.leads.LeadsPage;
import ng.jiji.app.pages.profile.leads_advert.AdvertLeadsPage;
import ng.jiji.app.pages.profile.leads_handling.LeadsHandlingPage;
import ng.jiji.app.pages.recently_viewed.RecentlyViewedAdsPage;
import ng.jiji.app.pages.search_filters.range.RangeFilterPickerActivity;
import ng.jiji.app.pages.search_history.SearchHistoryPageNew;
import ng.jiji.app.pages.settings.attach_accounts.UserAttachedAccountsPage;
import ng.jiji.app.pages.settings.confirm_phone_activity.ConfirmPhoneNumberActivity;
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
import ng.jiji.app.windows.image.ImagePreviewActivity;

/**
 * App-wide component. Its five activity builder providers are read by nested activity
 * subcomponents through DaggerAppComponent.this, so every activity entry in a nested map shares
 * these app-level providers.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<ActivityModule_ConfirmPhoneNumberActivity.ConfirmPhoneNumberActivitySubcomponent.Builder> confirmPhoneNumberActivitySubcomponentBuilderProvider;

  private Provider<ActivityModule_RegionTreePickerActivity.RegionTreePickerActivitySubcomponent.Builder> regionTreePickerActivitySubcomponentBuilderProvider;

  private Provider<ActivityModule_ImagePreviewActivity.ImagePreviewActivitySubcomponent.Builder> imagePreviewActivitySubcomponentBuilderProvider;

  private Provider<ActivityModule_RangeFilterPickerActivity.RangeFilterPickerActivitySubcomponent.Builder> rangeFilterPickerActivitySubcomponentBuilderProvider;

  /**
   * The module is named MainActivity but the subcomponent, and the key it is filed under in the
   * injector map, is JijiActivity. Search by JijiActivity when tracing this binding.
   */
  private Provider<ActivityModule_MainActivity.JijiActivitySubcomponent.Builder> jijiActivitySubcomponentBuilderProvider;

  /**
   * Subcomponent for RegionTreePickerActivity. Its fragment builder providers belong to this
   * instance, so fragments injected while this activity is present get their graphs from here, not
   * from another activity's subcomponent.
   */
  private final class RegionTreePickerActivitySubcomponentImpl implements ActivityModule_RegionTreePickerActivity.RegionTreePickerActivitySubcomponent {
    private Provider<PagesModule_ProvideAdultConfirmationFragment.AdultConfirmationFragmentSubcomponent.Builder> adultConfirmationFragmentSubcomponentBuilderProvider;

    /**
     * The provider is declared by ProvideSearchFragment but builds the AdvertsFragment
     * subcomponent, and it is keyed by AdvertsFragment below.
     */
    private Provider<PagesModule_ProvideSearchFragment.AdvertsFragmentSubcomponent.Builder> advertsFragmentSubcomponentBuilderProvider;

    private Provider<PagesModule_ProvideAdvertFragment.AdvertFragmentSubcomponent.Builder> advertFragmentSubcomponentBuilderProvider;

    private Provider<PagesModule_ProvideAuctionFragment.AuctionFragmentSubcomponent.Builder> auctionFragmentSubcomponentBuilderProvider;

    private Provider<PagesModule_ProvideAuctionsFragment.AuctionsFragmentSubcomponent.Builder> auctionsFragmentSubcomponentBuilderProvider;

    private Provider<PagesModule_ProvideAuctionVerifyDocsPage.AuctionVerifyDocsPageSubcomponent.Builder> auctionVerifyDocsPageSubcomponentBuilderProvider;

    private Provider<PagesModule_ProvideAuctionSubmitDocPage.AuctionSubmitDocPageSubcomponent.Builder> auctionSubmitDocPageSubcomponentBuilderProvider;

    private Provider<PagesModule_ProvideAuctionIntroPage.AuctionIntroPageSubcomponent.Builder> auctionIntroPageSubcomponentBuilderProvider;

    /**
     * Declared by ProvideAuctionAgreementPage, but filed under AuctionSignAgreementPage in the
     * map.
     */
    private Provider<PagesModule_ProvideAuctionAgreementPage.AuctionSignAgreementPageSubcomponent.Builder> auctionSignAgreementPageSubcomponentBuilderProvider;

    private Provider<PagesModule_ProvideBalanceFragment.BalanceFragmentSubcomponent.Builder> balanceFragmentSubcomponentBuilderProvider;

    private Provider<PagesModule_ProvideBalanceHistoryPage.BalanceHistoryPageSubcomponent.Builder> balanceHistoryPageSubcomponentBuilderProvider;

    private Provider<PagesModule_ProvideAdvertLoanFragment.AdvertLoanFragmentSubcomponent.Builder> advertLoanFragmentSubcomponentBuilderProvider;

    /**
     * Declared by ProvideAppealPage, but filed under FeedbackAppealPage in the map.
     */
    private Provider<PagesModule_ProvideAppealPage.FeedbackAppealPageSubcomponent.Builder> feedbackAppealPageSubcomponentBuilderProvider;

    private Provider<PagesModule_ProvideDuplicateAccountPage.DuplicateAccountPageSubcomponent.Builder> duplicateAccountPageSubcomponentBuilderProvider;

    /**
     * Declared by ProvideSignOtpPage, but filed under AuthOtpPage in the map.
     */
    private Provider<PagesModule_ProvideSignOtpPage.AuthOtpPageSubcomponent.Builder> authOtpPageSubcomponentBuilderProvider;

    private Provider<PagesModule_ProvideChatsPage.ChatsPageSubcomponent.Builder> chatsPageSubcomponentBuilderProvider;

    private Provider<PagesModule_ProvideChatsSearchPage.ChatsSearchPageSubcomponent.Builder> chatsSearchPageSubcomponentBuilderProvider;

    private Provider<PagesModule_ProvideAdvertLeadsPage.AdvertLeadsPageSubcomponent.Builder> advertLeadsPageSubcomponentBuilderProvider;

    private Provider<PagesModule_ProvideBlockedUserPage.BlockedUserPageSubcomponent.Builder> blockedUserPageSubcomponentBuilderProvider;

    private Provider<PagesModule_ProvideBusinessCompanyFragment.BusinessCompanyFragmentSubcomponent.Builder> businessCompanyFragmentSubcomponentBuilderProvider;

    /**
     * Declared by ProvideDeliveryFragment, but builds DeliveryOptionsFragment.
     * DeliveryOptionFragment in the next field is a separate binding with its own key.
     */
    private Provider<PagesModule_ProvideDeliveryFragment.DeliveryOptionsFragmentSubcomponent.Builder> deliveryOptionsFragmentSubcomponentBuilderProvider;

    private Provider<PagesModule_ProvideDeliveryOptionFragment.DeliveryOptionFragmentSubcomponent.Builder> deliveryOptionFragmentSubcomponentBuilderProvider;

    private Provider<PagesModule_ProvideFaqFragment.FaqFragmentSubcomponent.Builder> faqFragmentSubcomponentBuilderProvider;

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
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
    }
  }
}
