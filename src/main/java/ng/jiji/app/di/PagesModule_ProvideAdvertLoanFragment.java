/*
 * Makes AdvertLoanFragment injectable by class. Its subcomponent builder is bound into the
 * injector-factory map with AdvertLoanFragment.class as key.
 */
package ng.jiji.app.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ng.jiji.app.ui.loan.AdvertLoanFragment;

@Module(subcomponents = PagesModule_ProvideAdvertLoanFragment.AdvertLoanFragmentSubcomponent.class)
public abstract class PagesModule_ProvideAdvertLoanFragment {
    private PagesModule_ProvideAdvertLoanFragment() {}

    @Binds
    @IntoMap
    @ClassKey(AdvertLoanFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AdvertLoanFragmentSubcomponent.Builder builder);

    /**
     * Has no modules, so only bindings from the parent graph reach the fragment.
     */
    @Subcomponent
    public interface AdvertLoanFragmentSubcomponent extends AndroidInjector<AdvertLoanFragment> {
        /**
         * The builder takes the fragment instance before building the subcomponent that injects
         * it.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<AdvertLoanFragment> {}
    }
}
