/*
 * Lets a dispatching Dagger injector inject AdvertsFragment through a dedicated subcomponent,
 * found in a class-keyed map of injector factories.
 */
package ng.jiji.app.di;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ng.jiji.app.ui.adverts.AdvertsFragment;

@dagger.Module(subcomponents = PagesModule_ProvideSearchFragment.AdvertsFragmentSubcomponent.class)
public abstract class PagesModule_ProvideSearchFragment {
  private PagesModule_ProvideSearchFragment() {}

  /**
   * The key is the exact fragment class; a second map entry with the same key in the parent graph
   * fails at build time.
   */
  @Binds
  @IntoMap
  @ClassKey(AdvertsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AdvertsFragmentSubcomponent.Builder builder);

  /**
   * No modules are listed, so the fragment gets only bindings the parent component already
   * provides.
   */
  @Subcomponent
  public interface AdvertsFragmentSubcomponent extends AndroidInjector<AdvertsFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AdvertsFragment> {}
  }
}
