package ng.jiji.app.di;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import ng.jiji.app.pages.blocked_user.kyc_form.KycFormFragment;
import ng.jiji.app.pages.blocked_user.kyc_photos.KycCaptureIDPhotoFragment;
import ng.jiji.app.pages.blocked_user.kyc_photos.KycSelfieReviewFragment;
import ng.jiji.app.pages.blocked_user.kyc_submit.KycFormSubmitFragment;
import ng.jiji.app.pages.opinions.create.LeaveFeedbackFragment;
import ng.jiji.app.pages.settings.feedback.FeedbackSettingsFragment;
import ng.jiji.app.pages.settings.whats_app.WhatsAppSettingsFragment;
import ng.jiji.app.provider.GsonProvider;
import ng.jiji.app.ui.home.HomeFragment;
import ng.jiji.app.ui.home.sub_category.SubCategoriesFragment;
import ng.jiji.app.ui.info.sell_online.SellOnlineFragment;
import ng.jiji.app.ui.loan.AdvertLoanFragment;
import ng.jiji.app.ui.my_ads.MyAdsFragment;
import ng.jiji.app.ui.post_ad.PostAdFragment;
import ng.jiji.app.ui.post_ad.PostAdFragment_MembersInjector;
import ng.jiji.app.ui.post_ad_delivery.SelectDeliveryOptionsFragment;
import ng.jiji.app.ui.pro_sales.ad.ProSalesAdFragment;
import ng.jiji.app.ui.pro_sales.ads.ProSalesAdsFragment;
import ng.jiji.app.ui.pro_sales.guides.ProSalesGuidesFragment;
import ng.jiji.app.ui.pro_sales.guides.tips.ProSalesTipsFragment;
import ng.jiji.app.ui.pro_sales.steps.ProSalesStepsFragment;
import ng.jiji.app.ui.settings.business_details.company.BusinessCompanyFragment;
import ng.jiji.app.ui.settings.business_details.stores.StoresFragment;

/**
 * Root of the injection graph. Its gsonProvider field is the only state shown, and every nested
 * subcomponent reads it through the enclosing instance.
 */
public final class DaggerAppComponent implements AppComponent {

    /**
     * PostAdFragment injection reads this field on each call. It must therefore hold a provider
     * before the first PostAdFragment is injected. If it is null, a NullPointerException is thrown
     * inside inject, not when the component is created.
     */
    private Provider<GsonProvider> gsonProvider;

    /**
     * This is a non-static inner class, so it and every nested class can reach the outer
     * component's gsonProvider. Creating one needs an existing DaggerAppComponent instance.
     */
    private final class RegionTreePickerActivitySubcomponentImpl implements ActivityModule_RegionTreePickerActivity.RegionTreePickerActivitySubcomponent {
        /**
         * Every builder here follows the same two-step contract: call seedInstance with a non-null
         * fragment, then call build. Calling build first throws IllegalStateException. Calling
         * seedInstance twice keeps only the last fragment.
         */
        private final class StoresFragmentSubcomponentBuilder extends PagesModule_ProvideSettingsStoresFragment.StoresFragmentSubcomponent.Builder {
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

    }
}
