/*
 * Supplies the injector factory used for LeadsPage by pairing a subcomponent for that page with a
 * map binding keyed on its class.
 */
package ng.jiji.app.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ng.jiji.app.pages.profile.leads.LeadsPage;

@Module(subcomponents = PagesModule_ProvideLeadsPage.LeadsPageSubcomponent.class)
public abstract class PagesModule_ProvideLeadsPage {
    private PagesModule_ProvideLeadsPage() {}

    /**
     * The lookup uses the instance's runtime class, so a subclass of LeadsPage would not match
     * this key.
     */
    @Binds
    @IntoMap
    @ClassKey(LeadsPage.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LeadsPageSubcomponent.Builder builder);

    @Subcomponent
    public interface LeadsPageSubcomponent extends AndroidInjector<LeadsPage> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<LeadsPage> {}
    }
}
