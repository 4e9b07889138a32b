/*
 * Makes RangeFilterPickerActivity injectable by class lookup. A subcomponent is declared for it,
 * and its builder is bound into the injector-factory map keyed by RangeFilterPickerActivity.class.
 */
package ng.jiji.app.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ng.jiji.app.pages.search_filters.range.RangeFilterPickerActivity;

@Module(subcomponents = ActivityModule_RangeFilterPickerActivity.RangeFilterPickerActivitySubcomponent.class)
public abstract class ActivityModule_RangeFilterPickerActivity {
    private ActivityModule_RangeFilterPickerActivity() {}

    /**
     * The map key is the concrete activity class, so a subclass of RangeFilterPickerActivity would
     * not match this entry.
     */
    @Binds
    @IntoMap
    @ClassKey(RangeFilterPickerActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RangeFilterPickerActivitySubcomponent.Builder builder);

    /**
     * Has no modules, so only parent-graph bindings reach the picker.
     */
    @Subcomponent
    public interface RangeFilterPickerActivitySubcomponent extends AndroidInjector<RangeFilterPickerActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<RangeFilterPickerActivity> {}
    }
}
