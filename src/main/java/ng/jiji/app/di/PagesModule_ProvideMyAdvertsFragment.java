/*
 * Hooks MyAdsFragment into dagger-android injection by declaring its subcomponent and binding that
 * subcomponent's builder under the MyAdsFragment class key.
 */
package ng.jiji.app.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ng.jiji.app.ui.my_ads.MyAdsFragment;

@Module(subcomponents = PagesModule_ProvideMyAdvertsFragment.MyAdsFragmentSubcomponent.class)
public abstract class PagesModule_ProvideMyAdvertsFragment {
    private PagesModule_ProvideMyAdvertsFragment() {}

    /**
     * The module and method names differ from the fragment's name. Only the ClassKey decides which
     * instances this factory serves.
     */
    @Binds
    @IntoMap
    @ClassKey(MyAdsFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MyAdsFragmentSubcomponent.Builder builder);

    @Subcomponent
    public interface MyAdsFragmentSubcomponent extends AndroidInjector<MyAdsFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<MyAdsFragment> {}
    }
}
