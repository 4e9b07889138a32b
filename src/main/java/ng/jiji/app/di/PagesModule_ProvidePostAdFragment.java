/*
 * Binds the subcomponent that injects PostAdFragment into the map of AndroidInjector factories,
 * keyed by PostAdFragment's class.
 */
package ng.jiji.app.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ng.jiji.app.ui.post_ad.PostAdFragment;

@Module(subcomponents = PagesModule_ProvidePostAdFragment.PostAdFragmentSubcomponent.class)
public abstract class PagesModule_ProvidePostAdFragment {
    private PagesModule_ProvidePostAdFragment() {}

    /**
     * A component holds one entry per class, so another module keying PostAdFragment in the same
     * component would fail the Dagger build.
     */
    @Binds
    @IntoMap
    @ClassKey(PostAdFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PostAdFragmentSubcomponent.Builder builder);

    @Subcomponent
    public interface PostAdFragmentSubcomponent extends AndroidInjector<PostAdFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<PostAdFragment> {}
    }
}
