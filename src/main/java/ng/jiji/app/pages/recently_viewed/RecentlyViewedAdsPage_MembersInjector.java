/*
 * Assigns a RecentlyViewedAdsPresenter to an existing RecentlyViewedAdsPage through a field, not
 * the constructor. injectMembers takes the presenter from the provider and hands it to
 * injectPresenter.
 */
package ng.jiji.app.pages.recently_viewed;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecentlyViewedAdsPage_MembersInjector implements MembersInjector<RecentlyViewedAdsPage> {
  private final Provider<RecentlyViewedAdsPresenter> presenterProvider;

  public RecentlyViewedAdsPage_MembersInjector(Provider<RecentlyViewedAdsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RecentlyViewedAdsPage> create(Provider<RecentlyViewedAdsPresenter> presenterProvider) {
    return new RecentlyViewedAdsPage_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RecentlyViewedAdsPage instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the field directly, so the page's presenter field must stay visible to this package.
   */
  public static void injectPresenter(RecentlyViewedAdsPage instance,
      RecentlyViewedAdsPresenter presenter) {
    instance.presenter = presenter;
  }
}
