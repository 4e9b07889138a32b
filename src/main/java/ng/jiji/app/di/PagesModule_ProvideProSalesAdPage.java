/*
 * Registers ProSalesAdFragment with the dispatching injector by declaring a subcomponent for it
 * and binding that subcomponent's builder under its class key.
 */
package ng.jiji.app.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ng.jiji.app.ui.pro_sales.ad.ProSalesAdFragment;

@Module(subcomponents = PagesModule_ProvideProSalesAdPage.ProSalesAdFragmentSubcomponent.class)
public abstract class PagesModule_ProvideProSalesAdPage {
    private PagesModule_ProvideProSalesAdPage() {}

    /**
     * The module is named for a page, but the ClassKey binds ProSalesAdFragment. The key alone
     * controls which class this factory serves.
     */
    @Binds
    @IntoMap
    @ClassKey(ProSalesAdFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ProSalesAdFragmentSubcomponent.Builder builder);

    @Subcomponent
    public interface ProSalesAdFragmentSubcomponent extends AndroidInjector<ProSalesAdFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ProSalesAdFragment> {}
    }
}
