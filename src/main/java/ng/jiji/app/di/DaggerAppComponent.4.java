package ng.jiji.app.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import ng.jiji.app.pages.pickers.region.RegionTreePickerActivity;
import ng.jiji.app.windows.image.ImagePreviewActivity;

/**
 * The nullness key covers the provider fields above. They are assigned in initialize rather than
 * where they are declared, which would otherwise be reported as uninitialized. The raw and
 * unchecked keys cover the generic Provider and Builder types used throughout.
 */
@SuppressWarnings({"unchecked", "rawtypes", "KotlinInternal", "KotlinInternalInJava", "cast", "deprecation", "nullness:initialization.field.uninitialized"})
public final class DaggerAppComponent implements AppComponent {
  // Declared as a non-static inner class, so each instance keeps a reference to its enclosing
  // DaggerAppComponent. Holding that reference lets the subcomponent reach the outer component's
  // bindings. It can only be created from inside DaggerAppComponent.
  private final class RegionTreePickerActivitySubcomponentImpl implements ActivityModule_RegionTreePickerActivity.RegionTreePickerActivitySubcomponent {
    /**
     * Each field holds a Provider of a Builder rather than a Builder. Nothing is obtained until
     * get() is called for that page type. The fields are kept in alphabetical order of field name,
     * and a new page type needs a matching field here.
     */
    private Provider<PagesModule_ProvideAdultConfirmationFragment.AdultConfirmationFragmentSubcomponent.Builder> adultConfirmationFragmentSubcomponentBuilderProvider;

    private Provider<PagesModule_ProvideAdvertFragment.AdvertFragmentSubcomponent.Builder> advertFragmentSubcomponentBuilderProvider;

    private Provider<PagesModule_ProvideAdvertLeadsPage.AdvertLeadsPageSubcomponent.Builder> advertLeadsPageSubcomponentBuilderProvider;

    private Provider<PagesModule_ProvideAdvertLoanFragment.AdvertLoanFragmentSubcomponent.Builder> advertLoanFragmentSubcomponentBuilderProvider;

    /**
     * Field names follow the subcomponent type, not the PagesModule method. Here
     * ProvideSearchFragment yields advertsFragment..., and the same split appears for
     * SignOtp/authOtp, UserSettingsList/settings and SearchHistory/searchHistoryPageNew. Search by
     * subcomponent name when tracing a page.
     */
    private Provider<PagesModule_ProvideSearchFragment.AdvertsFragmentSubcomponent.Builder> advertsFragmentSubcomponentBuilderProvider;

    private Provider<PagesModule_ProvideAuctionFragment.AuctionFragmentSubcomponent.Builder> auctionFragmentSubcomponentBuilderProvider;

    private Provider<PagesModule_ProvideAuctionIntroPage.AuctionIntroPageSubcomponent.Builder> auctionIntroPageSubcomponentBuilderProvider;

    private Provider<PagesModule_ProvideAuctionAgreementPage.AuctionSignAgreementPageSubcomponent.Builder> auctionSignAgreementPageSubcomponentBuilderProvider;

    private Provider<PagesModule_ProvideAuctionSubmitDocPage.AuctionSubmitDocPageSubcomponent.Builder> auctionSubmitDocPageSubcomponentBuilderProvider;

    private Provider<PagesModule_ProvideAuctionVerifyDocsPage.AuctionVerifyDocsPageSubcomponent.Builder> auctionVerifyDocsPageSubcomponentBuilderProvider;

    private Provider<PagesModule_ProvideAuctionsFragment.AuctionsFragmentSubcomponent.Builder> auctionsFragmentSubcomponentBuilderProvider;

    private Provider<PagesModule_ProvideSignOtpPage.AuthOtpPageSubcomponent.Builder> authOtpPageSubcomponentBuilderProvider;

    private Provider<PagesModule_ProvideBalanceFragment.BalanceFragmentSubcomponent.Builder> balanceFragmentSubcomponentBuilderProvider;

    private Provider<PagesModule_ProvideBalanceHistoryPage.BalanceHistoryPageSubcomponent.Builder> balanceHistoryPageSubcomponentBuilderProvider;

    private Provider<PagesModule_ProvideBlockedUserPage.BlockedUserPageSubcomponent.Builder> blockedUserPageSubcomponentBuilderProvider;

    private Provider<PagesModule_ProvideBusinessCompanyFragment.BusinessCompanyFragmentSubcomponent.Builder> businessCompanyFragmentSubcomponentBuilderProvider;

    private Provider<PagesModule_ProvideChatsPage.ChatsPageSubcomponent.Builder> chatsPageSubcomponentBuilderProvider;

    private Provider<PagesModule_ProvideChatsSearchPage.ChatsSearchPageSubcomponent.Builder> chatsSearchPageSubcomponentBuilderProvider;

    private Provider<PagesModule_ProvideDeliveryOptionFragment.DeliveryOptionFragmentSubcomponent.Builder> deliveryOptionFragmentSubcomponentBuilderProvider;

    private Provider<PagesModule_ProvideDeliveryFragment.DeliveryOptionsFragmentSubcomponent.Builder> deliveryOptionsFragmentSubcomponentBuilderProvider;

    private Provider<PagesModule_ProvideDuplicateAccountPage.DuplicateAccountPageSubcomponent.Builder> duplicateAccountPageSubcomponentBuilderProvider;

    private Provider<PagesModule_ProvideFaqFragment.FaqFragmentSubcomponent.Builder> faqFragmentSubcomponentBuilderProvider;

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
     * Takes the RegionTreePickerActivity this subcomponent serves and passes it straight to
     * initialize. The constructor keeps no other state of its own.
     */
    private RegionTreePickerActivitySubcomponentImpl(RegionTreePickerActivity activity) {
      // None of the provider fields is assigned in the constructor itself. They stay null until
      // initialize runs, which is why the fields are not final. Anything that reads them must run
      // after this call.
      initialize(activity);
    }
  }

  // Extends the abstract Builder declared for the ImagePreviewActivity subcomponent. It is
  // private, so outside code sees it only through that Builder type.
  private final class ImagePreviewActivitySubcomponentBuilder extends ActivityModule_ImagePreviewActivity.ImagePreviewActivitySubcomponent.Builder {
    /**
     * The activity the subcomponent is built for. It stays null until assigned, and build()
     * rejects it while null.
     */
    private ImagePreviewActivity seedInstance;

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
}
