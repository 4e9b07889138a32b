/*
 * Wires member injection for InspectionChecklistFragment by declaring a dedicated subcomponent and
 * contributing its builder to the map of injector factories keyed by class.
 */
package ng.jiji.app.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ng.jiji.app.pages.auction.checklist.InspectionChecklistFragment;

@Module(subcomponents = PagesModule_ProvideInspectionChecklistPage.InspectionChecklistFragmentSubcomponent.class)
public abstract class PagesModule_ProvideInspectionChecklistPage {
    /**
     * The module holds only abstract bindings, so Dagger never needs an instance of it, and the
     * private constructor keeps one from being made.
     */
    private PagesModule_ProvideInspectionChecklistPage() {}

    @Binds
    @IntoMap
    @ClassKey(InspectionChecklistFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(InspectionChecklistFragmentSubcomponent.Builder builder);

    /**
     * This subcomponent has no modules of its own, so the fragment can use only bindings visible
     * from the parent component.
     */
    @Subcomponent
    public interface InspectionChecklistFragmentSubcomponent extends AndroidInjector<InspectionChecklistFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<InspectionChecklistFragment> {}
    }
}
