/*
 * Makes BalanceFragment injectable by class lookup. Its subcomponent builder is placed into the
 * injector-factory map with BalanceFragment.class as the key.
 */
package ng.jiji.app.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ng.jiji.app.ui.balance.BalanceFragment;

@Module(subcomponents = PagesModule_ProvideBalanceFragment.BalanceFragmentSubcomponent.class)
public abstract class PagesModule_ProvideBalanceFragment {
    private PagesModule_ProvideBalanceFragment() {}

    @Binds
    @IntoMap
    @ClassKey(BalanceFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BalanceFragmentSubcomponent.Builder builder);

    /**
     * Adds no modules of its own, so only enclosing-graph bindings reach the fragment.
     */
    @Subcomponent
    public interface BalanceFragmentSubcomponent extends AndroidInjector<BalanceFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<BalanceFragment> {}
    }
}
