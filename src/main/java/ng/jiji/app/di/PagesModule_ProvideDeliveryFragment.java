/*
 * Makes DeliveryOptionsFragment injectable by class. Despite the shorter module name, the key is
 * DeliveryOptionsFragment.class, and the stored factory is the subcomponent builder.
 */
package ng.jiji.app.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ng.jiji.app.ui.settings.business_details.delivery_options.DeliveryOptionsFragment;

@Module(subcomponents = PagesModule_ProvideDeliveryFragment.DeliveryOptionsFragmentSubcomponent.class)
public abstract class PagesModule_ProvideDeliveryFragment {
    private PagesModule_ProvideDeliveryFragment() {}

    @Binds
    @IntoMap
    @ClassKey(DeliveryOptionsFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DeliveryOptionsFragmentSubcomponent.Builder builder);

    /**
     * No modules are installed, so only enclosing-graph bindings reach this fragment.
     */
    @Subcomponent
    public interface DeliveryOptionsFragmentSubcomponent extends AndroidInjector<DeliveryOptionsFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<DeliveryOptionsFragment> {}
    }
}
