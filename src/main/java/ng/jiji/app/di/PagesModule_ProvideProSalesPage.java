/*
 * Registers the injector for ProSalesFragment: the nested subcomponent's builder is bound into the
 * class-keyed AndroidInjector factory map.
 */
package ng.jiji.app.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ng.jiji.app.ui.pro_sales.ProSalesFragment;

@Module(subcomponents = PagesModule_ProvideProSalesPage.ProSalesFragmentSubcomponent.class)
public abstract class PagesModule_ProvideProSalesPage {
    private PagesModule_ProvideProSalesPage() {}

    /**
     * Without this entry, dispatching injection of ProSalesFragment throws at runtime, because no
     * factory is registered for that class.
     */
    @Binds
    @IntoMap
    @ClassKey(ProSalesFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ProSalesFragmentSubcomponent.Builder builder);

    @Subcomponent
    public interface ProSalesFragmentSubcomponent extends AndroidInjector<ProSalesFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ProSalesFragment> {}
    }
}
