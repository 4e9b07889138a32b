/*
 * Connects PhoneAddConfirmSmsFragment to Dagger's dispatching injector: a subcomponent for the
 * fragment is declared, and its builder is added to the class-keyed factory map that the injector
 * consults.
 */
package ng.jiji.app.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ng.jiji.app.ui.settings.phone_numbers.add.confirm.sms.PhoneAddConfirmSmsFragment;

@Module(subcomponents = PagesModule_ProvidePhoneAddConfirmSmsFragment.PhoneAddConfirmSmsFragmentSubcomponent.class)
public abstract class PagesModule_ProvidePhoneAddConfirmSmsFragment {
    private PagesModule_ProvidePhoneAddConfirmSmsFragment() {}

    @Binds
    @IntoMap
    @ClassKey(PhoneAddConfirmSmsFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PhoneAddConfirmSmsFragmentSubcomponent.Builder builder);

    @Subcomponent
    public interface PhoneAddConfirmSmsFragmentSubcomponent extends AndroidInjector<PhoneAddConfirmSmsFragment> {
        /**
         * Kept abstract so Dagger can implement it. create(instance) seeds the fragment before
         * build, which makes the fragment itself a binding inside the subcomponent.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<PhoneAddConfirmSmsFragment> {}
    }
}
