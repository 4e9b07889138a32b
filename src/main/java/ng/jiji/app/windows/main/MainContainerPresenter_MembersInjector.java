/*
 * Assigns the three @Inject fields of an existing MainContainerPresenter. injectMembers sets all
 * of them from the stored providers, and the public static setters set one at a time; the factory
 * also calls these setters.
 */
package ng.jiji.app.windows.main;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

import ng.jiji.app.navigation.IRouter;

public final class MainContainerPresenter_MembersInjector implements MembersInjector<MainContainerPresenter> {
  private final Provider<Context> appContextProvider;

  private final Provider<IMainContainerView> viewProvider;

  private final Provider<IRouter> routerProvider;

  public MainContainerPresenter_MembersInjector(Provider<Context> appContextProvider,
      Provider<IMainContainerView> viewProvider, Provider<IRouter> routerProvider) {
    this.appContextProvider = appContextProvider;
    this.viewProvider = viewProvider;
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<MainContainerPresenter> create(
      Provider<Context> appContextProvider, Provider<IMainContainerView> viewProvider,
      Provider<IRouter> routerProvider) {
    return new MainContainerPresenter_MembersInjector(appContextProvider, viewProvider, routerProvider);
  }

  @Override
  public void injectMembers(MainContainerPresenter instance) {
    // Each provider is queried once per call, in the order context, view, router.
    injectAppContext(instance, appContextProvider.get());
    injectView(instance, viewProvider.get());
    injectRouter(instance, routerProvider.get());
  }

  /**
   * Direct field writes work only because the presenter's fields are package-private and this
   * class is in the same package. Making those fields private would break these setters.
   */
  public static void injectAppContext(MainContainerPresenter instance, Context appContext) {
    instance.appContext = appContext;
  }

  public static void injectView(MainContainerPresenter instance, IMainContainerView view) {
    instance.view = view;
  }

  public static void injectRouter(MainContainerPresenter instance, IRouter router) {
    instance.router = router;
  }
}
