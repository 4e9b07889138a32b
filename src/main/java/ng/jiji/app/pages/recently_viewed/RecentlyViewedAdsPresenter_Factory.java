/*
 * Creates RecentlyViewedAdsPresenter objects for Dagger from three providers: the view, the ads
 * model and a CTR tracker. get() asks each provider for a value in that fixed order and forwards
 * the values to newRecentlyViewedAdsPresenter. That method can also be called directly when the
 * dependencies are already at hand. Nothing is cached here, so every get() constructs a new
 * presenter.
 */
package ng.jiji.app.pages.recently_viewed;

import dagger.internal.Factory;

import javax.inject.Provider;

import ng.jiji.analytics.impressions.IListingCTRTracker;
import ng.jiji.app.pages.recently_viewed.RecentlyViewedAdsPresenter.IView;

public final class RecentlyViewedAdsPresenter_Factory implements Factory<RecentlyViewedAdsPresenter> {
  /**
   * IView is the view interface nested in RecentlyViewedAdsPresenter, bound like the other two
   * dependencies.
   */
  private final Provider<IView> viewProvider;

  private final Provider<IRecentlyViewedAdsModel> modelProvider;

  private final Provider<IListingCTRTracker> ctrTrackerProvider;

  public RecentlyViewedAdsPresenter_Factory(Provider<IView> viewProvider,
      Provider<IRecentlyViewedAdsModel> modelProvider,
      Provider<IListingCTRTracker> ctrTrackerProvider) {
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
    this.ctrTrackerProvider = ctrTrackerProvider;
  }

  @Override
  public RecentlyViewedAdsPresenter get() {
    return newRecentlyViewedAdsPresenter(viewProvider.get(), modelProvider.get(), ctrTrackerProvider.get());
  }

  public static RecentlyViewedAdsPresenter_Factory create(Provider<IView> viewProvider,
      Provider<IRecentlyViewedAdsModel> modelProvider,
      Provider<IListingCTRTracker> ctrTrackerProvider) {
    return new RecentlyViewedAdsPresenter_Factory(viewProvider, modelProvider, ctrTrackerProvider);
  }

  public static RecentlyViewedAdsPresenter newRecentlyViewedAdsPresenter(IView view,
      IRecentlyViewedAdsModel model, IListingCTRTracker ctrTracker) {
    return new RecentlyViewedAdsPresenter(view, model, ctrTracker);
  }
}
