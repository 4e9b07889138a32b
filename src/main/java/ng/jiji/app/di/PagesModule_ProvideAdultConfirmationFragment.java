/*
 * Registers AdultConfirmationFragment for class-keyed injection. Its subcomponent builder is bound
 * into the injector-factory map under AdultConfirmationFragment.class, and each injection builds a
 * new subcomponent from it.
 */
package ng.jiji.app.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ng.jiji.app.ui.adultconfirmation.AdultConfirmationFragment;

@Module(subcomponents = PagesModule_ProvideAdultConfirmationFragment.AdultConfirmationFragmentSubcomponent.class)
public abstract class PagesModule_ProvideAdultConfirmationFragment {
    private PagesModule_ProvideAdultConfirmationFragment() {}

    @Binds
    @IntoMap
    @ClassKey(AdultConfirmationFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AdultConfirmationFragmentSubcomponent.Builder builder);

    /**
     * Declares no modules, so the fragment gets only bindings from the enclosing graph.
     */
    @Subcomponent
    public interface AdultConfirmationFragmentSubcomponent extends AndroidInjector<AdultConfirmationFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<AdultConfirmationFragment> {}
    }
}
