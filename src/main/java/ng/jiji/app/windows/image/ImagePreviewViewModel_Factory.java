/*
 * Dagger factory for ImagePreviewViewModel. create wraps the three providers. get, or the static
 * newImagePreviewViewModel when instances are already at hand, passes them to the constructor in
 * the order tracker, logger, profile manager.
 */
package ng.jiji.app.windows.image;

import dagger.internal.Factory;

import javax.inject.Provider;

import ng.jiji.analytics.events.IEventsLogger;
import ng.jiji.app.managers.ProfileManager;
import ng.jiji.app.trackers.IAdvertViewsTracker;

/**
 * Builds ImagePreviewViewModel from the advert views tracker, the events logger and the profile
 * manager. Each get() creates a new instance and requests all three dependencies again.
 */
public final class ImagePreviewViewModel_Factory implements Factory<ImagePreviewViewModel> {
  /**
   * Providers are stored rather than resolved, so nothing is requested until get runs.
   */
  private final Provider<IAdvertViewsTracker> adViewsTrackerProvider;

  private final Provider<IEventsLogger> eventsManagerProvider;

  private final Provider<ProfileManager> profileManagerProvider;

  public ImagePreviewViewModel_Factory(Provider<IAdvertViewsTracker> adViewsTrackerProvider,
      Provider<IEventsLogger> eventsManagerProvider,
      Provider<ProfileManager> profileManagerProvider) {
    this.adViewsTrackerProvider = adViewsTrackerProvider;
    this.eventsManagerProvider = eventsManagerProvider;
    this.profileManagerProvider = profileManagerProvider;
  }

  /**
   * Whether the dependencies themselves are new each time depends on each provider's scope.
   */
  @Override
  public ImagePreviewViewModel get() {
    return newImagePreviewViewModel(adViewsTrackerProvider.get(), eventsManagerProvider.get(),
        profileManagerProvider.get());
  }

  /**
   * Static entry point for generated components; it only builds the factory and requests nothing
   * yet.
   */
  public static ImagePreviewViewModel_Factory create(
      Provider<IAdvertViewsTracker> adViewsTrackerProvider,
      Provider<IEventsLogger> eventsManagerProvider,
      Provider<ProfileManager> profileManagerProvider) {
    return new ImagePreviewViewModel_Factory(adViewsTrackerProvider, eventsManagerProvider,
        profileManagerProvider);
  }

  /**
   * Skips the providers entirely, so callers must pass instances themselves; it adds no null
   * checks.
   */
  public static ImagePreviewViewModel newImagePreviewViewModel(IAdvertViewsTracker adViewsTracker,
      IEventsLogger eventsManager, ProfileManager profileManager) {
    return new ImagePreviewViewModel(adViewsTracker, eventsManager, profileManager);
  }
}
