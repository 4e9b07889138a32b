/*
 * Dagger factory for PhoneConfirmViewModel, which takes two separate API types (Api and JijiApi)
 * plus a profile manager and an events manager. get() fetches all four from their providers in
 * constructor order and passes them to the static helper that creates the view model. create()
 * only wraps the providers and fetches nothing.
 */
package ng.jiji.app.ui.settings.phone_numbers.confirm;

import dagger.internal.Factory;

import javax.inject.Provider;

import ng.jiji.analytics.events.IEventsManager;
import ng.jiji.app.api.Api;
import ng.jiji.app.api.JijiApi;
import ng.jiji.app.managers.ProfileManager;

public final class PhoneConfirmViewModel_Factory implements Factory<PhoneConfirmViewModel> {
  private final Provider<Api> apiProvider;

  private final Provider<JijiApi> jijiApiProvider;

  private final Provider<ProfileManager> profileManagerProvider;

  private final Provider<IEventsManager> eventsManagerProvider;

  public PhoneConfirmViewModel_Factory(Provider<Api> apiProvider,
      Provider<JijiApi> jijiApiProvider, Provider<ProfileManager> profileManagerProvider,
      Provider<IEventsManager> eventsManagerProvider) {
    this.apiProvider = apiProvider;
    this.jijiApiProvider = jijiApiProvider;
    this.profileManagerProvider = profileManagerProvider;
    this.eventsManagerProvider = eventsManagerProvider;
  }

  @Override
  public PhoneConfirmViewModel get() {
    // A new view model is built on every call with fresh values pulled from all four providers,
    // and the argument order here must match the parameters of newPhoneConfirmViewModel.
    return newPhoneConfirmViewModel(apiProvider.get(), jijiApiProvider.get(), profileManagerProvider.get(), eventsManagerProvider.get());
  }

  public static PhoneConfirmViewModel_Factory create(Provider<Api> apiProvider,
      Provider<JijiApi> jijiApiProvider, Provider<ProfileManager> profileManagerProvider,
      Provider<IEventsManager> eventsManagerProvider) {
    return new PhoneConfirmViewModel_Factory(apiProvider, jijiApiProvider, profileManagerProvider, eventsManagerProvider);
  }

  public static PhoneConfirmViewModel newPhoneConfirmViewModel(Api api, JijiApi jijiApi,
      ProfileManager profileManager, IEventsManager eventsManager) {
    return new PhoneConfirmViewModel(api, jijiApi, profileManager, eventsManager);
  }
}
