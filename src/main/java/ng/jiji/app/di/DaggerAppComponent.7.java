package ng.jiji.app.di;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import ng.jiji.app.pages.pickers.region.RegionTreePickerActivity;
import ng.jiji.app.pages.pickers.region.RegionTreePickerActivity_MembersInjector;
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
 * Root component. It owns the Gson provider shared by every nested subcomponent that injects a
 * GsonProvider.
 */
public final class DaggerAppComponent implements AppComponent {

  /**
   * Shared by all subcomponents. It is read through the enclosing instance, so every fragment
   * injected through this component draws from the same provider.
   */
  private Provider<GsonProvider> gsonProvider;

  /**
   * Subcomponent for the region tree picker activity. It nests one subcomponent and one builder
   * per fragment type. The nested classes are inner, not static, so they can read the outer
   * component's gsonProvider.
   */
  private final class RegionTreePickerActivitySubcomponentImpl
      implements
          ActivityModule_RegionTreePickerActivity.RegionTreePickerActivitySubcomponent {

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

    private final class StoresFragmentSubcomponentBuilder
        extends PagesModule_ProvideSettingsStoresFragment.StoresFragmentSubcomponent.Builder {
      private StoresFragment seedInstance;

      @Override
      public void seedInstance(StoresFragment fragment) {
        seedInstance = Preconditions.checkNotNull(fragment);
      }

      @Override
      public PagesModule_ProvideSettingsStoresFragment.StoresFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, StoresFragment.class);
        return new StoresFragmentSubcomponentImpl(seedInstance);
      }
    }
  }
}
