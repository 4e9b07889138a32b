/*
 * Registers a Dagger subcomponent for SearchHistoryPageNew in the parent's class-keyed injector
 * map. When the page is injected, the dispatching injector finds this builder, creates the
 * subcomponent with SearchHistoryPageModule, and fills the page's fields.
 */
package ng.jiji.app.di;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ng.jiji.app.pages.search_history.SearchHistoryPageModule;
import ng.jiji.app.pages.search_history.SearchHistoryPageNew;

@dagger.Module(subcomponents = PagesModule_ProvideSearchHistoryPage.SearchHistoryPageNewSubcomponent.class)
public abstract class PagesModule_ProvideSearchHistoryPage {
  private PagesModule_ProvideSearchHistoryPage() {}

  @Binds
  @IntoMap
  @ClassKey(SearchHistoryPageNew.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SearchHistoryPageNewSubcomponent.Builder builder);

  /**
   * Bindings from SearchHistoryPageModule are combined here with everything the parent graph
   * exposes.
   */
  @Subcomponent(modules = SearchHistoryPageModule.class)
  public interface SearchHistoryPageNewSubcomponent extends AndroidInjector<SearchHistoryPageNew> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SearchHistoryPageNew> {}
  }
}
