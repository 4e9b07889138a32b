/*
 * Adds LeaveFeedbackFragment to the class-keyed injector factories: its subcomponent performs
 * member injection, and its builder is what the dispatching injector retrieves and calls create
 * on.
 */
package ng.jiji.app.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ng.jiji.app.pages.opinions.create.LeaveFeedbackFragment;

@Module(subcomponents = PagesModule_ProvideLeaveFeedbackFragment.LeaveFeedbackFragmentSubcomponent.class)
public abstract class PagesModule_ProvideLeaveFeedbackFragment {
    private PagesModule_ProvideLeaveFeedbackFragment() {}

    @Binds
    @IntoMap
    @ClassKey(LeaveFeedbackFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LeaveFeedbackFragmentSubcomponent.Builder builder);

    /**
     * Inherits inject(instance) from AndroidInjector, which fills the fragment's injectable fields
     * from the parent graph.
     */
    @Subcomponent
    public interface LeaveFeedbackFragmentSubcomponent extends AndroidInjector<LeaveFeedbackFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<LeaveFeedbackFragment> {}
    }
}
