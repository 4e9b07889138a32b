/*
 * Sets the three injected fields of a RouterImpl that already exists. injectMembers takes one
 * value from each provider and assigns it through the static inject methods. The factory also
 * calls those methods directly, with its own providers. The fields are assigned directly, so
 * RouterImpl must keep them non-private within this package.
 */
package ng.jiji.app.navigation;

import androidx.lifecycle.ViewModelStoreManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RouterImpl_MembersInjector implements MembersInjector<RouterImpl> {
  private final Provider<IRouterView> viewProvider;

  private final Provider<RouterGateway> gatewayProvider;

  private final Provider<ViewModelStoreManager> viewModelStoreManagerProvider;

  public RouterImpl_MembersInjector(Provider<IRouterView> viewProvider,
      Provider<RouterGateway> gatewayProvider,
      Provider<ViewModelStoreManager> viewModelStoreManagerProvider) {
    this.viewProvider = viewProvider;
    this.gatewayProvider = gatewayProvider;
    this.viewModelStoreManagerProvider = viewModelStoreManagerProvider;
  }

  public static MembersInjector<RouterImpl> create(Provider<IRouterView> viewProvider,
      Provider<RouterGateway> gatewayProvider,
      Provider<ViewModelStoreManager> viewModelStoreManagerProvider) {
    return new RouterImpl_MembersInjector(viewProvider, gatewayProvider, viewModelStoreManagerProvider);
  }

  @Override
  public void injectMembers(RouterImpl instance) {
    // get() is called again on every injection, so an unscoped provider gives each router its own
    // value. The order here, view then gateway then store manager, is the same as in the factory.
    injectView(instance, viewProvider.get());
    injectGateway(instance, gatewayProvider.get());
    injectViewModelStoreManager(instance, viewModelStoreManagerProvider.get());
  }

  public static void injectView(RouterImpl instance, IRouterView view) {
    instance.view = view;
  }

  public static void injectGateway(RouterImpl instance, RouterGateway gateway) {
    instance.gateway = gateway;
  }

  public static void injectViewModelStoreManager(RouterImpl instance,
      ViewModelStoreManager viewModelStoreManager) {
    instance.viewModelStoreManager = viewModelStoreManager;
  }
}
