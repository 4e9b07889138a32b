/*
 * Routes the main container's pages. openWithAnim shows a request at once, or, when the request
 * needs data, shows progress and hands it to RouterGateway. The gateway callbacks below hide the
 * progress and end in show or in another open. show applies the NavigationParams mode to the
 * history and the current request, tags the request for its view model, clears the view models of
 * requests that left, and has the view display a page from the lazily made PageFactory. goBack
 * pops the history into pendingBack, so a failed reload can put the page back.
 */
package ng.jiji.app.navigation;

import androidx.lifecycle.ViewModelStoreManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import javax.inject.Inject;

import ng.jiji.app.R;
import ng.jiji.app.api.PageRequest;
import ng.jiji.app.api.RequestBuilder;
import ng.jiji.app.common.page.base.view.BasePage;
import ng.jiji.app.managers.ProfileManager;
import ng.jiji.app.pages.IPageFactory;
import ng.jiji.app.pages.PageFactory;
import ng.jiji.networking.base.OnFinish;
import ng.jiji.utils.interfaces.Status;

import org.json.JSONObject;

/**
 * Keeps the page history of the main container and opens pages through the page factory. Pages
 * that need data first (RouterGateway) open once the data is loaded.
 */
public class RouterImpl implements IRouter, IPageFactoryDelegate, RouterGateway.IRouterGatewayCallback {

    /**
     * These three fields are set by member injection, after the empty constructor runs, and every
     * navigation call relies on them.
     */
    @Inject
    IRouterView view;
    @Inject
    RouterGateway gateway;
    @Inject
    ViewModelStoreManager viewModelStoreManager;

    /**
     * The requests behind current, oldest first; backRequest and goBack read the last one.
     */
    private final List<PageRequest> history = new ArrayList<>();
    private PageRequest current;
    private IPageFactory pageFactory;
    /**
     * The request that goBack took off the history while its data may still be loading; onError
     * restores it, and show clears it.
     */
    private PageRequest pendingBack;

    @Inject
    RouterImpl() {}

    private IPageFactory pageFactory() {
        if (pageFactory == null) {
            pageFactory = new PageFactory(this);
        }
        return pageFactory;
    }

    @Override
    public void open(PageRequest request) {
        openWithAnim(request, NavigationParams.PUSH());
    }

    @Override
    public void openWithAnim(PageRequest request, NavigationParams params) {
        // A null request or a closing screen ends navigation silently.
        if (request == null || view.isFinishing()) {
            return;
        }
        // A request that needs data waits behind a progress dialog; the gateway then calls back
        // into this router, which hides the dialog.
        if (request.shouldDownload()) {
            view.progressShow(R.string.loading);
            gateway.preloadPageData(request, params, this);
        } else {
            show(request, params);
        }
    }

    private void show(PageRequest request, NavigationParams params) {
        if (view.isFinishing()) {
            return;
        }
        // Any move that reaches show settles a pending back step, so a later gateway error is not
        // taken for that step.
        pendingBack = null;
        // Snapshot of every request known before the move. For example, with history [A], current
        // B and a REPLACE with C, before is [A, B]. Afterwards A and C are held, so only B's view
        // model is cleared.
        final List<PageRequest> before = new ArrayList<>(history);
        if (current != null) {
            before.add(current);
        }
        // A request shown again keeps its tag, and with it its view model; a new request gets a
        // random tag.
        if (request.viewModelTag == null) {
            request.viewModelTag = UUID.randomUUID().toString();
        }
        switch (params.mode) {
            case PUSH:
                pushCurrent(request);
                break;
            case REPLACE:
                break;
            case CLEAR_HISTORY:
                history.clear();
                viewModelStoreManager.clearViewModels();
                break;
            case ROLLBACK:
                // The match uses equals. Example: history [A, B, C] and request B leave the
                // history as [A]. When the request is not found, the move acts as a push.
                if (!unwindTo(history.lastIndexOf(request))) {
                    pushCurrent(request);
                }
                break;
            case ROLLBACK_TO_SIMILAR:
                // Like ROLLBACK, but matching by layout_2, so the last earlier page of that kind
                // is dropped with everything after it.
                if (!unwindTo(lastIndexOfLayout(request.layout_2))) {
                    pushCurrent(request);
                }
                break;
        }
        current = request;
        clearViewModelsOf(before);
        final BasePage page = pageFactory().createPageForRequest(request);
        view.setCurrentFragment(page, params);
    }

    /**
     * A page's view model belongs to its request (PageRequest.viewModelTag, given to a request
     * when it is first shown, or handed on to the next step of one job) and lives while a request
     * with its tag is current or in the history, so going back to a page finds it as it was
     * left: the view models of the requests that left are cleared, and their tags dropped.
     */
    private void clearViewModelsOf(List<PageRequest> requests) {
        // Tags still in use are those of the history plus the current request.
        final Set<String> held = new HashSet<>();
        for (PageRequest r : history) {
            held.add(r.viewModelTag);
        }
        if (current != null) {
            held.add(current.viewModelTag);
        }
        final Set<String> cleared = new HashSet<>();
        // A departed tag is cleared once even when several requests share it. Its requests lose
        // the tag, so showing them again makes a new view model.
        for (PageRequest r : requests) {
            if (r.viewModelTag != null && !held.contains(r.viewModelTag)) {
                if (cleared.add(r.viewModelTag)) {
                    viewModelStoreManager.clearViewModel(r.viewModelTag);
                }
                r.viewModelTag = null;
            }
        }
    }

    private void pushCurrent(PageRequest next) {
        // Showing the current request again does not push it onto its own history.
        if (current != null && current != next) {
            history.add(current);
        }
    }

    /** Drops the history from index on; false when index is not in it. */
    private boolean unwindTo(int index) {
        if (index < 0) {
            return false;
        }
        // Example: index 1 on a history of size 3 removes two entries and leaves one.
        while (history.size() > index) {
            history.remove(history.size() - 1);
        }
        return true;
    }

    private int lastIndexOfLayout(int layout) {
        // The search runs from the newest entry, so a rollback unwinds as little as possible.
        for (int i = history.size() - 1; i >= 0; i--) {
            if (history.get(i).layout_2 == layout) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public PageRequest backRequest() {
        return history.isEmpty() ? null : history.get(history.size() - 1);
    }

    @Override
    public PageRequest currentRequest() {
        return current;
    }

    @Override
    public PageRequest startRequest() {
        return ProfileManager.instance.isAgent() ? RequestBuilder.makeAgent() : RequestBuilder.makeHome();
    }

    @Override
    public void goBack() {
        if (!history.isEmpty()) {
            // The back target leaves the history before it reopens with POP_REPLACE, so the page
            // being left is dropped rather than pushed.
            pendingBack = history.remove(history.size() - 1);
            openWithAnim(pendingBack, NavigationParams.POP_REPLACE());
        }
    }

    @Override
    public void goHome() {
        openWithAnim(startRequest(), NavigationParams.CLEAR_HISTORY());
    }

    @Override
    public boolean tryNavigateBack() {
        if (history.isEmpty()) {
            return false;
        }
        goBack();
        return true;
    }

    @Override
    public void removeSamePagesFromHistory(PageRequest request, int keepFirst) {
        removeFromHistory(keepFirst, r -> r.layout_2 == request.layout_2);
    }

    @Override
    public void removeRequestsFromHistory(Set<Integer> layouts, int keepFirst) {
        removeFromHistory(keepFirst, r -> layouts.contains(r.layout_2));
    }

    private interface RequestMatcher {
        boolean matches(PageRequest request);
    }

    private void removeFromHistory(int keepFirst, RequestMatcher matcher) {
        final List<PageRequest> removed = new ArrayList<>();
        int index = 0;
        // Example: keepFirst 1 and history [A, B, C], all matching: A stays, B and C go, and their
        // view models are cleared unless current shares their tags.
        for (Iterator<PageRequest> it = history.iterator(); it.hasNext(); index++) {
            PageRequest r = it.next();
            if (index >= keepFirst && matcher.matches(r)) {
                it.remove();
                removed.add(r);
            }
        }
        clearViewModelsOf(removed);
    }

    @Override
    public void addToStack(PageRequest request) {
        if (request != null) {
            // Added as is, with no tag given; any tag it has stays held while the request is in
            // the history.
            history.add(request);
        }
    }

    @Override
    public void clearHistory() {
        // The history is copied first so that the cleared requests' view models can be released
        // after the list is emptied.
        final List<PageRequest> removed = new ArrayList<>(history);
        history.clear();
        clearViewModelsOf(removed);
    }

    @Override
    public OnFinish getPageRedirectApiCallback(PageRequest redirectRequest) {
        return (JSONObject response, Status status) -> {
            // The reply may come after the screen has closed; then nothing is touched.
            if (view.isFinishing()) {
                return;
            }
            // the progress a sign-in or sign-up page showed ends with it, as the sign-in paths end theirs
            view.progressHide();
            if (status == Status.S_OK) {
                view.setupAppUIForProfile(ProfileManager.instance.getProfile());
                if (redirectRequest != null) {
                    // the sign-in pages are not kept behind the page they led to
                    final boolean onAuthPage = current != null
                            && (current.layout_2 == R.layout.fragment_signin_new
                            || current.layout_2 == R.layout.fragment_signup_new
                            || current.layout_2 == R.layout.fragment_signin_otp);
                    openWithAnim(redirectRequest, onAuthPage ? NavigationParams.REPLACE() : NavigationParams.PUSH());
                }
            } else {
                view.handleError(status, response);
            }
        };
    }

    @Override
    public String[] extendedReferalInfo() {
        return provideReferalInfo();
    }

    //region --- RouterGateway callbacks ----------------------------------------------------------

    @Override
    public void onProfileRefreshNeeded(PageRequest request, NavigationParams animation) {
        // The page opens only once the remote profile refresh answers, whatever the answer holds.
        ProfileManager.instance.refreshRemoteProfile(response -> {
            view.progressHide();
            show(request, animation);
        });
    }

    @Override
    public void onMessage(String message) {
        view.showInstantMessage(3000, message);
    }

    @Override
    public void onError(PageRequest request, NavigationParams animation, Status result, JSONObject resultObject) {
        view.progressHide();
        // a page gone back to returns to the history before the error is handled, as the handler
        // may trim or clear the history
        final boolean back = request == pendingBack;
        if (back) {
            history.add(request);
            pendingBack = null;
        }
        if (!view.handleError(result, resultObject)) {
            if (back) {
                // Taken off again so the history is as goBack left it; otherwise the shown page
                // would also sit on top of its own history.
                history.remove(history.size() - 1);
            }
            // not handled: the page opens without its data (the factory shows the no-connection page)
            show(request, animation);
        }
    }

    @Override
    public void onPageDataLoaded(PageRequest request, NavigationParams animation) {
        view.progressHide();
        show(request, animation);
    }

    @Override
    public void onRedirectToAnotherPage(PageRequest request, PageRequest replacementRequest, NavigationParams animation) {
        view.progressHide();
        // The original request is not shown; the replacement goes through openWithAnim and may
        // need data of its own.
        openWithAnim(replacementRequest, animation);
    }

    @Override
    public String[] provideReferalInfo() {
        // Without a current page there is no referral.
        if (current == null) {
            return null;
        }
        String page;
        try {
            // The layout's resource entry name, or its number when the name cannot be resolved.
            page = view.getActivity().getResources().getResourceEntryName(current.layout_2);
        } catch (Exception e) {
            page = String.valueOf(current.layout_2);
        }
        return new String[]{page, String.valueOf(current.getSelectedItemIndex())};
    }

    //endregion
}
