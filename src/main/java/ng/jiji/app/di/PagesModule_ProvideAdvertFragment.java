/*
 * Makes AdvertFragment injectable by class lookup, binding its subcomponent builder into the
 * injector-factory map under AdvertFragment.class.
 */
package ng.jiji.app.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ng.jiji.app.di.module.ViewModelModule;
import ng.jiji.app.ui.advert.AdvertFragment;

@Module(subcomponents = PagesModule_ProvideAdvertFragment.AdvertFragmentSubcomponent.class)
public abstract class PagesModule_ProvideAdvertFragment {
    private PagesModule_ProvideAdvertFragment() {}

    @Binds
    @IntoMap
    @ClassKey(AdvertFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AdvertFragmentSubcomponent.Builder builder);

    /**
     * Installs ViewModelModule inside this subcomponent, so its bindings are created within the
     * graph built for each AdvertFragment injection.
     */
    @Subcomponent(modules = ViewModelModule.class)
    public interface AdvertFragmentSubcomponent extends AndroidInjector<AdvertFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<AdvertFragment> {}
    }
}
