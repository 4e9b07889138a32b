/*
 * Keeps four providers and, on each get(), takes one value from each and passes them to the view
 * model's constructor in the order field manager, api, events logger, profile manager. create
 * builds the factory from providers, and newAdvertLoanViewModel builds the view model from ready
 * values, so both paths end in the same constructor call.
 */
package ng.jiji.app.ui.loan;

import dagger.internal.Factory;

import javax.inject.Provider;

import ng.jiji.analytics.events.IEventsLogger;
import ng.jiji.app.api.Api;
import ng.jiji.app.managers.ProfileManager;
import ng.jiji.app.ui.post_ad.FieldsManager;

public final class AdvertLoanViewModel_Factory implements Factory<AdvertLoanViewModel> {
  private final Provider<FieldsManager> fieldsManagerProvider;

  private final Provider<Api> apiProvider;

  private final Provider<IEventsLogger> eventTrackerProvider;

  private final Provider<ProfileManager> profileManagerProvider;

  public AdvertLoanViewModel_Factory(Provider<FieldsManager> fieldsManagerProvider,
      Provider<Api> apiProvider, Provider<IEventsLogger> eventTrackerProvider,
      Provider<ProfileManager> profileManagerProvider) {
    this.fieldsManagerProvider = fieldsManagerProvider;
    this.apiProvider = apiProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.profileManagerProvider = profileManagerProvider;
  }

  @Override
  public AdvertLoanViewModel get() {
    // Each call builds a separate view model, whose init sets its own callbacks on the field
    // manager it receives.
    return newAdvertLoanViewModel(fieldsManagerProvider.get(), apiProvider.get(), eventTrackerProvider.get(), profileManagerProvider.get());
  }

  public static AdvertLoanViewModel_Factory create(Provider<FieldsManager> fieldsManagerProvider,
      Provider<Api> apiProvider, Provider<IEventsLogger> eventTrackerProvider,
      Provider<ProfileManager> profileManagerProvider) {
    return new AdvertLoanViewModel_Factory(fieldsManagerProvider, apiProvider, eventTrackerProvider, profileManagerProvider);
  }

  public static AdvertLoanViewModel newAdvertLoanViewModel(FieldsManager fieldsManager, Api api,
      IEventsLogger eventTracker, ProfileManager profileManager) {
    return new AdvertLoanViewModel(fieldsManager, api, eventTracker, profileManager);
  }
}
