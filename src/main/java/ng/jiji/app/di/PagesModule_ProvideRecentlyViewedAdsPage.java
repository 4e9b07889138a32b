/*
 * Gives RecentlyViewedAdsPage its own Dagger subcomponent and registers that subcomponent's
 * builder, keyed by the page class, so a dispatching injector can find it and inject the page's
 * fields. The entry exists only when a parent component installs this module.
 */
package ng.jiji.app.di;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ng.jiji.app.pages.recently_viewed.RecentlyViewedAdsModule;
import ng.jiji.app.pages.recently_viewed.RecentlyViewedAdsPage;

@dagger.Module(subcomponents = PagesModule_ProvideRecentlyViewedAdsPage.RecentlyViewedAdsPageSubcomponent.class)
public abstract class PagesModule_ProvideRecentlyViewedAdsPage {
  private PagesModule_ProvideRecentlyViewedAdsPage() {}

  @Binds
  @IntoMap
  @ClassKey(RecentlyViewedAdsPage.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RecentlyViewedAdsPageSubcomponent.Builder builder);

  /**
   * RecentlyViewedAdsModule's bindings are visible only inside this page's subcomponent, not in
   * the parent graph.
   */
  @Subcomponent(modules = RecentlyViewedAdsModule.class)
  public interface RecentlyViewedAdsPageSubcomponent extends AndroidInjector<RecentlyViewedAdsPage> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<RecentlyViewedAdsPage> {}
  }
}
