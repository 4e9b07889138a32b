/*
 * Creates FeedbackSettingsViewModel instances for Dagger: each get() takes an Api and a
 * ProfileManager from the providers it was built with and passes them to the constructor.
 */
package ng.jiji.app.pages.settings.feedback;

import dagger.internal.Factory;

import javax.inject.Provider;

import ng.jiji.app.api.Api;
import ng.jiji.app.managers.ProfileManager;

public final class FeedbackSettingsViewModel_Factory implements Factory<FeedbackSettingsViewModel> {
  private final Provider<Api> apiProvider;

  private final Provider<ProfileManager> profileManagerProvider;

  public FeedbackSettingsViewModel_Factory(Provider<Api> apiProvider,
      Provider<ProfileManager> profileManagerProvider) {
    this.apiProvider = apiProvider;
    this.profileManagerProvider = profileManagerProvider;
  }

  @Override
  public FeedbackSettingsViewModel get() {
    // The providers are asked on every call, so whether instances are shared between view models
    // depends on how those providers are scoped.
    return newFeedbackSettingsViewModel(apiProvider.get(), profileManagerProvider.get());
  }

  public static FeedbackSettingsViewModel_Factory create(Provider<Api> apiProvider,
      Provider<ProfileManager> profileManagerProvider) {
    return new FeedbackSettingsViewModel_Factory(apiProvider, profileManagerProvider);
  }

  public static FeedbackSettingsViewModel newFeedbackSettingsViewModel(Api api,
      ProfileManager profileManager) {
    return new FeedbackSettingsViewModel(api, profileManager);
  }
}
