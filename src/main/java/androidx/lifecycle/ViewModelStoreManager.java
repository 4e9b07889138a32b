package androidx.lifecycle;

import javax.inject.Inject;

/**
 * Clears the view models the pages keep in the activity's store when the router drops the page
 * history, so pages opened afterwards start from fresh view models.
 */
public class ViewModelStoreManager {

    @Inject
    ViewModelStoreOwner viewModelStoreOwner;

    @Inject
    public ViewModelStoreManager() {}

    public void clearViewModels() {
        viewModelStoreOwner.getViewModelStore().clear();
    }
}
