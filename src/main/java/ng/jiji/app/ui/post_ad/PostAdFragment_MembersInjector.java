/*
 * Dagger member injector for PostAdFragment: injectMembers takes a GsonProvider from the provider
 * given at construction and writes it into the fragment's gson field through injectGson, which can
 * also be called on its own.
 */
package ng.jiji.app.ui.post_ad;

import dagger.MembersInjector;

import javax.inject.Provider;

import ng.jiji.app.provider.GsonProvider;

public final class PostAdFragment_MembersInjector implements MembersInjector<PostAdFragment> {
  private final Provider<GsonProvider> gsonProvider;

  public PostAdFragment_MembersInjector(Provider<GsonProvider> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<PostAdFragment> create(Provider<GsonProvider> gsonProvider) {
    return new PostAdFragment_MembersInjector(gsonProvider);
  }

  @Override
  public void injectMembers(PostAdFragment instance) {
    injectGson(instance, gsonProvider.get());
  }

  public static void injectGson(PostAdFragment instance, GsonProvider gson) {
    instance.gson = gson;
  }
}
