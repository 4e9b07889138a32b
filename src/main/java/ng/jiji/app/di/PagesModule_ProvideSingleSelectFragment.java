/*
 * Adds SingleSelectFragment to the class-keyed injector map, backed by a subcomponent that
 * includes ViewModelModule. Injecting the fragment looks up this builder by class, builds the
 * subcomponent and injects the fragment's fields.
 */
package ng.jiji.app.di;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ng.jiji.app.di.module.ViewModelModule;
import ng.jiji.app.ui.selection.single.SingleSelectFragment;

@dagger.Module(subcomponents = PagesModule_ProvideSingleSelectFragment.SingleSelectFragmentSubcomponent.class)
public abstract class PagesModule_ProvideSingleSelectFragment {
  private PagesModule_ProvideSingleSelectFragment() {}

  @Binds
  @IntoMap
  @ClassKey(SingleSelectFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SingleSelectFragmentSubcomponent.Builder builder);

  /**
   * ViewModelModule's bindings are resolved inside this subcomponent, together with whatever the
   * parent graph provides.
   */
  @Subcomponent(modules = ViewModelModule.class)
  public interface SingleSelectFragmentSubcomponent extends AndroidInjector<SingleSelectFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SingleSelectFragment> {}
  }
}
