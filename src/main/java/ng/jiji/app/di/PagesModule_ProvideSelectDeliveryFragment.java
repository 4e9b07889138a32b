/*
 * Connects SelectDeliveryOptionsFragment to the dispatching injector: a subcomponent typed to that
 * fragment is declared, and its builder is added to the parent's class-keyed injector factory map.
 */
package ng.jiji.app.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ng.jiji.app.ui.post_ad_delivery.SelectDeliveryOptionsFragment;

@Module(subcomponents = PagesModule_ProvideSelectDeliveryFragment.SelectDeliveryOptionsFragmentSubcomponent.class)
public abstract class PagesModule_ProvideSelectDeliveryFragment {
    private PagesModule_ProvideSelectDeliveryFragment() {}

    /**
     * The module's name differs from the fragment's, but the key is SelectDeliveryOptionsFragment,
     * and only that exact runtime class resolves to this factory.
     */
    @Binds
    @IntoMap
    @ClassKey(SelectDeliveryOptionsFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SelectDeliveryOptionsFragmentSubcomponent.Builder builder);

    @Subcomponent
    public interface SelectDeliveryOptionsFragmentSubcomponent extends AndroidInjector<SelectDeliveryOptionsFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<SelectDeliveryOptionsFragment> {}
    }
}
