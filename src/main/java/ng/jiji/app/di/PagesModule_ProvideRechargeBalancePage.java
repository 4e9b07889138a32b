/*
 * Makes RechargeBalanceFragment injectable: the module declares a subcomponent for it and
 * contributes that subcomponent's builder to the class-keyed map that the dispatching injector
 * reads.
 */
package ng.jiji.app.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ng.jiji.app.ui.balance_recharge.RechargeBalanceFragment;

@Module(subcomponents = PagesModule_ProvideRechargeBalancePage.RechargeBalanceFragmentSubcomponent.class)
public abstract class PagesModule_ProvideRechargeBalancePage {
    private PagesModule_ProvideRechargeBalancePage() {}

    /**
     * The map is looked up by the fragment's exact runtime class. The builder found there seeds
     * the instance, builds the subcomponent and injects the fragment.
     */
    @Binds
    @IntoMap
    @ClassKey(RechargeBalanceFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RechargeBalanceFragmentSubcomponent.Builder builder);

    @Subcomponent
    public interface RechargeBalanceFragmentSubcomponent extends AndroidInjector<RechargeBalanceFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<RechargeBalanceFragment> {}
    }
}
