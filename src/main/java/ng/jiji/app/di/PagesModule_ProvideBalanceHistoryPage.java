/*
 * Registers BalanceHistoryPage for class-keyed injection. A subcomponent is declared for it, and
 * the subcomponent's builder is bound into the injector-factory map under
 * BalanceHistoryPage.class.
 */
package ng.jiji.app.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ng.jiji.app.pages.premium.mysubscription.balance_history.BalanceHistoryPage;

@Module(subcomponents = PagesModule_ProvideBalanceHistoryPage.BalanceHistoryPageSubcomponent.class)
public abstract class PagesModule_ProvideBalanceHistoryPage {
    private PagesModule_ProvideBalanceHistoryPage() {}

    /**
     * Without this entry, class-keyed injection of the page finds no factory.
     */
    @Binds
    @IntoMap
    @ClassKey(BalanceHistoryPage.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BalanceHistoryPageSubcomponent.Builder builder);

    /**
     * Declares no modules.
     */
    @Subcomponent
    public interface BalanceHistoryPageSubcomponent extends AndroidInjector<BalanceHistoryPage> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<BalanceHistoryPage> {}
    }
}
