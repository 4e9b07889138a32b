/*
 * Wires SellerFragment into dagger.android injection. The abstract binding puts this file's
 * subcomponent builder into the multibound map of AndroidInjector factories, keyed by the
 * SellerFragment class, so the fragment's injector is looked up by its class at injection time.
 */
package ng.jiji.app.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ng.jiji.app.ui.seller.SellerFragment;

@Module(subcomponents = PagesModule_ProvideSellerFragment.SellerFragmentSubcomponent.class)
public abstract class PagesModule_ProvideSellerFragment {
    /**
     * The private constructor stops instances; Dagger only reads the annotations.
     */
    private PagesModule_ProvideSellerFragment() {}

    @Binds
    @IntoMap
    @ClassKey(SellerFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SellerFragmentSubcomponent.Builder builder);

    @Subcomponent
    public interface SellerFragmentSubcomponent extends AndroidInjector<SellerFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<SellerFragment> {}
    }
}
