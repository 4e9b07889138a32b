/*
 * Registers an injector for PhoneChangeVariantsFragment in the parent component's multibound map,
 * pairing the fragment's class key with the builder of the subcomponent declared here.
 */
package ng.jiji.app.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ng.jiji.app.ui.settings.phone_numbers.change.variants.PhoneChangeVariantsFragment;

@Module(subcomponents = PagesModule_ProvidePhoneChangeVariantsFragment.PhoneChangeVariantsFragmentSubcomponent.class)
public abstract class PagesModule_ProvidePhoneChangeVariantsFragment {
    private PagesModule_ProvidePhoneChangeVariantsFragment() {}

    /**
     * The dispatching injector looks up the instance's exact runtime class, so only
     * PhoneChangeVariantsFragment itself, not a subclass, resolves to this factory.
     */
    @Binds
    @IntoMap
    @ClassKey(PhoneChangeVariantsFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PhoneChangeVariantsFragmentSubcomponent.Builder builder);

    /**
     * Adds no bindings of its own, so everything injected comes from the parent graph.
     */
    @Subcomponent
    public interface PhoneChangeVariantsFragmentSubcomponent extends AndroidInjector<PhoneChangeVariantsFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<PhoneChangeVariantsFragment> {}
    }
}
