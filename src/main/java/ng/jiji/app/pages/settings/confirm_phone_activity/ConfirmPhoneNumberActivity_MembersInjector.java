/*
 * Lets Dagger fill the two @Inject fields of ConfirmPhoneNumberActivity. injectMembers takes a
 * value from each provider and assigns it straight to the package-visible field, presenter first.
 * The static inject methods do the same assignment without an injector instance, so the activity's
 * fields must stay non-private.
 */
package ng.jiji.app.pages.settings.confirm_phone_activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import ng.jiji.app.trackers.IScreenViewsTracker;

/**
 * Dagger members injector that sets the activity's presenter and screen views tracker.
 */
public final class ConfirmPhoneNumberActivity_MembersInjector implements MembersInjector<ConfirmPhoneNumberActivity> {
  private final Provider<ConfirmPhoneNumberPresenter> presenterProvider;
  private final Provider<IScreenViewsTracker> screenViewsTrackerProvider;

  public ConfirmPhoneNumberActivity_MembersInjector(Provider<ConfirmPhoneNumberPresenter> presenterProvider,
      Provider<IScreenViewsTracker> screenViewsTrackerProvider) {
    this.presenterProvider = presenterProvider;
    this.screenViewsTrackerProvider = screenViewsTrackerProvider;
  }

  public static MembersInjector<ConfirmPhoneNumberActivity> create(Provider<ConfirmPhoneNumberPresenter> presenterProvider,
      Provider<IScreenViewsTracker> screenViewsTrackerProvider) {
    return new ConfirmPhoneNumberActivity_MembersInjector(presenterProvider, screenViewsTrackerProvider);
  }

  @Override
  public void injectMembers(ConfirmPhoneNumberActivity instance) {
    // Each get happens at injection time, so the provider decides whether the activity shares an
    // instance or gets a new one.
    injectPresenter(instance, presenterProvider.get());
    injectScreenViewsTracker(instance, screenViewsTrackerProvider.get());
  }

  public static void injectPresenter(ConfirmPhoneNumberActivity instance, ConfirmPhoneNumberPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectScreenViewsTracker(ConfirmPhoneNumberActivity instance, IScreenViewsTracker screenViewsTracker) {
    instance.screenViewsTracker = screenViewsTracker;
  }
}
