/*
 * Makes PhoneConfirmFragment injectable through dagger-android by defining its subcomponent and
 * contributing that subcomponent's builder as the factory stored under the fragment's class.
 */
package ng.jiji.app.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ng.jiji.app.ui.settings.phone_numbers.confirm.PhoneConfirmFragment;

@Module(subcomponents = PagesModule_ProvidePhoneConfirmFragment.PhoneConfirmFragmentSubcomponent.class)
public abstract class PagesModule_ProvidePhoneConfirmFragment {
    private PagesModule_ProvidePhoneConfirmFragment() {}

    @Binds
    @IntoMap
    @ClassKey(PhoneConfirmFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PhoneConfirmFragmentSubcomponent.Builder builder);

    @Subcomponent
    public interface PhoneConfirmFragmentSubcomponent extends AndroidInjector<PhoneConfirmFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<PhoneConfirmFragment> {}
    }
}
