/*
 * Contributes an AndroidInjector for InspectionsPage to the parent component by binding this
 * module's subcomponent builder into the class-keyed injector factory map.
 */
package ng.jiji.app.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ng.jiji.app.pages.auction.inspections.ui.InspectionsPage;

@Module(subcomponents = PagesModule_ProvideInspectionsPage.InspectionsPageSubcomponent.class)
public abstract class PagesModule_ProvideInspectionsPage {
    private PagesModule_ProvideInspectionsPage() {}

    @Binds
    @IntoMap
    @ClassKey(InspectionsPage.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(InspectionsPageSubcomponent.Builder builder);

    @Subcomponent
    public interface InspectionsPageSubcomponent extends AndroidInjector<InspectionsPage> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<InspectionsPage> {}
    }
}
