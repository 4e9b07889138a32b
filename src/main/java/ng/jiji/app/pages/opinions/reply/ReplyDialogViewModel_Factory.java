/*
 * Builds a reply view model, taking an Api from the provider on every get(), so each call returns
 * a new view model.
 */
package ng.jiji.app.pages.opinions.reply;

import dagger.internal.Factory;

import javax.inject.Provider;

import ng.jiji.app.api.Api;

public final class ReplyDialogViewModel_Factory implements Factory<ReplyDialogViewModel> {
  private final Provider<Api> apiProvider;

  public ReplyDialogViewModel_Factory(Provider<Api> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ReplyDialogViewModel get() {
    return newReplyDialogViewModel(apiProvider.get());
  }

  public static ReplyDialogViewModel_Factory create(Provider<Api> apiProvider) {
    return new ReplyDialogViewModel_Factory(apiProvider);
  }

  /**
   * Static path for a caller that already holds an Api.
   */
  public static ReplyDialogViewModel newReplyDialogViewModel(Api api) {
    return new ReplyDialogViewModel(api);
  }
}
