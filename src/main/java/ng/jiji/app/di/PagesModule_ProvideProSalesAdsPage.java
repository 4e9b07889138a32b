/*
 * Supplies member injection for ProSalesAdsFragment by adding its subcomponent builder to the
 * class-keyed map of injector factories held by the parent component.
 */
package ng.jiji.app.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ng.jiji.app.ui.pro_sales.ads.ProSalesAdsFragment;

@Module(subcomponents = PagesModule_ProvideProSalesAdsPage.ProSalesAdsFragmentSubcomponent.class)
public abstract class PagesModule_ProvideProSalesAdsPage {
    private PagesModule_ProvideProSalesAdsPage() {}

    @Binds
    @IntoMap
    @ClassKey(ProSalesAdsFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ProSalesAdsFragmentSubcomponent.Builder builder);

    /**
     * Inherits inject(instance), which fills ProSalesAdsFragment's injectable members from the
     * parent graph.
     */
    @Subcomponent
    public interface ProSalesAdsFragmentSubcomponent extends AndroidInjector<ProSalesAdsFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ProSalesAdsFragment> {}
    }
}
