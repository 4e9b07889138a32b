/*
 * Gives ProSalesStepsFragment its own injector subcomponent and contributes that subcomponent's
 * builder to the multibound factory map, keyed by the fragment's class.
 */
package ng.jiji.app.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ng.jiji.app.ui.pro_sales.steps.ProSalesStepsFragment;

@Module(subcomponents = PagesModule_ProvideProSalesStepsPage.ProSalesStepsFragmentSubcomponent.class)
public abstract class PagesModule_ProvideProSalesStepsPage {
    private PagesModule_ProvideProSalesStepsPage() {}

    @Binds
    @IntoMap
    @ClassKey(ProSalesStepsFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ProSalesStepsFragmentSubcomponent.Builder builder);

    /**
     * No modules or scope are declared, so a new subcomponent is built per injection and all
     * dependencies come from the parent component.
     */
    @Subcomponent
    public interface ProSalesStepsFragmentSubcomponent extends AndroidInjector<ProSalesStepsFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ProSalesStepsFragment> {}
    }
}
