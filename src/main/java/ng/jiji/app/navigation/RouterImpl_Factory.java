/*
 * Builds a RouterImpl for Dagger. It keeps one Provider for each injected field, and each get()
 * call asks all three for a value.
 */
package ng.jiji.app.navigation;

import androidx.lifecycle.ViewModelStoreManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. It builds the router with the no-arg constructor, then fills its fields
 * through the members injector.
 */
public final class RouterImpl_Factory implements Factory<RouterImpl> {
  private final Provider<IRouterView> viewProvider;

  private final Provider<RouterGateway> gatewayProvider;

  private final Provider<ViewModelStoreManager> viewModelStoreManagerProvider;

  public RouterImpl_Factory(Provider<IRouterView> viewProvider,
      Provider<RouterGateway> gatewayProvider,
      Provider<ViewModelStoreManager> viewModelStoreManagerProvider) {
    this.viewProvider = viewProvider;
    this.gatewayProvider = gatewayProvider;
    this.viewModelStoreManagerProvider = viewModelStoreManagerProvider;
  }

  @Override
  public RouterImpl get() {
    // The router is fully constructed before any field is set. Its constructor therefore runs
    // while view, gateway and viewModelStoreManager are still unset.
    RouterImpl instance = newRouterImpl();
    RouterImpl_MembersInjector.injectView(instance, viewProvider.get());
    RouterImpl_MembersInjector.injectGateway(instance, gatewayProvider.get());
    RouterImpl_MembersInjector.injectViewModelStoreManager(instance, viewModelStoreManagerProvider.get());
    return instance;
  }

  public static RouterImpl_Factory create(Provider<IRouterView> viewProvider,
      Provider<RouterGateway> gatewayProvider,
      Provider<ViewModelStoreManager> viewModelStoreManagerProvider) {
    return new RouterImpl_Factory(viewProvider, gatewayProvider, viewModelStoreManagerProvider);
  }

  /**
   * Returns a bare router with no fields set. A caller using it must then inject the view, gateway
   * and store manager itself.
   */
  public static RouterImpl newRouterImpl() {
    return new RouterImpl();
  }
}
