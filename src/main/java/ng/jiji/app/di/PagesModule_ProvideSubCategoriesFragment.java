/*
 * Adds SubCategoriesFragment to the dagger.android injector map. The @Binds method places the
 * subcomponent builder in the map of AndroidInjector factories under the fragment's class key, and
 * the @Module annotation declares that subcomponent as a child of the including component.
 */
package ng.jiji.app.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ng.jiji.app.ui.home.sub_category.SubCategoriesFragment;

@Module(subcomponents = PagesModule_ProvideSubCategoriesFragment.SubCategoriesFragmentSubcomponent.class)
public abstract class PagesModule_ProvideSubCategoriesFragment {
    private PagesModule_ProvideSubCategoriesFragment() {}

    @Binds
    @IntoMap
    @ClassKey(SubCategoriesFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SubCategoriesFragmentSubcomponent.Builder builder);

    /**
     * The subcomponent inherits the parent's bindings, so the fragment can receive app-wide
     * objects.
     */
    @Subcomponent
    public interface SubCategoriesFragmentSubcomponent extends AndroidInjector<SubCategoriesFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<SubCategoriesFragment> {}
    }
}
