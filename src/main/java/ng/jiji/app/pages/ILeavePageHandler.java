package ng.jiji.app.pages;

/**
 * A page that may hold back a back navigation (unsaved input, an open panel...).
 */
public interface ILeavePageHandler {

    /**
     * @return true when the page may be left now, false when the page handled the back press itself
     */
    boolean requestLeavePage();
}
