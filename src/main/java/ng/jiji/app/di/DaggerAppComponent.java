package ng.jiji.app.di;

import android.app.Activity;
import android.app.Application;
import androidx.lifecycle.ViewModel;

import com.facebook.appevents.AppEventsLogger;
import com.google.common.collect.ImmutableMap;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;

import java.util.Map;

import javax.inject.Provider;

import ng.jiji.analytics.IAnalyticsManager;
import ng.jiji.analytics.impressions.ListingCTRTracker;
import ng.jiji.app.JijiActivity;
import ng.jiji.app.LifecycleTracker;
import ng.jiji.app.analytics.events.EventTracker;
import ng.jiji.app.analytics.events.EventsLogger;
import ng.jiji.app.analytics.impressions.ImpressionsStorage;
import ng.jiji.app.analytics.listings.ListingIdProvider;
import ng.jiji.app.api.Api;
import ng.jiji.app.api.ApiCrm;
import ng.jiji.app.api.JijiApi;
import ng.jiji.app.client.AuctionWebSocketClient;
import ng.jiji.app.config.AppPreferences;
import ng.jiji.app.config.ConfigProvider;
import ng.jiji.app.config.HintsPrefs;
import ng.jiji.app.config.Prefs;
import ng.jiji.app.config.UserPreferences;
import ng.jiji.app.config.UserRestrictionsManager;
import ng.jiji.app.config.identity.DeviceInfoPrefs;
import ng.jiji.app.managers.ProfileManager;
import ng.jiji.app.managers.UserContentManager;
import ng.jiji.app.monetize.ISponsoredAdsManager;
import ng.jiji.app.monetize.SponsoredAdsManager;
import ng.jiji.app.net.ApiService;
import ng.jiji.app.net.UrlPreprocessor;
import ng.jiji.app.net.cookies.PrefsCookieStore;
import ng.jiji.app.net.requests.DefaultHttpHeaderHandler;
import ng.jiji.app.net.retrofit.HeaderInterceptor;
import ng.jiji.app.net.time.TimeProvider;
import ng.jiji.app.pages.auction.checklist.InspectionChecklistViewModel;
import ng.jiji.app.pages.base.ViewModelFactory;
import ng.jiji.app.pages.blocked_user.kyc_form.KycViewModel;
import ng.jiji.app.pages.blocked_user.kyc_submit.KycService;
import ng.jiji.app.pages.chats.ChatsViewModel;
import ng.jiji.app.pages.chats_search.ChatsSearchViewModel;
import ng.jiji.app.pages.opinions.create.LeaveFeedbackViewModel;
import ng.jiji.app.pages.opinions.reply.ReplyDialogViewModel;
import ng.jiji.app.pages.pickers.region.RegionTreePickerActivity;
import ng.jiji.app.pages.search_filters.range.RangeFilterPickerActivity;
import ng.jiji.app.pages.search_filters.range.RangeFilterViewModel;
import ng.jiji.app.pages.settings.confirm_phone_activity.ConfirmPhoneNumberActivity;
import ng.jiji.app.pages.settings.feedback.FeedbackSettingsViewModel;
import ng.jiji.app.pages.settings.whats_app.WhatsAppSettingsViewModel;
import ng.jiji.app.provider.GsonProvider;
import ng.jiji.app.service.alarms.JobsManager;
import ng.jiji.app.sessions.SessionManager;
import ng.jiji.app.storage.CategoriesProvider;
import ng.jiji.app.storage.FavoritesCache;
import ng.jiji.app.storage.PremiumBadgesProvider;
import ng.jiji.app.storage.RegionsProvider;
import ng.jiji.app.trackers.AdvertViewsTracker;
import ng.jiji.app.trackers.ScreenViewsTracker;
import ng.jiji.app.trackers.adjust.AdjustEventsLogger;
import ng.jiji.app.ui.adultconfirmation.AdultConfirmationViewModel;
import ng.jiji.app.ui.advert.AdvertViewModel;
import ng.jiji.app.ui.advert.gallery.GalleryViewModel;
import ng.jiji.app.ui.adverts.AdvertsConverter;
import ng.jiji.app.ui.adverts.AdvertsViewModel;
import ng.jiji.app.ui.adverts.FiltersManager;
import ng.jiji.app.ui.auction.AuctionViewModel;
import ng.jiji.app.ui.auctions.AuctionConverter;
import ng.jiji.app.ui.auctions.AuctionPrefs;
import ng.jiji.app.ui.auctions.AuctionsViewModel;
import ng.jiji.app.ui.balance.BalanceViewModel;
import ng.jiji.app.ui.balance_recharge.RechargeBalanceViewModel;
import ng.jiji.app.ui.faq.FaqViewModel;
import ng.jiji.app.ui.home.HomeViewModel;
import ng.jiji.app.ui.home.sub_category.SubCategoriesViewModel;
import ng.jiji.app.ui.info.sell_online.SellOnlineViewModel;
import ng.jiji.app.ui.loan.AdvertLoanViewModel;
import ng.jiji.app.ui.my_ads.MyAdsViewModel;
import ng.jiji.app.ui.payment.PaymentViewModel;
import ng.jiji.app.ui.post_ad.AdvertFormRepository;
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
import ng.jiji.app.ui.saved.SavedViewModel;
import ng.jiji.app.ui.seller.SellerViewModel;
import ng.jiji.app.ui.settings.SettingsViewModel;
import ng.jiji.app.ui.settings.business_details.company.BusinessCompanyViewModel;
import ng.jiji.app.ui.settings.business_details.delivery_option.DeliveryOptionViewModel;
import ng.jiji.app.ui.settings.business_details.delivery_options.DeliveryOptionsViewModel;
import ng.jiji.app.ui.settings.business_details.store.StoreViewModel;
import ng.jiji.app.ui.settings.business_details.stores.StoresViewModel;
import ng.jiji.app.ui.settings.phone_numbers.PhoneNumbersViewModel;
import ng.jiji.app.ui.settings.phone_numbers.add.PhoneAddViewModel;
import ng.jiji.app.ui.settings.phone_numbers.add.confirm.sms.PhoneAddConfirmSmsViewModel;
import ng.jiji.app.ui.settings.phone_numbers.change.PhoneChangeViewModel;
import ng.jiji.app.ui.settings.phone_numbers.change.variants.PhoneChangeVariantsViewModel;
import ng.jiji.app.ui.settings.phone_numbers.change.variants.confirm.call.PhoneChangeConfirmCallViewModel;
import ng.jiji.app.ui.settings.phone_numbers.confirm.PhoneConfirmViewModel;
import ng.jiji.app.ui.web.WebViewModel;
import ng.jiji.app.windows.image.ImagePreviewActivity;
import ng.jiji.app.windows.image.ImagePreviewViewModel;
import ng.jiji.networking.cache.IUrlCache;
import ng.jiji.utils.files.FileUtils;
import ng.jiji.utils.lifecycle.LifecycleManager;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Object graph for AppComponent. Each binding is held as a Provider field. The fields are not
 * final because the two initialize calls fill them in from the constructor, not at their
 * declarations. Whether get() returns a shared or a fresh instance depends on the Provider stored,
 * not on the field's type.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * Every Provider field is null until the constructor's initialize calls have run. Any code
     * that reads one earlier, including the private helpers below, fails with a
     * NullPointerException.
     */
    private Provider<Application> applicationProvider;

    private Provider<OkHttpClient> provideOkHttpClientProvider;

    private Provider<GsonProvider> gsonProvider;

    private Provider<Gson> provideGsonProvider;

    private Provider<Retrofit> provideRetrofitProvider;

    private Provider<JijiApi> provideJijiApiProvider;

    private Provider<TimeProvider> timeProvider;

    private Provider<UserPreferences> userPreferencesProvider;

    private Provider<Api> apiProvider;

    private Provider<ApiCrm> apiCrmProvider;

    private Provider<AuctionWebSocketClient> auctionWebSocketClientProvider;

    private Provider<UrlPreprocessor> urlPreprocessorProvider;

    private Provider<EventTracker> eventTrackerProvider;

    private Provider<IAnalyticsManager> provideAnalyticsManagerProvider;

    private Provider<AdjustEventsLogger> provideAdjustLoggerProvider;

    private Provider<AppEventsLogger> provideAppEventsLoggerProvider;

    private Provider<FirebaseAnalytics> provideFirebaseAnalyticsProvider;

    private Provider<EventsLogger> eventsLoggerProvider;

    private Provider<FileUtils> fileUtilsProvider;

    private Provider<ImpressionsStorage> impressionsStorageProvider;

    private Provider<ListingCTRTracker> listingCTRTrackerProvider;

    private Provider<AdvertViewsTracker> advertViewsTrackerProvider;

    private Provider<IUrlCache> provideNetworkCacheProvider;

    private Provider<LifecycleManager> provideLifecycleManagerProvider;

    private Provider<LifecycleTracker> lifecycleTrackerProvider;

    private Provider<AppPreferences> appPreferencesProvider;

    private Provider<DeviceInfoPrefs> deviceInfoPrefsProvider;

    private Provider<ProfileManager> profileManagerProvider;

    private Provider<UserRestrictionsManager> userRestrictionsManagerProvider;

    private Provider<HeaderInterceptor> headerInterceptorProvider;

    private Provider<ISponsoredAdsManager> provideSponsoredAdsManagerProvider;

    private Provider<PrefsCookieStore> prefsCookieStoreProvider;

    private Provider<DefaultHttpHeaderHandler> defaultHttpHeaderHandlerProvider;

    private Provider<AuctionConverter> auctionConverterProvider;

    private Provider<GalleryViewModel> galleryViewModelProvider;

    private Provider<FiltersManager> filtersManagerProvider;

    private Provider<AdvertsConverter> advertsConverterProvider;

    private Provider<AdvertsViewModel> advertsViewModelProvider;

    private Provider<UserContentManager> userContentManagerProvider;

    private Provider<FavoritesCache> favoritesCacheProvider;

    private Provider<MyAdsViewModel> myAdsViewModelProvider;

    private Provider<ScreenViewsTracker> screenViewsTrackerProvider;

    private Provider<AdvertViewModel> advertViewModelProvider;

    private Provider<SponsoredAdsManager> sponsoredAdsManagerProvider;

    private Provider<AuctionViewModel> auctionViewModelProvider;

    private Provider<SellerViewModel> sellerViewModelProvider;

    private Provider<SessionManager> sessionManagerProvider;

    private Provider<SubCategoriesViewModel> subCategoriesViewModelProvider;

    private Provider<AdvertFormRepository> advertFormRepositoryProvider;

    private Provider<PostAdViewModel> postAdViewModelProvider;

    private Provider<HomeViewModel> homeViewModelProvider;

    private Provider<FeedbackSettingsViewModel> feedbackSettingsViewModelProvider;

    private Provider<InspectionChecklistViewModel> inspectionChecklistViewModelProvider;

    private Provider<ConfigProvider> configProvider;

    private Provider<ChatsViewModel> chatsViewModelProvider;

    private Provider<ChatsSearchViewModel> chatsSearchViewModelProvider;

    private Provider<HintsPrefs> hintsPrefsProvider;

    private Provider<JobsManager> jobsManagerProvider;

    private Provider<BalanceViewModel> balanceViewModelProvider;

    private Provider<RechargeBalanceViewModel> rechargeBalanceViewModelProvider;

    private Provider<ApiService> apiServiceProvider;

    private Provider<WebViewModel> webViewModelProvider;

    private Provider<AdvertLoanViewModel> advertLoanViewModelProvider;

    private Provider<PhoneAddViewModel> phoneAddViewModelProvider;

    private Provider<PhoneAddConfirmSmsViewModel> phoneAddConfirmSmsViewModelProvider;

    private Provider<PhoneConfirmViewModel> phoneConfirmViewModelProvider;

    private Provider<Prefs> prefsProvider;

    private Provider<PhoneChangeVariantsViewModel> phoneChangeVariantsViewModelProvider;

    private Provider<PhoneChangeConfirmCallViewModel> phoneChangeConfirmCallViewModelProvider;

    private Provider<PhoneChangeViewModel> phoneChangeViewModelProvider;

    private Provider<PhoneNumbersViewModel> phoneNumbersViewModelProvider;

    private Provider<FieldsManager> fieldsManagerProvider;

    private Provider<PaymentViewModel> paymentViewModelProvider;

    private Provider<SelectDeliveryOptionsViewModel> selectDeliveryOptionsViewModelProvider;

    private Provider<GroupFieldEditorViewModel> groupFieldEditorViewModelProvider;

    private Provider<ProSalesDailyBudgetViewModel> proSalesDailyBudgetViewModelProvider;

    private Provider<ProSalesGuidesViewModel> proSalesGuidesViewModelProvider;

    private Provider<ProSalesTipsViewModel> proSalesTipsViewModelProvider;

    private Provider<ProSalesStepsViewModel> proSalesStepsViewModelProvider;

    private Provider<ProSalesBidViewModel> proSalesBidViewModelProvider;

    private Provider<ProSalesAdvertViewModel> proSalesAdvertViewModelProvider;

    private Provider<ProSalesAdsViewModel> proSalesAdsViewModelProvider;

    private Provider<ProSalesViewModel> proSalesViewModelProvider;

    private Provider<SellOnlineViewModel> sellOnlineViewModelProvider;

    private Provider<PremiumBadgesProvider> premiumBadgesProvider;

    private Provider<AdultConfirmationViewModel> adultConfirmationViewModelProvider;

    private Provider<DeliveryOptionViewModel> deliveryOptionViewModelProvider;

    private Provider<DeliveryOptionsViewModel> deliveryOptionsViewModelProvider;

    private Provider<CategoriesProvider> categoriesProvider;

    private Provider<RegionsProvider> regionsProvider;

    private Provider<RegionViewModel> regionViewModelProvider;

    private Provider<AuctionPrefs> auctionPrefsProvider;

    private Provider<AuctionsViewModel> auctionsViewModelProvider;

    private Provider<BusinessCompanyViewModel> businessCompanyViewModelProvider;

    private Provider<ActivityModule_ConfirmPhoneNumberActivity.ConfirmPhoneNumberActivitySubcomponent.Builder> confirmPhoneNumberActivitySubcomponentBuilderProvider;

    private Provider<ContextUtilsProvider> contextUtilsProvider;

    private Provider<FaqViewModel> faqViewModelProvider;

    private Provider<ActivityModule_ImagePreviewActivity.ImagePreviewActivitySubcomponent.Builder> imagePreviewActivitySubcomponentBuilderProvider;

    private Provider<ImagePreviewViewModel> imagePreviewViewModelProvider;

    private Provider<ActivityModule_MainActivity.JijiActivitySubcomponent.Builder> jijiActivitySubcomponentBuilderProvider;

    private Provider<KycService> kycServiceProvider;

    private Provider<KycViewModel> kycViewModelProvider;

    private Provider<LeaveFeedbackViewModel> leaveFeedbackViewModelProvider;

    private Provider<ListingIdProvider> listingIdProvider;

    private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

    private Provider<ActivityModule_RangeFilterPickerActivity.RangeFilterPickerActivitySubcomponent.Builder> rangeFilterPickerActivitySubcomponentBuilderProvider;

    private Provider<RangeFilterViewModel> rangeFilterViewModelProvider;

    private Provider<ActivityModule_RegionTreePickerActivity.RegionTreePickerActivitySubcomponent.Builder> regionTreePickerActivitySubcomponentBuilderProvider;

    private Provider<ReplyDialogViewModel> replyDialogViewModelProvider;

    private Provider<SavedViewModel> savedViewModelProvider;

    private Provider<SettingsViewModel> settingsViewModelProvider;

    private Provider<StoreViewModel> storeViewModelProvider;

    private Provider<StoresViewModel> storesViewModelProvider;

    private Provider<ViewModelFactory> viewModelFactoryProvider;

    private Provider<WhatsAppSettingsViewModel> whatsAppSettingsViewModelProvider;

    /**
     * This is the same Application handed to the Builder. It is kept directly, beside
     * applicationProvider, because the helper methods below construct objects with it instead of
     * going through a Provider.
     */
    private final Application application;

    /**
     * Private, so builder() is the only way in. That keeps every instance on the Builder's path,
     * which supplies the Application.
     */
    private DaggerAppComponent(Application application) {
        // Assigned before the initialize calls so that anything they set up that reaches this
        // field sees the Application rather than null.
        this.application = application;
        // Field setup is split across two methods. initialize runs first, so any Provider that
        // initialize2 builds on must already be assigned at that point. Moving an assignment from
        // initialize to initialize2 can leave a dependent Provider holding null.
        initialize(application);
        initialize2(application);
    }

    public static AppComponent.Builder builder() {
        return new DaggerAppComponent.Builder();
    }

    /**
     * The raw casts are unchecked. They widen each subcomponent Builder provider to
     * Provider<AndroidInjector.Factory<?>>, which only works because each of those Builders is
     * used as an AndroidInjector.Factory. A Builder that is not one would compile here and fail
     * with a ClassCastException only when that activity is injected.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfFactoryOf() {
        // ImmutableMap.of throws IllegalArgumentException on a duplicate key, so each activity
        // class may appear only once. An activity injected through this map but not listed in it
        // has no factory, and DispatchingAndroidInjector.inject rejects it with an
        // IllegalArgumentException. A new entry here also needs its matching Builder provider
        // field to be assigned during initialization.
        return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>of(JijiActivity.class, (Provider) jijiActivitySubcomponentBuilderProvider,
                ConfirmPhoneNumberActivity.class, (Provider) confirmPhoneNumberActivitySubcomponentBuilderProvider,
                RangeFilterPickerActivity.class, (Provider) rangeFilterPickerActivitySubcomponentBuilderProvider,
                RegionTreePickerActivity.class, (Provider) regionTreePickerActivitySubcomponentBuilderProvider,
                ImagePreviewActivity.class, (Provider) imagePreviewActivitySubcomponentBuilderProvider);
    }

    /**
     * A new map and a new injector are built on every call, so nothing is cached between calls.
     * Callers should not depend on getting the same instance twice.
     */
    private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
        // The second map is the one keyed by class name, and it is left empty. Lookups therefore
        // rely only on the class-keyed entries above.
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(),
                ImmutableMap.of());
    }

    /**
     * A new ListingCTRTracker is created on each call, so state inside one tracker is not seen by
     * another. The ImpressionsStorage it receives is whatever impressionsStorageProvider.get()
     * returns, shared or not depending on that Provider. This must not be called before initialize
     * has assigned impressionsStorageProvider.
     */
    private ListingCTRTracker getListingCTRTracker() {
        return new ListingCTRTracker(application, impressionsStorageProvider.get());
    }

    /**
     * A new FileUtils is created on each call, bound to the Application rather than to any
     * Activity. It therefore does not hold onto a short-lived context.
     */
    private FileUtils getFileUtils() {
        return new FileUtils(application);
    }

    /**
     * A new AuctionPrefs is created per call from the Application and the Gson from
     * provideGsonProvider. This depends on provideGsonProvider having been assigned first, and two
     * instances obtained this way are separate objects.
     */
    private AuctionPrefs getAuctionPrefs() {
        return new AuctionPrefs(application, provideGsonProvider.get());
    }
}
