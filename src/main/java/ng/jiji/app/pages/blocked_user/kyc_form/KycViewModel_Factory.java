/*
 * Dagger factory that builds KycViewModel from seven injected providers. get() asks each provider
 * for a value on every call and passes the values in constructor order to newKycViewModel. create
 * wraps the providers in a factory, and newKycViewModel builds the view model directly from ready
 * values. Whether two get() calls share dependencies depends on each provider's scope.
 */
package ng.jiji.app.pages.blocked_user.kyc_form;

import dagger.internal.Factory;

import javax.inject.Provider;

import ng.jiji.analytics.events.IEventsLogger;
import ng.jiji.app.api.Api;
import ng.jiji.app.config.ConfigProvider;
import ng.jiji.app.config.UserPreferences;
import ng.jiji.app.di.ContextUtilsProvider;
import ng.jiji.app.managers.ProfileManager;
import ng.jiji.app.pages.blocked_user.kyc_submit.KycService;

public final class KycViewModel_Factory implements Factory<KycViewModel> {
  /**
   * Each provider is held rather than its value, so resolution is deferred until get() runs.
   */
  private final Provider<Api> apiProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  private final Provider<ProfileManager> profileManagerProvider;

  private final Provider<KycService> kycServiceProvider;

  private final Provider<ConfigProvider> configProvider;

  private final Provider<ContextUtilsProvider> contextUtilsProvider;

  private final Provider<IEventsLogger> eventLoggerProvider;

  public KycViewModel_Factory(Provider<Api> apiProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<ProfileManager> profileManagerProvider, Provider<KycService> kycServiceProvider,
      Provider<ConfigProvider> configProvider, Provider<ContextUtilsProvider> contextUtilsProvider,
      Provider<IEventsLogger> eventLoggerProvider) {
    this.apiProvider = apiProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.profileManagerProvider = profileManagerProvider;
    this.kycServiceProvider = kycServiceProvider;
    this.configProvider = configProvider;
    this.contextUtilsProvider = contextUtilsProvider;
    this.eventLoggerProvider = eventLoggerProvider;
  }

  @Override
  public KycViewModel get() {
    // Argument order must match the KycViewModel constructor: api, preferences, profile manager,
    // KYC service, config, context utils, event logger.
    return newKycViewModel(apiProvider.get(), userPreferencesProvider.get(), profileManagerProvider.get(), kycServiceProvider.get(), configProvider.get(), contextUtilsProvider.get(), eventLoggerProvider.get());
  }

  /**
   * Static entry point equivalent to calling the constructor.
   */
  public static KycViewModel_Factory create(Provider<Api> apiProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<ProfileManager> profileManagerProvider, Provider<KycService> kycServiceProvider,
      Provider<ConfigProvider> configProvider, Provider<ContextUtilsProvider> contextUtilsProvider,
      Provider<IEventsLogger> eventLoggerProvider) {
    return new KycViewModel_Factory(apiProvider, userPreferencesProvider, profileManagerProvider, kycServiceProvider, configProvider, contextUtilsProvider, eventLoggerProvider);
  }

  /**
   * Lets callers that already hold the dependencies build the view model without providers.
   */
  public static KycViewModel newKycViewModel(Api api, UserPreferences userPreferences,
      ProfileManager profileManager, KycService kycService, ConfigProvider configProvider,
      ContextUtilsProvider contextUtilsProvider, IEventsLogger eventLogger) {
    return new KycViewModel(api, userPreferences, profileManager, kycService, configProvider, contextUtilsProvider, eventLogger);
  }
}
