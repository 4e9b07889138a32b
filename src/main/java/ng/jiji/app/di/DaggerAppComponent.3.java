package ng.jiji.app.di;

import android.app.Application;
import androidx.lifecycle.ViewModel;
import com.google.gson.Gson;
import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;
import ng.jiji.app.JijiApp;
import ng.jiji.app.JijiApp_MembersInjector;
import ng.jiji.app.analytics.events.EventTracker;
import ng.jiji.app.analytics.listings.ListingIdProvider;
import ng.jiji.app.analytics.listings.ListingIdProvider_Factory;
import ng.jiji.app.api.Api;
import ng.jiji.app.api.JijiApi;
import ng.jiji.app.config.ConfigProvider;
import ng.jiji.app.managers.ProfileManager;
import ng.jiji.app.net.ApiService;
import ng.jiji.app.pages.auction.checklist.InspectionChecklistViewModel;
import ng.jiji.app.pages.base.ViewModelFactory_Factory;
import ng.jiji.app.pages.blocked_user.kyc_form.KycViewModel;
import ng.jiji.app.pages.chats.ChatsViewModel;
import ng.jiji.app.pages.chats_search.ChatsSearchViewModel;
import ng.jiji.app.pages.opinions.create.LeaveFeedbackViewModel;
import ng.jiji.app.pages.opinions.reply.ReplyDialogViewModel;
import ng.jiji.app.pages.search_filters.range.RangeFilterViewModel;
import ng.jiji.app.pages.settings.feedback.FeedbackSettingsViewModel;
import ng.jiji.app.pages.settings.whats_app.WhatsAppSettingsViewModel;
import ng.jiji.app.provider.GsonProvider;
import ng.jiji.app.storage.CategoriesProvider;
import ng.jiji.app.storage.RegionsProvider;
import ng.jiji.app.ui.adultconfirmation.AdultConfirmationViewModel;
import ng.jiji.app.ui.adultconfirmation.AdultConfirmationViewModel_Factory;
import ng.jiji.app.ui.advert.AdvertViewModel;
import ng.jiji.app.ui.advert.gallery.GalleryViewModel;
import ng.jiji.app.ui.advert.gallery.GalleryViewModel_Factory;
import ng.jiji.app.ui.adverts.AdvertsConverter;
import ng.jiji.app.ui.adverts.AdvertsViewModel;
import ng.jiji.app.ui.auction.AuctionViewModel;
import ng.jiji.app.ui.auctions.AuctionsViewModel;
import ng.jiji.app.ui.balance.BalanceViewModel;
import ng.jiji.app.ui.balance_recharge.RechargeBalanceViewModel;
import ng.jiji.app.ui.faq.FaqViewModel;
import ng.jiji.app.ui.home.HomeViewModel;
import ng.jiji.app.ui.home.sub_category.SubCategoriesViewModel;
import ng.jiji.app.ui.info.sell_online.SellOnlineViewModel;
import ng.jiji.app.ui.loan.AdvertLoanViewModel;
import ng.jiji.app.ui.loan.AdvertLoanViewModel_Factory;
import ng.jiji.app.ui.my_ads.MyAdsViewModel;
import ng.jiji.app.ui.payment.PaymentViewModel;
import ng.jiji.app.ui.post_ad.FieldsManager;
import ng.jiji.app.ui.post_ad.PostAdViewModel;
import ng.jiji.app.ui.post_ad_delivery.SelectDeliveryOptionsViewModel;
import ng.jiji.app.ui.post_ad_group.GroupFieldEditorViewModel;
import ng.jiji.app.ui.pro_sales.ProSalesViewModel;
import ng.jiji.app.ui.pro_sales.ad.ProSalesAdvertViewModel;
import ng.jiji.app.ui.pro_sales.ads.ProSalesAdsViewModel;
import ng.jiji.app.ui.pro_sales.bid.ProSalesBidViewModel;
import ng.jiji.app.ui.pro_sales.daily_budget.ProSalesDailyBudgetViewModel;
import ng.jiji.app.ui.pro_sales.guides.ProSalesGuidesViewModel;
import ng.jiji.app.ui.pro_sales.guides.tips.ProSalesTipsViewModel;
import ng.jiji.app.ui.pro_sales.steps.ProSalesStepsViewModel;
import ng.jiji.app.ui.region.RegionViewModel;
import ng.jiji.app.ui.region.RegionViewModel_Factory;
import ng.jiji.app.ui.saved.SavedViewModel;
import ng.jiji.app.ui.saved.SavedViewModel_Factory;
import ng.jiji.app.ui.selection.single.SingleSelectViewModel;
import ng.jiji.app.ui.selection.single.SingleSelectViewModel_Factory;
import ng.jiji.app.ui.seller.SellerViewModel;
import ng.jiji.app.ui.settings.SettingsViewModel;
import ng.jiji.app.ui.settings.business_details.company.BusinessCompanyViewModel;
import ng.jiji.app.ui.settings.business_details.delivery_option.DeliveryOptionViewModel;
import ng.jiji.app.ui.settings.business_details.delivery_options.DeliveryOptionsViewModel;
import ng.jiji.app.ui.settings.business_details.store.StoreViewModel;
import ng.jiji.app.ui.settings.business_details.stores.StoresViewModel;
import ng.jiji.app.ui.settings.phone_numbers.PhoneNumbersViewModel;
import ng.jiji.app.ui.settings.phone_numbers.PhoneNumbersViewModel_Factory;
import ng.jiji.app.ui.settings.phone_numbers.add.PhoneAddViewModel;
import ng.jiji.app.ui.settings.phone_numbers.add.PhoneAddViewModel_Factory;
import ng.jiji.app.ui.settings.phone_numbers.add.confirm.sms.PhoneAddConfirmSmsViewModel;
import ng.jiji.app.ui.settings.phone_numbers.add.confirm.sms.PhoneAddConfirmSmsViewModel_Factory;
import ng.jiji.app.ui.settings.phone_numbers.change.PhoneChangeViewModel;
import ng.jiji.app.ui.settings.phone_numbers.change.PhoneChangeViewModel_Factory;
import ng.jiji.app.ui.settings.phone_numbers.change.variants.PhoneChangeVariantsViewModel;
import ng.jiji.app.ui.settings.phone_numbers.change.variants.PhoneChangeVariantsViewModel_Factory;
import ng.jiji.app.ui.settings.phone_numbers.change.variants.confirm.call.PhoneChangeConfirmCallViewModel;
import ng.jiji.app.ui.settings.phone_numbers.change.variants.confirm.call.PhoneChangeConfirmCallViewModel_Factory;
import ng.jiji.app.ui.settings.phone_numbers.confirm.PhoneConfirmViewModel;
import ng.jiji.app.ui.settings.phone_numbers.confirm.PhoneConfirmViewModel_Factory;
import ng.jiji.app.ui.web.WebViewModel;
import ng.jiji.app.windows.image.ImagePreviewActivity;
import ng.jiji.app.windows.image.ImagePreviewViewModel;

/**
 * Application-wide component that wires the app's dependencies. Its only shown entry point is
 * Builder, which requires an Application before build() will construct it.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<AdultConfirmationViewModel> adultConfirmationViewModelProvider;

  private Provider<AdvertLoanViewModel> advertLoanViewModelProvider;

  private Provider<AdvertViewModel> advertViewModelProvider;

  private Provider<AdvertsConverter> advertsConverterProvider;

  private Provider<AdvertsViewModel> advertsViewModelProvider;

  private Provider<Api> apiProvider;

  private Provider<ApiService> apiServiceProvider;

  private Provider<AuctionViewModel> auctionViewModelProvider;

  private Provider<AuctionsViewModel> auctionsViewModelProvider;

  private Provider<BalanceViewModel> balanceViewModelProvider;

  private Provider<BusinessCompanyViewModel> businessCompanyViewModelProvider;

  private Provider<CategoriesProvider> categoriesProvider;

  private Provider<ChatsSearchViewModel> chatsSearchViewModelProvider;

  private Provider<ChatsViewModel> chatsViewModelProvider;

  private Provider<ConfigProvider> configProvider;

  private Provider<DeliveryOptionViewModel> deliveryOptionViewModelProvider;

  private Provider<DeliveryOptionsViewModel> deliveryOptionsViewModelProvider;

  private Provider<EventTracker> eventTrackerProvider;

  private Provider<FaqViewModel> faqViewModelProvider;

  private Provider<FeedbackSettingsViewModel> feedbackSettingsViewModelProvider;

  private Provider<FieldsManager> fieldsManagerProvider;

  private Provider<GalleryViewModel> galleryViewModelProvider;

  private Provider<GroupFieldEditorViewModel> groupFieldEditorViewModelProvider;

  private Provider<GsonProvider> gsonProvider;

  private Provider<HomeViewModel> homeViewModelProvider;

  private Provider<ImagePreviewViewModel> imagePreviewViewModelProvider;

  private Provider<InspectionChecklistViewModel> inspectionChecklistViewModelProvider;

  private Provider<KycViewModel> kycViewModelProvider;

  private Provider<LeaveFeedbackViewModel> leaveFeedbackViewModelProvider;

  private Provider<ListingIdProvider> listingIdProvider;

  /**
   * Keyed by concrete ViewModel class. Each value produces that class, so a lookup by class yields
   * a provider of the matching type despite the erased Provider<ViewModel> values.
   */
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

  private Provider<MyAdsViewModel> myAdsViewModelProvider;

  private Provider<PaymentViewModel> paymentViewModelProvider;

  private Provider<PhoneAddConfirmSmsViewModel> phoneAddConfirmSmsViewModelProvider;

  private Provider<PhoneAddViewModel> phoneAddViewModelProvider;

  private Provider<PhoneChangeConfirmCallViewModel> phoneChangeConfirmCallViewModelProvider;

  private Provider<PhoneChangeVariantsViewModel> phoneChangeVariantsViewModelProvider;

  private Provider<PhoneChangeViewModel> phoneChangeViewModelProvider;

  private Provider<PhoneConfirmViewModel> phoneConfirmViewModelProvider;

  private Provider<PhoneNumbersViewModel> phoneNumbersViewModelProvider;

  private Provider<PostAdViewModel> postAdViewModelProvider;

  private Provider<ProSalesAdsViewModel> proSalesAdsViewModelProvider;

  private Provider<ProSalesAdvertViewModel> proSalesAdvertViewModelProvider;

  private Provider<ProSalesBidViewModel> proSalesBidViewModelProvider;

  private Provider<ProSalesDailyBudgetViewModel> proSalesDailyBudgetViewModelProvider;

  private Provider<ProSalesGuidesViewModel> proSalesGuidesViewModelProvider;

  private Provider<ProSalesStepsViewModel> proSalesStepsViewModelProvider;

  private Provider<ProSalesTipsViewModel> proSalesTipsViewModelProvider;

  private Provider<ProSalesViewModel> proSalesViewModelProvider;

  private Provider<ProfileManager> profileManagerProvider;

  /**
   * Supplies Gson itself. This is a separate binding from gsonProvider above, which supplies
   * GsonProvider objects, so the two are not interchangeable as factory arguments.
   */
  private Provider<Gson> provideGsonProvider;

  private Provider<JijiApi> provideJijiApiProvider;

  private Provider<RangeFilterViewModel> rangeFilterViewModelProvider;

  private Provider<RechargeBalanceViewModel> rechargeBalanceViewModelProvider;

  private Provider<RegionViewModel> regionViewModelProvider;

  private Provider<RegionsProvider> regionsProvider;

  private Provider<ReplyDialogViewModel> replyDialogViewModelProvider;

  private Provider<SavedViewModel> savedViewModelProvider;

  private Provider<SelectDeliveryOptionsViewModel> selectDeliveryOptionsViewModelProvider;

  private Provider<SellOnlineViewModel> sellOnlineViewModelProvider;

  private Provider<SellerViewModel> sellerViewModelProvider;

  private Provider<SettingsViewModel> settingsViewModelProvider;

  private Provider<StoreViewModel> storeViewModelProvider;

  private Provider<StoresViewModel> storesViewModelProvider;

  private Provider<SubCategoriesViewModel> subCategoriesViewModelProvider;

  /**
   * Covers the raw (Provider) casts below. Those casts let a provider be passed or stored where
   * its declared type parameter differs from the one the factory or map expects.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  private void initialize2(final Application application) {
    // Each create call receives the field values as they are at this moment, so every provider
    // read here must already be assigned. Assigning a field later does not reach a create call
    // that already ran.
    this.savedViewModelProvider = SavedViewModel_Factory.create(apiProvider, categoriesProvider, regionsProvider, profileManagerProvider);
    // eventTrackerProvider is passed raw because its declared type does not match the factory
    // parameter. Its type is only checked when the provider's value is used.
    this.advertLoanViewModelProvider = AdvertLoanViewModel_Factory.create(fieldsManagerProvider, apiProvider, (Provider) eventTrackerProvider, profileManagerProvider);
    this.phoneNumbersViewModelProvider = PhoneNumbersViewModel_Factory.create(provideJijiApiProvider);
    this.phoneChangeVariantsViewModelProvider = PhoneChangeVariantsViewModel_Factory.create(profileManagerProvider);
    this.phoneAddViewModelProvider = PhoneAddViewModel_Factory.create(provideJijiApiProvider, profileManagerProvider, configProvider);
    this.phoneAddConfirmSmsViewModelProvider = PhoneAddConfirmSmsViewModel_Factory.create(provideJijiApiProvider, profileManagerProvider, userPreferencesProvider);
    this.phoneChangeConfirmCallViewModelProvider = PhoneChangeConfirmCallViewModel_Factory.create(apiProvider, configProvider);
    this.phoneChangeViewModelProvider = PhoneChangeViewModel_Factory.create(apiProvider, profileManagerProvider, configProvider);
    this.phoneConfirmViewModelProvider = PhoneConfirmViewModel_Factory.create(apiProvider, provideJijiApiProvider, profileManagerProvider, (Provider) eventTrackerProvider);
    this.adultConfirmationViewModelProvider = AdultConfirmationViewModel_Factory.create(profileManagerProvider, userPreferencesProvider, apiProvider);
    this.galleryViewModelProvider = GalleryViewModel_Factory.create(gsonProvider, profileManagerProvider, (Provider) eventTrackerProvider, apiProvider);
    // None of the ViewModel providers in this method is wrapped in DoubleCheck, so this method
    // adds no caching to them. Only the two providers at the end are cached.
    this.regionViewModelProvider = RegionViewModel_Factory.create(advertsConverterProvider, regionsProvider, provideJijiApiProvider, configProvider, gsonProvider);
    // Maps every ViewModel class to its provider for the shared ViewModelFactory
    this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(54)
        .put(AuctionViewModel.class, (Provider) auctionViewModelProvider)
        .put(AuctionsViewModel.class, (Provider) auctionsViewModelProvider)
        .put(BalanceViewModel.class, (Provider) balanceViewModelProvider)
        .put(RechargeBalanceViewModel.class, (Provider) rechargeBalanceViewModelProvider)
        .put(ChatsViewModel.class, (Provider) chatsViewModelProvider)
        .put(ChatsSearchViewModel.class, (Provider) chatsSearchViewModelProvider)
        .put(AdvertsViewModel.class, (Provider) advertsViewModelProvider)
        .put(InspectionChecklistViewModel.class, (Provider) inspectionChecklistViewModelProvider)
        .put(ProSalesViewModel.class, (Provider) proSalesViewModelProvider)
        .put(ProSalesStepsViewModel.class, (Provider) proSalesStepsViewModelProvider)
        .put(ProSalesGuidesViewModel.class, (Provider) proSalesGuidesViewModelProvider)
        .put(ProSalesTipsViewModel.class, (Provider) proSalesTipsViewModelProvider)
        .put(ProSalesBidViewModel.class, (Provider) proSalesBidViewModelProvider)
        .put(ProSalesDailyBudgetViewModel.class, (Provider) proSalesDailyBudgetViewModelProvider)
        .put(ProSalesAdsViewModel.class, (Provider) proSalesAdsViewModelProvider)
        .put(ProSalesAdvertViewModel.class, (Provider) proSalesAdvertViewModelProvider)
        .put(KycViewModel.class, (Provider) kycViewModelProvider)
        .put(PostAdViewModel.class, (Provider) postAdViewModelProvider)
        .put(PaymentViewModel.class, (Provider) paymentViewModelProvider)
        .put(SelectDeliveryOptionsViewModel.class, (Provider) selectDeliveryOptionsViewModelProvider)
        .put(FeedbackSettingsViewModel.class, (Provider) feedbackSettingsViewModelProvider)
        .put(SettingsViewModel.class, (Provider) settingsViewModelProvider)
        .put(WhatsAppSettingsViewModel.class, (Provider) whatsAppSettingsViewModelProvider)
        .put(MyAdsViewModel.class, (Provider) myAdsViewModelProvider)
        .put(RangeFilterViewModel.class, (Provider) rangeFilterViewModelProvider)
        .put(ImagePreviewViewModel.class, (Provider) imagePreviewViewModelProvider)
        .put(LeaveFeedbackViewModel.class, (Provider) leaveFeedbackViewModelProvider)
        .put(ReplyDialogViewModel.class, (Provider) replyDialogViewModelProvider)
        .put(HomeViewModel.class, (Provider) homeViewModelProvider)
        .put(SubCategoriesViewModel.class, (Provider) subCategoriesViewModelProvider)
        .put(BusinessCompanyViewModel.class, (Provider) businessCompanyViewModelProvider)
        .put(StoresViewModel.class, (Provider) storesViewModelProvider)
        .put(StoreViewModel.class, (Provider) storeViewModelProvider)
        .put(DeliveryOptionsViewModel.class, (Provider) deliveryOptionsViewModelProvider)
        .put(DeliveryOptionViewModel.class, (Provider) deliveryOptionViewModelProvider)
        .put(AdvertViewModel.class, (Provider) advertViewModelProvider)
        .put(GroupFieldEditorViewModel.class, (Provider) groupFieldEditorViewModelProvider)
        .put(SellOnlineViewModel.class, (Provider) sellOnlineViewModelProvider)
        .put(SellerViewModel.class, (Provider) sellerViewModelProvider)
        .put(FaqViewModel.class, (Provider) faqViewModelProvider)
        .put(WebViewModel.class, (Provider) webViewModelProvider)
        .put(SavedViewModel.class, (Provider) savedViewModelProvider)
        .put(AdvertLoanViewModel.class, (Provider) advertLoanViewModelProvider)
        .put(SingleSelectViewModel.class, (Provider) SingleSelectViewModel_Factory.create())
        .put(PhoneNumbersViewModel.class, (Provider) phoneNumbersViewModelProvider)
        .put(PhoneChangeVariantsViewModel.class, (Provider) phoneChangeVariantsViewModelProvider)
        .put(PhoneAddViewModel.class, (Provider) phoneAddViewModelProvider)
        .put(PhoneAddConfirmSmsViewModel.class, (Provider) phoneAddConfirmSmsViewModelProvider)
        .put(PhoneChangeConfirmCallViewModel.class, (Provider) phoneChangeConfirmCallViewModelProvider)
        .put(PhoneChangeViewModel.class, (Provider) phoneChangeViewModelProvider)
        .put(PhoneConfirmViewModel.class, (Provider) phoneConfirmViewModelProvider)
        .put(AdultConfirmationViewModel.class, (Provider) adultConfirmationViewModelProvider)
        .put(GalleryViewModel.class, (Provider) galleryViewModelProvider)
        .put(RegionViewModel.class, (Provider) regionViewModelProvider)
        .build();
    // Must come after the map is built. Moving it above would hand the factory a null map
    // provider. The map holds 54 entries, matching the size hint passed to builder(54), so keep
    // that number in step when adding or removing a put. DoubleCheck makes the ViewModelFactory a
    // single instance per component, created on the first get() and returned from then on.
    this.viewModelFactoryProvider = DoubleCheck.provider(ViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
    // Also cached once per component. The raw cast lets apiServiceProvider be passed despite its
    // type parameter differing from what the factory declares.
    this.listingIdProvider = DoubleCheck.provider(ListingIdProvider_Factory.create((Provider) apiServiceProvider));
  }

  /**
   * Members injection only. The JijiApp instance is created elsewhere and filled in place.
   */
  @Override
  public void inject(JijiApp jijiApp) {
    injectJijiApp(jijiApp);
  }

  /**
   * Calls that use get() resolve their dependency now, while the app is being injected, so any
   * construction work happens at this point. Calls wrapped in DoubleCheck.lazy defer creation
   * until the app first calls get() on the Lazy, and that Lazy returns the same instance
   * afterwards. Switching an entry between the two forms changes when its object is built.
   */
  private JijiApp injectJijiApp(JijiApp instance) {
    JijiApp_MembersInjector.injectActivityInjector(instance, getDispatchingAndroidInjectorOfActivity());
    JijiApp_MembersInjector.injectLifecycleManager(instance, provideLifecycleManagerProvider.get());
    JijiApp_MembersInjector.injectLifecycleTracker(instance, lifecycleTrackerProvider.get());
    JijiApp_MembersInjector.injectImpressionsStorage(instance, DoubleCheck.lazy(impressionsStorageProvider));
    JijiApp_MembersInjector.injectAnalyticsManager(instance, provideAnalyticsManagerProvider.get());
    JijiApp_MembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
    // The value set through injectEventsManager comes from eventTrackerProvider.
    JijiApp_MembersInjector.injectEventsManager(instance, eventTrackerProvider.get());
    JijiApp_MembersInjector.injectScreenViewsTracker(instance, DoubleCheck.lazy(screenViewsTrackerProvider));
    JijiApp_MembersInjector.injectViewsTracker(instance, DoubleCheck.lazy(advertViewsTrackerProvider));
    JijiApp_MembersInjector.injectConfigProvider(instance, configProvider.get());
    JijiApp_MembersInjector.injectDeviceIDProvider(instance, deviceInfoPrefsProvider.get());
    JijiApp_MembersInjector.injectCookieStore(instance, prefsCookieStoreProvider.get());
    JijiApp_MembersInjector.injectTimeProvider(instance, timeProvider.get());
    JijiApp_MembersInjector.injectGson(instance, provideGsonProvider.get());
    JijiApp_MembersInjector.injectApi(instance, apiProvider.get());
    JijiApp_MembersInjector.injectApiCrm(instance, DoubleCheck.lazy(apiCrmProvider));
    JijiApp_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    JijiApp_MembersInjector.injectScheduler(instance, jobsManagerProvider.get());
    JijiApp_MembersInjector.injectRegionsProvider(instance, DoubleCheck.lazy(regionsProvider));
    JijiApp_MembersInjector.injectCategoriesProvider(instance, DoubleCheck.lazy(categoriesProvider));
    JijiApp_MembersInjector.injectPremiumBadgesManager(instance, DoubleCheck.lazy(premiumBadgesProvider));
    JijiApp_MembersInjector.injectSponsoredAdsManager(instance, DoubleCheck.lazy(provideSponsoredAdsManagerProvider));
    JijiApp_MembersInjector.injectFavoritesCache(instance, favoritesCacheProvider.get());
    JijiApp_MembersInjector.injectProfileManager(instance, profileManagerProvider.get());
    JijiApp_MembersInjector.injectGsonProvider(instance, gsonProvider.get());
    JijiApp_MembersInjector.injectHintsPrefs(instance, DoubleCheck.lazy(hintsPrefsProvider));
    JijiApp_MembersInjector.injectAppPreferences(instance, appPreferencesProvider.get());
    JijiApp_MembersInjector.injectUserPreferences(instance, userPreferencesProvider.get());
    JijiApp_MembersInjector.injectAdjustEventsLogger(instance, provideAdjustLoggerProvider.get());
    // Requires initialize2 to have run, since viewModelFactoryProvider is assigned there. The
    // factory returned here is the single cached instance.
    JijiApp_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    JijiApp_MembersInjector.injectUserContentManager(instance, userContentManagerProvider.get());
    return instance;
  }

  /**
   * Collects the one required input, the Application, before the component can be built.
   */
  private static final class Builder implements AppComponent.Builder {
    private Application application;

    @Override
    public DaggerAppComponent.Builder application(Application application) {
      // Rejects null right away with a NullPointerException, so a null Application never reaches
      // build().
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public AppComponent build() {
      // Fails with an IllegalStateException if application() was never called. A component is
      // never built without an Application.
      Preconditions.checkBuilderRequirement(application, Application.class);
      return new DaggerAppComponent(application);
    }
  }

  /**
   * Subcomponent for ImagePreviewActivity. The activity passed to the constructor is not stored.
   */
  private final class ImagePreviewActivitySubcomponentImpl implements ActivityModule_ImagePreviewActivity.ImagePreviewActivitySubcomponent {
    private ImagePreviewActivitySubcomponentImpl(ImagePreviewActivity activity) {
    }

    @Override
    public void inject(ImagePreviewActivity activity) {
    }
  }

  /**
   * Builder for the ImagePreviewActivity subcomponent. It is seeded with the activity that is
   * about to be injected.
   */
  private final class ImagePreviewActivitySubcomponentBuilder extends ActivityModule_ImagePreviewActivity.ImagePreviewActivitySubcomponent.Builder {
    private ImagePreviewActivity seedInstance;

    @Override
    public void seedInstance(ImagePreviewActivity activity) {
      // A null activity is rejected here with a NullPointerException, so seedInstance is never
      // left holding null after a call.
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }
}
