package ng.jiji.app.di;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import ng.jiji.app.JijiActivity;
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
import ng.jiji.app.ui.settings.business_details.company.BusinessCompanyFragment;
import ng.jiji.app.ui.settings.business_details.store.StoreFragment;
import ng.jiji.app.ui.settings.business_details.stores.StoresFragment;

/**
 * Root component. Fragment subcomponents and their builders are inner classes of the activity
 * subcomponent, so a fragment can only be injected through an existing JijiActivity subcomponent
 * instance.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Shared by every nested subcomponent that needs it. In this class only the PostAdFragment path
   * reads it, once per inject call.
   */
  private Provider<GsonProvider> gsonProvider;

  /**
   * Activity-level subcomponent. Its nested subcomponents and builders are non-static inner
   * classes, so each keeps a reference to this instance and to the enclosing DaggerAppComponent.
   * That is how they reach shared providers such as gsonProvider.
   */
  private final class JijiActivitySubcomponentImpl implements ActivityModule_MainActivity.JijiActivitySubcomponent {
    private final JijiActivity seedInstance;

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
  }
}
