package ng.jiji.app.common.entities.adlist;

/**
 * Paging facts of a list shown page by page.
 */
public final class ListInfo {

    private ListInfo() {}

    /** Where fetching the list stands. */
    public enum State {
        LOADING_DATA,
        CAN_FETCH_MORE,
        NO_MORE_DATA,
        ERROR_BUT_CAN_FETCH_MORE
    }
}
