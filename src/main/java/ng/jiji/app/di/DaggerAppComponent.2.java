package ng.jiji.app.di;
import android.app.Application;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;
import ng.jiji.analytics.impressions.ListingCTRTracker;
import ng.jiji.analytics.impressions.ListingCTRTracker_Factory;
import ng.jiji.app.LifecycleTracker;
import ng.jiji.app.LifecycleTracker_Factory;
import ng.jiji.app.analytics.events.EventTracker;
import ng.jiji.app.analytics.events.EventTracker_Factory;
import ng.jiji.app.analytics.events.EventsLogger;
import ng.jiji.app.analytics.events.EventsLogger_Factory;
import ng.jiji.app.analytics.impressions.ImpressionsStorage;
import ng.jiji.app.analytics.impressions.ImpressionsStorage_Factory;
import ng.jiji.app.api.Api;
import ng.jiji.app.api.ApiCrm;
import ng.jiji.app.api.ApiCrm_Factory;
import ng.jiji.app.api.Api_Factory;
import ng.jiji.app.client.AuctionWebSocketClient;
import ng.jiji.app.client.AuctionWebSocketClient_Factory;
import ng.jiji.app.config.AppPreferences;
import ng.jiji.app.config.AppPreferences_Factory;
import ng.jiji.app.config.ConfigProvider;
import ng.jiji.app.config.ConfigProvider_Factory;
import ng.jiji.app.config.HintsPrefs;
import ng.jiji.app.config.HintsPrefs_Factory;
import ng.jiji.app.config.Prefs;
import ng.jiji.app.config.Prefs_Factory;
import ng.jiji.app.config.UserPreferences_Factory;
import ng.jiji.app.config.UserRestrictionsManager_Factory;
import ng.jiji.app.config.identity.DeviceInfoPrefs;
import ng.jiji.app.config.identity.DeviceInfoPrefs_Factory;
import ng.jiji.app.managers.ProfileManager_Factory;
import ng.jiji.app.managers.UserContentManager_Factory;
import ng.jiji.app.monetize.SponsoredAdsManager_Factory;
import ng.jiji.app.net.ApiService;
import ng.jiji.app.net.ApiService_Factory;
import ng.jiji.app.net.UrlPreprocessor_Factory;
import ng.jiji.app.net.cookies.PrefsCookieStore;
import ng.jiji.app.net.cookies.PrefsCookieStore_Factory;
import ng.jiji.app.net.requests.DefaultHttpHeaderHandler;
import ng.jiji.app.net.requests.DefaultHttpHeaderHandler_Factory;
import ng.jiji.app.net.retrofit.HeaderInterceptor;
import ng.jiji.app.net.retrofit.HeaderInterceptor_Factory;
import ng.jiji.app.net.time.TimeProvider_Factory;
import ng.jiji.app.pages.auction.checklist.InspectionChecklistViewModel;
import ng.jiji.app.pages.auction.checklist.InspectionChecklistViewModel_Factory;
import ng.jiji.app.pages.blocked_user.kyc_form.KycViewModel;
import ng.jiji.app.pages.blocked_user.kyc_form.KycViewModel_Factory;
import ng.jiji.app.pages.blocked_user.kyc_submit.KycService;
import ng.jiji.app.pages.blocked_user.kyc_submit.KycService_Factory;
import ng.jiji.app.pages.chats.ChatsViewModel;
import ng.jiji.app.pages.chats.ChatsViewModel_Factory;
import ng.jiji.app.pages.chats_search.ChatsSearchViewModel;
import ng.jiji.app.pages.chats_search.ChatsSearchViewModel_Factory;
import ng.jiji.app.pages.opinions.create.LeaveFeedbackViewModel;
import ng.jiji.app.pages.opinions.create.LeaveFeedbackViewModel_Factory;
import ng.jiji.app.pages.opinions.reply.ReplyDialogViewModel_Factory;
import ng.jiji.app.pages.search_filters.range.RangeFilterViewModel_Factory;
import ng.jiji.app.pages.settings.feedback.FeedbackSettingsViewModel;
import ng.jiji.app.pages.settings.feedback.FeedbackSettingsViewModel_Factory;
import ng.jiji.app.pages.settings.whats_app.WhatsAppSettingsViewModel_Factory;
import ng.jiji.app.provider.GsonProvider;
import ng.jiji.app.provider.GsonProvider_Factory;
import ng.jiji.app.service.alarms.JobsManager;
import ng.jiji.app.service.alarms.JobsManager_Factory;
import ng.jiji.app.sessions.SessionManager_Factory;
import ng.jiji.app.storage.CategoriesProvider;
import ng.jiji.app.storage.CategoriesProvider_Factory;
import ng.jiji.app.storage.FavoritesCache;
import ng.jiji.app.storage.FavoritesCache_Factory;
import ng.jiji.app.storage.PremiumBadgesProvider;
import ng.jiji.app.storage.PremiumBadgesProvider_Factory;
import ng.jiji.app.storage.RegionsProvider_Factory;
import ng.jiji.app.storage.UserHistory_Factory;
import ng.jiji.app.trackers.AdvertViewsTracker;
import ng.jiji.app.trackers.AdvertViewsTracker_Factory;
import ng.jiji.app.trackers.ScreenViewsTracker_Factory;
import ng.jiji.app.ui.advert.AdvertViewModel;
import ng.jiji.app.ui.advert.AdvertViewModel_Factory;
import ng.jiji.app.ui.adverts.AdvertsConverter;
import ng.jiji.app.ui.adverts.AdvertsConverter_Factory;
import ng.jiji.app.ui.adverts.AdvertsViewModel;
import ng.jiji.app.ui.adverts.AdvertsViewModel_Factory;
import ng.jiji.app.ui.adverts.FiltersManager;
import ng.jiji.app.ui.adverts.FiltersManager_Factory;
import ng.jiji.app.ui.adverts.filters.SearchRequestConverter_Factory;
import ng.jiji.app.ui.auction.AuctionViewModel;
import ng.jiji.app.ui.auction.AuctionViewModel_Factory;
import ng.jiji.app.ui.auctions.AuctionConverter;
import ng.jiji.app.ui.auctions.AuctionConverter_Factory;
import ng.jiji.app.ui.auctions.AuctionPrefs;
import ng.jiji.app.ui.auctions.AuctionPrefs_Factory;
import ng.jiji.app.ui.auctions.AuctionsViewModel;
import ng.jiji.app.ui.auctions.AuctionsViewModel_Factory;
import ng.jiji.app.ui.balance.BalanceViewModel;
import ng.jiji.app.ui.balance.BalanceViewModel_Factory;
import ng.jiji.app.ui.balance_recharge.RechargeBalanceViewModel_Factory;
import ng.jiji.app.ui.faq.FaqViewModel;
import ng.jiji.app.ui.faq.FaqViewModel_Factory;
import ng.jiji.app.ui.home.HomeViewModel;
import ng.jiji.app.ui.home.HomeViewModel_Factory;
import ng.jiji.app.ui.home.sub_category.SubCategoriesViewModel_Factory;
import ng.jiji.app.ui.info.sell_online.SellOnlineViewModel_Factory;
import ng.jiji.app.ui.my_ads.MyAdsViewModel;
import ng.jiji.app.ui.my_ads.MyAdsViewModel_Factory;
import ng.jiji.app.ui.payment.PaymentViewModel;
import ng.jiji.app.ui.payment.PaymentViewModel_Factory;
import ng.jiji.app.ui.post_ad.AdvertFormRepository;
import ng.jiji.app.ui.post_ad.AdvertFormRepository_Factory;
import ng.jiji.app.ui.post_ad.FieldsManager;
import ng.jiji.app.ui.post_ad.FieldsManager_Factory;
import ng.jiji.app.ui.post_ad.PostAdViewModel;
import ng.jiji.app.ui.post_ad.PostAdViewModel_Factory;
import ng.jiji.app.ui.post_ad_delivery.SelectDeliveryOptionsViewModel_Factory;
import ng.jiji.app.ui.post_ad_group.GroupFieldEditorViewModel;
import ng.jiji.app.ui.post_ad_group.GroupFieldEditorViewModel_Factory;
import ng.jiji.app.ui.pro_sales.ProSalesViewModel;
import ng.jiji.app.ui.pro_sales.ProSalesViewModel_Factory;
import ng.jiji.app.ui.pro_sales.ad.ProSalesAdvertViewModel;
import ng.jiji.app.ui.pro_sales.ad.ProSalesAdvertViewModel_Factory;
import ng.jiji.app.ui.pro_sales.ads.ProSalesAdsViewModel;
import ng.jiji.app.ui.pro_sales.ads.ProSalesAdsViewModel_Factory;
import ng.jiji.app.ui.pro_sales.bid.ProSalesBidViewModel;
import ng.jiji.app.ui.pro_sales.bid.ProSalesBidViewModel_Factory;
import ng.jiji.app.ui.pro_sales.daily_budget.ProSalesDailyBudgetViewModel;
import ng.jiji.app.ui.pro_sales.daily_budget.ProSalesDailyBudgetViewModel_Factory;
import ng.jiji.app.ui.pro_sales.guides.ProSalesGuidesViewModel;
import ng.jiji.app.ui.pro_sales.guides.ProSalesGuidesViewModel_Factory;
import ng.jiji.app.ui.pro_sales.guides.tips.ProSalesTipsViewModel;
import ng.jiji.app.ui.pro_sales.guides.tips.ProSalesTipsViewModel_Factory;
import ng.jiji.app.ui.pro_sales.steps.ProSalesStepsViewModel;
import ng.jiji.app.ui.pro_sales.steps.ProSalesStepsViewModel_Factory;
import ng.jiji.app.ui.seller.SellerViewModel_Factory;
import ng.jiji.app.ui.settings.SettingsViewModel_Factory;
import ng.jiji.app.ui.settings.business_details.company.BusinessCompanyViewModel;
import ng.jiji.app.ui.settings.business_details.company.BusinessCompanyViewModel_Factory;
import ng.jiji.app.ui.settings.business_details.delivery_option.DeliveryOptionViewModel;
import ng.jiji.app.ui.settings.business_details.delivery_option.DeliveryOptionViewModel_Factory;
import ng.jiji.app.ui.settings.business_details.delivery_options.DeliveryOptionsViewModel;
import ng.jiji.app.ui.settings.business_details.delivery_options.DeliveryOptionsViewModel_Factory;
import ng.jiji.app.ui.settings.business_details.store.StoreViewModel_Factory;
import ng.jiji.app.ui.settings.business_details.stores.StoresViewModel_Factory;
import ng.jiji.app.ui.web.WebViewModel_Factory;
import ng.jiji.app.windows.image.ImagePreviewViewModel;
import ng.jiji.app.windows.image.ImagePreviewViewModel_Factory;
import ng.jiji.utils.files.FileUtils;
import ng.jiji.utils.files.FileUtils_Factory;

/**
 * Singletons made through DoubleCheck live as long as this object. A second instance of this
 * component would build a second, separate set of every singleton, including the cookie store and
 * HTTP clients.
 */
public final class DaggerAppComponent implements AppComponent {

    private Provider<AdvertFormRepository> advertFormRepositoryProvider;

    private Provider<AdvertViewModel> advertViewModelProvider;

    private Provider<AdvertViewsTracker> advertViewsTrackerProvider;

    private Provider<AdvertsConverter> advertsConverterProvider;

    private Provider<AdvertsViewModel> advertsViewModelProvider;

    private Provider<ApiCrm> apiCrmProvider;

    private Provider<Api> apiProvider;

    private Provider<ApiService> apiServiceProvider;

    private Provider<AppPreferences> appPreferencesProvider;

    private Provider<Application> applicationProvider;

    private Provider<AuctionConverter> auctionConverterProvider;

    private Provider<AuctionPrefs> auctionPrefsProvider;

    private Provider<AuctionViewModel> auctionViewModelProvider;

    private Provider<AuctionWebSocketClient> auctionWebSocketClientProvider;

    private Provider<AuctionsViewModel> auctionsViewModelProvider;

    private Provider<BalanceViewModel> balanceViewModelProvider;

    private Provider<BusinessCompanyViewModel> businessCompanyViewModelProvider;

    private Provider<CategoriesProvider> categoriesProvider;

    private Provider<ChatsSearchViewModel> chatsSearchViewModelProvider;

    private Provider<ChatsViewModel> chatsViewModelProvider;

    private Provider<ConfigProvider> configProvider;

    /**
     * Builder provider for the phone confirmation subcomponent; assigned at 293 and not wrapped,
     * so each get() yields a new builder.
     */
    private Provider<ActivityModule_ConfirmPhoneNumberActivity.ConfirmPhoneNumberActivitySubcomponent.Builder> confirmPhoneNumberActivitySubcomponentBuilderProvider;

    private Provider<ContextUtilsProvider> contextUtilsProvider;

    private Provider<DefaultHttpHeaderHandler> defaultHttpHeaderHandlerProvider;

    private Provider<DeliveryOptionViewModel> deliveryOptionViewModelProvider;

    private Provider<DeliveryOptionsViewModel> deliveryOptionsViewModelProvider;

    private Provider<DeviceInfoPrefs> deviceInfoPrefsProvider;

    private Provider<EventTracker> eventTrackerProvider;

    private Provider<EventsLogger> eventsLoggerProvider;

    private Provider<FaqViewModel> faqViewModelProvider;

    private Provider<FavoritesCache> favoritesCacheProvider;

    private Provider<FeedbackSettingsViewModel> feedbackSettingsViewModelProvider;

    private Provider<FieldsManager> fieldsManagerProvider;

    private Provider<FileUtils> fileUtilsProvider;

    private Provider<FiltersManager> filtersManagerProvider;

    private Provider<GroupFieldEditorViewModel> groupFieldEditorViewModelProvider;

    private Provider<GsonProvider> gsonProvider;

    private Provider<HeaderInterceptor> headerInterceptorProvider;

    private Provider<HintsPrefs> hintsPrefsProvider;

    private Provider<HomeViewModel> homeViewModelProvider;

    private Provider<ActivityModule_ImagePreviewActivity.ImagePreviewActivitySubcomponent.Builder> imagePreviewActivitySubcomponentBuilderProvider;

    private Provider<ImagePreviewViewModel> imagePreviewViewModelProvider;

    private Provider<ImpressionsStorage> impressionsStorageProvider;

    private Provider<InspectionChecklistViewModel> inspectionChecklistViewModelProvider;

    private Provider<ActivityModule_MainActivity.JijiActivitySubcomponent.Builder> jijiActivitySubcomponentBuilderProvider;

    private Provider<JobsManager> jobsManagerProvider;

    private Provider<KycService> kycServiceProvider;

    private Provider<KycViewModel> kycViewModelProvider;

    private Provider<LeaveFeedbackViewModel> leaveFeedbackViewModelProvider;

    private Provider<LifecycleTracker> lifecycleTrackerProvider;

    private Provider<ListingCTRTracker> listingCTRTrackerProvider;

    private Provider<MyAdsViewModel> myAdsViewModelProvider;

    private Provider<PaymentViewModel> paymentViewModelProvider;

    private Provider<PostAdViewModel> postAdViewModelProvider;

    private Provider<PrefsCookieStore> prefsCookieStoreProvider;

    private Provider<Prefs> prefsProvider;

    private Provider<PremiumBadgesProvider> premiumBadgesProvider;

    private Provider<ProSalesAdsViewModel> proSalesAdsViewModelProvider;

    private Provider<ProSalesAdvertViewModel> proSalesAdvertViewModelProvider;

    private Provider<ProSalesBidViewModel> proSalesBidViewModelProvider;

    private Provider<ProSalesDailyBudgetViewModel> proSalesDailyBudgetViewModelProvider;

    private Provider<ProSalesGuidesViewModel> proSalesGuidesViewModelProvider;

    private Provider<ProSalesStepsViewModel> proSalesStepsViewModelProvider;

    private Provider<ProSalesTipsViewModel> proSalesTipsViewModelProvider;

    private Provider<ProSalesViewModel> proSalesViewModelProvider;

    /**
     * Covers the raw (Provider) casts below, which pass typed providers where the factory
     * signature expects a different type argument. The compiler checks none of these; a wrong cast
     * surfaces as a ClassCastException when the value is first used.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Application applicationParam) {
        // Each get() returns a new builder, so every activity injection gets its own subcomponent.
        // The anonymous class holds a reference to this component, so the builders can reach its
        // singletons.
        this.jijiActivitySubcomponentBuilderProvider = new Provider<ActivityModule_MainActivity.JijiActivitySubcomponent.Builder>() {
            @Override
            public ActivityModule_MainActivity.JijiActivitySubcomponent.Builder get() {
                return new JijiActivitySubcomponentBuilder();
            }
        };
        this.confirmPhoneNumberActivitySubcomponentBuilderProvider = new Provider<ActivityModule_ConfirmPhoneNumberActivity.ConfirmPhoneNumberActivitySubcomponent.Builder>() {
            @Override
            public ActivityModule_ConfirmPhoneNumberActivity.ConfirmPhoneNumberActivitySubcomponent.Builder get() {
                return new ConfirmPhoneNumberActivitySubcomponentBuilder();
            }
        };
        this.rangeFilterPickerActivitySubcomponentBuilderProvider = new Provider<ActivityModule_RangeFilterPickerActivity.RangeFilterPickerActivitySubcomponent.Builder>() {
            @Override
            public ActivityModule_RangeFilterPickerActivity.RangeFilterPickerActivitySubcomponent.Builder get() {
                return new RangeFilterPickerActivitySubcomponentBuilder();
            }
        };
        this.regionTreePickerActivitySubcomponentBuilderProvider = new Provider<ActivityModule_RegionTreePickerActivity.RegionTreePickerActivitySubcomponent.Builder>() {
            @Override
            public ActivityModule_RegionTreePickerActivity.RegionTreePickerActivitySubcomponent.Builder get() {
                return new RegionTreePickerActivitySubcomponentBuilder();
            }
        };
        this.imagePreviewActivitySubcomponentBuilderProvider = new Provider<ActivityModule_ImagePreviewActivity.ImagePreviewActivitySubcomponent.Builder>() {
            @Override
            public ActivityModule_ImagePreviewActivity.ImagePreviewActivitySubcomponent.Builder get() {
                return new ImagePreviewActivitySubcomponentBuilder();
            }
        };
        // DoubleCheck.provider makes get() return one instance for the life of this component,
        // created lazily on first use under a lock. Providers not wrapped this way build a new
        // object on every get(). This one has no inputs, so it can come first.
        this.provideLifecycleManagerProvider = DoubleCheck.provider(EventsModule_ProvideLifecycleManagerFactory.create());
        // Everything that needs a Context reaches it through this provider. InstanceFactory.create
        // rejects a null instance, so applicationParam must be non-null or construction fails
        // here.
        this.applicationProvider = InstanceFactory.create(applicationParam);
        this.sessionManagerProvider = DoubleCheck.provider(SessionManager_Factory.create(applicationProvider));
        this.deviceInfoPrefsProvider = DoubleCheck.provider(DeviceInfoPrefs_Factory.create((Provider) applicationProvider));
        this.prefsCookieStoreProvider = DoubleCheck.provider(PrefsCookieStore_Factory.create((Provider) applicationProvider));
        this.provideAppEventsLoggerProvider = DoubleCheck.provider(EventsModule_ProvideAppEventsLoggerFactory.create((Provider) applicationProvider));
        this.provideFirebaseAnalyticsProvider = DoubleCheck.provider(EventsModule_ProvideFirebaseAnalyticsFactory.create((Provider) applicationProvider));
        this.provideAdjustLoggerProvider = DoubleCheck.provider(EventsModule_ProvideAdjustLoggerFactory.create((Provider) applicationProvider));
        this.categoriesProvider = DoubleCheck.provider(CategoriesProvider_Factory.create((Provider) applicationProvider));
        this.configProvider = DoubleCheck.provider(ConfigProvider_Factory.create((Provider) applicationProvider));
        this.provideNetworkCacheProvider = DoubleCheck.provider(ProvidersModule_ProvideNetworkCacheFactory.create((Provider) applicationProvider));
        this.timeProvider = DoubleCheck.provider(TimeProvider_Factory.create());
        // Not wrapped in DoubleCheck, so each get() builds a new handler. In practice ApiService
        // is a singleton and asks once, so one handler exists. It shares the singleton cookie
        // store, config, time provider and device prefs, so state written by one reader is seen by
        // all.
        this.defaultHttpHeaderHandlerProvider = DefaultHttpHeaderHandler_Factory.create((Provider) prefsCookieStoreProvider, configProvider, timeProvider, (Provider) deviceInfoPrefsProvider);
        this.urlPreprocessorProvider = DoubleCheck.provider(UrlPreprocessor_Factory.create(configProvider));
        // ApiService needs the network cache (327), the header handler (329) and the URL
        // preprocessor (330), so it must follow all three.
        this.apiServiceProvider = DoubleCheck.provider(ApiService_Factory.create(provideNetworkCacheProvider, (Provider) defaultHttpHeaderHandlerProvider, urlPreprocessorProvider));
        this.provideGsonProvider = DoubleCheck.provider(ProvidersModule_ProvideGsonFactory.create());
        // Api depends on ApiService and the shared Gson from 332; Api is then an input to
        // EventsLogger and EventTracker, so it must precede them.
        this.apiProvider = DoubleCheck.provider(Api_Factory.create((Provider) apiServiceProvider, provideGsonProvider));
        this.eventsLoggerProvider = DoubleCheck.provider(EventsLogger_Factory.create((Provider) prefsCookieStoreProvider, provideAppEventsLoggerProvider, provideFirebaseAnalyticsProvider, provideAdjustLoggerProvider, (Provider) categoriesProvider, configProvider, apiProvider, (Provider) sessionManagerProvider));
        this.prefsProvider = DoubleCheck.provider(Prefs_Factory.create((Provider) applicationProvider));
        // EventTracker sits after EventsLogger (334) and Prefs (335) because it takes both. Most
        // trackers and view models below take it, so it must stay above them.
        this.eventTrackerProvider = DoubleCheck.provider(EventTracker_Factory.create((Provider) applicationProvider, (Provider) sessionManagerProvider, (Provider) deviceInfoPrefsProvider, eventsLoggerProvider, apiProvider, prefsProvider));
        this.lifecycleTrackerProvider = DoubleCheck.provider(LifecycleTracker_Factory.create(eventTrackerProvider, (Provider) sessionManagerProvider));
        this.impressionsStorageProvider = DoubleCheck.provider(ImpressionsStorage_Factory.create((Provider) applicationProvider, (Provider) apiServiceProvider, (Provider) eventTrackerProvider));
        this.provideAnalyticsManagerProvider = DoubleCheck.provider(EventsModule_ProvideAnalyticsManagerFactory.create(applicationProvider, (Provider) deviceInfoPrefsProvider));
        this.screenViewsTrackerProvider = DoubleCheck.provider(ScreenViewsTracker_Factory.create((Provider) eventTrackerProvider, (Provider) sessionManagerProvider));
        this.advertViewsTrackerProvider = DoubleCheck.provider(AdvertViewsTracker_Factory.create((Provider) eventTrackerProvider, (Provider) sessionManagerProvider));
        this.apiCrmProvider = DoubleCheck.provider(ApiCrm_Factory.create((Provider) apiServiceProvider));
        this.jobsManagerProvider = DoubleCheck.provider(JobsManager_Factory.create((Provider) applicationProvider));
        this.regionsProvider = DoubleCheck.provider(RegionsProvider_Factory.create((Provider) applicationProvider));
        // Wraps the single Gson from 332; it cannot move above that line. Both gsonProvider and
        // provideGsonProvider therefore yield the same Gson for the life of the component.
        this.gsonProvider = DoubleCheck.provider(GsonProvider_Factory.create(provideGsonProvider));
        this.premiumBadgesProvider = DoubleCheck.provider(PremiumBadgesProvider_Factory.create((Provider) applicationProvider, gsonProvider));
        // Not wrapped in DoubleCheck, so every get() creates a new manager.
        this.provideSponsoredAdsManagerProvider = ProvidersModule_ProvideSponsoredAdsManagerFactory.create((Provider) applicationProvider, configProvider, gsonProvider);
        this.favoritesCacheProvider = DoubleCheck.provider(FavoritesCache_Factory.create((Provider) applicationProvider));
        this.appPreferencesProvider = DoubleCheck.provider(AppPreferences_Factory.create((Provider) applicationProvider));
        this.userPreferencesProvider = DoubleCheck.provider(UserPreferences_Factory.create((Provider) applicationProvider));
        this.profileManagerProvider = DoubleCheck.provider(ProfileManager_Factory.create((Provider) applicationProvider, appPreferencesProvider, gsonProvider, userPreferencesProvider));
        this.hintsPrefsProvider = DoubleCheck.provider(HintsPrefs_Factory.create((Provider) applicationProvider));
        // The OkHttp/Retrofit stack uses this interceptor instead of DefaultHttpHeaderHandler. It
        // takes the same singleton cookie store, config, device prefs, URL preprocessor and time
        // provider, so both HTTP paths see the same headers and cookies.
        this.headerInterceptorProvider = DoubleCheck.provider(HeaderInterceptor_Factory.create(configProvider, (Provider) deviceInfoPrefsProvider, (Provider) prefsCookieStoreProvider, (Provider) urlPreprocessorProvider, timeProvider));
        this.provideOkHttpClientProvider = DoubleCheck.provider(ProvidersModule_ProvideOkHttpClientFactory.create(headerInterceptorProvider));
        this.provideRetrofitProvider = DoubleCheck.provider(ProvidersModule_ProvideRetrofitFactory.create(provideOkHttpClientProvider, provideGsonProvider));
        // Chain from 353: header interceptor, OkHttp client, Retrofit, then the API interface, all
        // singletons. Every view model given provideJijiApiProvider shares one client and
        // connection pool.
        this.provideJijiApiProvider = DoubleCheck.provider(ProvidersModule_ProvideJijiApiFactory.create(provideRetrofitProvider));
        // Unscoped: each consumer gets its own AuctionPrefs instance, while the singleton
        // WebSocket client below is shared.
        this.auctionPrefsProvider = AuctionPrefs_Factory.create((Provider) applicationProvider, provideGsonProvider);
        // Singleton, so AuctionViewModel (359) and AuctionsViewModel (362) use one WebSocket
        // client. It reuses the Retrofit interceptor for its headers.
        this.auctionWebSocketClientProvider = DoubleCheck.provider(AuctionWebSocketClient_Factory.create(provideJijiApiProvider, gsonProvider, headerInterceptorProvider));
        this.auctionViewModelProvider = AuctionViewModel_Factory.create(provideJijiApiProvider, (Provider) eventTrackerProvider, auctionPrefsProvider, auctionWebSocketClientProvider);
        // SearchRequestConverter_Factory.create() is unscoped, so each get() makes a new
        // converter; no state is shared between users.
        this.auctionConverterProvider = AuctionConverter_Factory.create(provideGsonProvider, SearchRequestConverter_Factory.create(), configProvider);
        // Unscoped, so each view model gets its own tracker. All trackers write into the one
        // ImpressionsStorage singleton from 338.
        this.listingCTRTrackerProvider = ListingCTRTracker_Factory.create((Provider) applicationProvider, (Provider) impressionsStorageProvider);
        this.auctionsViewModelProvider = AuctionsViewModel_Factory.create(auctionWebSocketClientProvider, auctionConverterProvider, provideJijiApiProvider, userPreferencesProvider, gsonProvider, (Provider) screenViewsTrackerProvider, listingCTRTrackerProvider, (Provider) regionsProvider, (Provider) eventTrackerProvider, configProvider, auctionPrefsProvider, timeProvider);
        // View model providers from here on are unscoped: each get() constructs a new view model.
        // Their scoped inputs are still shared singletons.
        this.balanceViewModelProvider = BalanceViewModel_Factory.create(provideJijiApiProvider);
        this.fieldsManagerProvider = FieldsManager_Factory.create((Provider) regionsProvider, configProvider);
        // Unscoped; each consumer gets a fresh ContextUtilsProvider built on the same Application.
        this.contextUtilsProvider = ContextUtilsProvider_Factory.create((Provider) applicationProvider);
        this.rechargeBalanceViewModelProvider = RechargeBalanceViewModel_Factory.create(provideJijiApiProvider, fieldsManagerProvider, contextUtilsProvider, (Provider) eventTrackerProvider, auctionPrefsProvider);
        // Singleton that reads UserPreferences (350) and ProfileManager (351). The chats, adverts
        // and advert view models share it, so restriction state is seen consistently.
        this.userRestrictionsManagerProvider = DoubleCheck.provider(UserRestrictionsManager_Factory.create(userPreferencesProvider, profileManagerProvider));
        this.chatsViewModelProvider = ChatsViewModel_Factory.create(apiProvider, appPreferencesProvider, contextUtilsProvider, (Provider) eventTrackerProvider, userRestrictionsManagerProvider);
        this.chatsSearchViewModelProvider = ChatsSearchViewModel_Factory.create(apiProvider);
        this.advertsConverterProvider = AdvertsConverter_Factory.create(premiumBadgesProvider, (Provider) categoriesProvider, (Provider) regionsProvider, configProvider, gsonProvider, SearchRequestConverter_Factory.create());
        this.filtersManagerProvider = FiltersManager_Factory.create(advertsConverterProvider, apiProvider);
        // Unscoped, so each view model receiving it gets its own SponsoredAdsManager. They all
        // share the config and Gson singletons.
        this.sponsoredAdsManagerProvider = SponsoredAdsManager_Factory.create((Provider) applicationProvider, configProvider, gsonProvider);
        // UserHistory_Factory.create() is unscoped, so each AdvertsViewModel gets its own
        // UserHistory.
        this.advertsViewModelProvider = AdvertsViewModel_Factory.create(configProvider, provideJijiApiProvider, apiCrmProvider, filtersManagerProvider, (Provider) eventTrackerProvider, (Provider) advertViewsTrackerProvider, (Provider) categoriesProvider, (Provider) regionsProvider, listingCTRTrackerProvider, sponsoredAdsManagerProvider, advertsConverterProvider, regionsProvider, appPreferencesProvider, UserHistory_Factory.create(), userRestrictionsManagerProvider);
        this.inspectionChecklistViewModelProvider = InspectionChecklistViewModel_Factory.create(apiProvider);
        this.proSalesViewModelProvider = ProSalesViewModel_Factory.create(apiProvider);
        this.proSalesStepsViewModelProvider = ProSalesStepsViewModel_Factory.create(apiProvider);
        this.proSalesGuidesViewModelProvider = ProSalesGuidesViewModel_Factory.create(apiProvider, gsonProvider);
        this.proSalesTipsViewModelProvider = ProSalesTipsViewModel_Factory.create(gsonProvider);
        this.proSalesBidViewModelProvider = ProSalesBidViewModel_Factory.create(apiProvider);
        this.proSalesDailyBudgetViewModelProvider = ProSalesDailyBudgetViewModel_Factory.create(apiProvider);
        this.proSalesAdsViewModelProvider = ProSalesAdsViewModel_Factory.create(apiProvider);
        this.proSalesAdvertViewModelProvider = ProSalesAdvertViewModel_Factory.create(apiProvider);
        // Unscoped; each KycViewModel gets a new KycService.
        this.kycServiceProvider = KycService_Factory.create((Provider) applicationProvider);
        this.kycViewModelProvider = KycViewModel_Factory.create(apiProvider, userPreferencesProvider, profileManagerProvider, kycServiceProvider, configProvider, contextUtilsProvider, (Provider) eventTrackerProvider);
        this.advertFormRepositoryProvider = AdvertFormRepository_Factory.create(apiProvider, appPreferencesProvider, provideGsonProvider);
        this.postAdViewModelProvider = PostAdViewModel_Factory.create(fieldsManagerProvider, provideJijiApiProvider, profileManagerProvider, advertFormRepositoryProvider, (Provider) categoriesProvider, (Provider) eventTrackerProvider, contextUtilsProvider, userPreferencesProvider, (Provider) regionsProvider, configProvider, gsonProvider, (Provider) screenViewsTrackerProvider);
        this.paymentViewModelProvider = PaymentViewModel_Factory.create((Provider) deviceInfoPrefsProvider, (Provider) prefsCookieStoreProvider, (Provider) eventTrackerProvider, provideJijiApiProvider, gsonProvider);
        this.selectDeliveryOptionsViewModelProvider = SelectDeliveryOptionsViewModel_Factory.create(apiProvider, gsonProvider);
        this.feedbackSettingsViewModelProvider = FeedbackSettingsViewModel_Factory.create(apiProvider, profileManagerProvider);
        this.settingsViewModelProvider = SettingsViewModel_Factory.create(appPreferencesProvider, profileManagerProvider, provideJijiApiProvider, apiCrmProvider);
        this.whatsAppSettingsViewModelProvider = WhatsAppSettingsViewModel_Factory.create(apiProvider, profileManagerProvider);
        this.myAdsViewModelProvider = MyAdsViewModel_Factory.create(apiProvider, profileManagerProvider, gsonProvider, (Provider) eventTrackerProvider, (Provider) screenViewsTrackerProvider, hintsPrefsProvider, configProvider, userPreferencesProvider);
        this.rangeFilterViewModelProvider = RangeFilterViewModel_Factory.create(apiProvider);
        this.imagePreviewViewModelProvider = ImagePreviewViewModel_Factory.create((Provider) advertViewsTrackerProvider, (Provider) eventTrackerProvider, profileManagerProvider);
        this.leaveFeedbackViewModelProvider = LeaveFeedbackViewModel_Factory.create(apiProvider, (Provider) apiServiceProvider);
        this.replyDialogViewModelProvider = ReplyDialogViewModel_Factory.create(apiProvider);
        this.homeViewModelProvider = HomeViewModel_Factory.create(configProvider, listingCTRTrackerProvider, advertsConverterProvider, appPreferencesProvider, apiProvider, (Provider) advertViewsTrackerProvider, (Provider) eventTrackerProvider, sponsoredAdsManagerProvider, (Provider) regionsProvider, regionsProvider, profileManagerProvider, contextUtilsProvider);
        this.subCategoriesViewModelProvider = SubCategoriesViewModel_Factory.create((Provider) categoriesProvider);
        this.businessCompanyViewModelProvider = BusinessCompanyViewModel_Factory.create(apiProvider);
        this.storesViewModelProvider = StoresViewModel_Factory.create(apiProvider);
        this.storeViewModelProvider = StoreViewModel_Factory.create(apiProvider);
        this.deliveryOptionsViewModelProvider = DeliveryOptionsViewModel_Factory.create(apiProvider);
        this.deliveryOptionViewModelProvider = DeliveryOptionViewModel_Factory.create(apiProvider);
        // Singleton despite its late position; position only decides when inputs are captured, and
        // creation still waits for the first get().
        this.userContentManagerProvider = DoubleCheck.provider(UserContentManager_Factory.create(apiProvider, userPreferencesProvider, gsonProvider));
        // Unscoped; each AdvertViewModel gets its own FileUtils.
        this.fileUtilsProvider = FileUtils_Factory.create((Provider) applicationProvider);
        this.advertViewModelProvider = AdvertViewModel_Factory.create(apiProvider, (Provider) sessionManagerProvider, categoriesProvider, (Provider) advertViewsTrackerProvider, profileManagerProvider, (Provider) eventTrackerProvider, gsonProvider, hintsPrefsProvider, configProvider, advertsConverterProvider, appPreferencesProvider, listingCTRTrackerProvider, sponsoredAdsManagerProvider, userContentManagerProvider, fileUtilsProvider, userRestrictionsManagerProvider);
        this.groupFieldEditorViewModelProvider = GroupFieldEditorViewModel_Factory.create(fieldsManagerProvider);
        this.sellOnlineViewModelProvider = SellOnlineViewModel_Factory.create(profileManagerProvider, appPreferencesProvider);
        this.sellerViewModelProvider = SellerViewModel_Factory.create(provideJijiApiProvider, listingCTRTrackerProvider, advertsConverterProvider, advertViewsTrackerProvider, (Provider) eventTrackerProvider, sponsoredAdsManagerProvider);
        this.faqViewModelProvider = FaqViewModel_Factory.create(apiProvider);
        this.webViewModelProvider = WebViewModel_Factory.create(apiProvider);
    }

}
