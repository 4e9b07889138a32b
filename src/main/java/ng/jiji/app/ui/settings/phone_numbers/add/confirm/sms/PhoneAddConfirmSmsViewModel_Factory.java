/*
 * Stores a provider for each of the three dependencies of PhoneAddConfirmSmsViewModel. get() asks
 * each one in constructor order (JijiApi, ProfileManager, UserPreferences) and passes the results
 * to newPhoneAddConfirmSmsViewModel. create() builds the factory from providers, and
 * newPhoneAddConfirmSmsViewModel() builds a view model from instances already in hand.
 */
package ng.jiji.app.ui.settings.phone_numbers.add.confirm.sms;

import dagger.internal.Factory;

import javax.inject.Provider;

import ng.jiji.app.api.JijiApi;
import ng.jiji.app.config.UserPreferences;
import ng.jiji.app.managers.ProfileManager;

/**
 * Dagger factory: each get() builds a new PhoneAddConfirmSmsViewModel.
 */
public final class PhoneAddConfirmSmsViewModel_Factory implements Factory<PhoneAddConfirmSmsViewModel> {
  private final Provider<JijiApi> jijiApiProvider;
  private final Provider<ProfileManager> profileManagerProvider;
  private final Provider<UserPreferences> userPreferencesProvider;

  public PhoneAddConfirmSmsViewModel_Factory(Provider<JijiApi> jijiApiProvider, Provider<ProfileManager> profileManagerProvider, Provider<UserPreferences> userPreferencesProvider) {
    this.jijiApiProvider = jijiApiProvider;
    this.profileManagerProvider = profileManagerProvider;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  @Override
  public PhoneAddConfirmSmsViewModel get() {
    // Nothing is cached between calls: each get() asks the providers again, so whether instances
    // are shared depends on how those providers are bound.
    return newPhoneAddConfirmSmsViewModel(jijiApiProvider.get(), profileManagerProvider.get(), userPreferencesProvider.get());
  }

  public static PhoneAddConfirmSmsViewModel_Factory create(Provider<JijiApi> jijiApiProvider, Provider<ProfileManager> profileManagerProvider, Provider<UserPreferences> userPreferencesProvider) {
    return new PhoneAddConfirmSmsViewModel_Factory(jijiApiProvider, profileManagerProvider, userPreferencesProvider);
  }

  public static PhoneAddConfirmSmsViewModel newPhoneAddConfirmSmsViewModel(JijiApi jijiApi, ProfileManager profileManager, UserPreferences userPreferences) {
    return new PhoneAddConfirmSmsViewModel(jijiApi, profileManager, userPreferences);
  }
}
