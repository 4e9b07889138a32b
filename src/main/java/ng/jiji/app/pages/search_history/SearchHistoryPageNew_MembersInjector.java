/*
 * Dagger members injector for the search-history page. It keeps a presenter provider, and
 * injectMembers takes one presenter from it and assigns it to the page's package-visible field
 * through the static injectPresenter.
 */
package ng.jiji.app.pages.search_history;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchHistoryPageNew_MembersInjector implements MembersInjector<SearchHistoryPageNew> {
  private final Provider<SearchHistoryPresenter> presenterProvider;

  public SearchHistoryPageNew_MembersInjector(
      Provider<SearchHistoryPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SearchHistoryPageNew> create(
      Provider<SearchHistoryPresenter> presenterProvider) {
    return new SearchHistoryPageNew_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SearchHistoryPageNew instance) {
    // A get() call is made on each injection. Whether it returns a new or a shared presenter
    // depends on the provider's binding.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SearchHistoryPageNew instance,
      SearchHistoryPresenter presenter) {
    instance.presenter = presenter;
  }
}
