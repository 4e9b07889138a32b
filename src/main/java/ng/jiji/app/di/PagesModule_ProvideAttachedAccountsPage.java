/*
 * Registers UserAttachedAccountsPage with dagger-android by putting the Builder of a subcomponent
 * that installs UserAttachedAccountsModule into the injector-factory map under the page's class.
 * When the page is injected, the dispatcher looks up its runtime class and gets a fresh Builder.
 * It then seeds the page instance and builds the subcomponent, which fills the page's fields.
 */
package ng.jiji.app.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ng.jiji.app.pages.settings.attach_accounts.UserAttachedAccountsModule;
import ng.jiji.app.pages.settings.attach_accounts.UserAttachedAccountsPage;

@Module(subcomponents = PagesModule_ProvideAttachedAccountsPage.UserAttachedAccountsPageSubcomponent.class)
public abstract class PagesModule_ProvideAttachedAccountsPage {
    private PagesModule_ProvideAttachedAccountsPage() {}

    @Binds
    @IntoMap
    @ClassKey(UserAttachedAccountsPage.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(UserAttachedAccountsPageSubcomponent.Builder builder);

    @Subcomponent(modules = UserAttachedAccountsModule.class)
    public interface UserAttachedAccountsPageSubcomponent extends AndroidInjector<UserAttachedAccountsPage> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<UserAttachedAccountsPage> {}
    }
}
