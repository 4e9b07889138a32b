package ng.jiji.app.ui.advert.gallery;

import dagger.internal.Factory;

import javax.inject.Provider;

import ng.jiji.analytics.events.IEventsManager;
import ng.jiji.app.api.Api;
import ng.jiji.app.managers.ProfileManager;
import ng.jiji.app.provider.GsonProvider;

/**
 * Builds GalleryViewModel instances for dependency injection. It holds one Provider per
 * constructor dependency, and each get() asks every provider for a value and passes the values to
 * the constructor in its order: GsonProvider, ProfileManager, IEventsManager, Api. create() and
 * newGalleryViewModel() are static shortcuts for building the factory, or the view model directly
 * from ready values.
 */
public final class GalleryViewModel_Factory implements Factory<GalleryViewModel> {
  private final Provider<GsonProvider> gsonProvider;

  private final Provider<ProfileManager> profileManagerProvider;

  private final Provider<IEventsManager> eventsManagerProvider;

  private final Provider<Api> apiProvider;

  public GalleryViewModel_Factory(Provider<GsonProvider> gsonProvider,
      Provider<ProfileManager> profileManagerProvider,
      Provider<IEventsManager> eventsManagerProvider, Provider<Api> apiProvider) {
    this.gsonProvider = gsonProvider;
    this.profileManagerProvider = profileManagerProvider;
    this.eventsManagerProvider = eventsManagerProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public GalleryViewModel get() {
    // Each call constructs a new view model; whether its dependencies are shared depends on what
    // the providers return.
    return newGalleryViewModel(gsonProvider.get(), profileManagerProvider.get(), eventsManagerProvider.get(), apiProvider.get());
  }

  public static GalleryViewModel_Factory create(Provider<GsonProvider> gsonProvider,
      Provider<ProfileManager> profileManagerProvider,
      Provider<IEventsManager> eventsManagerProvider, Provider<Api> apiProvider) {
    return new GalleryViewModel_Factory(gsonProvider, profileManagerProvider, eventsManagerProvider, apiProvider);
  }

  public static GalleryViewModel newGalleryViewModel(GsonProvider gsonProvider,
      ProfileManager profileManager, IEventsManager eventsManager, Api api) {
    return new GalleryViewModel(gsonProvider, profileManager, eventsManager, api);
  }
}
