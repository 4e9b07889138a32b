/*
 * Dagger members injector that fills the viewModelFactory field of a ChatsSearchPage.
 * injectMembers resolves the provider once per call and hands the value to the static setter. The
 * setter assigns the field directly, so that field must stay accessible from this package.
 */
package ng.jiji.app.pages.chats_search;

import dagger.MembersInjector;

import javax.inject.Provider;

import ng.jiji.app.pages.base.ViewModelFactory;

public final class ChatsSearchPage_MembersInjector implements MembersInjector<ChatsSearchPage> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public ChatsSearchPage_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ChatsSearchPage> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new ChatsSearchPage_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ChatsSearchPage instance) {
    // Each injection asks the provider again, so two pages may or may not share a factory,
    // depending on the binding.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(ChatsSearchPage instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
