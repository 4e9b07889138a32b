package ng.jiji.app.di;

import javax.inject.Provider;
import ng.jiji.app.JijiActivity;

/**
 * Top-level component. The only member it holds is the per-activity subcomponent, and that
 * subcomponent keeps one builder provider for each page type.
 */
public final class DaggerAppComponent implements AppComponent {

    /**
     * This is a non-static inner class, so every instance is bound to one DaggerAppComponent
     * instance. The anonymous providers made in initialize capture this instance, so any holder of
     * a provider also keeps both enclosing objects reachable.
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
         * The module is named for search, but it nests the adverts fragment subcomponent. The
         * field is typed by the nested type, not by the module name, so keep the pair as written.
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
         * The module is named for the sign OTP page, but the nested type is the auth OTP page
         * subcomponent. Keep them paired.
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
         * The module is named only for delivery but nests the plural delivery options
         * subcomponent. Do not confuse it with the singular field above it.
         */
        private Provider<PagesModule_ProvideDeliveryFragment.DeliveryOptionsFragmentSubcomponent.Builder> deliveryOptionsFragmentSubcomponentBuilderProvider;
        private Provider<PagesModule_ProvideDuplicateAccountPage.DuplicateAccountPageSubcomponent.Builder> duplicateAccountPageSubcomponentBuilderProvider;
        private Provider<PagesModule_ProvideFaqFragment.FaqFragmentSubcomponent.Builder> faqFragmentSubcomponentBuilderProvider;
        /**
         * The module is named for appeal and nests the feedback appeal subcomponent. This is a
         * different key from the feedback settings provider on the next field.
         */
        private Provider<PagesModule_ProvideAppealPage.FeedbackAppealPageSubcomponent.Builder> feedbackAppealPageSubcomponentBuilderProvider;
        private Provider<PagesModule_ProvideFeedbackSettingsFragment.FeedbackSettingsFragmentSubcomponent.Builder> feedbackSettingsFragmentSubcomponentBuilderProvider;
        private Provider<PagesModule_ProvideGalleryFragment.GalleryFragmentSubcomponent.Builder> galleryFragmentSubcomponentBuilderProvider;
        private Provider<PagesModule_ProvideHomeFragment.HomeFragmentSubcomponent.Builder> homeFragmentSubcomponentBuilderProvider;
        private Provider<PagesModule_ProvideInspectionBookingPage.InspectionBookingPageSubcomponent.Builder> inspectionBookingPageSubcomponentBuilderProvider;
        private Provider<PagesModule_ProvideInspectionBookingSummaryPage.InspectionBookingSummaryPageSubcomponent.Builder> inspectionBookingSummaryPageSubcomponentBuilderProvider;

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

    }
}
