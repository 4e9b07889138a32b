/*
 * Registers HomeFragment for class-keyed injection. Its subcomponent builder is bound into the
 * injector-factory map under HomeFragment.class.
 */
package ng.jiji.app.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ng.jiji.app.ui.home.HomeFragment;

@Module(subcomponents = PagesModule_ProvideHomeFragment.HomeFragmentSubcomponent.class)
public abstract class PagesModule_ProvideHomeFragment {
    private PagesModule_ProvideHomeFragment() {}

    @Binds
    @IntoMap
    @ClassKey(HomeFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(HomeFragmentSubcomponent.Builder builder);

    /**
     * Lists no modules, so the fragment is given only bindings from the enclosing graph.
     */
    @Subcomponent
    public interface HomeFragmentSubcomponent extends AndroidInjector<HomeFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<HomeFragment> {}
    }
}
