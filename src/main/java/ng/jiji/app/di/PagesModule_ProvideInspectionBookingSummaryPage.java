/*
 * Lets InspectionBookingSummaryPage receive its fields through Dagger: the module declares a
 * subcomponent for that page and publishes its builder in the multibound factory map, keyed by the
 * page class.
 */
package ng.jiji.app.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ng.jiji.app.pages.auction.summary.ui.InspectionBookingSummaryPage;

@Module(subcomponents = PagesModule_ProvideInspectionBookingSummaryPage.InspectionBookingSummaryPageSubcomponent.class)
public abstract class PagesModule_ProvideInspectionBookingSummaryPage {
    private PagesModule_ProvideInspectionBookingSummaryPage() {}

    /**
     * The lookup uses the page's exact runtime class, so a subclass would need its own key. The
     * builder found here seeds the page instance, builds the subcomponent and injects it.
     */
    @Binds
    @IntoMap
    @ClassKey(InspectionBookingSummaryPage.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(InspectionBookingSummaryPageSubcomponent.Builder builder);

    @Subcomponent
    public interface InspectionBookingSummaryPageSubcomponent extends AndroidInjector<InspectionBookingSummaryPage> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<InspectionBookingSummaryPage> {}
    }
}
