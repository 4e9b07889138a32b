package ng.jiji.utils.interfaces;

/**
 * Outcome of a request as the app's callers check it. The order is stored as an ordinal
 * (ChatsDB, handler messages), so constants are only ever appended.
 */
public enum Status {
    S_OK,
    S_ERROR,
    S_UNAUTHORIZED,
    S_USER_BLOCKED,
    S_USER_SUSPECTED,
    S_NOT_FOUND
}
