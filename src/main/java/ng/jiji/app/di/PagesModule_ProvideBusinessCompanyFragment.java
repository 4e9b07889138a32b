/*
 * Registers BusinessCompanyFragment for class-keyed injection. The module declares a subcomponent
 * for the fragment and binds its builder into the injector-factory map under
 * BusinessCompanyFragment.class.
 */
package ng.jiji.app.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ng.jiji.app.ui.settings.business_details.company.BusinessCompanyFragment;

@Module(subcomponents = PagesModule_ProvideBusinessCompanyFragment.BusinessCompanyFragmentSubcomponent.class)
public abstract class PagesModule_ProvideBusinessCompanyFragment {
    private PagesModule_ProvideBusinessCompanyFragment() {}

    @Binds
    @IntoMap
    @ClassKey(BusinessCompanyFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BusinessCompanyFragmentSubcomponent.Builder builder);

    /**
     * Adds no modules, so the fragment sees only parent-graph bindings.
     */
    @Subcomponent
    public interface BusinessCompanyFragmentSubcomponent extends AndroidInjector<BusinessCompanyFragment> {
        /**
         * The builder takes the fragment instance before building its injector.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<BusinessCompanyFragment> {}
    }
}
