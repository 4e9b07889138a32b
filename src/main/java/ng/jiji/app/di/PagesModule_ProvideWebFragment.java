/*
 * Registers the injector for WebFragment. The subcomponent builder goes into the multibound
 * AndroidInjector factory map, keyed by WebFragment's class, so dagger.android finds it from the
 * fragment's class.
 */
package ng.jiji.app.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ng.jiji.app.ui.web.WebFragment;

@Module(subcomponents = PagesModule_ProvideWebFragment.WebFragmentSubcomponent.class)
public abstract class PagesModule_ProvideWebFragment {
    private PagesModule_ProvideWebFragment() {}

    @Binds
    @IntoMap
    @ClassKey(WebFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(WebFragmentSubcomponent.Builder builder);

    @Subcomponent
    public interface WebFragmentSubcomponent extends AndroidInjector<WebFragment> {
        /**
         * The builder takes the WebFragment instance and produces the injector for it.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<WebFragment> {}
    }
}
