package ng.jiji.app.di;
import android.app.Application;
import androidx.lifecycle.ViewModelStoreManager;
import androidx.lifecycle.ViewModelStoreManager_MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import ng.jiji.app.JijiActivity;
import ng.jiji.app.JijiActivity_MembersInjector;
import ng.jiji.app.navigation.RouterGateway_Factory;
import ng.jiji.app.navigation.RouterImpl;
import ng.jiji.app.navigation.RouterImpl_MembersInjector;
import ng.jiji.app.provider.GsonProvider;
import ng.jiji.app.ui.adultconfirmation.AdultConfirmationFragment;
import ng.jiji.app.ui.advert.AdvertFragment;
import ng.jiji.app.ui.advert.AdvertFragment_MembersInjector;
import ng.jiji.app.ui.advert.gallery.GalleryFragment;
import ng.jiji.app.ui.auction.AuctionFragment;
import ng.jiji.app.ui.auction.AuctionFragment_MembersInjector;
import ng.jiji.app.ui.faq.FaqFragment;
import ng.jiji.app.ui.region.RegionFragment;
import ng.jiji.app.ui.saved.SavedFragment;
import ng.jiji.app.ui.selection.single.SingleSelectFragment;
import ng.jiji.app.ui.settings.business_details.delivery_option.DeliveryOptionFragment;
import ng.jiji.app.ui.settings.business_details.delivery_options.DeliveryOptionsFragment;
import ng.jiji.app.ui.settings.business_details.store.StoreFragment;
import ng.jiji.app.ui.settings.phone_numbers.PhoneNumbersFragment;
import ng.jiji.app.ui.settings.phone_numbers.add.PhoneAddFragment;
import ng.jiji.app.ui.settings.phone_numbers.add.confirm.sms.PhoneAddConfirmSmsFragment;
import ng.jiji.app.ui.settings.phone_numbers.change.PhoneChangeFragment;
import ng.jiji.app.ui.settings.phone_numbers.change.variants.PhoneChangeVariantsFragment;
import ng.jiji.app.ui.settings.phone_numbers.change.variants.confirm.call.PhoneChangeConfirmCallFragment;
import ng.jiji.app.ui.settings.phone_numbers.confirm.PhoneConfirmFragment;
import ng.jiji.app.ui.web.WebFragment;
import ng.jiji.app.windows.main.MainContainerPresenter;
import ng.jiji.app.windows.main.MainContainerPresenter_MembersInjector;

/**
 * Root component. It holds the application-wide objects that every activity and fragment
 * subcomponent below reaches through the enclosing instance.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Handed to presenters as their application context, so it must outlive every activity
   * subcomponent.
   */
  private final Application application;

  /**
   * Shared by every fragment that takes a GsonProvider member, and read through get at each
   * injection.
   */
  private Provider<GsonProvider> gsonProvider;

  /**
   * Subcomponent for one JijiActivity. Its nested builders and implementations cover the fragments
   * shown in that activity. They read application and gsonProvider from the enclosing component
   * instance.
   */
  private final class JijiActivitySubcomponentImpl implements ActivityModule_MainActivity.JijiActivitySubcomponent {
    /**
     * The activity this subcomponent was created for. It serves as view model owner, router view
     * and presenter view.
     */
    private final JijiActivity seedInstance;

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
  }
}
