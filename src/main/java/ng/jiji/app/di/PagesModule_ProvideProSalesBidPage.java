/*
 * Wires ProSalesBidFragment into dagger-android: a subcomponent injects it, and this module
 * contributes the subcomponent's builder as the map value under the fragment's class.
 */
package ng.jiji.app.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ng.jiji.app.ui.pro_sales.bid.ProSalesBidFragment;

@Module(subcomponents = PagesModule_ProvideProSalesBidPage.ProSalesBidFragmentSubcomponent.class)
public abstract class PagesModule_ProvideProSalesBidPage {
    private PagesModule_ProvideProSalesBidPage() {}

    /**
     * Looked up by the fragment's runtime class when it requests injection. The returned builder
     * seeds the fragment, builds the subcomponent and injects the fragment.
     */
    @Binds
    @IntoMap
    @ClassKey(ProSalesBidFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ProSalesBidFragmentSubcomponent.Builder builder);

    @Subcomponent
    public interface ProSalesBidFragmentSubcomponent extends AndroidInjector<ProSalesBidFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ProSalesBidFragment> {}
    }
}
