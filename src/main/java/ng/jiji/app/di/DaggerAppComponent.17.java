package ng.jiji.app.di;
import com.google.gson.Gson;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import ng.jiji.app.JijiActivity;
import ng.jiji.app.analytics.events.EventTracker;
import ng.jiji.app.api.Api;
import ng.jiji.app.config.identity.DeviceInfoPrefs;
import ng.jiji.app.managers.ProfileManager;
import ng.jiji.app.net.ApiService;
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
import ng.jiji.app.ui.pro_sales.guides.ProSalesGuidesFragment;
import ng.jiji.app.ui.pro_sales.steps.ProSalesStepsFragment;
import ng.jiji.app.ui.settings.SettingsFragment;

/**
 * Root component for the app. The provider fields are not final, and the inner subcomponents read
 * them at the moment they inject, not when they are built. Each field must therefore hold a
 * provider before the first page that depends on it is injected. Otherwise the get() call fails
 * with a NullPointerException.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * Shared providers. Whether a get() returns the same object each time depends on how each
     * provider is scoped, so the page graphs below never assume sharing.
     */
    private Provider<Api> apiProvider;

    private Provider<ApiService> apiServiceProvider;

    private Provider<DeviceInfoPrefs> deviceInfoPrefsProvider;

    private Provider<EventTracker> eventTrackerProvider;

    private Provider<ProfileManager> profileManagerProvider;

    private Provider<Gson> provideGsonProvider;

    private Provider<ViewModelFactory> viewModelFactoryProvider;

    /**
     * Subcomponent for the activity. Each page or fragment type has a Builder that takes its seed
     * and an Impl that injects it. Every Builder follows the same contract: seed first, then
     * build.
     */
    private final class JijiActivitySubcomponentImpl implements ActivityModule_MainActivity.JijiActivitySubcomponent {
        private final JijiActivity seedInstance;

        private final class ProSalesGuidesFragmentSubcomponentBuilder
                extends PagesModule_ProvideProSalesTipsPage.ProSalesGuidesFragmentSubcomponent.Builder {
            private ProSalesGuidesFragment seedInstance;

            /**
             * A null fragment is rejected here with a NullPointerException, so build() never sees
             * a null seed that was set explicitly.
             */
            @Override
            public void seedInstance(ProSalesGuidesFragment instance) {

                this.seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public PagesModule_ProvideProSalesTipsPage.ProSalesGuidesFragmentSubcomponent build() {
                // Calling build() without a prior seedInstance call throws an
                // IllegalStateException that names the fragment class. The builder keeps its seed,
                // so a second build() call returns a new subcomponent for the same fragment.
                Preconditions.checkBuilderRequirement(
                        seedInstance, ProSalesGuidesFragment.class);
                return new ProSalesGuidesFragmentSubcomponentImpl(seedInstance);
            }
        }

        /**
         * This fragment has no injectable members. The constructor drops the seed, and inject
         * leaves the fragment untouched. The ProSales daily budget, bid and main pages, the
         * settings, chats and payment subcomponents below follow the same pattern.
         */
        private final class ProSalesStepsFragmentSubcomponentImpl
                implements PagesModule_ProvideProSalesStepsPage.ProSalesStepsFragmentSubcomponent {
            private ProSalesStepsFragmentSubcomponentImpl(ProSalesStepsFragment seedInstance) {}

            @Override
            public void inject(ProSalesStepsFragment proSalesStepsFragment) {
            }
        }

        private final class ProSalesStepsFragmentSubcomponentBuilder
                extends PagesModule_ProvideProSalesStepsPage.ProSalesStepsFragmentSubcomponent.Builder {
            private ProSalesStepsFragment seedInstance;

            @Override
            public void seedInstance(ProSalesStepsFragment instance) {

                this.seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public PagesModule_ProvideProSalesStepsPage.ProSalesStepsFragmentSubcomponent build() {
                Preconditions.checkBuilderRequirement(
                        seedInstance, ProSalesStepsFragment.class);
                return new ProSalesStepsFragmentSubcomponentImpl(seedInstance);
            }
        }

        private final class ProSalesDailyBudgetFragmentSubcomponentImpl
                implements PagesModule_ProvideProSalesDailyBudgetPage.ProSalesDailyBudgetFragmentSubcomponent {
            private ProSalesDailyBudgetFragmentSubcomponentImpl(ProSalesDailyBudgetFragment seedInstance) {}

            @Override
            public void inject(ProSalesDailyBudgetFragment proSalesDailyBudgetFragment) {
            }
        }

        private final class ProSalesDailyBudgetFragmentSubcomponentBuilder
                extends PagesModule_ProvideProSalesDailyBudgetPage.ProSalesDailyBudgetFragmentSubcomponent.Builder {
            private ProSalesDailyBudgetFragment seedInstance;

            @Override
            public void seedInstance(ProSalesDailyBudgetFragment instance) {

                this.seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public PagesModule_ProvideProSalesDailyBudgetPage.ProSalesDailyBudgetFragmentSubcomponent build() {
                Preconditions.checkBuilderRequirement(
                        seedInstance, ProSalesDailyBudgetFragment.class);
                return new ProSalesDailyBudgetFragmentSubcomponentImpl(seedInstance);
            }
        }

        private final class ProSalesBidFragmentSubcomponentImpl
                implements PagesModule_ProvideProSalesBidPage.ProSalesBidFragmentSubcomponent {
            private ProSalesBidFragmentSubcomponentImpl(ProSalesBidFragment seedInstance) {}

            @Override
            public void inject(ProSalesBidFragment proSalesBidFragment) {
            }
        }

        private final class ProSalesBidFragmentSubcomponentBuilder
                extends PagesModule_ProvideProSalesBidPage.ProSalesBidFragmentSubcomponent.Builder {
            private ProSalesBidFragment seedInstance;

            @Override
            public void seedInstance(ProSalesBidFragment instance) {

                this.seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public PagesModule_ProvideProSalesBidPage.ProSalesBidFragmentSubcomponent build() {
                Preconditions.checkBuilderRequirement(
                        seedInstance, ProSalesBidFragment.class);
                return new ProSalesBidFragmentSubcomponentImpl(seedInstance);
            }
        }

        private final class ProSalesFragmentSubcomponentImpl
                implements PagesModule_ProvideProSalesPage.ProSalesFragmentSubcomponent {
            private ProSalesFragmentSubcomponentImpl(ProSalesFragment seedInstance) {}

            @Override
            public void inject(ProSalesFragment proSalesFragment) {
            }
        }

        private final class ProSalesFragmentSubcomponentBuilder
                extends PagesModule_ProvideProSalesPage.ProSalesFragmentSubcomponent.Builder {
            private ProSalesFragment seedInstance;

            @Override
            public void seedInstance(ProSalesFragment instance) {

                this.seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public PagesModule_ProvideProSalesPage.ProSalesFragmentSubcomponent build() {
                Preconditions.checkBuilderRequirement(
                        seedInstance, ProSalesFragment.class);
                return new ProSalesFragmentSubcomponentImpl(seedInstance);
            }
        }

        private final class SettingsFragmentSubcomponentImpl
                implements PagesModule_ProvideUserSettingsListFragment.SettingsFragmentSubcomponent {
            private SettingsFragmentSubcomponentImpl(SettingsFragment seedInstance) {}

            @Override
            public void inject(SettingsFragment settingsFragment) {
            }
        }

        private final class SettingsFragmentSubcomponentBuilder
                extends PagesModule_ProvideUserSettingsListFragment.SettingsFragmentSubcomponent.Builder {
            private SettingsFragment seedInstance;

            @Override
            public void seedInstance(SettingsFragment instance) {

                this.seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public PagesModule_ProvideUserSettingsListFragment.SettingsFragmentSubcomponent build() {
                Preconditions.checkBuilderRequirement(
                        seedInstance, SettingsFragment.class);
                return new SettingsFragmentSubcomponentImpl(seedInstance);
            }
        }

        private final class ChatsSearchPageSubcomponentImpl
                implements PagesModule_ProvideChatsSearchPage.ChatsSearchPageSubcomponent {
            /**
             * The seed is not kept because nothing injected here depends on the page itself. The
             * only dependency comes from the root provider.
             */
            private ChatsSearchPageSubcomponentImpl(ChatsSearchPage ignored) {}

            @Override
            public void inject(ChatsSearchPage chatsSearchPage) {
                injectChatsSearchPage(chatsSearchPage);
            }

            private ChatsSearchPage injectChatsSearchPage(ChatsSearchPage instance) {
                // The provider is queried again on every inject call. Injecting the same page
                // twice may assign a different factory if that provider is not scoped.
                ChatsSearchPage_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
                return instance;
            }
        }

        private final class ChatsSearchPageSubcomponentBuilder
                extends PagesModule_ProvideChatsSearchPage.ChatsSearchPageSubcomponent.Builder {
            private ChatsSearchPage seedInstance;

            @Override
            public void seedInstance(ChatsSearchPage instance) {

                this.seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public PagesModule_ProvideChatsSearchPage.ChatsSearchPageSubcomponent build() {
                Preconditions.checkBuilderRequirement(
                        seedInstance, ChatsSearchPage.class);
                return new ChatsSearchPageSubcomponentImpl(seedInstance);
            }
        }

        private final class ChatsPageSubcomponentImpl implements PagesModule_ProvideChatsPage.ChatsPageSubcomponent {
            private ChatsPageSubcomponentImpl(ChatsPage seedInstance) {}

            @Override
            public void inject(ChatsPage chatsPage) {
            }
        }

        private final class ChatsPageSubcomponentBuilder
                extends PagesModule_ProvideChatsPage.ChatsPageSubcomponent.Builder {
            private ChatsPage seedInstance;

            @Override
            public void seedInstance(ChatsPage instance) {

                this.seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public PagesModule_ProvideChatsPage.ChatsPageSubcomponent build() {
                Preconditions.checkBuilderRequirement(
                        seedInstance, ChatsPage.class);
                return new ChatsPageSubcomponentImpl(seedInstance);
            }
        }

        private final class BlockedUserPageSubcomponentImpl
                implements PagesModule_ProvideBlockedUserPage.BlockedUserPageSubcomponent {
            /**
             * The seed is kept because the presenter is constructed around this page. It is not
             * constructed around the argument later passed to inject. If inject receives a
             * different BlockedUserPage, that page gets a presenter that talks to the seed page.
             */
            private final BlockedUserPage seedInstance;

            private BlockedUserPageSubcomponentImpl(BlockedUserPage seedInstance) {

                this.seedInstance = seedInstance;
            }

            /**
             * Builds a new model on every call, so each presenter owns its own model. Nothing is
             * cached between injections.
             */
            private BlockedUserModel getBlockedUserModel() {
                return new BlockedUserModel(provideGsonProvider.get(),
                        profileManagerProvider.get());
            }

            /**
             * The view is passed to the presenter first and the model second. A new presenter and
             * a new model are created on each call.
             */
            private BlockedUserPresenter getBlockedUserPresenter() {
                return new BlockedUserPresenter(seedInstance,
                        getBlockedUserModel());
            }

            @Override
            public void inject(BlockedUserPage blockedUserPage) {
                injectBlockedUserPage(blockedUserPage);
            }

            /**
             * Returns the instance so that callers can chain. inject() ignores the result.
             */
            private BlockedUserPage injectBlockedUserPage(BlockedUserPage instance) {
                BlockedUserPage_MembersInjector.injectPresenter(instance, getBlockedUserPresenter());
                return instance;
            }
        }

        private final class BlockedUserPageSubcomponentBuilder
                extends PagesModule_ProvideBlockedUserPage.BlockedUserPageSubcomponent.Builder {
            private BlockedUserPage seedInstance;

            @Override
            public void seedInstance(BlockedUserPage instance) {

                this.seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public PagesModule_ProvideBlockedUserPage.BlockedUserPageSubcomponent build() {
                Preconditions.checkBuilderRequirement(
                        seedInstance, BlockedUserPage.class);
                return new BlockedUserPageSubcomponentImpl(seedInstance);
            }
        }

        private final class PayCashPageSubcomponentImpl
                implements PagesModule_ProvidePayCashPage.PayCashPageSubcomponent {
            /**
             * Kept for the same reason as in the blocked user page: the presenter is bound to the
             * seed page rather than the page passed to inject.
             */
            private final PayCashPage seedInstance;

            private PayCashPageSubcomponentImpl(PayCashPage seedInstance) {

                this.seedInstance = seedInstance;
            }

            /**
             * A fresh Api is taken from the provider on each call. Repeated injections never share
             * a model.
             */
            private PayCashModel getPayCashModel() {
                return new PayCashModel(apiProvider.get());
            }

            private PayCashPresenter getPayCashPresenter() {
                return new PayCashPresenter(seedInstance,
                        getPayCashModel());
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

        private final class PayCashPageSubcomponentBuilder
                extends PagesModule_ProvidePayCashPage.PayCashPageSubcomponent.Builder {
            private PayCashPage seedInstance;

            @Override
            public void seedInstance(PayCashPage instance) {

                this.seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public PagesModule_ProvidePayCashPage.PayCashPageSubcomponent build() {
                Preconditions.checkBuilderRequirement(
                        seedInstance, PayCashPage.class);
                return new PayCashPageSubcomponentImpl(seedInstance);
            }
        }

        private final class PaymentFragmentSubcomponentImpl
                implements PagesModule_ProvidePaymentFragment.PaymentFragmentSubcomponent {
            private PaymentFragmentSubcomponentImpl(PaymentFragment seedInstance) {}

            @Override
            public void inject(PaymentFragment paymentFragment) {
            }
        }

        private final class PaymentFragmentSubcomponentBuilder
                extends PagesModule_ProvidePaymentFragment.PaymentFragmentSubcomponent.Builder {
            private PaymentFragment seedInstance;

            @Override
            public void seedInstance(PaymentFragment instance) {

                this.seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public PagesModule_ProvidePaymentFragment.PaymentFragmentSubcomponent build() {
                Preconditions.checkBuilderRequirement(
                        seedInstance, PaymentFragment.class);
                return new PaymentFragmentSubcomponentImpl(seedInstance);
            }
        }

        private final class WebPaymentPageSubcomponentImpl
                implements PagesModule_ProvideWebPaymentPage.WebPaymentPageSubcomponent {
            /**
             * The presenter built below holds this seed page, not the argument to inject.
             */
            private final WebPaymentPage seedInstance;

            private WebPaymentPageSubcomponentImpl(WebPaymentPage seedInstance) {

                this.seedInstance = seedInstance;
            }

            /**
             * The model depends on three collaborators: the API, the event tracker and the auction
             * prefs. It is rebuilt on every call, so tracker state attached to the model does not
             * carry over between injections.
             */
            private WebPaymentModel getWebPaymentModel() {
                return new WebPaymentModel(apiProvider.get(), eventTrackerProvider.get(),
                        getAuctionPrefs());
            }

            private WebPaymentPresenter getWebPaymentPresenter() {
                return new WebPaymentPresenter(seedInstance,
                        getWebPaymentModel());
            }

            @Override
            public void inject(WebPaymentPage webPaymentPage) {
                injectWebPaymentPage(webPaymentPage);
            }

            /**
             * Exactly one presenter is created per inject call, each with its own model.
             */
            private WebPaymentPage injectWebPaymentPage(WebPaymentPage instance) {
                WebPaymentPage_MembersInjector.injectPresenter(instance, getWebPaymentPresenter());
                return instance;
            }
        }

        private final class WebPaymentPageSubcomponentBuilder
                extends PagesModule_ProvideWebPaymentPage.WebPaymentPageSubcomponent.Builder {
            private WebPaymentPage seedInstance;

            @Override
            public void seedInstance(WebPaymentPage instance) {

                this.seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public PagesModule_ProvideWebPaymentPage.WebPaymentPageSubcomponent build() {
                Preconditions.checkBuilderRequirement(
                        seedInstance, WebPaymentPage.class);
                return new WebPaymentPageSubcomponentImpl(seedInstance);
            }
        }

        private final class UserAttachedAccountsPageSubcomponentImpl
                implements PagesModule_ProvideAttachedAccountsPage.UserAttachedAccountsPageSubcomponent {
            /**
             * The seed becomes the presenter's view, as in the other pages that have a presenter.
             */
            private final UserAttachedAccountsPage seedInstance;

            private UserAttachedAccountsPageSubcomponentImpl(UserAttachedAccountsPage seedInstance) {

                this.seedInstance = seedInstance;
            }

            /**
             * The model takes its own ProfileManager from the provider. The presenter below takes
             * another one.
             */
            private UserAttachedAccountsModel getUserAttachedAccountsModel() {
                return new UserAttachedAccountsModel(profileManagerProvider.get(),
                        apiProvider.get(), deviceInfoPrefsProvider.get());
            }

            private UserAttachedAccountsPresenter getUserAttachedAccountsPresenter() {
                // profileManagerProvider is queried twice per injection, once here and once inside
                // the model. The presenter and the model hold the same manager only if that
                // provider returns a single instance.
                return new UserAttachedAccountsPresenter(seedInstance, profileManagerProvider.get(),
                        getUserAttachedAccountsModel());
            }

            @Override
            public void inject(UserAttachedAccountsPage userAttachedAccountsPage) {
                injectUserAttachedAccountsPage(userAttachedAccountsPage);
            }

            /**
             * Builds the whole graph fresh: the model first, then the presenter around it, which
             * is then assigned to the page.
             */
            private UserAttachedAccountsPage injectUserAttachedAccountsPage(
                    UserAttachedAccountsPage instance) {
                UserAttachedAccountsPage_MembersInjector.injectPresenter(instance, getUserAttachedAccountsPresenter());
                return instance;
            }
        }

        private final class UserAttachedAccountsPageSubcomponentBuilder
                extends PagesModule_ProvideAttachedAccountsPage.UserAttachedAccountsPageSubcomponent.Builder {
            private UserAttachedAccountsPage seedInstance;

            @Override
            public void seedInstance(UserAttachedAccountsPage instance) {

                this.seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public PagesModule_ProvideAttachedAccountsPage.UserAttachedAccountsPageSubcomponent build() {
                Preconditions.checkBuilderRequirement(
                        seedInstance, UserAttachedAccountsPage.class);
                return new UserAttachedAccountsPageSubcomponentImpl(seedInstance);
            }
        }

        private final class DuplicateAccountPageSubcomponentImpl
                implements PagesModule_ProvideDuplicateAccountPage.DuplicateAccountPageSubcomponent {
            /**
             * The seed is kept so that the presenter can be bound to this page.
             */
            private final DuplicateAccountPage seedInstance;

            private DuplicateAccountPageSubcomponentImpl(DuplicateAccountPage seedInstance) {

                this.seedInstance = seedInstance;
            }

            /**
             * The gateway is built from the ApiService and Gson providers. A new gateway is
             * created for every presenter.
             */
            private DuplicateAccountGateway getDuplicateAccountGateway() {
                return new DuplicateAccountGateway(apiServiceProvider.get(),
                        provideGsonProvider.get());
            }

            /**
             * Each call produces a new presenter with its own gateway. Nothing is shared across
             * injections.
             */
            private DuplicateAccountPresenter getDuplicateAccountPresenter() {
                return new DuplicateAccountPresenter(seedInstance,
                        getDuplicateAccountGateway());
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

        private final class DuplicateAccountPageSubcomponentBuilder
                extends PagesModule_ProvideDuplicateAccountPage.DuplicateAccountPageSubcomponent.Builder {
            private DuplicateAccountPage seedInstance;

            @Override
            public void seedInstance(DuplicateAccountPage instance) {

                this.seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public PagesModule_ProvideDuplicateAccountPage.DuplicateAccountPageSubcomponent build() {
                Preconditions.checkBuilderRequirement(
                        seedInstance, DuplicateAccountPage.class);
                return new DuplicateAccountPageSubcomponentImpl(seedInstance);
            }
        }

        private final class FeedbackAppealPageSubcomponentImpl
                implements PagesModule_ProvideAppealPage.FeedbackAppealPageSubcomponent {
            /**
             * The seed is kept as the presenter's view.
             */
            private final FeedbackAppealPage seedInstance;

            private FeedbackAppealPageSubcomponentImpl(FeedbackAppealPage seedInstance) {

                this.seedInstance = seedInstance;
            }

            /**
             * The API model gets its own ApiService and Gson from the providers. It is recreated
             * every time a FeedbackAppealModel is built.
             */
            private FeedbackAppealApiModel getFeedbackAppealApiModel() {
                return new FeedbackAppealApiModel(apiServiceProvider.get(),
                        provideGsonProvider.get());
            }

            /**
             * Each call builds a brand new model over a brand new API model. Calling it twice
             * yields two unrelated objects.
             */
            private FeedbackAppealModel getFeedbackAppealModel() {
                return new FeedbackAppealModel(getFeedbackAppealApiModel());
            }

            private FeedbackAppealPresenter getFeedbackAppealPresenter() {
                return new FeedbackAppealPresenter(seedInstance,
                        getFeedbackAppealModel());
            }

            @Override
            public void inject(FeedbackAppealPage feedbackAppealPage) {
                injectFeedbackAppealPage(feedbackAppealPage);
            }

            /**
             * The steps run in order: presenter first, then model. Both are set on the same page,
             * but through separate getFeedbackAppealModel() calls.
             */
            private FeedbackAppealPage injectFeedbackAppealPage(FeedbackAppealPage instance) {
                FeedbackAppealPage_MembersInjector.injectPresenter(instance, getFeedbackAppealPresenter());
                // This is a second, separate model instance. The page's model field and the model
                // held by its presenter are different objects, so state stored in one is not
                // visible through the other.
                FeedbackAppealPage_MembersInjector.injectModel(instance, getFeedbackAppealModel());
                return instance;
            }
        }

    }
}
