/*
 * Builds ViewModelStoreManager objects for Dagger in two steps that get() keeps in order:
 * construct the manager with its empty constructor, then set its owner field through the members
 * injector.
 */
package androidx.lifecycle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViewModelStoreManager_Factory implements Factory<ViewModelStoreManager> {
  private final Provider<ViewModelStoreOwner> viewModelStoreOwnerProvider;

  public ViewModelStoreManager_Factory(Provider<ViewModelStoreOwner> viewModelStoreOwnerProvider) {
    this.viewModelStoreOwnerProvider = viewModelStoreOwnerProvider;
  }

  @Override
  public ViewModelStoreManager get() {
    ViewModelStoreManager instance = newViewModelStoreManager();
    // The owner is a field, not a constructor argument, so it is set only here. A manager made by
    // newViewModelStoreManager alone has a null owner, and its clear methods would throw.
    ViewModelStoreManager_MembersInjector.injectViewModelStoreOwner(instance, viewModelStoreOwnerProvider.get());
    return instance;
  }

  public static ViewModelStoreManager_Factory create(
      Provider<ViewModelStoreOwner> viewModelStoreOwnerProvider) {
    return new ViewModelStoreManager_Factory(viewModelStoreOwnerProvider);
  }

  public static ViewModelStoreManager newViewModelStoreManager() {
    return new ViewModelStoreManager();
  }
}
