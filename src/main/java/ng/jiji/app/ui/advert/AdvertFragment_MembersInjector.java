/*
 * Sets AdvertFragment's gsonProvider on an existing instance: injectMembers takes a fresh value
 * from the provider on each call and passes it to the static injectGsonProvider, which only
 * assigns it.
 */
package ng.jiji.app.ui.advert;

import dagger.MembersInjector;

import javax.inject.Provider;

import ng.jiji.app.provider.GsonProvider;

public final class AdvertFragment_MembersInjector implements MembersInjector<AdvertFragment> {
  private final Provider<GsonProvider> gsonProvider;

  public AdvertFragment_MembersInjector(Provider<GsonProvider> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<AdvertFragment> create(Provider<GsonProvider> gsonProvider) {
    return new AdvertFragment_MembersInjector(gsonProvider);
  }

  @Override
  public void injectMembers(AdvertFragment instance) {
    injectGsonProvider(instance, gsonProvider.get());
  }

  public static void injectGsonProvider(AdvertFragment instance, GsonProvider gsonProvider) {
    // Assigning directly requires the field to be visible within this package.
    instance.gsonProvider = gsonProvider;
  }
}
