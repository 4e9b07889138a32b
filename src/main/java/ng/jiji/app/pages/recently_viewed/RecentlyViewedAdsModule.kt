/*
 * Dagger bindings that let the presenter receive the model and the page through their interfaces.
 */
package ng.jiji.app.pages.recently_viewed

import dagger.Binds
import dagger.Module

@Module
abstract class RecentlyViewedAdsModule {

    @Binds
    abstract fun provideRecentlyViewedAdsModel(view: RecentlyViewedAdsModel): IRecentlyViewedAdsModel

    @Binds
    abstract fun provideRecentlyViewedAdsView(view: RecentlyViewedAdsPage): RecentlyViewedAdsPresenter.IView
}
