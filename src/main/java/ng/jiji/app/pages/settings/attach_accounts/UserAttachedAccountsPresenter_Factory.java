/*
 * Dagger factory for UserAttachedAccountsPresenter, built from providers for the view, the profile
 * manager and the model. Each get call draws one value from every provider and constructs a new
 * presenter, so any sharing depends on how the providers are scoped. create wraps providers;
 * newUserAttachedAccountsPresenter takes ready instances instead.
 */
package ng.jiji.app.pages.settings.attach_accounts;

import dagger.internal.Factory;

import javax.inject.Provider;

import ng.jiji.app.managers.ProfileManager;

public final class UserAttachedAccountsPresenter_Factory implements Factory<UserAttachedAccountsPresenter> {
  private final Provider<UserAttachedAccountsPresenter.IView> viewProvider;

  private final Provider<ProfileManager> profileManagerProvider;

  /**
   * Typed to the IUserAttachedAccountsModel interface, so the graph decides which model
   * implementation is supplied.
   */
  private final Provider<IUserAttachedAccountsModel> modelProvider;

  public UserAttachedAccountsPresenter_Factory(
      Provider<UserAttachedAccountsPresenter.IView> viewProvider,
      Provider<ProfileManager> profileManagerProvider,
      Provider<IUserAttachedAccountsModel> modelProvider) {
    this.viewProvider = viewProvider;
    this.profileManagerProvider = profileManagerProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public UserAttachedAccountsPresenter get() {
    return new UserAttachedAccountsPresenter(viewProvider.get(), profileManagerProvider.get(), modelProvider.get());
  }

  public static UserAttachedAccountsPresenter_Factory create(
      Provider<UserAttachedAccountsPresenter.IView> viewProvider,
      Provider<ProfileManager> profileManagerProvider,
      Provider<IUserAttachedAccountsModel> modelProvider) {
    return new UserAttachedAccountsPresenter_Factory(viewProvider, profileManagerProvider, modelProvider);
  }

  public static UserAttachedAccountsPresenter newUserAttachedAccountsPresenter(
      UserAttachedAccountsPresenter.IView view, ProfileManager profileManager,
      IUserAttachedAccountsModel model) {
    return new UserAttachedAccountsPresenter(view, profileManager, model);
  }
}
