package ng.jiji.app.di;
import android.app.Application;
import com.google.gson.Gson;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import ng.jiji.app.JijiActivity;
import ng.jiji.app.analytics.listings.ListingIdProvider;
import ng.jiji.app.managers.ProfileManager;
import ng.jiji.app.net.ApiService;
import ng.jiji.app.pages.auction.booking.domain.InspectionBookingPresenter;
import ng.jiji.app.pages.auction.booking.gateway.InspectionBookingGateway;
import ng.jiji.app.pages.auction.booking.model.InspectionBookingConverter;
import ng.jiji.app.pages.auction.booking.model.InspectionBookingModel;
import ng.jiji.app.pages.auction.booking.prefs.InspectionBookingPrefs;
import ng.jiji.app.pages.auction.booking.ui.InspectionBookingPage;
import ng.jiji.app.pages.auction.booking.ui.InspectionBookingPage_MembersInjector;
import ng.jiji.app.pages.auction.checklist.InspectionChecklistFragment;
import ng.jiji.app.pages.auction.summary.domain.InspectionBookingSummaryPresenter;
import ng.jiji.app.pages.auction.summary.ui.InspectionBookingSummaryPage;
import ng.jiji.app.pages.auction.summary.ui.InspectionBookingSummaryPage_MembersInjector;
import ng.jiji.app.pages.profile.leads.LeadsCache;
import ng.jiji.app.pages.profile.leads.LeadsGateway;
import ng.jiji.app.pages.profile.leads.LeadsModel;
import ng.jiji.app.pages.profile.leads.LeadsPage;
import ng.jiji.app.pages.profile.leads.LeadsPage_MembersInjector;
import ng.jiji.app.pages.profile.leads.LeadsPresenter;
import ng.jiji.app.pages.profile.leads_advert.AdvertLeadsPage;
import ng.jiji.app.pages.profile.leads_advert.AdvertLeadsPage_MembersInjector;
import ng.jiji.app.pages.profile.leads_advert.AdvertLeadsPresenter;
import ng.jiji.app.pages.profile.leads_handling.LeadsHandlingPage;
import ng.jiji.app.pages.profile.leads_handling.LeadsHandlingPage_MembersInjector;
import ng.jiji.app.pages.profile.leads_handling.LeadsHandlingPresenter;
import ng.jiji.app.pages.recently_viewed.RecentlyViewedAdsModel;
import ng.jiji.app.pages.recently_viewed.RecentlyViewedAdsPage;
import ng.jiji.app.pages.recently_viewed.RecentlyViewedAdsPage_MembersInjector;
import ng.jiji.app.pages.recently_viewed.RecentlyViewedAdsPresenter;
import ng.jiji.app.pages.search_history.SearchHistoryPageNew;
import ng.jiji.app.pages.search_history.SearchHistoryPageNew_MembersInjector;
import ng.jiji.app.pages.search_history.SearchHistoryPresenter;
import ng.jiji.app.pages.search_history.SearchHistoryPresenter_Factory;
import ng.jiji.app.ui.adverts.AdvertsFragment;
import ng.jiji.app.ui.auctions.AuctionsFragment;
import ng.jiji.app.ui.seller.SellerFragment;

/**
 * Hand-written wiring for AppComponent. Every getX method below builds a new object on each call.
 * Nothing is cached here, so two callers share an object only when a Provider field hands back the
 * same one.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<ApiService> apiServiceProvider;

  private Provider<ListingIdProvider> listingIdProvider;

  private Provider<ProfileManager> profileManagerProvider;

  private Provider<Gson> provideGsonProvider;

  private final Application application;

  /**
   * Holds one JijiActivity. The page subcomponents are inner (non-static) classes so they can read
   * the outer component's providers and application directly. They live no longer than the
   * component that created them.
   */
  private final class JijiActivitySubcomponentImpl
      implements ActivityModule_MainActivity.JijiActivitySubcomponent {
    private final JijiActivity seedInstance;

    private final class InspectionChecklistFragmentSubcomponentBuilder
        extends PagesModule_ProvideInspectionChecklistPage.InspectionChecklistFragmentSubcomponent.Builder {
      private InspectionChecklistFragment seedInstance;

      /**
       * Fails with NullPointerException as soon as a null page is seeded, so the error points at
       * the caller rather than at build().
       */
      @Override
      public void seedInstance(InspectionChecklistFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public PagesModule_ProvideInspectionChecklistPage.InspectionChecklistFragmentSubcomponent
          build() {
        // Throws IllegalStateException naming the class if build() runs before seedInstance(). A
        // builder cannot produce a subcomponent without its page.
        Preconditions.checkBuilderRequirement(
            seedInstance, InspectionChecklistFragment.class);
        return new InspectionChecklistFragmentSubcomponentImpl(seedInstance);
      }
    }

    private final class InspectionChecklistFragmentSubcomponentImpl
        implements PagesModule_ProvideInspectionChecklistPage.InspectionChecklistFragmentSubcomponent {
      /**
       * The fragment is not stored, so this subcomponent keeps no reference to it.
       */
      private InspectionChecklistFragmentSubcomponentImpl(InspectionChecklistFragment fragment) {

      }

      /**
       * Injects nothing, so the fragment's fields are left exactly as they were. Adding a field to
       * inject here also means changing this body.
       */
      @Override
      public void inject(InspectionChecklistFragment fragment) {}
    }

    private final class InspectionBookingSummaryPageSubcomponentBuilder
        extends PagesModule_ProvideInspectionBookingSummaryPage.InspectionBookingSummaryPageSubcomponent.Builder {
      private InspectionBookingSummaryPage seedInstance;

      @Override
      public void seedInstance(InspectionBookingSummaryPage instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public PagesModule_ProvideInspectionBookingSummaryPage
          .InspectionBookingSummaryPageSubcomponent
          build() {
        Preconditions.checkBuilderRequirement(seedInstance, InspectionBookingSummaryPage.class);
        return new InspectionBookingSummaryPageSubcomponentImpl(seedInstance);
      }
    }

    private final class InspectionBookingSummaryPageSubcomponentImpl
        implements PagesModule_ProvideInspectionBookingSummaryPage.InspectionBookingSummaryPageSubcomponent {
      private final InspectionBookingSummaryPage seedInstance;

      /**
       * This stored page is the one handed to the presenter. inject() should receive the same
       * object, or the presenter ends up talking to a different page than the one it is assigned
       * to.
       */
      private InspectionBookingSummaryPageSubcomponentImpl(InspectionBookingSummaryPage page) {
        this.seedInstance = page;
      }

      /**
       * Each call makes a fresh converter. Building one summary presenter creates three of them:
       * one for the presenter, one passed straight to the model, and one inside the gateway. State
       * kept in a converter is therefore never shared between them.
       */
      private InspectionBookingConverter getInspectionBookingConverter() {
        return new InspectionBookingConverter(provideGsonProvider.get());
      }

      /**
       * The gateway gets its own converter plus a separate Gson from the provider, in that
       * argument order.
       */
      private InspectionBookingGateway getInspectionBookingGateway() {
        return new InspectionBookingGateway(
            apiServiceProvider.get(), getInspectionBookingConverter(), provideGsonProvider.get());
      }

      /**
       * Built over the Application rather than the page, so the prefs do not hold the page or its
       * activity.
       */
      private InspectionBookingPrefs getInspectionBookingPrefs() {
        return new InspectionBookingPrefs(application);
      }

      /**
       * Argument order must match the InspectionBookingModel constructor. The gateway and the
       * converter built here are distinct objects from the ones the presenter receives.
       */
      private InspectionBookingModel getInspectionBookingModel() {
        return new InspectionBookingModel(
            getFileUtils(),
            getInspectionBookingGateway(),
            getInspectionBookingPrefs(),
            getInspectionBookingConverter(),
            profileManagerProvider.get());
      }

      /**
       * Binds the presenter to the seeded page, not to the argument of inject().
       */
      private InspectionBookingSummaryPresenter getInspectionBookingSummaryPresenter() {
        return new InspectionBookingSummaryPresenter(
            seedInstance, getInspectionBookingConverter(), getInspectionBookingModel());
      }

      @Override
      public void inject(InspectionBookingSummaryPage page) {
        injectInspectionBookingSummaryPage(page);
      }

      /**
       * Returns the same instance so the call can be chained. inject() ignores the return value.
       */
      private InspectionBookingSummaryPage injectInspectionBookingSummaryPage(
          InspectionBookingSummaryPage instance) {
        InspectionBookingSummaryPage_MembersInjector.injectPresenter(
            instance, getInspectionBookingSummaryPresenter());
        return instance;
      }
    }

    private final class InspectionBookingPageSubcomponentBuilder
        extends PagesModule_ProvideInspectionBookingPage.InspectionBookingPageSubcomponent.Builder {
      private InspectionBookingPage seedInstance;

      @Override
      public void seedInstance(InspectionBookingPage instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public PagesModule_ProvideInspectionBookingPage.InspectionBookingPageSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, InspectionBookingPage.class);
        return new InspectionBookingPageSubcomponentImpl(seedInstance);
      }
    }

    /**
     * Same wiring as the summary page, except that the presenter also takes a ProfileManager.
     */
    private final class InspectionBookingPageSubcomponentImpl
        implements PagesModule_ProvideInspectionBookingPage.InspectionBookingPageSubcomponent {
      private final InspectionBookingPage seedInstance;

      private InspectionBookingPageSubcomponentImpl(InspectionBookingPage page) {
        this.seedInstance = page;
      }

      private InspectionBookingConverter getInspectionBookingConverter() {
        return new InspectionBookingConverter(provideGsonProvider.get());
      }

      private InspectionBookingGateway getInspectionBookingGateway() {
        return new InspectionBookingGateway(
            apiServiceProvider.get(), getInspectionBookingConverter(), provideGsonProvider.get());
      }

      private InspectionBookingPrefs getInspectionBookingPrefs() {
        return new InspectionBookingPrefs(application);
      }

      /**
       * profileManagerProvider.get() is called here and again for the presenter. Model and
       * presenter share one ProfileManager only if that provider returns the same object.
       */
      private InspectionBookingModel getInspectionBookingModel() {
        return new InspectionBookingModel(
            getFileUtils(),
            getInspectionBookingGateway(),
            getInspectionBookingPrefs(),
            getInspectionBookingConverter(),
            profileManagerProvider.get());
      }

      /**
       * Argument order is page, model, converter, profile manager. The converter here is a
       * different instance from the two inside the model.
       */
      private InspectionBookingPresenter getInspectionBookingPresenter() {
        return new InspectionBookingPresenter(
            seedInstance,
            getInspectionBookingModel(),
            getInspectionBookingConverter(),
            profileManagerProvider.get());
      }

      @Override
      public void inject(InspectionBookingPage page) {
        injectInspectionBookingPage(page);
      }

      /**
       * A fresh presenter per call, bound to the seeded page.
       */
      private InspectionBookingPage injectInspectionBookingPage(InspectionBookingPage instance) {
        InspectionBookingPage_MembersInjector.injectPresenter(
            instance, getInspectionBookingPresenter());
        return instance;
      }
    }

    private final class AuctionsFragmentSubcomponentBuilder
        extends PagesModule_ProvideAuctionsFragment.AuctionsFragmentSubcomponent.Builder {
      private AuctionsFragment seedInstance;

      @Override
      public void seedInstance(AuctionsFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public PagesModule_ProvideAuctionsFragment.AuctionsFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, AuctionsFragment.class);
        return new AuctionsFragmentSubcomponentImpl(seedInstance);
      }
    }

    /**
     * Keeps nothing and injects nothing, like the checklist fragment above.
     */
    private final class AuctionsFragmentSubcomponentImpl
        implements PagesModule_ProvideAuctionsFragment.AuctionsFragmentSubcomponent {
      private AuctionsFragmentSubcomponentImpl(AuctionsFragment fragment) {

      }

      @Override
      public void inject(AuctionsFragment fragment) {}
    }

    private final class RecentlyViewedAdsPageSubcomponentBuilder
        extends PagesModule_ProvideRecentlyViewedAdsPage.RecentlyViewedAdsPageSubcomponent.Builder {
      private RecentlyViewedAdsPage seedInstance;

      @Override
      public void seedInstance(RecentlyViewedAdsPage instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public PagesModule_ProvideRecentlyViewedAdsPage.RecentlyViewedAdsPageSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, RecentlyViewedAdsPage.class);
        return new RecentlyViewedAdsPageSubcomponentImpl(seedInstance);
      }
    }

    private final class RecentlyViewedAdsPageSubcomponentImpl
        implements PagesModule_ProvideRecentlyViewedAdsPage.RecentlyViewedAdsPageSubcomponent {
      private final RecentlyViewedAdsPage seedInstance;

      private RecentlyViewedAdsPageSubcomponentImpl(RecentlyViewedAdsPage page) {
        this.seedInstance = page;
      }

      /**
       * A new UserHistory is created for every model. It is never the same object that the search
       * history presenter receives.
       */
      private RecentlyViewedAdsModel getRecentlyViewedAdsModel() {
        return new RecentlyViewedAdsModel(
            new ng.jiji.app.storage.UserHistory(), listingIdProvider.get());
      }

      /**
       * The presenter's page is the seeded one, and the tracker comes from the enclosing
       * component's getter.
       */
      private RecentlyViewedAdsPresenter getRecentlyViewedAdsPresenter() {
        return new RecentlyViewedAdsPresenter(
            seedInstance, getRecentlyViewedAdsModel(), getListingCTRTracker());
      }

      @Override
      public void inject(RecentlyViewedAdsPage page) {
        injectRecentlyViewedAdsPage(page);
      }

      private RecentlyViewedAdsPage injectRecentlyViewedAdsPage(RecentlyViewedAdsPage instance) {
        RecentlyViewedAdsPage_MembersInjector.injectPresenter(
            instance, getRecentlyViewedAdsPresenter());
        return instance;
      }
    }

    private final class SearchHistoryPageNewSubcomponentBuilder
        extends PagesModule_ProvideSearchHistoryPage.SearchHistoryPageNewSubcomponent.Builder {
      private SearchHistoryPageNew seedInstance;

      @Override
      public void seedInstance(SearchHistoryPageNew instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public PagesModule_ProvideSearchHistoryPage.SearchHistoryPageNewSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, SearchHistoryPageNew.class);
        return new SearchHistoryPageNewSubcomponentImpl(seedInstance);
      }
    }

    private final class SearchHistoryPageNewSubcomponentImpl
        implements PagesModule_ProvideSearchHistoryPage.SearchHistoryPageNewSubcomponent {
      private final SearchHistoryPageNew seedInstance;

      private SearchHistoryPageNewSubcomponentImpl(SearchHistoryPageNew page) {
        this.seedInstance = page;
      }

      /**
       * Goes through the factory's static method instead of a constructor. The arguments must stay
       * in this order: page, listing id provider, tracker, a fresh UserHistory, Gson.
       */
      private SearchHistoryPresenter getSearchHistoryPresenter() {
        return SearchHistoryPresenter_Factory.newSearchHistoryPresenter(
            seedInstance,
            listingIdProvider.get(),
            getListingCTRTracker(),
            new ng.jiji.app.storage.UserHistory(),
            provideGsonProvider.get());
      }

      @Override
      public void inject(SearchHistoryPageNew page) {
        injectSearchHistoryPageNew(page);
      }

      /**
       * Replaces any presenter set by an earlier inject() with a new one.
       */
      private SearchHistoryPageNew injectSearchHistoryPageNew(SearchHistoryPageNew instance) {
        SearchHistoryPageNew_MembersInjector.injectPresenter(instance, getSearchHistoryPresenter());
        return instance;
      }
    }

    private final class AdvertsFragmentSubcomponentBuilder
        extends PagesModule_ProvideSearchFragment.AdvertsFragmentSubcomponent.Builder {
      private AdvertsFragment seedInstance;

      @Override
      public void seedInstance(AdvertsFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public PagesModule_ProvideSearchFragment.AdvertsFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, AdvertsFragment.class);
        return new AdvertsFragmentSubcomponentImpl(seedInstance);
      }
    }

    /**
     * Receives the fragment but does not keep it, and inject() changes nothing on it.
     */
    private final class AdvertsFragmentSubcomponentImpl
        implements PagesModule_ProvideSearchFragment.AdvertsFragmentSubcomponent {
      private AdvertsFragmentSubcomponentImpl(AdvertsFragment fragment) {

      }

      @Override
      public void inject(AdvertsFragment fragment) {}
    }

    private final class AdvertLeadsPageSubcomponentBuilder
        extends PagesModule_ProvideAdvertLeadsPage.AdvertLeadsPageSubcomponent.Builder {
      private AdvertLeadsPage seedInstance;

      @Override
      public void seedInstance(AdvertLeadsPage instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public PagesModule_ProvideAdvertLeadsPage.AdvertLeadsPageSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, AdvertLeadsPage.class);
        return new AdvertLeadsPageSubcomponentImpl(seedInstance);
      }
    }

    /**
     * The three leads pages each build their own gateway, cache and model. Two open leads pages
     * therefore never share a LeadsModel or LeadsCache object, even though every cache is created
     * over the same Application.
     */
    private final class AdvertLeadsPageSubcomponentImpl
        implements PagesModule_ProvideAdvertLeadsPage.AdvertLeadsPageSubcomponent {
      private final AdvertLeadsPage seedInstance;

      private AdvertLeadsPageSubcomponentImpl(AdvertLeadsPage page) {
        this.seedInstance = page;
      }

      private LeadsGateway getLeadsGateway() {
        return new LeadsGateway(apiServiceProvider.get());
      }

      /**
       * Tied to the Application, so the cache does not hold this page.
       */
      private LeadsCache getLeadsCache() {
        return new LeadsCache(application);
      }

      private LeadsModel getLeadsModel() {
        return new LeadsModel(getLeadsGateway(), getLeadsCache());
      }

      /**
       * The presenter gets the seeded page and a model built for this call only.
       */
      private AdvertLeadsPresenter getAdvertLeadsPresenter() {
        return new AdvertLeadsPresenter(seedInstance, getLeadsModel());
      }

      @Override
      public void inject(AdvertLeadsPage page) {
        injectAdvertLeadsPage(page);
      }

      private AdvertLeadsPage injectAdvertLeadsPage(AdvertLeadsPage instance) {
        AdvertLeadsPage_MembersInjector.injectPresenter(instance, getAdvertLeadsPresenter());
        return instance;
      }
    }

    private final class LeadsHandlingPageSubcomponentBuilder
        extends PagesModule_ProvideLeadsHandlingPage.LeadsHandlingPageSubcomponent.Builder {
      private LeadsHandlingPage seedInstance;

      @Override
      public void seedInstance(LeadsHandlingPage instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public PagesModule_ProvideLeadsHandlingPage.LeadsHandlingPageSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, LeadsHandlingPage.class);
        return new LeadsHandlingPageSubcomponentImpl(seedInstance);
      }
    }

    /**
     * Identical wiring to the advert leads page except for the presenter type. A change to the
     * leads dependencies has to be made in all three leads subcomponents.
     */
    private final class LeadsHandlingPageSubcomponentImpl
        implements PagesModule_ProvideLeadsHandlingPage.LeadsHandlingPageSubcomponent {
      private final LeadsHandlingPage seedInstance;

      private LeadsHandlingPageSubcomponentImpl(LeadsHandlingPage page) {
        this.seedInstance = page;
      }

      private LeadsGateway getLeadsGateway() {
        return new LeadsGateway(apiServiceProvider.get());
      }

      private LeadsCache getLeadsCache() {
        return new LeadsCache(application);
      }

      private LeadsModel getLeadsModel() {
        return new LeadsModel(getLeadsGateway(), getLeadsCache());
      }

      private LeadsHandlingPresenter getLeadsHandlingPresenter() {
        return new LeadsHandlingPresenter(seedInstance, getLeadsModel());
      }

      @Override
      public void inject(LeadsHandlingPage page) {
        injectLeadsHandlingPage(page);
      }

      private LeadsHandlingPage injectLeadsHandlingPage(LeadsHandlingPage instance) {
        LeadsHandlingPage_MembersInjector.injectPresenter(instance, getLeadsHandlingPresenter());
        return instance;
      }
    }

    private final class LeadsPageSubcomponentBuilder
        extends PagesModule_ProvideLeadsPage.LeadsPageSubcomponent.Builder {
      private LeadsPage seedInstance;

      @Override
      public void seedInstance(LeadsPage instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public PagesModule_ProvideLeadsPage.LeadsPageSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, LeadsPage.class);
        return new LeadsPageSubcomponentImpl(seedInstance);
      }
    }

    /**
     * Third copy of the leads wiring. Keep it in step with the two above.
     */
    private final class LeadsPageSubcomponentImpl
        implements PagesModule_ProvideLeadsPage.LeadsPageSubcomponent {
      private final LeadsPage seedInstance;

      private LeadsPageSubcomponentImpl(LeadsPage page) {
        this.seedInstance = page;
      }

      private LeadsGateway getLeadsGateway() {
        return new LeadsGateway(apiServiceProvider.get());
      }

      private LeadsCache getLeadsCache() {
        return new LeadsCache(application);
      }

      private LeadsModel getLeadsModel() {
        return new LeadsModel(getLeadsGateway(), getLeadsCache());
      }

      private LeadsPresenter getLeadsPresenter() {
        return new LeadsPresenter(seedInstance, getLeadsModel());
      }

      @Override
      public void inject(LeadsPage page) {
        injectLeadsPage(page);
      }

      private LeadsPage injectLeadsPage(LeadsPage instance) {
        LeadsPage_MembersInjector.injectPresenter(instance, getLeadsPresenter());
        return instance;
      }
    }

    private final class SellerFragmentSubcomponentBuilder
        extends PagesModule_ProvideSellerFragment.SellerFragmentSubcomponent.Builder {
      private SellerFragment seedInstance;

      @Override
      public void seedInstance(SellerFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public PagesModule_ProvideSellerFragment.SellerFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, SellerFragment.class);
        return new SellerFragmentSubcomponentImpl(seedInstance);
      }
    }

    /**
     * Drops the fragment and injects nothing.
     */
    private final class SellerFragmentSubcomponentImpl
        implements PagesModule_ProvideSellerFragment.SellerFragmentSubcomponent {
      private SellerFragmentSubcomponentImpl(SellerFragment fragment) {

      }

      @Override
      public void inject(SellerFragment fragment) {}
    }
  }

  /**
   * Entry point for the activity subcomponent. It uses the same rules as the page builders: a null
   * activity fails at seedInstance(), and a missing one fails at build().
   */
  private final class JijiActivitySubcomponentBuilder
      extends ActivityModule_MainActivity.JijiActivitySubcomponent.Builder {
    private JijiActivity seedInstance;

    @Override
    public void seedInstance(JijiActivity instance) {
      // Rejecting null here keeps a null activity from ever reaching JijiActivitySubcomponentImpl.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivityModule_MainActivity.JijiActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, JijiActivity.class);
      return new JijiActivitySubcomponentImpl(seedInstance);
    }
  }
}
