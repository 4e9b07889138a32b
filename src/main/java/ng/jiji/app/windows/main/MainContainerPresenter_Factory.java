/*
 * Builds MainContainerPresenter instances for dependency injection. Each get() call constructs a
 * new presenter, then fills its context, view and router fields from the providers, using
 * MainContainerPresenter_MembersInjector's static setters.
 */
package ng.jiji.app.windows.main;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ng.jiji.app.navigation.IRouter;

public final class MainContainerPresenter_Factory implements Factory<MainContainerPresenter> {
  private final Provider<Context> appContextProvider;

  private final Provider<IMainContainerView> viewProvider;

  private final Provider<IRouter> routerProvider;

  public MainContainerPresenter_Factory(Provider<Context> appContextProvider,
      Provider<IMainContainerView> viewProvider, Provider<IRouter> routerProvider) {
    this.appContextProvider = appContextProvider;
    this.viewProvider = viewProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public MainContainerPresenter get() {
    // A fresh instance on every call. The providers are queried at this moment, so each presenter
    // receives whatever they supply now.
    MainContainerPresenter instance = newMainContainerPresenter();
    MainContainerPresenter_MembersInjector.injectAppContext(instance, appContextProvider.get());
    MainContainerPresenter_MembersInjector.injectView(instance, viewProvider.get());
    MainContainerPresenter_MembersInjector.injectRouter(instance, routerProvider.get());
    return instance;
  }

  public static MainContainerPresenter_Factory create(Provider<Context> appContextProvider,
      Provider<IMainContainerView> viewProvider, Provider<IRouter> routerProvider) {
    return new MainContainerPresenter_Factory(appContextProvider, viewProvider, routerProvider);
  }

  public static MainContainerPresenter newMainContainerPresenter() {
    return new MainContainerPresenter();
  }
}
