/*
 * Registers the subcomponent that injects PaymentFragment and binds its builder into the
 * multibound AndroidInjector factory map under that fragment's class.
 */
package ng.jiji.app.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ng.jiji.app.ui.payment.PaymentFragment;

@Module(subcomponents = PagesModule_ProvidePaymentFragment.PaymentFragmentSubcomponent.class)
public abstract class PagesModule_ProvidePaymentFragment {
    private PagesModule_ProvidePaymentFragment() {}

    /**
     * Duplicate ClassKey entries in one component are a build error, so PaymentFragment must be
     * bound by exactly one module there.
     */
    @Binds
    @IntoMap
    @ClassKey(PaymentFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PaymentFragmentSubcomponent.Builder builder);

    @Subcomponent
    public interface PaymentFragmentSubcomponent extends AndroidInjector<PaymentFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<PaymentFragment> {}
    }
}
