/*
 * Enables field injection for PhoneAddFragment by binding its subcomponent builder as the injector
 * factory stored under PhoneAddFragment.class.
 */
package ng.jiji.app.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ng.jiji.app.ui.settings.phone_numbers.add.PhoneAddFragment;

@Module(subcomponents = PagesModule_ProvidePhoneAddFragment.PhoneAddFragmentSubcomponent.class)
public abstract class PagesModule_ProvidePhoneAddFragment {
    private PagesModule_ProvidePhoneAddFragment() {}

    /**
     * When the fragment asks for injection, this entry is looked up and a builder is obtained. The
     * fragment is then seeded, and the built subcomponent's inject is called.
     */
    @Binds
    @IntoMap
    @ClassKey(PhoneAddFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PhoneAddFragmentSubcomponent.Builder builder);

    @Subcomponent
    public interface PhoneAddFragmentSubcomponent extends AndroidInjector<PhoneAddFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<PhoneAddFragment> {}
    }
}
