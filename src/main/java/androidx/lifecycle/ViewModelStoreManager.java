package androidx.lifecycle;

import javax.inject.Inject;

/**
 * Clears the view models the pages keep in the activity's store when the router drops the page
 * history, or one page request, so pages opened afterwards start from fresh view models.
 */
public class ViewModelStoreManager {

    @Inject
    ViewModelStoreOwner viewModelStoreOwner;

    @Inject
    public ViewModelStoreManager() {}

    public void clearViewModels() {
        viewModelStoreOwner.getViewModelStore().clear();
    }

    /**
     * Clears the view model kept under the tag of a page request that left the router's history:
     * its work stops. The store can't drop one entry, so it stays there under a tag no request
     * holds any more, until the store is cleared.
     */
    public void clearViewModel(String tag) {
        ViewModel viewModel = viewModelStoreOwner.getViewModelStore().get(tag);
        if (viewModel != null) {
            viewModel.clear();
        }
    }
}
