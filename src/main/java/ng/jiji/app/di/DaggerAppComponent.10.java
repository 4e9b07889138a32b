package ng.jiji.app.di;

import android.app.Application;
import com.google.gson.Gson;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import ng.jiji.app.managers.ProfileManager;
import ng.jiji.app.net.ApiService;
import ng.jiji.app.pages.auction.booking.gateway.InspectionBookingGateway;
import ng.jiji.app.pages.auction.booking.model.InspectionBookingConverter;
import ng.jiji.app.pages.auction.booking.model.InspectionBookingModel;
import ng.jiji.app.pages.auction.booking.prefs.InspectionBookingPrefs;
import ng.jiji.app.pages.auction.checklist.InspectionChecklistFragment;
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
import ng.jiji.app.pages.premium.mysubscription.balance_history.BalanceHistoryPage;
import ng.jiji.app.pages.premium.mysubscription.balance_history.BalanceHistoryPage_MembersInjector;
import ng.jiji.app.pages.premium.mysubscription.balance_history.BalanceHistoryPresenter;
import ng.jiji.app.pages.premium.mysubscription.balance_history.repository.BalanceHistoryRepository;
import ng.jiji.app.provider.GsonProvider;
import ng.jiji.app.ui.balance.BalanceFragment;
import ng.jiji.app.ui.balance_recharge.RechargeBalanceFragment;
import ng.jiji.app.ui.balance_recharge.RechargeBalanceFragment_MembersInjector;

/**
 * Implements AppComponent and holds the app-wide providers. All nested subcomponents read these
 * providers, and they build every page-level object fresh on each injection.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAppComponent implements AppComponent {

  // These providers are read each time a page is injected, not when a subcomponent is built. They
  // must therefore hold a value before the first inject call, or that call fails with a
  // NullPointerException.
  private Provider<ProfileManager> profileManagerProvider;

  // Yields the GsonProvider wrapper, not a Gson. Only RechargeBalanceFragment takes it; models and
  // converters get Gson from provideGsonProvider.
  private Provider<GsonProvider> gsonProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<ApiService> apiServiceProvider;

  // Here it is used only to build InspectionBookingPrefs.
  private final Application application;

  // Non-static, so every page subcomponent below reaches the outer providers and the application
  // through the enclosing instance. It groups one subcomponent and one builder per page type.
  private final class RegionTreePickerActivitySubcomponentImpl
      implements ActivityModule_RegionTreePickerActivity.RegionTreePickerActivitySubcomponent {

    /**
     * Wires the OTP page. The presenter is handed seedInstance as its view, while the presenter
     * field is written into the argument of inject. The two must be the same page, or the page
     * ends up holding a presenter that drives another view. The same rule holds for every seeded
     * subcomponent below.
     */
    private final class AuthOtpPageSubcomponentImpl implements PagesModule_ProvideSignOtpPage.AuthOtpPageSubcomponent {
      private final AuthOtpPage seedInstance;

      private AuthOtpPageSubcomponentImpl(AuthOtpPage seedInstance) {
        this.seedInstance = seedInstance;     }

      @Override
      public void inject(AuthOtpPage authOtpPage) {
        injectAuthOtpPage(authOtpPage);
      }

      /**
       * Builds a new model on every call, so each inject gets its own model and nothing is shared
       * between pages.
       */
      private AuthOtpModel getAuthOtpModel() {
        return new AuthOtpModel(apiServiceProvider.get(), provideGsonProvider.get());
      }

      private AuthOtpPresenter getAuthOtpPresenter() {
        return new AuthOtpPresenter(seedInstance, getAuthOtpModel());
      }

      /**
       * Returns the instance only so calls can be chained; inject ignores the result.
       */
      private AuthOtpPage injectAuthOtpPage(AuthOtpPage instance) {
        AuthOtpPage_MembersInjector.injectPresenter(instance, getAuthOtpPresenter());
        return instance;
      }
    }

    /**
     * Wires the balance history page with the same seed rule as the OTP page.
     */
    private final class BalanceHistoryPageSubcomponentImpl implements PagesModule_ProvideBalanceHistoryPage.BalanceHistoryPageSubcomponent {
      private final BalanceHistoryPage seedInstance;

      private BalanceHistoryPageSubcomponentImpl(BalanceHistoryPage seedInstance) {
        this.seedInstance = seedInstance;     }

      @Override
      public void inject(BalanceHistoryPage balanceHistoryPage) {
        injectBalanceHistoryPage(balanceHistoryPage);
      }

      private BalanceHistoryRepository getBalanceHistoryRepository() {
        return new BalanceHistoryRepository(apiServiceProvider.get(), provideGsonProvider.get());
      }

      private BalanceHistoryPresenter getBalanceHistoryPresenter() {
        // getFileUtils is not declared in this class, so it resolves to an enclosing class.
        return new BalanceHistoryPresenter(seedInstance, getFileUtils(), getBalanceHistoryRepository());
      }

      private BalanceHistoryPage injectBalanceHistoryPage(BalanceHistoryPage instance) {
        BalanceHistoryPage_MembersInjector.injectPresenter(instance, getBalanceHistoryPresenter());
        return instance;
      }
    }

    /**
     * Exists only so the page type has a subcomponent; no member is injected.
     */
    private final class BalanceFragmentSubcomponentImpl implements PagesModule_ProvideBalanceFragment.BalanceFragmentSubcomponent {
      /**
       * The fragment is taken and dropped, yet the builder still rejects null and an unset seed.
       */
      private BalanceFragmentSubcomponentImpl(BalanceFragment balanceFragment) {}

      // BalanceFragment has no injected members.
      @Override
      public void inject(BalanceFragment balanceFragment) {
      }
    }

    /**
     * Unlike the other pages, this one gets no presenter, only the GsonProvider wrapper.
     */
    private final class RechargeBalanceFragmentSubcomponentImpl implements PagesModule_ProvideRechargeBalancePage.RechargeBalanceFragmentSubcomponent {
      private RechargeBalanceFragmentSubcomponentImpl(RechargeBalanceFragment rechargeBalanceFragment) {}

      @Override
      public void inject(RechargeBalanceFragment rechargeBalanceFragment) {
        injectRechargeBalanceFragment(rechargeBalanceFragment);
      }

      private RechargeBalanceFragment injectRechargeBalanceFragment(RechargeBalanceFragment instance) {
        RechargeBalanceFragment_MembersInjector.injectGson(instance, gsonProvider.get());
        return instance;
      }
    }

    /**
     * The four auction document pages repeat the same graph: api model, converter, prefs, docs
     * model, then presenter. A change to any of these constructors has to be made in all four
     * subcomponents.
     */
    private final class AuctionSubmitDocPageSubcomponentImpl implements PagesModule_ProvideAuctionSubmitDocPage.AuctionSubmitDocPageSubcomponent {
      private final AuctionSubmitDocPage seedInstance;

      private AuctionSubmitDocPageSubcomponentImpl(AuctionSubmitDocPage seedInstance) {
        this.seedInstance = seedInstance;     }

      @Override
      public void inject(AuctionSubmitDocPage auctionSubmitDocPage) {
        injectAuctionSubmitDocPage(auctionSubmitDocPage);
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
       * getAuctionDocsConverter runs twice here, once inside getAuctionDocumentsPrefs and once
       * directly. The model therefore receives two separate converter instances.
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

    /**
     * Wires the buyer intro page with the same seed rule as the OTP page.
     */
    private final class AuctionIntroPageSubcomponentImpl implements PagesModule_ProvideAuctionIntroPage.AuctionIntroPageSubcomponent {
      private final AuctionIntroPage seedInstance;

      private AuctionIntroPageSubcomponentImpl(AuctionIntroPage seedInstance) {
        this.seedInstance = seedInstance;     }

      @Override
      public void inject(AuctionIntroPage auctionIntroPage) {
        injectAuctionIntroPage(auctionIntroPage);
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

      private AuctionIntroPresenter getAuctionIntroPresenter() {
        // The presenter gets its own AuctionDocumentsPrefs, not the one inside the model. One
        // inject creates 2 prefs and 3 converters, and calls provideGsonProvider.get() 4 times.
        return new AuctionIntroPresenter(seedInstance, getAuctionVerifyDocsModel(), getAuctionDocumentsPrefs());
      }

      private AuctionIntroPage injectAuctionIntroPage(AuctionIntroPage instance) {
        AuctionIntroPage_MembersInjector.injectPresenter(instance, getAuctionIntroPresenter());
        return instance;
      }
    }

    /**
     * Wires the agreement page with the same seed rule and the same doc graph as the submit page.
     */
    private final class AuctionSignAgreementPageSubcomponentImpl implements PagesModule_ProvideAuctionAgreementPage.AuctionSignAgreementPageSubcomponent {
      private final AuctionSignAgreementPage seedInstance;

      private AuctionSignAgreementPageSubcomponentImpl(AuctionSignAgreementPage seedInstance) {
        this.seedInstance = seedInstance;     }

      @Override
      public void inject(AuctionSignAgreementPage auctionSignAgreementPage) {
        injectAuctionSignAgreementPage(auctionSignAgreementPage);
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

    /**
     * Wires the verify docs page with the same seed rule and the same doc graph as the submit
     * page.
     */
    private final class AuctionVerifyDocsPageSubcomponentImpl implements PagesModule_ProvideAuctionVerifyDocsPage.AuctionVerifyDocsPageSubcomponent {
      private final AuctionVerifyDocsPage seedInstance;

      private AuctionVerifyDocsPageSubcomponentImpl(AuctionVerifyDocsPage seedInstance) {
        this.seedInstance = seedInstance;     }

      @Override
      public void inject(AuctionVerifyDocsPage auctionVerifyDocsPage) {
        injectAuctionVerifyDocsPage(auctionVerifyDocsPage);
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

    /**
     * Wires the inspections page. Besides the outer providers, it draws on the application and on
     * getFileUtils from an enclosing class.
     */
    private final class InspectionsPageSubcomponentImpl implements PagesModule_ProvideInspectionsPage.InspectionsPageSubcomponent {
      private final InspectionsPage seedInstance;

      private InspectionsPageSubcomponentImpl(InspectionsPage seedInstance) {
        this.seedInstance = seedInstance;     }

      @Override
      public void inject(InspectionsPage inspectionsPage) {
        injectInspectionsPage(inspectionsPage);
      }

      /**
       * Every call returns a new converter. One inject creates three: one for the gateway, one for
       * the model and one for the presenter.
       */
      private InspectionBookingConverter getInspectionBookingConverter() {
        return new InspectionBookingConverter(provideGsonProvider.get());
      }

      private InspectionBookingGateway getInspectionBookingGateway() {
        return new InspectionBookingGateway(apiServiceProvider.get(), getInspectionBookingConverter(), provideGsonProvider.get());
      }

      private InspectionBookingPrefs getInspectionBookingPrefs() {
        // Takes the application held by the outer component, not the page.
        return new InspectionBookingPrefs(DaggerAppComponent.this.application);
      }

      private InspectionBookingModel getInspectionBookingModel() {
        // profileManagerProvider is read at inject time, like the other providers.
        return new InspectionBookingModel(getFileUtils(), getInspectionBookingGateway(), getInspectionBookingPrefs(), getInspectionBookingConverter(), profileManagerProvider.get());
      }

      private InspectionsPresenter getInspectionsPresenter() {
        return new InspectionsPresenter(seedInstance, getInspectionBookingModel(), getInspectionBookingConverter());
      }

      private InspectionsPage injectInspectionsPage(InspectionsPage instance) {
        InspectionsPage_MembersInjector.injectPresenter(instance, getInspectionsPresenter());
        return instance;
      }
    }

    /**
     * Like BalanceFragment, this exists only so the type has a subcomponent; no member is
     * injected.
     */
    private final class InspectionChecklistFragmentSubcomponentImpl implements PagesModule_ProvideInspectionChecklistPage.InspectionChecklistFragmentSubcomponent {
      private InspectionChecklistFragmentSubcomponentImpl(InspectionChecklistFragment inspectionChecklistFragment) {}

      // InspectionChecklistFragment has no injected members.
      @Override
      public void inject(InspectionChecklistFragment inspectionChecklistFragment) {
      }
    }

    /**
     * Holds one page until build. Every builder below follows the same contract.
     */
    private final class AuthOtpPageSubcomponentBuilder extends PagesModule_ProvideSignOtpPage.AuthOtpPageSubcomponent.Builder {
      private AuthOtpPage seedInstance;

      @Override
      public void seedInstance(AuthOtpPage authOtpPage) {
        // A null page fails here with a NullPointerException rather than later in build.
        this.seedInstance = Preconditions.checkNotNull(authOtpPage);
      }

      @Override
      public PagesModule_ProvideSignOtpPage.AuthOtpPageSubcomponent build() {
        // Calling build before seedInstance throws IllegalStateException naming AuthOtpPage.
        Preconditions.checkBuilderRequirement(seedInstance, AuthOtpPage.class);
        // The builder keeps its seed, so calling build twice gives two subcomponents bound to the
        // same page.
        return new AuthOtpPageSubcomponentImpl(seedInstance);
      }
    }

    /**
     * Same null and unset checks as the OTP builder.
     */
    private final class BalanceHistoryPageSubcomponentBuilder extends PagesModule_ProvideBalanceHistoryPage.BalanceHistoryPageSubcomponent.Builder {
      private BalanceHistoryPage seedInstance;

      @Override
      public void seedInstance(BalanceHistoryPage balanceHistoryPage) {
        this.seedInstance = Preconditions.checkNotNull(balanceHistoryPage);
      }

      @Override
      public PagesModule_ProvideBalanceHistoryPage.BalanceHistoryPageSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, BalanceHistoryPage.class);
        return new BalanceHistoryPageSubcomponentImpl(seedInstance);
      }
    }

    /**
     * Still demands a page, although the subcomponent it builds ignores it.
     */
    private final class BalanceFragmentSubcomponentBuilder extends PagesModule_ProvideBalanceFragment.BalanceFragmentSubcomponent.Builder {
      private BalanceFragment seedInstance;

      @Override
      public void seedInstance(BalanceFragment balanceFragment) {
        this.seedInstance = Preconditions.checkNotNull(balanceFragment);
      }

      @Override
      public PagesModule_ProvideBalanceFragment.BalanceFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, BalanceFragment.class);
        return new BalanceFragmentSubcomponentImpl(seedInstance);
      }
    }

    /**
     * Same null and unset checks as the OTP builder.
     */
    private final class RechargeBalanceFragmentSubcomponentBuilder extends PagesModule_ProvideRechargeBalancePage.RechargeBalanceFragmentSubcomponent.Builder {
      private RechargeBalanceFragment seedInstance;

      @Override
      public void seedInstance(RechargeBalanceFragment rechargeBalanceFragment) {
        this.seedInstance = Preconditions.checkNotNull(rechargeBalanceFragment);
      }

      @Override
      public PagesModule_ProvideRechargeBalancePage.RechargeBalanceFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, RechargeBalanceFragment.class);
        return new RechargeBalanceFragmentSubcomponentImpl(seedInstance);
      }
    }

    /**
     * Same null and unset checks as the OTP builder.
     */
    private final class AuctionSubmitDocPageSubcomponentBuilder extends PagesModule_ProvideAuctionSubmitDocPage.AuctionSubmitDocPageSubcomponent.Builder {
      private AuctionSubmitDocPage seedInstance;

      @Override
      public void seedInstance(AuctionSubmitDocPage auctionSubmitDocPage) {
        this.seedInstance = Preconditions.checkNotNull(auctionSubmitDocPage);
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
      public void seedInstance(AuctionIntroPage auctionIntroPage) {
        this.seedInstance = Preconditions.checkNotNull(auctionIntroPage);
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
      public void seedInstance(AuctionSignAgreementPage auctionSignAgreementPage) {
        this.seedInstance = Preconditions.checkNotNull(auctionSignAgreementPage);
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
      public void seedInstance(AuctionVerifyDocsPage auctionVerifyDocsPage) {
        this.seedInstance = Preconditions.checkNotNull(auctionVerifyDocsPage);
      }

      @Override
      public PagesModule_ProvideAuctionVerifyDocsPage.AuctionVerifyDocsPageSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, AuctionVerifyDocsPage.class);
        return new AuctionVerifyDocsPageSubcomponentImpl(seedInstance);
      }
    }

    /**
     * Same null and unset checks as the OTP builder.
     */
    private final class InspectionsPageSubcomponentBuilder extends PagesModule_ProvideInspectionsPage.InspectionsPageSubcomponent.Builder {
      private InspectionsPage seedInstance;

      @Override
      public void seedInstance(InspectionsPage inspectionsPage) {
        this.seedInstance = Preconditions.checkNotNull(inspectionsPage);
      }

      @Override
      public PagesModule_ProvideInspectionsPage.InspectionsPageSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, InspectionsPage.class);
        return new InspectionsPageSubcomponentImpl(seedInstance);
      }
    }

    /**
     * Still demands a fragment, although the subcomponent it builds ignores it.
     */
    private final class InspectionChecklistFragmentSubcomponentBuilder extends PagesModule_ProvideInspectionChecklistPage.InspectionChecklistFragmentSubcomponent.Builder {
      private InspectionChecklistFragment seedInstance;

      @Override
      public void seedInstance(InspectionChecklistFragment inspectionChecklistFragment) {
        this.seedInstance = Preconditions.checkNotNull(inspectionChecklistFragment);
      }

      @Override
      public PagesModule_ProvideInspectionChecklistPage.InspectionChecklistFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, InspectionChecklistFragment.class);
        return new InspectionChecklistFragmentSubcomponentImpl(seedInstance);
      }
    }
  }
}
