/*
 * Makes FeedbackSettingsFragment injectable through the class-keyed injector map. The module
 * declares a subcomponent for it and binds the subcomponent's builder under
 * FeedbackSettingsFragment.class.
 */
package ng.jiji.app.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ng.jiji.app.pages.settings.feedback.FeedbackSettingsFragment;

@Module(subcomponents = PagesModule_ProvideFeedbackSettingsFragment.FeedbackSettingsFragmentSubcomponent.class)
public abstract class PagesModule_ProvideFeedbackSettingsFragment {
    private PagesModule_ProvideFeedbackSettingsFragment() {}

    @Binds
    @IntoMap
    @ClassKey(FeedbackSettingsFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FeedbackSettingsFragmentSubcomponent.Builder builder);

    /**
     * Declares no modules, so the fragment sees only bindings from the graph this module is
     * installed in.
     */
    @Subcomponent
    public interface FeedbackSettingsFragmentSubcomponent extends AndroidInjector<FeedbackSettingsFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<FeedbackSettingsFragment> {}
    }
}
