package ng.jiji.app.di;
import com.google.gson.Gson;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import ng.jiji.app.analytics.events.EventTracker;
import ng.jiji.app.api.Api;
import ng.jiji.app.config.identity.DeviceInfoPrefs;
import ng.jiji.app.managers.ProfileManager;
import ng.jiji.app.net.ApiService;
import ng.jiji.app.pages.auth.otp.AuthOtpPage;
import ng.jiji.app.pages.base.ViewModelFactory;
import ng.jiji.app.pages.blocked_user.blocked.BlockedUserModel;
import ng.jiji.app.pages.blocked_user.blocked.BlockedUserPage;
import ng.jiji.app.pages.blocked_user.blocked.BlockedUserPage_MembersInjector;
import ng.jiji.app.pages.blocked_user.blocked.BlockedUserPresenter;
import ng.jiji.app.pages.blocked_user.duplicate.domain.DuplicateAccountPresenter;
import ng.jiji.app.pages.blocked_user.duplicate.gateway.DuplicateAccountGateway;
import ng.jiji.app.pages.blocked_user.duplicate.view.DuplicateAccountPage;
import ng.jiji.app.pages.blocked_user.duplicate.view.DuplicateAccountPage_MembersInjector;
import ng.jiji.app.pages.chats.ChatsPage;
import ng.jiji.app.pages.chats_search.ChatsSearchPage;
import ng.jiji.app.pages.chats_search.ChatsSearchPage_MembersInjector;
import ng.jiji.app.pages.opinions.feedback_appeal.FeedbackAppealPage;
import ng.jiji.app.pages.opinions.feedback_appeal.FeedbackAppealPage_MembersInjector;
import ng.jiji.app.pages.opinions.feedback_appeal.FeedbackAppealPresenter;
import ng.jiji.app.pages.opinions.feedback_appeal.model.FeedbackAppealModel;
import ng.jiji.app.pages.opinions.feedback_appeal.model.api.FeedbackAppealApiModel;
import ng.jiji.app.pages.premium.paycash.PayCashModel;
import ng.jiji.app.pages.premium.paycash.PayCashPage;
import ng.jiji.app.pages.premium.paycash.PayCashPage_MembersInjector;
import ng.jiji.app.pages.premium.paycash.PayCashPresenter;
import ng.jiji.app.pages.premium.webpayment.WebPaymentModel;
import ng.jiji.app.pages.premium.webpayment.WebPaymentPage;
import ng.jiji.app.pages.premium.webpayment.WebPaymentPage_MembersInjector;
import ng.jiji.app.pages.premium.webpayment.WebPaymentPresenter;
import ng.jiji.app.pages.settings.attach_accounts.UserAttachedAccountsModel;
import ng.jiji.app.pages.settings.attach_accounts.UserAttachedAccountsPage;
import ng.jiji.app.pages.settings.attach_accounts.UserAttachedAccountsPage_MembersInjector;
import ng.jiji.app.pages.settings.attach_accounts.UserAttachedAccountsPresenter;
import ng.jiji.app.ui.payment.PaymentFragment;
import ng.jiji.app.ui.pro_sales.ProSalesFragment;
import ng.jiji.app.ui.pro_sales.bid.ProSalesBidFragment;
import ng.jiji.app.ui.pro_sales.daily_budget.ProSalesDailyBudgetFragment;
import ng.jiji.app.ui.pro_sales.steps.ProSalesStepsFragment;
import ng.jiji.app.ui.settings.SettingsFragment;

/**
 * Holds the providers that every nested page subcomponent draws from. A page gets whatever
 * instance its provider returns when that page is injected.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<Api> apiProvider;
  private Provider<ApiService> apiServiceProvider;
  private Provider<DeviceInfoPrefs> deviceInfoPrefsProvider;
  private Provider<EventTracker> eventTrackerProvider;
  private Provider<ProfileManager> profileManagerProvider;
  private Provider<Gson> provideGsonProvider;
  private Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * Per-page builders and subcomponents. Being inner (non-static) classes, they read the outer
   * component's provider fields, so each page's graph is assembled from the same shared providers
   * at injection time.
   */
  private final class RegionTreePickerActivitySubcomponentImpl implements ActivityModule_RegionTreePickerActivity.RegionTreePickerActivitySubcomponent {

    private final class ProSalesStepsFragmentSubcomponentBuilder extends PagesModule_ProvideProSalesStepsPage.ProSalesStepsFragmentSubcomponent.Builder {
      private ProSalesStepsFragment seedInstance;

      @Override
      public void seedInstance(ProSalesStepsFragment instance) {
        // A null fragment fails here with NullPointerException, so build() only has to guard
        // against the seed never being set.
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public PagesModule_ProvideProSalesStepsPage.ProSalesStepsFragmentSubcomponent build() {
        // Throws IllegalStateException naming ProSalesStepsFragment when seedInstance() was never
        // called. A subcomponent therefore never exists without its fragment.
        Preconditions.checkBuilderRequirement(seedInstance, ProSalesStepsFragment.class);
        return new ProSalesStepsFragmentSubcomponentImpl(seedInstance);
      }
    }

    private final class ProSalesFragmentSubcomponentImpl implements PagesModule_ProvideProSalesPage.ProSalesFragmentSubcomponent {
      /**
       * The fragment argument is not stored; this subcomponent keeps no reference to its fragment.
       */
      private ProSalesFragmentSubcomponentImpl(ProSalesFragment fragment) {

      }

      /**
       * Injection is a no-op: no fields of the fragment are set, so it must not rely on injected
       * members.
       */
      @Override
      public void inject(ProSalesFragment fragment) {}

    }

    private final class ProSalesFragmentSubcomponentBuilder extends PagesModule_ProvideProSalesPage.ProSalesFragmentSubcomponent.Builder {
      private ProSalesFragment seedInstance;

      @Override
      public void seedInstance(ProSalesFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public PagesModule_ProvideProSalesPage.ProSalesFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, ProSalesFragment.class);
        return new ProSalesFragmentSubcomponentImpl(seedInstance);
      }
    }

    private final class ProSalesDailyBudgetFragmentSubcomponentImpl implements PagesModule_ProvideProSalesDailyBudgetPage.ProSalesDailyBudgetFragmentSubcomponent {
      /**
       * The fragment argument is not stored.
       */
      private ProSalesDailyBudgetFragmentSubcomponentImpl(ProSalesDailyBudgetFragment fragment) {

      }

      /**
       * No members are injected into the daily budget fragment.
       */
      @Override
      public void inject(ProSalesDailyBudgetFragment fragment) {}

    }

    private final class ProSalesDailyBudgetFragmentSubcomponentBuilder extends PagesModule_ProvideProSalesDailyBudgetPage.ProSalesDailyBudgetFragmentSubcomponent.Builder {
      private ProSalesDailyBudgetFragment seedInstance;

      @Override
      public void seedInstance(ProSalesDailyBudgetFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public PagesModule_ProvideProSalesDailyBudgetPage.ProSalesDailyBudgetFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, ProSalesDailyBudgetFragment.class);
        return new ProSalesDailyBudgetFragmentSubcomponentImpl(seedInstance);
      }
    }

    private final class ProSalesBidFragmentSubcomponentImpl implements PagesModule_ProvideProSalesBidPage.ProSalesBidFragmentSubcomponent {
      /**
       * The fragment argument is not stored.
       */
      private ProSalesBidFragmentSubcomponentImpl(ProSalesBidFragment fragment) {

      }

      /**
       * No members are injected into the bid fragment.
       */
      @Override
      public void inject(ProSalesBidFragment fragment) {}

    }

    private final class ProSalesBidFragmentSubcomponentBuilder extends PagesModule_ProvideProSalesBidPage.ProSalesBidFragmentSubcomponent.Builder {
      private ProSalesBidFragment seedInstance;

      @Override
      public void seedInstance(ProSalesBidFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public PagesModule_ProvideProSalesBidPage.ProSalesBidFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, ProSalesBidFragment.class);
        return new ProSalesBidFragmentSubcomponentImpl(seedInstance);
      }
    }

    private final class SettingsFragmentSubcomponentImpl implements PagesModule_ProvideUserSettingsListFragment.SettingsFragmentSubcomponent {
      /**
       * The fragment argument is not stored.
       */
      private SettingsFragmentSubcomponentImpl(SettingsFragment fragment) {

      }

      /**
       * No members are injected into the settings fragment.
       */
      @Override
      public void inject(SettingsFragment fragment) {}

    }

    private final class SettingsFragmentSubcomponentBuilder extends PagesModule_ProvideUserSettingsListFragment.SettingsFragmentSubcomponent.Builder {
      private SettingsFragment seedInstance;

      @Override
      public void seedInstance(SettingsFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public PagesModule_ProvideUserSettingsListFragment.SettingsFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, SettingsFragment.class);
        return new SettingsFragmentSubcomponentImpl(seedInstance);
      }
    }

    private final class ChatsSearchPageSubcomponentImpl implements PagesModule_ProvideChatsSearchPage.ChatsSearchPageSubcomponent {
      private ChatsSearchPageSubcomponentImpl(ChatsSearchPage page) {

      }

      @Override
      public void inject(ChatsSearchPage chatsSearchPage) {
        injectChatsSearchPage(chatsSearchPage);
      }

      private ChatsSearchPage injectChatsSearchPage(ChatsSearchPage instance) {
        // The factory is fetched from the provider on each injection, so re-injecting a page may
        // hand it a different factory if the provider is unscoped.
        ChatsSearchPage_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        return instance;
      }
    }

    private final class ChatsSearchPageSubcomponentBuilder extends PagesModule_ProvideChatsSearchPage.ChatsSearchPageSubcomponent.Builder {
      private ChatsSearchPage seedInstance;

      @Override
      public void seedInstance(ChatsSearchPage instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public PagesModule_ProvideChatsSearchPage.ChatsSearchPageSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, ChatsSearchPage.class);
        return new ChatsSearchPageSubcomponentImpl(seedInstance);
      }
    }

    private final class ChatsPageSubcomponentImpl implements PagesModule_ProvideChatsPage.ChatsPageSubcomponent {
      /**
       * The page argument is not stored.
       */
      private ChatsPageSubcomponentImpl(ChatsPage page) {

      }

      /**
       * No members are injected into ChatsPage; unlike ChatsSearchPage it receives no view model
       * factory.
       */
      @Override
      public void inject(ChatsPage chatsPage) {}

    }

    private final class ChatsPageSubcomponentBuilder extends PagesModule_ProvideChatsPage.ChatsPageSubcomponent.Builder {
      private ChatsPage seedInstance;

      @Override
      public void seedInstance(ChatsPage instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public PagesModule_ProvideChatsPage.ChatsPageSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, ChatsPage.class);
        return new ChatsPageSubcomponentImpl(seedInstance);
      }
    }

    private final class BlockedUserPageSubcomponentImpl implements PagesModule_ProvideBlockedUserPage.BlockedUserPageSubcomponent {
      private final BlockedUserPage seedInstance;

      /**
       * Keeps the page so each presenter built later is bound to it.
       */
      private BlockedUserPageSubcomponentImpl(BlockedUserPage seedInstanceParam) {
        this.seedInstance = seedInstanceParam;
      }

      /**
       * A fresh model per call, combining the shared Gson and ProfileManager.
       */
      private BlockedUserModel getBlockedUserModel() {
        return new BlockedUserModel(provideGsonProvider.get(), profileManagerProvider.get());
      }

      private BlockedUserPresenter getBlockedUserPresenter() {
        // A new presenter and model are created on every call; nothing is cached in this
        // subcomponent.
        return new BlockedUserPresenter(seedInstance, getBlockedUserModel());
      }

      @Override
      public void inject(BlockedUserPage blockedUserPage) {
        injectBlockedUserPage(blockedUserPage);
      }

      private BlockedUserPage injectBlockedUserPage(BlockedUserPage instance) {
        // The presenter is wired to the page captured by the builder, not to the instance
        // argument. If inject() is ever given a different page, that page gets a presenter that
        // talks to the seed page.
        BlockedUserPage_MembersInjector.injectPresenter(instance, getBlockedUserPresenter());
        return instance;
      }
    }

    private final class BlockedUserPageSubcomponentBuilder extends PagesModule_ProvideBlockedUserPage.BlockedUserPageSubcomponent.Builder {
      private BlockedUserPage seedInstance;

      @Override
      public void seedInstance(BlockedUserPage instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public PagesModule_ProvideBlockedUserPage.BlockedUserPageSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, BlockedUserPage.class);
        return new BlockedUserPageSubcomponentImpl(seedInstance);
      }
    }

    private final class PayCashPageSubcomponentImpl implements PagesModule_ProvidePayCashPage.PayCashPageSubcomponent {
      private final PayCashPage seedInstance;

      private PayCashPageSubcomponentImpl(PayCashPage seedInstanceParam) {
        this.seedInstance = seedInstanceParam;
      }

      /**
       * A new model per call, wrapping the shared Api.
       */
      private PayCashModel getPayCashModel() {
        return new PayCashModel(apiProvider.get());
      }

      private PayCashPresenter getPayCashPresenter() {
        return new PayCashPresenter(seedInstance, getPayCashModel());
      }

      @Override
      public void inject(PayCashPage payCashPage) {
        injectPayCashPage(payCashPage);
      }

      private PayCashPage injectPayCashPage(PayCashPage instance) {
        PayCashPage_MembersInjector.injectPresenter(instance, getPayCashPresenter());
        return instance;
      }
    }

    private final class PayCashPageSubcomponentBuilder extends PagesModule_ProvidePayCashPage.PayCashPageSubcomponent.Builder {
      private PayCashPage seedInstance;

      @Override
      public void seedInstance(PayCashPage instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public PagesModule_ProvidePayCashPage.PayCashPageSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, PayCashPage.class);
        return new PayCashPageSubcomponentImpl(seedInstance);
      }
    }

    private final class PaymentFragmentSubcomponentImpl implements PagesModule_ProvidePaymentFragment.PaymentFragmentSubcomponent {
      /**
       * The fragment argument is not stored.
       */
      private PaymentFragmentSubcomponentImpl(PaymentFragment fragment) {

      }

      /**
       * No members are injected into PaymentFragment.
       */
      @Override
      public void inject(PaymentFragment paymentFragment) {}

    }

    private final class PaymentFragmentSubcomponentBuilder extends PagesModule_ProvidePaymentFragment.PaymentFragmentSubcomponent.Builder {
      private PaymentFragment seedInstance;

      @Override
      public void seedInstance(PaymentFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public PagesModule_ProvidePaymentFragment.PaymentFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, PaymentFragment.class);
        return new PaymentFragmentSubcomponentImpl(seedInstance);
      }
    }

    private final class WebPaymentPageSubcomponentImpl implements PagesModule_ProvideWebPaymentPage.WebPaymentPageSubcomponent {
      private final WebPaymentPage seedInstance;

      private WebPaymentPageSubcomponentImpl(WebPaymentPage seedInstanceParam) {
        this.seedInstance = seedInstanceParam;
      }

      /**
       * A new model per call; the event tracker and auction prefs are resolved at the moment the
       * presenter is built.
       */
      private WebPaymentModel getWebPaymentModel() {
        return new WebPaymentModel(apiProvider.get(), eventTrackerProvider.get(), getAuctionPrefs());
      }

      private WebPaymentPresenter getWebPaymentPresenter() {
        return new WebPaymentPresenter(seedInstance, getWebPaymentModel());
      }

      @Override
      public void inject(WebPaymentPage webPaymentPage) {
        injectWebPaymentPage(webPaymentPage);
      }

      private WebPaymentPage injectWebPaymentPage(WebPaymentPage instance) {
        WebPaymentPage_MembersInjector.injectPresenter(instance, getWebPaymentPresenter());
        return instance;
      }
    }

    private final class WebPaymentPageSubcomponentBuilder extends PagesModule_ProvideWebPaymentPage.WebPaymentPageSubcomponent.Builder {
      private WebPaymentPage seedInstance;

      @Override
      public void seedInstance(WebPaymentPage instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public PagesModule_ProvideWebPaymentPage.WebPaymentPageSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, WebPaymentPage.class);
        return new WebPaymentPageSubcomponentImpl(seedInstance);
      }
    }

    private final class UserAttachedAccountsPageSubcomponentImpl implements PagesModule_ProvideAttachedAccountsPage.UserAttachedAccountsPageSubcomponent {
      private final UserAttachedAccountsPage seedInstance;

      private UserAttachedAccountsPageSubcomponentImpl(UserAttachedAccountsPage seedInstanceParam) {
        this.seedInstance = seedInstanceParam;
      }

      /**
       * Each call builds a new model; only the three dependencies come from the shared providers.
       */
      private UserAttachedAccountsModel getUserAttachedAccountsModel() {
        return new UserAttachedAccountsModel(profileManagerProvider.get(), apiProvider.get(), deviceInfoPrefsProvider.get());
      }

      private UserAttachedAccountsPresenter getUserAttachedAccountsPresenter() {
        // profileManagerProvider.get() is called here and again inside
        // getUserAttachedAccountsModel(). Whether presenter and model share one ProfileManager
        // depends on how that provider is bound, not on this method.
        return new UserAttachedAccountsPresenter(seedInstance, profileManagerProvider.get(), getUserAttachedAccountsModel());
      }

      @Override
      public void inject(UserAttachedAccountsPage userAttachedAccountsPage) {
        injectUserAttachedAccountsPage(userAttachedAccountsPage);
      }

      private UserAttachedAccountsPage injectUserAttachedAccountsPage(UserAttachedAccountsPage instance) {
        UserAttachedAccountsPage_MembersInjector.injectPresenter(instance, getUserAttachedAccountsPresenter());
        return instance;
      }
    }

    private final class UserAttachedAccountsPageSubcomponentBuilder extends PagesModule_ProvideAttachedAccountsPage.UserAttachedAccountsPageSubcomponent.Builder {
      private UserAttachedAccountsPage seedInstance;

      @Override
      public void seedInstance(UserAttachedAccountsPage instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public PagesModule_ProvideAttachedAccountsPage.UserAttachedAccountsPageSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, UserAttachedAccountsPage.class);
        return new UserAttachedAccountsPageSubcomponentImpl(seedInstance);
      }
    }

    private final class DuplicateAccountPageSubcomponentImpl implements PagesModule_ProvideDuplicateAccountPage.DuplicateAccountPageSubcomponent {
      private final DuplicateAccountPage seedInstance;

      private DuplicateAccountPageSubcomponentImpl(DuplicateAccountPage seedInstanceParam) {
        this.seedInstance = seedInstanceParam;
      }

      /**
       * A new gateway per presenter, built from the shared ApiService and Gson.
       */
      private DuplicateAccountGateway getDuplicateAccountGateway() {
        return new DuplicateAccountGateway(apiServiceProvider.get(), provideGsonProvider.get());
      }

      private DuplicateAccountPresenter getDuplicateAccountPresenter() {
        return new DuplicateAccountPresenter(seedInstance, getDuplicateAccountGateway());
      }

      @Override
      public void inject(DuplicateAccountPage duplicateAccountPage) {
        injectDuplicateAccountPage(duplicateAccountPage);
      }

      private DuplicateAccountPage injectDuplicateAccountPage(DuplicateAccountPage instance) {
        DuplicateAccountPage_MembersInjector.injectPresenter(instance, getDuplicateAccountPresenter());
        return instance;
      }
    }

    private final class DuplicateAccountPageSubcomponentBuilder extends PagesModule_ProvideDuplicateAccountPage.DuplicateAccountPageSubcomponent.Builder {
      private DuplicateAccountPage seedInstance;

      @Override
      public void seedInstance(DuplicateAccountPage instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public PagesModule_ProvideDuplicateAccountPage.DuplicateAccountPageSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, DuplicateAccountPage.class);
        return new DuplicateAccountPageSubcomponentImpl(seedInstance);
      }
    }

    private final class FeedbackAppealPageSubcomponentImpl implements PagesModule_ProvideAppealPage.FeedbackAppealPageSubcomponent {
      private final FeedbackAppealPage seedInstance;

      private FeedbackAppealPageSubcomponentImpl(FeedbackAppealPage seedInstanceParam) {
        this.seedInstance = seedInstanceParam;
      }

      /**
       * Lowest layer of the appeal chain: page ← presenter ← model ← API model. Each layer is
       * rebuilt on every call.
       */
      private FeedbackAppealApiModel getFeedbackAppealApiModel() {
        return new FeedbackAppealApiModel(apiServiceProvider.get(), provideGsonProvider.get());
      }

      private FeedbackAppealModel getFeedbackAppealModel() {
        return new FeedbackAppealModel(getFeedbackAppealApiModel());
      }

      private FeedbackAppealPresenter getFeedbackAppealPresenter() {
        return new FeedbackAppealPresenter(seedInstance, getFeedbackAppealModel());
      }

      @Override
      public void inject(FeedbackAppealPage feedbackAppealPage) {
        injectFeedbackAppealPage(feedbackAppealPage);
      }

      /**
       * Presenter and model are injected as two separate FeedbackAppealModel objects, each with
       * its own FeedbackAppealApiModel, because getFeedbackAppealModel() builds a new one on every
       * call. State the presenter keeps is not seen through the page's model field. Inject the
       * presenter first; reordering changes nothing, since neither step reads the other.
       */
      private FeedbackAppealPage injectFeedbackAppealPage(FeedbackAppealPage instance) {
        FeedbackAppealPage_MembersInjector.injectPresenter(instance, getFeedbackAppealPresenter());
        FeedbackAppealPage_MembersInjector.injectModel(instance, getFeedbackAppealModel());
        return instance;
      }
    }

    private final class FeedbackAppealPageSubcomponentBuilder extends PagesModule_ProvideAppealPage.FeedbackAppealPageSubcomponent.Builder {
      private FeedbackAppealPage seedInstance;

      @Override
      public void seedInstance(FeedbackAppealPage instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public PagesModule_ProvideAppealPage.FeedbackAppealPageSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, FeedbackAppealPage.class);
        return new FeedbackAppealPageSubcomponentImpl(seedInstance);
      }
    }

    private final class AuthOtpPageSubcomponentImpl implements PagesModule_ProvideSignOtpPage.AuthOtpPageSubcomponent {
      /**
       * Only the page is kept; this subcomponent builds no presenter or model for it.
       */
      private final AuthOtpPage seedInstance;

      private AuthOtpPageSubcomponentImpl(AuthOtpPage seedInstanceParam) {
        this.seedInstance = seedInstanceParam;
      }
    }
  }

}
