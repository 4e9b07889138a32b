package ng.jiji.utils.interfaces;

import org.json.JSONObject;

/**
 * Handles account-level request failures (unauthorized, blocked, suspected user).
 * Returns true when the error was handled.
 */
public interface IApiErrorHandler {

    boolean handleError(Status status, JSONObject errorBody);
}
