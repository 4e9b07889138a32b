package ng.jiji.app.di;
import android.app.Application;
import com.google.gson.Gson;
import dagger.internal.Preconditions;

import javax.inject.Provider;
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
import ng.jiji.app.pages.pickers.region.RegionTreePickerActivity;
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
import ng.jiji.app.pages.search_filters.range.RangeFilterPickerActivity;
import ng.jiji.app.pages.search_history.SearchHistoryPageNew;
import ng.jiji.app.pages.search_history.SearchHistoryPageNew_MembersInjector;
import ng.jiji.app.pages.search_history.SearchHistoryPresenter;
import ng.jiji.app.pages.search_history.SearchHistoryPresenter_Factory;
import ng.jiji.app.storage.UserHistory;
import ng.jiji.app.ui.adverts.AdvertsFragment;
import ng.jiji.app.ui.auctions.AuctionsFragment;
import ng.jiji.app.ui.seller.SellerFragment;

/**
 * Component root. Each inject call below builds a new object graph from these providers and this
 * application, and caches nothing itself. Whether two get() calls on one provider return the same
 * object depends on how that provider is bound.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<ApiService> apiServiceProvider;

  private Provider<ListingIdProvider> listingIdProvider;

  private Provider<ProfileManager> profileManagerProvider;

  private Provider<Gson> provideGsonProvider;

  /**
   * Shared by every InspectionBookingPrefs and LeadsCache built below. Each of them receives the
   * application, never an activity or page.
   */
  private final Application application;

  // Subcomponent of the region picker activity; it hosts the page and fragment subcomponents below.
  private final class RegionTreePickerActivitySubcomponentImpl implements ActivityModule_RegionTreePickerActivity.RegionTreePickerActivitySubcomponent {
    private RegionTreePickerActivitySubcomponentImpl(RegionTreePickerActivity activity) {

    }

    @Override
    public void inject(RegionTreePickerActivity activity) {

    }

    /**
     * Its only job is to turn the seed into a subcomponent. build() fails if seedInstance is still
     * null.
     */
    private final class InspectionChecklistFragmentSubcomponentBuilder extends PagesModule_ProvideInspectionChecklistPage.InspectionChecklistFragmentSubcomponent.Builder {
      private InspectionChecklistFragment seedInstance;

      @Override
      public PagesModule_ProvideInspectionChecklistPage.InspectionChecklistFragmentSubcomponent build() {
        // Dagger's Preconditions throws IllegalStateException naming the class when the seed was
        // never set, so the failure shows here instead of later inside a presenter.
        Preconditions.checkBuilderRequirement(seedInstance, InspectionChecklistFragment.class);
        return new InspectionChecklistFragmentSubcomponentImpl(seedInstance);
      }
    }

    /**
     * These classes are inner rather than static because they read the outer component's
     * providers, application and helper methods. They also reach
     * RegionTreePickerActivitySubcomponentImpl, since they are declared inside it.
     */
    private final class InspectionBookingSummaryPageSubcomponentImpl implements PagesModule_ProvideInspectionBookingSummaryPage.InspectionBookingSummaryPageSubcomponent {
      private InspectionBookingSummaryPageSubcomponentImpl(InspectionBookingSummaryPage seedInstance) {
        this.seedInstance = seedInstance;
      }

      /**
       * Every call makes a new converter. One summary injection makes three: one for the
       * presenter, one for the model and one inside the gateway. Any state a converter holds is
       * not shared between them.
       */
      private InspectionBookingConverter getInspectionBookingConverter() {
        return new InspectionBookingConverter(provideGsonProvider.get());
      }

      private InspectionBookingGateway getInspectionBookingGateway() {
        // Gson is fetched twice per gateway, once for the gateway and once for its converter. They
        // share one Gson only if the provider returns the same one each time.
        return new InspectionBookingGateway(apiServiceProvider.get(), getInspectionBookingConverter(), provideGsonProvider.get());
      }

      private InspectionBookingPrefs getInspectionBookingPrefs() {
        return new InspectionBookingPrefs(application);
      }

      /**
       * The model gets its own gateway, prefs and converter. A new model is built per presenter,
       * so two pages never share model state through this class.
       */
      private InspectionBookingModel getInspectionBookingModel() {
        return new InspectionBookingModel(getFileUtils(), getInspectionBookingGateway(), getInspectionBookingPrefs(), getInspectionBookingConverter(), profileManagerProvider.get());
      }

      /**
       * The presenter holds seedInstance as its view, not the page passed to inject. Call inject
       * with the same page that was seeded, or the presenter will drive a different object.
       */
      private InspectionBookingSummaryPresenter getInspectionBookingSummaryPresenter() {
        return new InspectionBookingSummaryPresenter(seedInstance, getInspectionBookingConverter(), getInspectionBookingModel());
      }

      private final InspectionBookingSummaryPage seedInstance;

      @Override
      public void inject(InspectionBookingSummaryPage page) {
        injectInspectionBookingSummaryPage(page);
      }

      /**
       * Runs once per inject call. Injecting the same page twice gives it a second, unrelated
       * presenter and model graph.
       */
      private InspectionBookingSummaryPage injectInspectionBookingSummaryPage(
          InspectionBookingSummaryPage instance) {
        InspectionBookingSummaryPage_MembersInjector
            .injectPresenter(instance, getInspectionBookingSummaryPresenter());
        return instance;
      }
    }

    private final class InspectionBookingSummaryPageSubcomponentBuilder extends PagesModule_ProvideInspectionBookingSummaryPage.InspectionBookingSummaryPageSubcomponent.Builder {
      private InspectionBookingSummaryPage seedInstance;

      /**
       * Null is rejected here, at seeding time, not in build().
       */
      @Override
      public void seedInstance(InspectionBookingSummaryPage instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public PagesModule_ProvideInspectionBookingSummaryPage.InspectionBookingSummaryPageSubcomponent build() {
        // build() needs seedInstance to have been called on this builder. Calling build() twice
        // gives two subcomponents that share the seed but build separate graphs when injected.
        Preconditions.checkBuilderRequirement(seedInstance, InspectionBookingSummaryPage.class);
        return new InspectionBookingSummaryPageSubcomponentImpl(seedInstance);
      }
    }

    /**
     * Builds the same model, gateway, prefs and converter chain as the summary page, but
     * separately. The booking page and the summary page never hold the same model object.
     */
    private final class InspectionBookingPageSubcomponentImpl implements PagesModule_ProvideInspectionBookingPage.InspectionBookingPageSubcomponent {
      private InspectionBookingPageSubcomponentImpl(InspectionBookingPage seedInstance) {
        this.seedInstance = seedInstance;
      }

      private InspectionBookingConverter getInspectionBookingConverter() {
        return new InspectionBookingConverter(provideGsonProvider.get());
      }

      private InspectionBookingGateway getInspectionBookingGateway() {
        return new InspectionBookingGateway(apiServiceProvider.get(), getInspectionBookingConverter(), provideGsonProvider.get());
      }

      private InspectionBookingPrefs getInspectionBookingPrefs() {
        return new InspectionBookingPrefs(application);
      }

      private InspectionBookingModel getInspectionBookingModel() {
        return new InspectionBookingModel(getFileUtils(), getInspectionBookingGateway(), getInspectionBookingPrefs(), getInspectionBookingConverter(), profileManagerProvider.get());
      }

      /**
       * The profile manager is fetched twice per injection, once for the model and once for the
       * presenter. Both hold the same instance only if that provider always returns the same one.
       */
      private InspectionBookingPresenter getInspectionBookingPresenter() {
        return new InspectionBookingPresenter(seedInstance, getInspectionBookingModel(), getInspectionBookingConverter(), profileManagerProvider.get());
      }

      private final InspectionBookingPage seedInstance;

      @Override
      public void inject(InspectionBookingPage page) {
        injectInspectionBookingPage(page);
      }

      /**
       * Only the presenter field is set. The page's other members are not touched here.
       */
      private InspectionBookingPage injectInspectionBookingPage(InspectionBookingPage instance) {
        InspectionBookingPage_MembersInjector.injectPresenter(instance, getInspectionBookingPresenter());
        return instance;
      }
    }

    private final class InspectionBookingPageSubcomponentBuilder extends PagesModule_ProvideInspectionBookingPage.InspectionBookingPageSubcomponent.Builder {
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
     * The constructor ignores the fragment and inject does nothing, so this fragment gets no
     * fields set from this component.
     */
    private final class AuctionsFragmentSubcomponentImpl implements PagesModule_ProvideAuctionsFragment.AuctionsFragmentSubcomponent {
      private AuctionsFragmentSubcomponentImpl(AuctionsFragment fragment) {

      }

      @Override
      public void inject(AuctionsFragment fragment) {

      }
    }

    private final class AuctionsFragmentSubcomponentBuilder extends PagesModule_ProvideAuctionsFragment.AuctionsFragmentSubcomponent.Builder {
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

    private final class RecentlyViewedAdsPageSubcomponentImpl implements PagesModule_ProvideRecentlyViewedAdsPage.RecentlyViewedAdsPageSubcomponent {
      private RecentlyViewedAdsPageSubcomponentImpl(RecentlyViewedAdsPage seedInstance) {
        this.seedInstance = seedInstance;
      }

      /**
       * A new UserHistory is created for every model. The same happens for the search history
       * presenter, so the two pages never hold the same UserHistory object.
       */
      private RecentlyViewedAdsModel getRecentlyViewedAdsModel() {
        return new RecentlyViewedAdsModel(new UserHistory(), listingIdProvider.get());
      }

      /**
       * The CTR tracker comes from an outer component method. It is not built inside this
       * subcomponent.
       */
      private RecentlyViewedAdsPresenter getRecentlyViewedAdsPresenter() {
        return new RecentlyViewedAdsPresenter(seedInstance, getRecentlyViewedAdsModel(), getListingCTRTracker());
      }

      private final RecentlyViewedAdsPage seedInstance;

      @Override
      public void inject(RecentlyViewedAdsPage page) {
        injectRecentlyViewedAdsPage(page);
      }

      private RecentlyViewedAdsPage injectRecentlyViewedAdsPage(RecentlyViewedAdsPage instance) {
        RecentlyViewedAdsPage_MembersInjector
            .injectPresenter(instance, getRecentlyViewedAdsPresenter());
        return instance;
      }
    }

    private final class RecentlyViewedAdsPageSubcomponentBuilder extends PagesModule_ProvideRecentlyViewedAdsPage.RecentlyViewedAdsPageSubcomponent.Builder {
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

    private final class SearchHistoryPageNewSubcomponentImpl implements PagesModule_ProvideSearchHistoryPage.SearchHistoryPageNewSubcomponent {
      private SearchHistoryPageNewSubcomponentImpl(SearchHistoryPageNew seedInstance) {
        this.seedInstance = seedInstance;
      }

      /**
       * The presenter is made through its factory's static method, not a constructor. Keep the
       * argument order in step with that method's parameters: view, listing id provider, tracker,
       * history, Gson.
       */
      private SearchHistoryPresenter getSearchHistoryPresenter() {
        return SearchHistoryPresenter_Factory.newSearchHistoryPresenter(seedInstance, listingIdProvider.get(), getListingCTRTracker(), new UserHistory(), provideGsonProvider.get());
      }

      private final SearchHistoryPageNew seedInstance;

      @Override
      public void inject(SearchHistoryPageNew page) {
        injectSearchHistoryPageNew(page);
      }

      private SearchHistoryPageNew injectSearchHistoryPageNew(SearchHistoryPageNew instance) {
        SearchHistoryPageNew_MembersInjector.injectPresenter(instance, getSearchHistoryPresenter());
        return instance;
      }
    }

    private final class SearchHistoryPageNewSubcomponentBuilder extends PagesModule_ProvideSearchHistoryPage.SearchHistoryPageNewSubcomponent.Builder {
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

    /**
     * Bound under PagesModule_ProvideSearchFragment but seeded with an AdvertsFragment. As with
     * the other fragments here, inject does nothing.
     */
    private final class AdvertsFragmentSubcomponentImpl implements PagesModule_ProvideSearchFragment.AdvertsFragmentSubcomponent {
      private AdvertsFragmentSubcomponentImpl(AdvertsFragment fragment) {

      }

      @Override
      public void inject(AdvertsFragment fragment) {

      }
    }

    private final class AdvertsFragmentSubcomponentBuilder extends PagesModule_ProvideSearchFragment.AdvertsFragmentSubcomponent.Builder {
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

    private final class AdvertLeadsPageSubcomponentImpl implements PagesModule_ProvideAdvertLeadsPage.AdvertLeadsPageSubcomponent {
      private AdvertLeadsPageSubcomponentImpl(AdvertLeadsPage seedInstance) {
        this.seedInstance = seedInstance;
      }

      /**
       * The three leads pages each build their own gateway, cache and model per injection. A
       * LeadsCache object is never shared between pages through this class, only through what it
       * stores under the application.
       */
      private LeadsGateway getLeadsGateway() {
        return new LeadsGateway(apiServiceProvider.get());
      }

      /**
       * Built from the application, so a cache object can outlive the page that asked for it.
       */
      private LeadsCache getLeadsCache() {
        return new LeadsCache(application);
      }

      private LeadsModel getLeadsModel() {
        return new LeadsModel(getLeadsGateway(), getLeadsCache());
      }

      /**
       * Same pattern as the booking pages: the presenter is tied to seedInstance, not to the page
       * given to inject.
       */
      private AdvertLeadsPresenter getAdvertLeadsPresenter() {
        return new AdvertLeadsPresenter(seedInstance, getLeadsModel());
      }

      private final AdvertLeadsPage seedInstance;

      @Override
      public void inject(AdvertLeadsPage page) {
        injectAdvertLeadsPage(page);
      }

      private AdvertLeadsPage injectAdvertLeadsPage(AdvertLeadsPage instance) {
        AdvertLeadsPage_MembersInjector.injectPresenter(instance, getAdvertLeadsPresenter());
        return instance;
      }
    }

    private final class AdvertLeadsPageSubcomponentBuilder extends PagesModule_ProvideAdvertLeadsPage.AdvertLeadsPageSubcomponent.Builder {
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

    private final class LeadsHandlingPageSubcomponentImpl implements PagesModule_ProvideLeadsHandlingPage.LeadsHandlingPageSubcomponent {
      private LeadsHandlingPageSubcomponentImpl(LeadsHandlingPage seedInstance) {
        this.seedInstance = seedInstance;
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

      /**
       * The handling presenter takes the same LeadsModel type as the other leads pages, but gets
       * its own instance.
       */
      private LeadsHandlingPresenter getLeadsHandlingPresenter() {
        return new LeadsHandlingPresenter(seedInstance, getLeadsModel());
      }

      private final LeadsHandlingPage seedInstance;

      @Override
      public void inject(LeadsHandlingPage page) {
        injectLeadsHandlingPage(page);
      }

      private LeadsHandlingPage injectLeadsHandlingPage(LeadsHandlingPage instance) {
        LeadsHandlingPage_MembersInjector.injectPresenter(instance, getLeadsHandlingPresenter());
        return instance;
      }
    }

    private final class LeadsHandlingPageSubcomponentBuilder extends PagesModule_ProvideLeadsHandlingPage.LeadsHandlingPageSubcomponent.Builder {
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

    private final class LeadsPageSubcomponentImpl implements PagesModule_ProvideLeadsPage.LeadsPageSubcomponent {
      private LeadsPageSubcomponentImpl(LeadsPage seedInstance) {
        this.seedInstance = seedInstance;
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

      /**
       * Same pattern again: one new model and presenter for each inject call, bound to the seeded
       * page.
       */
      private LeadsPresenter getLeadsPresenter() {
        return new LeadsPresenter(seedInstance, getLeadsModel());
      }

      private final LeadsPage seedInstance;

      @Override
      public void inject(LeadsPage page) {
        injectLeadsPage(page);
      }

      private LeadsPage injectLeadsPage(LeadsPage instance) {
        LeadsPage_MembersInjector.injectPresenter(instance, getLeadsPresenter());
        return instance;
      }
    }

    private final class LeadsPageSubcomponentBuilder extends PagesModule_ProvideLeadsPage.LeadsPageSubcomponent.Builder {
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
     * Like the other fragment subcomponents, the constructor ignores its argument and inject does
     * nothing.
     */
    private final class SellerFragmentSubcomponentImpl implements PagesModule_ProvideSellerFragment.SellerFragmentSubcomponent {
      private SellerFragmentSubcomponentImpl(SellerFragment fragment) {

      }

      @Override
      public void inject(SellerFragment fragment) {

      }
    }

    private final class SellerFragmentSubcomponentBuilder extends PagesModule_ProvideSellerFragment.SellerFragmentSubcomponent.Builder {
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
  }

  /**
   * Entry point for the region picker. The page and fragment subcomponents above can only be
   * reached through the object this builder creates.
   */
  private final class RegionTreePickerActivitySubcomponentBuilder extends ActivityModule_RegionTreePickerActivity.RegionTreePickerActivitySubcomponent.Builder {
    private RegionTreePickerActivity seedInstance;

    @Override
    public void seedInstance(RegionTreePickerActivity instance) {
      // Rejects null at once, so the build() check below can only fail when seedInstance was never
      // called.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivityModule_RegionTreePickerActivity.RegionTreePickerActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, RegionTreePickerActivity.class);
      return new RegionTreePickerActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * The constructor ignores the activity and inject does nothing. The range picker gets no members
   * from this component.
   */
  private final class RangeFilterPickerActivitySubcomponentImpl implements ActivityModule_RangeFilterPickerActivity.RangeFilterPickerActivitySubcomponent {
    private RangeFilterPickerActivitySubcomponentImpl(RangeFilterPickerActivity activity) {

    }

    @Override
    public void inject(RangeFilterPickerActivity activity) {

    }
  }

  private final class RangeFilterPickerActivitySubcomponentBuilder extends ActivityModule_RangeFilterPickerActivity.RangeFilterPickerActivitySubcomponent.Builder {
    private RangeFilterPickerActivity seedInstance;
  }
}
