/*
 * Binds the subcomponent that injects ProSalesTipsFragment into the parent component's map of
 * injector factories, with ProSalesTipsFragment's class as the key.
 */
package ng.jiji.app.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ng.jiji.app.ui.pro_sales.guides.tips.ProSalesTipsFragment;

@Module(subcomponents = PagesModule_ProvideProSalesTipPage.ProSalesTipsFragmentSubcomponent.class)
public abstract class PagesModule_ProvideProSalesTipPage {
    private PagesModule_ProvideProSalesTipPage() {}

    /**
     * The module name says Tip, singular, while the key is ProSalesTipsFragment. Only the key
     * decides which fragment this factory serves.
     */
    @Binds
    @IntoMap
    @ClassKey(ProSalesTipsFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ProSalesTipsFragmentSubcomponent.Builder builder);

    @Subcomponent
    public interface ProSalesTipsFragmentSubcomponent extends AndroidInjector<ProSalesTipsFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ProSalesTipsFragment> {}
    }
}
