package ng.jiji.networking.builder;

import android.os.Handler;

import ng.jiji.networking.requests.BaseNetworkJSONRequest;
import ng.jiji.networking.requests.BaseNetworkRequest;
import ng.jiji.networking.requests.JSONResponse;
import ng.jiji.networking.tasks.BaseNetworkRequestTask;

/**
 * Sends the app's requests to its API: prepares each one (headers, URL) and runs it.
 */
public interface IApiHttpService {

    /**
     * relativeUrl resolved against the API base; an absolute URL is returned as it is.
     */
    String getAbsoluteApiUrl(String relativeUrl);

    /**
     * A prepared task, not started; its outcome goes to handler (none when null).
     */
    <T> BaseNetworkRequestTask<T> createTask(BaseNetworkRequest<T> request, Handler handler);

    /**
     * Runs the request in the background. With a cacheKey, a body stored under it less than
     * cacheExpiration milliseconds ago answers instead, and a fresh answer is stored.
     */
    <T> void start(BaseNetworkRequest<T> request, String cacheKey, long cacheExpiration, Handler handler);

    /**
     * Runs the request on the calling thread, which must not be the main one.
     */
    JSONResponse execute(BaseNetworkJSONRequest request);
}
