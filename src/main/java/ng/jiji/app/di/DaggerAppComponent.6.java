package ng.jiji.app.di;

import javax.inject.Provider;
import ng.jiji.app.pages.pickers.region.RegionTreePickerActivity;

/**
 * Implements AppComponent. The nested class below sets up the page builders used under
 * RegionTreePickerActivity.
 */
public final class DaggerAppComponent implements AppComponent {

    /**
     * This is a non-static inner class, so each instance keeps a reference to its enclosing
     * DaggerAppComponent and can only be created through one. It holds one Provider for each page
     * subcomponent builder it can hand out.
     */
    private final class RegionTreePickerActivitySubcomponentImpl
            implements ActivityModule_RegionTreePickerActivity.RegionTreePickerActivitySubcomponent {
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
         * The module class in this type is PagesModule_ProvideSearchFragment, while the field and
         * subcomponent are named for adverts. The type is what has to stay in step with the
         * builder created in initialize, so renaming the field alone changes nothing.
         */
        private Provider<PagesModule_ProvideSearchFragment.AdvertsFragmentSubcomponent.Builder>
                advertsFragmentSubcomponentBuilderProvider;

        private Provider<PagesModule_ProvideAuctionFragment.AuctionFragmentSubcomponent.Builder>
                auctionFragmentSubcomponentBuilderProvider;

        private Provider<PagesModule_ProvideAuctionIntroPage.AuctionIntroPageSubcomponent.Builder>
                auctionIntroPageSubcomponentBuilderProvider;

        private Provider<PagesModule_ProvideAuctionAgreementPage.AuctionSignAgreementPageSubcomponent.Builder>
                auctionSignAgreementPageSubcomponentBuilderProvider;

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
    }
}
