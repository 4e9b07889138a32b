/*
 * Registers AdvertLeadsPage for class-keyed injection. A subcomponent with no modules of its own
 * is declared, and its builder is placed into the injector-factory map under the page's class.
 */
package ng.jiji.app.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ng.jiji.app.pages.profile.leads_advert.AdvertLeadsPage;

@Module(subcomponents = PagesModule_ProvideAdvertLeadsPage.AdvertLeadsPageSubcomponent.class)
public abstract class PagesModule_ProvideAdvertLeadsPage {
    private PagesModule_ProvideAdvertLeadsPage() {}

    /**
     * Without this entry, injecting an AdvertLeadsPage through the class-keyed map finds no
     * factory.
     */
    @Binds
    @IntoMap
    @ClassKey(AdvertLeadsPage.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AdvertLeadsPageSubcomponent.Builder builder);

    @Subcomponent
    public interface AdvertLeadsPageSubcomponent extends AndroidInjector<AdvertLeadsPage> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<AdvertLeadsPage> {}
    }
}
