/*
 * Makes SellOnlineFragment injectable by declaring a subcomponent for it and binding that
 * subcomponent's builder into the map of injector factories under SellOnlineFragment's class.
 */
package ng.jiji.app.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ng.jiji.app.ui.info.sell_online.SellOnlineFragment;

@Module(subcomponents = PagesModule_ProvideSellOnlineFragment.SellOnlineFragmentSubcomponent.class)
public abstract class PagesModule_ProvideSellOnlineFragment {
    private PagesModule_ProvideSellOnlineFragment() {}

    @Binds
    @IntoMap
    @ClassKey(SellOnlineFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SellOnlineFragmentSubcomponent.Builder builder);

    /**
     * No scope is declared, so each inject call builds a new subcomponent that draws all
     * dependencies from the parent graph.
     */
    @Subcomponent
    public interface SellOnlineFragmentSubcomponent extends AndroidInjector<SellOnlineFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<SellOnlineFragment> {}
    }
}
