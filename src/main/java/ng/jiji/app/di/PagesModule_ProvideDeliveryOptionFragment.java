/*
 * Registers DeliveryOptionFragment, the singular-named class distinct from
 * DeliveryOptionsFragment, for class-keyed injection. Its subcomponent builder is bound into the
 * injector-factory map under its own class.
 */
package ng.jiji.app.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ng.jiji.app.ui.settings.business_details.delivery_option.DeliveryOptionFragment;

@Module(subcomponents = PagesModule_ProvideDeliveryOptionFragment.DeliveryOptionFragmentSubcomponent.class)
public abstract class PagesModule_ProvideDeliveryOptionFragment {
    private PagesModule_ProvideDeliveryOptionFragment() {}

    /**
     * The two delivery fragments need separate entries because the map key is the exact class.
     */
    @Binds
    @IntoMap
    @ClassKey(DeliveryOptionFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DeliveryOptionFragmentSubcomponent.Builder builder);

    @Subcomponent
    public interface DeliveryOptionFragmentSubcomponent extends AndroidInjector<DeliveryOptionFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<DeliveryOptionFragment> {}
    }
}
