package ng.jiji.app.di;

import android.app.Application;
import com.google.gson.Gson;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import ng.jiji.app.JijiActivity;
import ng.jiji.app.managers.ProfileManager;
import ng.jiji.app.net.ApiService;
import ng.jiji.app.pages.auction.booking.gateway.InspectionBookingGateway;
import ng.jiji.app.pages.auction.booking.model.InspectionBookingConverter;
import ng.jiji.app.pages.auction.booking.model.InspectionBookingModel;
import ng.jiji.app.pages.auction.booking.prefs.InspectionBookingPrefs;
import ng.jiji.app.pages.auction.inspections.domain.InspectionsPresenter;
import ng.jiji.app.pages.auction.inspections.ui.InspectionsPage;
import ng.jiji.app.pages.auction.inspections.ui.InspectionsPage_MembersInjector;
import ng.jiji.app.pages.auction_docs.model.AuctionDocsConverter;
import ng.jiji.app.pages.auction_docs.model.AuctionVerifyDocsModel;
import ng.jiji.app.pages.auction_docs.model.api.AuctionVerifyDocsApiModel;
import ng.jiji.app.pages.auction_docs.model.prefs.AuctionDocumentsPrefs;
import ng.jiji.app.pages.auction_docs.views.agreement.AuctionSignAgreementPage;
import ng.jiji.app.pages.auction_docs.views.agreement.AuctionSignAgreementPage_MembersInjector;
import ng.jiji.app.pages.auction_docs.views.agreement.AuctionSignAgreementPresenter;
import ng.jiji.app.pages.auction_docs.views.documents.AuctionVerifyDocsPage;
import ng.jiji.app.pages.auction_docs.views.documents.AuctionVerifyDocsPage_MembersInjector;
import ng.jiji.app.pages.auction_docs.views.documents.AuctionVerifyDocsPresenter;
import ng.jiji.app.pages.auction_docs.views.intro_buyer.AuctionIntroPage;
import ng.jiji.app.pages.auction_docs.views.intro_buyer.AuctionIntroPage_MembersInjector;
import ng.jiji.app.pages.auction_docs.views.intro_buyer.AuctionIntroPresenter;
import ng.jiji.app.pages.auction_docs.views.submit_doc.AuctionSubmitDocPage;
import ng.jiji.app.pages.auction_docs.views.submit_doc.AuctionSubmitDocPage_MembersInjector;
import ng.jiji.app.pages.auction_docs.views.submit_doc.AuctionSubmitDocPresenter;
import ng.jiji.app.pages.auth.otp.AuthOtpModel;
import ng.jiji.app.pages.auth.otp.AuthOtpPage;
import ng.jiji.app.pages.auth.otp.AuthOtpPage_MembersInjector;
import ng.jiji.app.pages.auth.otp.AuthOtpPresenter;
import ng.jiji.app.pages.opinions.feedback_appeal.FeedbackAppealPage;
import ng.jiji.app.pages.premium.mysubscription.balance_history.BalanceHistoryPage;
import ng.jiji.app.pages.premium.mysubscription.balance_history.BalanceHistoryPage_MembersInjector;
import ng.jiji.app.pages.premium.mysubscription.balance_history.BalanceHistoryPresenter;
import ng.jiji.app.pages.premium.mysubscription.balance_history.repository.BalanceHistoryRepository;
import ng.jiji.app.provider.GsonProvider;
import ng.jiji.app.ui.balance.BalanceFragment;
import ng.jiji.app.ui.balance_recharge.RechargeBalanceFragment;
import ng.jiji.app.ui.balance_recharge.RechargeBalanceFragment_MembersInjector;

/**
 * Application-wide component. Its four providers are read lazily each time a page is injected, so
 * they must be assigned before any page subcomponent injects. Nothing below caches what they
 * return.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Used as the context for inspection booking prefs, so those prefs rest on the application
   * context rather than on a page or the activity.
   */
  private final Application application;

  private Provider<Gson> provideGsonProvider;

  private Provider<ProfileManager> profileManagerProvider;

  /**
   * Distinct from provideGsonProvider: this hands out the GsonProvider wrapper, and only the
   * recharge fragment receives it.
   */
  private Provider<GsonProvider> gsonProvider;

  private Provider<ApiService> apiServiceProvider;

  // Subcomponents wiring the activity's pages to their presenters, models and repositories.
  private final class JijiActivitySubcomponentImpl implements ActivityModule_MainActivity.JijiActivitySubcomponent {
    private final JijiActivity seedInstance;

    /**
     * Every builder below keeps the same contract. seedInstance must be called with a non-null
     * page before build, and that page becomes the view the presenter is built around.
     */
    private final class InspectionsPageSubcomponentBuilder extends PagesModule_ProvideInspectionsPage.InspectionsPageSubcomponent.Builder {
      private InspectionsPage seedInstance;

      /**
       * Rejects null at once, so a missing page fails here rather than later inside a presenter.
       */
      @Override
      public void seedInstance(InspectionsPage seedInstance) {
        this.seedInstance = Preconditions.checkNotNull(seedInstance);
      }

      /**
       * Fails with an IllegalStateException if seedInstance was never called. The new subcomponent
       * keeps the seeded page for its whole lifetime.
       */
      @Override
      public PagesModule_ProvideInspectionsPage.InspectionsPageSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, InspectionsPage.class);
        return new InspectionsPageSubcomponentImpl(seedInstance);
      }
    }

    private final class FeedbackAppealPageSubcomponentBuilder extends PagesModule_ProvideAppealPage.FeedbackAppealPageSubcomponent.Builder {
      private FeedbackAppealPage seedInstance;

      @Override
      public void seedInstance(FeedbackAppealPage seedInstance) {
        this.seedInstance = Preconditions.checkNotNull(seedInstance);
      }

      @Override
      public PagesModule_ProvideAppealPage.FeedbackAppealPageSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, FeedbackAppealPage.class);
        return new FeedbackAppealPageSubcomponentImpl(seedInstance);
      }
    }

    private final class AuthOtpPageSubcomponentBuilder extends PagesModule_ProvideSignOtpPage.AuthOtpPageSubcomponent.Builder {
      private AuthOtpPage seedInstance;

      @Override
      public void seedInstance(AuthOtpPage seedInstance) {
        this.seedInstance = Preconditions.checkNotNull(seedInstance);
      }

      @Override
      public PagesModule_ProvideSignOtpPage.AuthOtpPageSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, AuthOtpPage.class);
        return new AuthOtpPageSubcomponentImpl(seedInstance);
      }
    }

    private final class BalanceHistoryPageSubcomponentBuilder extends PagesModule_ProvideBalanceHistoryPage.BalanceHistoryPageSubcomponent.Builder {
      private BalanceHistoryPage seedInstance;

      @Override
      public void seedInstance(BalanceHistoryPage seedInstance) {
        this.seedInstance = Preconditions.checkNotNull(seedInstance);
      }

      @Override
      public PagesModule_ProvideBalanceHistoryPage.BalanceHistoryPageSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, BalanceHistoryPage.class);
        return new BalanceHistoryPageSubcomponentImpl(seedInstance);
      }
    }

    private final class BalanceFragmentSubcomponentBuilder extends PagesModule_ProvideBalanceFragment.BalanceFragmentSubcomponent.Builder {
      private BalanceFragment seedInstance;

      @Override
      public void seedInstance(BalanceFragment seedInstance) {
        this.seedInstance = Preconditions.checkNotNull(seedInstance);
      }

      @Override
      public PagesModule_ProvideBalanceFragment.BalanceFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, BalanceFragment.class);
        return new BalanceFragmentSubcomponentImpl(seedInstance);
      }
    }

    private final class RechargeBalanceFragmentSubcomponentBuilder extends PagesModule_ProvideRechargeBalancePage.RechargeBalanceFragmentSubcomponent.Builder {
      private RechargeBalanceFragment seedInstance;

      @Override
      public void seedInstance(RechargeBalanceFragment seedInstance) {
        this.seedInstance = Preconditions.checkNotNull(seedInstance);
      }

      @Override
      public PagesModule_ProvideRechargeBalancePage.RechargeBalanceFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, RechargeBalanceFragment.class);
        return new RechargeBalanceFragmentSubcomponentImpl(seedInstance);
      }
    }

    private final class AuctionSubmitDocPageSubcomponentBuilder extends PagesModule_ProvideAuctionSubmitDocPage.AuctionSubmitDocPageSubcomponent.Builder {
      private AuctionSubmitDocPage seedInstance;

      @Override
      public void seedInstance(AuctionSubmitDocPage seedInstance) {
        this.seedInstance = Preconditions.checkNotNull(seedInstance);
      }

      @Override
      public PagesModule_ProvideAuctionSubmitDocPage.AuctionSubmitDocPageSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, AuctionSubmitDocPage.class);
        return new AuctionSubmitDocPageSubcomponentImpl(seedInstance);
      }
    }

    private final class AuctionIntroPageSubcomponentBuilder extends PagesModule_ProvideAuctionIntroPage.AuctionIntroPageSubcomponent.Builder {
      private AuctionIntroPage seedInstance;

      @Override
      public void seedInstance(AuctionIntroPage seedInstance) {
        this.seedInstance = Preconditions.checkNotNull(seedInstance);
      }

      @Override
      public PagesModule_ProvideAuctionIntroPage.AuctionIntroPageSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, AuctionIntroPage.class);
        return new AuctionIntroPageSubcomponentImpl(seedInstance);
      }
    }

    private final class AuctionSignAgreementPageSubcomponentBuilder extends PagesModule_ProvideAuctionAgreementPage.AuctionSignAgreementPageSubcomponent.Builder {
      private AuctionSignAgreementPage seedInstance;

      @Override
      public void seedInstance(AuctionSignAgreementPage seedInstance) {
        this.seedInstance = Preconditions.checkNotNull(seedInstance);
      }

      @Override
      public PagesModule_ProvideAuctionAgreementPage.AuctionSignAgreementPageSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, AuctionSignAgreementPage.class);
        return new AuctionSignAgreementPageSubcomponentImpl(seedInstance);
      }
    }

    private final class AuctionVerifyDocsPageSubcomponentBuilder extends PagesModule_ProvideAuctionVerifyDocsPage.AuctionVerifyDocsPageSubcomponent.Builder {
      private AuctionVerifyDocsPage seedInstance;

      @Override
      public void seedInstance(AuctionVerifyDocsPage seedInstance) {
        this.seedInstance = Preconditions.checkNotNull(seedInstance);
      }

      @Override
      public PagesModule_ProvideAuctionVerifyDocsPage.AuctionVerifyDocsPageSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, AuctionVerifyDocsPage.class);
        return new AuctionVerifyDocsPageSubcomponentImpl(seedInstance);
      }
    }

    /**
     * The presenter is built around the seeded page, but it is injected into the page passed to
     * inject. Callers should pass the same page to both, or the presenter will drive a different
     * view than the one holding it.
     */
    private final class AuthOtpPageSubcomponentImpl implements PagesModule_ProvideSignOtpPage.AuthOtpPageSubcomponent {
      private final AuthOtpPage seedInstance;

      private AuthOtpPageSubcomponentImpl(AuthOtpPage seedInstance) {
        this.seedInstance = seedInstance;
      }

      @Override
      public void inject(AuthOtpPage page) {
        injectAuthOtpPage(page);
      }

      /**
       * Built fresh on every call; nothing in this subcomponent is shared between calls or between
       * injections.
       */
      private AuthOtpModel getAuthOtpModel() {
        return new AuthOtpModel(apiServiceProvider.get(), provideGsonProvider.get());
      }

      private AuthOtpPresenter getAuthOtpPresenter() {
        return new AuthOtpPresenter(seedInstance, getAuthOtpModel());
      }

      /**
       * Returns the instance it was given so the call can be chained.
       */
      private AuthOtpPage injectAuthOtpPage(AuthOtpPage instance) {
        AuthOtpPage_MembersInjector.injectPresenter(instance, getAuthOtpPresenter());
        return instance;
      }
    }

    private final class BalanceHistoryPageSubcomponentImpl implements PagesModule_ProvideBalanceHistoryPage.BalanceHistoryPageSubcomponent {
      private final BalanceHistoryPage seedInstance;

      private BalanceHistoryPageSubcomponentImpl(BalanceHistoryPage seedInstance) {
        this.seedInstance = seedInstance;
      }

      @Override
      public void inject(BalanceHistoryPage page) {
        injectBalanceHistoryPage(page);
      }

      /**
       * A new repository per call, so injecting the page twice yields two presenters with separate
       * repositories.
       */
      private BalanceHistoryRepository getBalanceHistoryRepository() {
        return new BalanceHistoryRepository(apiServiceProvider.get(), provideGsonProvider.get());
      }

      private BalanceHistoryPresenter getBalanceHistoryPresenter() {
        // getFileUtils belongs to the enclosing class, not to this subcomponent.
        return new BalanceHistoryPresenter(seedInstance, getFileUtils(), getBalanceHistoryRepository());
      }

      private BalanceHistoryPage injectBalanceHistoryPage(BalanceHistoryPage instance) {
        BalanceHistoryPage_MembersInjector.injectPresenter(instance, getBalanceHistoryPresenter());
        return instance;
      }
    }

    private final class BalanceFragmentSubcomponentImpl implements PagesModule_ProvideBalanceFragment.BalanceFragmentSubcomponent {
      private BalanceFragmentSubcomponentImpl(BalanceFragment seedInstance) {

      }

      @Override
      public void inject(BalanceFragment fragment) {

      }
    }

    private final class RechargeBalanceFragmentSubcomponentImpl implements PagesModule_ProvideRechargeBalancePage.RechargeBalanceFragmentSubcomponent {
      /**
       * The seeded fragment is not kept. Only the Gson wrapper is injected, into the instance
       * passed to inject.
       */
      private RechargeBalanceFragmentSubcomponentImpl(RechargeBalanceFragment seedInstance) {

      }

      @Override
      public void inject(RechargeBalanceFragment fragment) {
        injectRechargeBalanceFragment(fragment);
      }

      private RechargeBalanceFragment injectRechargeBalanceFragment(RechargeBalanceFragment instance) {
        RechargeBalanceFragment_MembersInjector.injectGson(instance, gsonProvider.get());
        return instance;
      }
    }

    /**
     * Each auction docs subcomponent builds its own chain of converter, prefs, api model and
     * model. None of these objects is shared across pages or across injections.
     */
    private final class AuctionSubmitDocPageSubcomponentImpl implements PagesModule_ProvideAuctionSubmitDocPage.AuctionSubmitDocPageSubcomponent {
      private final AuctionSubmitDocPage seedInstance;

      private AuctionSubmitDocPageSubcomponentImpl(AuctionSubmitDocPage seedInstance) {
        this.seedInstance = seedInstance;
      }

      @Override
      public void inject(AuctionSubmitDocPage page) {
        injectAuctionSubmitDocPage(page);
      }

      private AuctionVerifyDocsApiModel getAuctionVerifyDocsApiModel() {
        return new AuctionVerifyDocsApiModel(apiServiceProvider.get(), provideGsonProvider.get());
      }

      private AuctionDocsConverter getAuctionDocsConverter() {
        return new AuctionDocsConverter(provideGsonProvider.get());
      }

      private AuctionDocumentsPrefs getAuctionDocumentsPrefs() {
        return new AuctionDocumentsPrefs(getAuctionDocsConverter());
      }

      /**
       * Each call builds two AuctionDocsConverter instances: one inside the prefs and one passed
       * directly. The model and its prefs therefore never share a converter object.
       */
      private AuctionVerifyDocsModel getAuctionVerifyDocsModel() {
        return new AuctionVerifyDocsModel(getAuctionVerifyDocsApiModel(), getAuctionDocumentsPrefs(), getAuctionDocsConverter());
      }

      private AuctionSubmitDocPresenter getAuctionSubmitDocPresenter() {
        return new AuctionSubmitDocPresenter(seedInstance, getAuctionVerifyDocsModel());
      }

      private AuctionSubmitDocPage injectAuctionSubmitDocPage(AuctionSubmitDocPage instance) {
        AuctionSubmitDocPage_MembersInjector.injectPresenter(instance, getAuctionSubmitDocPresenter());
        return instance;
      }
    }

    private final class AuctionIntroPageSubcomponentImpl implements PagesModule_ProvideAuctionIntroPage.AuctionIntroPageSubcomponent {
      private final AuctionIntroPage seedInstance;

      private AuctionIntroPageSubcomponentImpl(AuctionIntroPage seedInstance) {
        this.seedInstance = seedInstance;
      }

      @Override
      public void inject(AuctionIntroPage page) {
        injectAuctionIntroPage(page);
      }

      private AuctionVerifyDocsApiModel getAuctionVerifyDocsApiModel() {
        return new AuctionVerifyDocsApiModel(apiServiceProvider.get(), provideGsonProvider.get());
      }

      private AuctionDocsConverter getAuctionDocsConverter() {
        return new AuctionDocsConverter(provideGsonProvider.get());
      }

      private AuctionDocumentsPrefs getAuctionDocumentsPrefs() {
        return new AuctionDocumentsPrefs(getAuctionDocsConverter());
      }

      private AuctionVerifyDocsModel getAuctionVerifyDocsModel() {
        return new AuctionVerifyDocsModel(getAuctionVerifyDocsApiModel(), getAuctionDocumentsPrefs(), getAuctionDocsConverter());
      }

      /**
       * getAuctionDocumentsPrefs runs twice per injection, once inside the model and once here, so
       * the presenter and the model hold different prefs objects. Worked count: one inject builds
       * 2 AuctionDocumentsPrefs and 3 AuctionDocsConverter instances. If the prefs keep any state
       * in memory, a change made through one object is not seen through the other.
       */
      private AuctionIntroPresenter getAuctionIntroPresenter() {
        return new AuctionIntroPresenter(seedInstance, getAuctionVerifyDocsModel(), getAuctionDocumentsPrefs());
      }

      private AuctionIntroPage injectAuctionIntroPage(AuctionIntroPage instance) {
        AuctionIntroPage_MembersInjector.injectPresenter(instance, getAuctionIntroPresenter());
        return instance;
      }
    }

    private final class AuctionSignAgreementPageSubcomponentImpl implements PagesModule_ProvideAuctionAgreementPage.AuctionSignAgreementPageSubcomponent {
      private final AuctionSignAgreementPage seedInstance;

      private AuctionSignAgreementPageSubcomponentImpl(AuctionSignAgreementPage seedInstance) {
        this.seedInstance = seedInstance;
      }

      @Override
      public void inject(AuctionSignAgreementPage page) {
        injectAuctionSignAgreementPage(page);
      }

      private AuctionVerifyDocsApiModel getAuctionVerifyDocsApiModel() {
        return new AuctionVerifyDocsApiModel(apiServiceProvider.get(), provideGsonProvider.get());
      }

      private AuctionDocsConverter getAuctionDocsConverter() {
        return new AuctionDocsConverter(provideGsonProvider.get());
      }

      private AuctionDocumentsPrefs getAuctionDocumentsPrefs() {
        return new AuctionDocumentsPrefs(getAuctionDocsConverter());
      }

      private AuctionVerifyDocsModel getAuctionVerifyDocsModel() {
        return new AuctionVerifyDocsModel(getAuctionVerifyDocsApiModel(), getAuctionDocumentsPrefs(), getAuctionDocsConverter());
      }

      private AuctionSignAgreementPresenter getAuctionSignAgreementPresenter() {
        return new AuctionSignAgreementPresenter(seedInstance, getAuctionVerifyDocsModel());
      }

      private AuctionSignAgreementPage injectAuctionSignAgreementPage(AuctionSignAgreementPage instance) {
        AuctionSignAgreementPage_MembersInjector.injectPresenter(instance, getAuctionSignAgreementPresenter());
        return instance;
      }
    }

    private final class AuctionVerifyDocsPageSubcomponentImpl implements PagesModule_ProvideAuctionVerifyDocsPage.AuctionVerifyDocsPageSubcomponent {
      private final AuctionVerifyDocsPage seedInstance;

      private AuctionVerifyDocsPageSubcomponentImpl(AuctionVerifyDocsPage seedInstance) {
        this.seedInstance = seedInstance;
      }

      @Override
      public void inject(AuctionVerifyDocsPage page) {
        injectAuctionVerifyDocsPage(page);
      }

      private AuctionVerifyDocsApiModel getAuctionVerifyDocsApiModel() {
        return new AuctionVerifyDocsApiModel(apiServiceProvider.get(), provideGsonProvider.get());
      }

      private AuctionDocsConverter getAuctionDocsConverter() {
        return new AuctionDocsConverter(provideGsonProvider.get());
      }

      private AuctionDocumentsPrefs getAuctionDocumentsPrefs() {
        return new AuctionDocumentsPrefs(getAuctionDocsConverter());
      }

      private AuctionVerifyDocsModel getAuctionVerifyDocsModel() {
        return new AuctionVerifyDocsModel(getAuctionVerifyDocsApiModel(), getAuctionDocumentsPrefs(), getAuctionDocsConverter());
      }

      private AuctionVerifyDocsPresenter getAuctionVerifyDocsPresenter() {
        return new AuctionVerifyDocsPresenter(seedInstance, getAuctionVerifyDocsModel());
      }

      private AuctionVerifyDocsPage injectAuctionVerifyDocsPage(AuctionVerifyDocsPage instance) {
        AuctionVerifyDocsPage_MembersInjector.injectPresenter(instance, getAuctionVerifyDocsPresenter());
        return instance;
      }
    }

    private final class InspectionsPageSubcomponentImpl implements PagesModule_ProvideInspectionsPage.InspectionsPageSubcomponent {
      private final InspectionsPage seedInstance;

      private InspectionsPageSubcomponentImpl(InspectionsPage seedInstance) {
        this.seedInstance = seedInstance;
      }

      @Override
      public void inject(InspectionsPage page) {
        injectInspectionsPage(page);
      }

      /**
       * Called three times per injection: for the gateway, the model and the presenter. A single
       * inject therefore yields three separate converters.
       */
      private InspectionBookingConverter getInspectionBookingConverter() {
        return new InspectionBookingConverter(provideGsonProvider.get());
      }

      private InspectionBookingGateway getInspectionBookingGateway() {
        return new InspectionBookingGateway(apiServiceProvider.get(), getInspectionBookingConverter(), provideGsonProvider.get());
      }

      /**
       * A new prefs object per call, built on the component's Application rather than on the
       * seeded page.
       */
      private InspectionBookingPrefs getInspectionBookingPrefs() {
        return new InspectionBookingPrefs(application);
      }

      private InspectionBookingModel getInspectionBookingModel() {
        return new InspectionBookingModel(getFileUtils(), getInspectionBookingGateway(), getInspectionBookingPrefs(), getInspectionBookingConverter(), profileManagerProvider.get());
      }

      /**
       * The presenter's converter is a different object from the ones inside the model and the
       * gateway.
       */
      private InspectionsPresenter getInspectionsPresenter() {
        return new InspectionsPresenter(seedInstance, getInspectionBookingModel(), getInspectionBookingConverter());
      }

      private InspectionsPage injectInspectionsPage(InspectionsPage instance) {
        InspectionsPage_MembersInjector.injectPresenter(instance, getInspectionsPresenter());
        return instance;
      }
    }
  }
}
