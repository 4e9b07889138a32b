/*
 * Contributes the injector factory for PhoneNumbersFragment: this subcomponent's builder goes into
 * the class-keyed map that the dispatching injector searches when the fragment requests injection.
 */
package ng.jiji.app.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ng.jiji.app.ui.settings.phone_numbers.PhoneNumbersFragment;

@Module(subcomponents = PagesModule_ProvidePhoneNumbersFragment.PhoneNumbersFragmentSubcomponent.class)
public abstract class PagesModule_ProvidePhoneNumbersFragment {
    private PagesModule_ProvidePhoneNumbersFragment() {}

    @Binds
    @IntoMap
    @ClassKey(PhoneNumbersFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PhoneNumbersFragmentSubcomponent.Builder builder);

    /**
     * Each inject builds a new subcomponent, seeds the fragment and fills its fields from parent
     * bindings.
     */
    @Subcomponent
    public interface PhoneNumbersFragmentSubcomponent extends AndroidInjector<PhoneNumbersFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<PhoneNumbersFragment> {}
    }
}
