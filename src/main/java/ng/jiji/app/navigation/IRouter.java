package ng.jiji.app.navigation;

import java.util.Set;

import ng.jiji.app.api.PageRequest;
import ng.jiji.networking.base.OnFinish;

/**
 * Opens pages and keeps the history of the requests that were shown before the current one.
 */
public interface IRouter {

    /** Opens the request as a new page on top of the current one. */
    void open(PageRequest request);

    void openWithAnim(PageRequest request, NavigationParams params);

    /** The request shown before the current one, or null. */
    PageRequest backRequest();

    PageRequest currentRequest();

    /** Home for users, the agent page for agents. */
    PageRequest startRequest();

    void goBack();

    void goHome();

    /** Goes back one page; false when the history is empty. */
    boolean tryNavigateBack();

    /**
     * Drops from the history the requests with the layout of the given one, leaving the first
     * keepFirst entries of the history untouched.
     */
    void removeSamePagesFromHistory(PageRequest request, int keepFirst);

    void removeRequestsFromHistory(Set<Integer> layouts, int keepFirst);

    void addToStack(PageRequest request);

    void clearHistory();

    /**
     * Callback for the end of a sign-in: on success the profile UI is refreshed and the
     * redirect request (if any) opens; an error goes to the view's error handling.
     */
    OnFinish getPageRedirectApiCallback(PageRequest redirectRequest);

    /** {referral (the page the user came from), position}. */
    String[] extendedReferalInfo();
}
