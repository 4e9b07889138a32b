/*
 * Makes PayCashPage injectable by contributing a builder for its own subcomponent to the parent's
 * map of injector factories, keyed by the page class.
 */
package ng.jiji.app.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ng.jiji.app.pages.premium.paycash.PayCashPage;

@Module(subcomponents = PagesModule_ProvidePayCashPage.PayCashPageSubcomponent.class)
public abstract class PagesModule_ProvidePayCashPage {
    private PagesModule_ProvidePayCashPage() {}

    @Binds
    @IntoMap
    @ClassKey(PayCashPage.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PayCashPageSubcomponent.Builder builder);

    /**
     * Declares no modules, so PayCashPage's fields resolve only against bindings that the parent
     * component exposes.
     */
    @Subcomponent
    public interface PayCashPageSubcomponent extends AndroidInjector<PayCashPage> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<PayCashPage> {}
    }
}
