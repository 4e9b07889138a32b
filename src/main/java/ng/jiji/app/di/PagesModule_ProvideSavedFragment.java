/*
 * Registers SavedFragment for dagger-android injection, binding the builder of its dedicated
 * subcomponent as the map entry keyed by its class.
 */
package ng.jiji.app.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ng.jiji.app.ui.saved.SavedFragment;

@Module(subcomponents = PagesModule_ProvideSavedFragment.SavedFragmentSubcomponent.class)
public abstract class PagesModule_ProvideSavedFragment {
    private PagesModule_ProvideSavedFragment() {}

    @Binds
    @IntoMap
    @ClassKey(SavedFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SavedFragmentSubcomponent.Builder builder);

    /**
     * Inherits inject(instance), and with no modules of its own it resolves SavedFragment's
     * dependencies from the parent component.
     */
    @Subcomponent
    public interface SavedFragmentSubcomponent extends AndroidInjector<SavedFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<SavedFragment> {}
    }
}
