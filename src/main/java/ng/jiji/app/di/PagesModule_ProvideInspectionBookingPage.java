/*
 * Registers an injector for InspectionBookingPage: the nested subcomponent's builder is bound into
 * Dagger's class-keyed map of AndroidInjector factories, which the dispatching injector reads when
 * the page asks for injection.
 */
package ng.jiji.app.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ng.jiji.app.pages.auction.booking.ui.InspectionBookingPage;

@Module(subcomponents = PagesModule_ProvideInspectionBookingPage.InspectionBookingPageSubcomponent.class)
public abstract class PagesModule_ProvideInspectionBookingPage {
    private PagesModule_ProvideInspectionBookingPage() {}

    /**
     * The ClassKey must be unique within one component's map, so a second binding for
     * InspectionBookingPage there would fail the Dagger build as a duplicate key.
     */
    @Binds
    @IntoMap
    @ClassKey(InspectionBookingPage.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(InspectionBookingPageSubcomponent.Builder builder);

    @Subcomponent
    public interface InspectionBookingPageSubcomponent extends AndroidInjector<InspectionBookingPage> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<InspectionBookingPage> {}
    }
}
