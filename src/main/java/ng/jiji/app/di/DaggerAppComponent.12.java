package ng.jiji.app.di;
import android.app.Application;
import androidx.lifecycle.ViewModelStoreManager;
import androidx.lifecycle.ViewModelStoreManager_Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import ng.jiji.app.JijiActivity;
import ng.jiji.app.managers.ProfileManager;
import ng.jiji.app.navigation.RouterImpl;
import ng.jiji.app.navigation.RouterImpl_Factory;
import ng.jiji.app.pages.search_filters.range.RangeFilterPickerActivity;
import ng.jiji.app.pages.settings.confirm_phone_activity.ConfirmPhoneNumberActivity;
import ng.jiji.app.pages.settings.confirm_phone_activity.ConfirmPhoneNumberActivity_MembersInjector;
import ng.jiji.app.pages.settings.confirm_phone_activity.ConfirmPhoneNumberPresenter;
import ng.jiji.app.trackers.ScreenViewsTracker;
import ng.jiji.app.windows.main.MainContainerPresenter;
import ng.jiji.app.windows.main.MainContainerPresenter_Factory;

/**
 * Root component. The activity subcomponents below are inner classes because they read
 * application, profileManagerProvider and screenViewsTrackerProvider from the enclosing instance.
 */
public final class DaggerAppComponent implements AppComponent {
  private final Application application;

  /**
   * Not final, so it must be assigned before any subcomponent injects. Otherwise get() throws
   * NullPointerException.
   */
  private Provider<ProfileManager> profileManagerProvider;

  private Provider<ScreenViewsTracker> screenViewsTrackerProvider;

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
   */
  private final class JijiActivitySubcomponentImpl implements ActivityModule_MainActivity.JijiActivitySubcomponent {
    /**
     * These builder providers are not final because initialize assigns them from the constructor,
     * not at declaration. They are null until the constructor finishes.
     */
    private Provider<PagesModule_ProvideAdultConfirmationFragment.AdultConfirmationFragmentSubcomponent.Builder> adultConfirmationFragmentSubcomponentBuilderProvider;

    private Provider<PagesModule_ProvideAdvertFragment.AdvertFragmentSubcomponent.Builder> advertFragmentSubcomponentBuilderProvider;

    private Provider<PagesModule_ProvideAdvertLeadsPage.AdvertLeadsPageSubcomponent.Builder> advertLeadsPageSubcomponentBuilderProvider;

    private Provider<PagesModule_ProvideAdvertLoanFragment.AdvertLoanFragmentSubcomponent.Builder> advertLoanFragmentSubcomponentBuilderProvider;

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
     * The activity this subcomponent was built for. It is fixed for the subcomponent's lifetime.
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
  }
}
