/*
 * Wires injection for PhoneChangeConfirmCallFragment: the module names a subcomponent typed to
 * that fragment and contributes that subcomponent's builder to the map of AndroidInjector
 * factories, under the fragment's class.
 */
package ng.jiji.app.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ng.jiji.app.ui.settings.phone_numbers.change.variants.confirm.call.PhoneChangeConfirmCallFragment;

@Module(subcomponents = PagesModule_ProvidePhoneChangeConfirmCallFragment.PhoneChangeConfirmCallFragmentSubcomponent.class)
public abstract class PagesModule_ProvidePhoneChangeConfirmCallFragment {
    /**
     * The module is never instantiated, because Dagger reads the abstract binding from the class.
     */
    private PagesModule_ProvidePhoneChangeConfirmCallFragment() {}

    @Binds
    @IntoMap
    @ClassKey(PhoneChangeConfirmCallFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PhoneChangeConfirmCallFragmentSubcomponent.Builder builder);

    /**
     * No scope is declared, so a new instance is built for every inject call.
     */
    @Subcomponent
    public interface PhoneChangeConfirmCallFragmentSubcomponent extends AndroidInjector<PhoneChangeConfirmCallFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<PhoneChangeConfirmCallFragment> {}
    }
}
