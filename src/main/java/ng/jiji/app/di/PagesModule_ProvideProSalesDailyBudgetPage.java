/*
 * Makes ProSalesDailyBudgetFragment injectable by declaring its own subcomponent and registering
 * that subcomponent's builder in the parent component's map of injector factories, keyed by the
 * fragment class.
 */
package ng.jiji.app.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ng.jiji.app.ui.pro_sales.daily_budget.ProSalesDailyBudgetFragment;

@Module(subcomponents = PagesModule_ProvideProSalesDailyBudgetPage.ProSalesDailyBudgetFragmentSubcomponent.class)
public abstract class PagesModule_ProvideProSalesDailyBudgetPage {
    private PagesModule_ProvideProSalesDailyBudgetPage() {}

    @Binds
    @IntoMap
    @ClassKey(ProSalesDailyBudgetFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ProSalesDailyBudgetFragmentSubcomponent.Builder builder);

    @Subcomponent
    public interface ProSalesDailyBudgetFragmentSubcomponent extends AndroidInjector<ProSalesDailyBudgetFragment> {
        /**
         * Dagger implements this abstract builder. create(instance) seeds the fragment and builds
         * the subcomponent, and the injector then injects the fragment.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ProSalesDailyBudgetFragment> {}
    }
}
