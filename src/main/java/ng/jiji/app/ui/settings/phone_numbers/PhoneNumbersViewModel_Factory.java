/*
 * Each get() asks the JijiApi provider for an instance and passes it to newPhoneNumbersViewModel,
 * so the view model receives whatever the provider yields at that moment. create() builds the
 * factory from a provider, and newPhoneNumbersViewModel() builds the view model from an instance
 * already in hand.
 */
package ng.jiji.app.ui.settings.phone_numbers;

import dagger.internal.Factory;

import javax.inject.Provider;

import ng.jiji.app.api.JijiApi;

/**
 * Dagger factory: each get() builds a new PhoneNumbersViewModel.
 */
public final class PhoneNumbersViewModel_Factory implements Factory<PhoneNumbersViewModel> {
  private final Provider<JijiApi> jijiApiProvider;

  public PhoneNumbersViewModel_Factory(Provider<JijiApi> jijiApiProvider) {
    this.jijiApiProvider = jijiApiProvider;
  }

  @Override
  public PhoneNumbersViewModel get() {
    return newPhoneNumbersViewModel(jijiApiProvider.get());
  }

  public static PhoneNumbersViewModel_Factory create(Provider<JijiApi> jijiApiProvider) {
    return new PhoneNumbersViewModel_Factory(jijiApiProvider);
  }

  public static PhoneNumbersViewModel newPhoneNumbersViewModel(JijiApi jijiApi) {
    return new PhoneNumbersViewModel(jijiApi);
  }
}
