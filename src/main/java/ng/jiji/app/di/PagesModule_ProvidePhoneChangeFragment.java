/*
 * Declares how PhoneChangeFragment gets its dependencies: a subcomponent injects it, and the
 * builder for that subcomponent is registered in the class-keyed injector factory map.
 */
package ng.jiji.app.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ng.jiji.app.ui.settings.phone_numbers.change.PhoneChangeFragment;

@Module(subcomponents = PagesModule_ProvidePhoneChangeFragment.PhoneChangeFragmentSubcomponent.class)
public abstract class PagesModule_ProvidePhoneChangeFragment {
    private PagesModule_ProvidePhoneChangeFragment() {}

    /**
     * Without this binding, injecting PhoneChangeFragment throws at runtime, since the dispatching
     * injector finds no factory for its class.
     */
    @Binds
    @IntoMap
    @ClassKey(PhoneChangeFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PhoneChangeFragmentSubcomponent.Builder builder);

    @Subcomponent
    public interface PhoneChangeFragmentSubcomponent extends AndroidInjector<PhoneChangeFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<PhoneChangeFragment> {}
    }
}
