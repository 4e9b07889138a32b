/*
 * Sets the page's injected presenter field, taking a presenter from the provider on every
 * injectMembers call; injectPresenter does the assignment by itself for any given page.
 */
package ng.jiji.app.pages.blocked_user.blocked;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector that sets the page's presenter field after the page exists.
 */
public final class BlockedUserPage_MembersInjector implements MembersInjector<BlockedUserPage> {
  private final Provider<BlockedUserPresenter> presenterProvider;

  public BlockedUserPage_MembersInjector(Provider<BlockedUserPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BlockedUserPage> create(Provider<BlockedUserPresenter> presenterProvider) {
    return new BlockedUserPage_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BlockedUserPage instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(BlockedUserPage instance, BlockedUserPresenter presenter) {
    // Field access works because the injector shares the page's package.
    instance.presenter = presenter;
  }
}
