/*
 * Wires DuplicateAccountPage into the class-keyed injector map. A module-less subcomponent is
 * declared, and its builder is stored as the factory for DuplicateAccountPage.class.
 */
package ng.jiji.app.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ng.jiji.app.pages.blocked_user.duplicate.view.DuplicateAccountPage;

@Module(subcomponents = PagesModule_ProvideDuplicateAccountPage.DuplicateAccountPageSubcomponent.class)
public abstract class PagesModule_ProvideDuplicateAccountPage {
    private PagesModule_ProvideDuplicateAccountPage() {}

    /**
     * Without this binding, injecting a DuplicateAccountPage by class lookup has no factory to
     * use.
     */
    @Binds
    @IntoMap
    @ClassKey(DuplicateAccountPage.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DuplicateAccountPageSubcomponent.Builder builder);

    @Subcomponent
    public interface DuplicateAccountPageSubcomponent extends AndroidInjector<DuplicateAccountPage> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<DuplicateAccountPage> {}
    }
}
