/*
 * Registers FaqFragment for class-keyed injection. Its subcomponent builder is bound into the
 * injector-factory map under FaqFragment.class.
 */
package ng.jiji.app.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ng.jiji.app.ui.faq.FaqFragment;

@Module(subcomponents = PagesModule_ProvideFaqFragment.FaqFragmentSubcomponent.class)
public abstract class PagesModule_ProvideFaqFragment {
    private PagesModule_ProvideFaqFragment() {}

    @Binds
    @IntoMap
    @ClassKey(FaqFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FaqFragmentSubcomponent.Builder builder);

    /**
     * Has no modules, so the fragment gets only parent-graph bindings.
     */
    @Subcomponent
    public interface FaqFragmentSubcomponent extends AndroidInjector<FaqFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<FaqFragment> {}
    }
}
