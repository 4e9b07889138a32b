/*
 * Registers injection for ProSalesGuidesFragment by declaring its subcomponent and binding that
 * subcomponent's builder under the fragment class in the injector factory map.
 */
package ng.jiji.app.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ng.jiji.app.ui.pro_sales.guides.ProSalesGuidesFragment;

@Module(subcomponents = PagesModule_ProvideProSalesTipsPage.ProSalesGuidesFragmentSubcomponent.class)
public abstract class PagesModule_ProvideProSalesTipsPage {
    private PagesModule_ProvideProSalesTipsPage() {}

    /**
     * The module name mentions tips, but the ClassKey is ProSalesGuidesFragment. The key, not the
     * module name, decides the map entry.
     */
    @Binds
    @IntoMap
    @ClassKey(ProSalesGuidesFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ProSalesGuidesFragmentSubcomponent.Builder builder);

    @Subcomponent
    public interface ProSalesGuidesFragmentSubcomponent extends AndroidInjector<ProSalesGuidesFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ProSalesGuidesFragment> {}
    }
}
