/*
 * Wires BlockedUserPage into the class-keyed injector map. Its subcomponent builder is stored as
 * the factory for BlockedUserPage.class.
 */
package ng.jiji.app.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ng.jiji.app.pages.blocked_user.blocked.BlockedUserPage;

@Module(subcomponents = PagesModule_ProvideBlockedUserPage.BlockedUserPageSubcomponent.class)
public abstract class PagesModule_ProvideBlockedUserPage {
    private PagesModule_ProvideBlockedUserPage() {}

    @Binds
    @IntoMap
    @ClassKey(BlockedUserPage.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BlockedUserPageSubcomponent.Builder builder);

    /**
     * Lists no modules, so the page gets only bindings already present in the parent graph.
     */
    @Subcomponent
    public interface BlockedUserPageSubcomponent extends AndroidInjector<BlockedUserPage> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<BlockedUserPage> {}
    }
}
