package ng.jiji.networking.base;

import java.util.List;

import ng.jiji.networking.http.HttpHeader;
import ng.jiji.utils.interfaces.BaseResponse;
import ng.jiji.utils.interfaces.Status;

import org.json.JSONObject;

/**
 * Outcome of a request: the parsed result, the status the callers check, the HTTP code, and for a
 * failed answer its JSON body (errorBody) and the throwable that ended it (error).
 * Status follows the HTTP code: 2xx S_OK (S_ERROR when the body can't be parsed), 401
 * S_UNAUTHORIZED, 403 S_USER_BLOCKED, 404 S_NOT_FOUND, 423 S_USER_SUSPECTED, any other code
 * S_ERROR. A request that got no answer is S_ERROR with the code NO_ANSWER.
 */
public class NetworkResponse<T> extends BaseResponse<T> {

    /**
     * The code given to a request that got no HTTP answer (no connection, timeout, cancelled).
     */
    public static final int NO_ANSWER = 599;

    private final int statusCode;
    private final JSONObject errorBody;
    private final Throwable error;
    private final List<HttpHeader> responseHeaders;

    /**
     * A successful response holding result.
     */
    public NetworkResponse(T result) {
        this(result, Status.S_OK, 200, null, null, null);
    }

    public NetworkResponse(T result, Status status, int statusCode, JSONObject errorBody,
                           Throwable error, List<HttpHeader> responseHeaders) {
        super(result, status);
        this.statusCode = statusCode;
        this.errorBody = errorBody;
        this.error = error;
        this.responseHeaders = responseHeaders;
    }

    /**
     * A failure carrying source's code, error body, error and headers but no result. A successful
     * source becomes S_ERROR, for callers that found its result unusable.
     */
    public static <T> NetworkResponse<T> error(NetworkResponse<?> source) {
        Status status = source.isSuccess() ? Status.S_ERROR : source.getStatus();
        return new NetworkResponse<>(null, status, source.statusCode, source.errorBody,
                source.error, source.responseHeaders);
    }

    /**
     * The status a request ends with for an HTTP answer with this code.
     */
    public static Status statusForCode(int code) {
        if (code >= 200 && code < 300) return Status.S_OK;
        switch (code) {
            case 401:
                return Status.S_UNAUTHORIZED;
            case 403:
                return Status.S_USER_BLOCKED;
            case 404:
                return Status.S_NOT_FOUND;
            case 423:
                return Status.S_USER_SUSPECTED;
            default:
                return Status.S_ERROR;
        }
    }

    public int getStatusCode() {
        return statusCode;
    }

    public JSONObject getErrorBody() {
        return errorBody;
    }

    public Throwable getError() {
        return error;
    }

    public List<HttpHeader> getResponseHeaders() {
        return responseHeaders;
    }
}
