/*
 * Fills the owner field of an existing ViewModelStoreManager. injectMembers asks the provider for
 * an owner on each call. The static injectViewModelStoreOwner does only the field write, and the
 * factory also calls it right after constructing a manager.
 */
package androidx.lifecycle;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ViewModelStoreManager_MembersInjector implements MembersInjector<ViewModelStoreManager> {
  private final Provider<ViewModelStoreOwner> viewModelStoreOwnerProvider;

  public ViewModelStoreManager_MembersInjector(
      Provider<ViewModelStoreOwner> viewModelStoreOwnerProvider) {
    this.viewModelStoreOwnerProvider = viewModelStoreOwnerProvider;
  }

  public static MembersInjector<ViewModelStoreManager> create(
      Provider<ViewModelStoreOwner> viewModelStoreOwnerProvider) {
    return new ViewModelStoreManager_MembersInjector(viewModelStoreOwnerProvider);
  }

  @Override
  public void injectMembers(ViewModelStoreManager instance) {
    injectViewModelStoreOwner(instance, viewModelStoreOwnerProvider.get());
  }

  public static void injectViewModelStoreOwner(ViewModelStoreManager instance,
      ViewModelStoreOwner viewModelStoreOwner) {
    // A plain write to a package-private field, which is why this class must sit in the manager's
    // package.
    instance.viewModelStoreOwner = viewModelStoreOwner;
  }
}
