/*
 * Dagger factory that builds PhoneChangeVariantsViewModel from a single profile-manager provider,
 * fetching from it on each get() and passing the result to the static constructor helper.
 */
package ng.jiji.app.ui.settings.phone_numbers.change.variants;

import dagger.internal.Factory;

import javax.inject.Provider;

import ng.jiji.app.managers.ProfileManager;

public final class PhoneChangeVariantsViewModel_Factory implements Factory<PhoneChangeVariantsViewModel> {
  private final Provider<ProfileManager> profileManagerProvider;

  public PhoneChangeVariantsViewModel_Factory(Provider<ProfileManager> profileManagerProvider) {
    this.profileManagerProvider = profileManagerProvider;
  }

  @Override
  public PhoneChangeVariantsViewModel get() {
    return newPhoneChangeVariantsViewModel(profileManagerProvider.get());
  }

  public static PhoneChangeVariantsViewModel_Factory create(
      Provider<ProfileManager> profileManagerProvider) {
    // Each call makes a new factory around the given provider, and the provider is not queried
    // until get() runs.
    return new PhoneChangeVariantsViewModel_Factory(profileManagerProvider);
  }

  public static PhoneChangeVariantsViewModel newPhoneChangeVariantsViewModel(ProfileManager profileManager) {
    return new PhoneChangeVariantsViewModel(profileManager);
  }
}
