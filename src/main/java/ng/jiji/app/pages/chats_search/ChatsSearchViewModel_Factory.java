/*
 * Dagger factory for ChatsSearchViewModel, which needs only an Api. get() resolves the provider on
 * every call, while newChatsSearchViewModel takes an Api that is already built.
 */
package ng.jiji.app.pages.chats_search;

import dagger.internal.Factory;

import javax.inject.Provider;

import ng.jiji.app.api.Api;

public final class ChatsSearchViewModel_Factory implements Factory<ChatsSearchViewModel> {
  private final Provider<Api> apiProvider;

  public ChatsSearchViewModel_Factory(Provider<Api> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ChatsSearchViewModel get() {
    return new ChatsSearchViewModel(apiProvider.get());
  }

  public static ChatsSearchViewModel_Factory create(Provider<Api> apiProvider) {
    return new ChatsSearchViewModel_Factory(apiProvider);
  }

  public static ChatsSearchViewModel newChatsSearchViewModel(Api api) {
    return new ChatsSearchViewModel(api);
  }
}
