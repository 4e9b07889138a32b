package ng.jiji.networking.builder;

import android.os.Handler;

import java.util.Collections;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import ng.jiji.networking.base.INetworkStatusLogger;
import ng.jiji.networking.base.NetworkResponse;
import ng.jiji.networking.cache.IUrlCache;
import ng.jiji.networking.requests.BaseNetworkJSONRequest;
import ng.jiji.networking.requests.BaseNetworkRequest;
import ng.jiji.networking.requests.JSONResponse;
import ng.jiji.networking.tasks.BaseNetworkRequestTask;
import ng.jiji.utils.interfaces.Status;

/**
 * IApiHttpService over BaseNetworkRequestTask, with background threads and the URL cache. The app's
 * service adds its headers and URL rules in prepareRequest and resolves relative URLs.
 */
public abstract class BaseApiHttpService implements IApiHttpService {

    private final IUrlCache urlCache;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private volatile INetworkStatusLogger statusLogger;

    protected BaseApiHttpService(IUrlCache urlCache) {
        this.urlCache = urlCache;
    }

    /**
     * Told about every request this service runs from now on.
     */
    public void setNetworkStatusLogger(INetworkStatusLogger statusLogger) {
        this.statusLogger = statusLogger;
    }

    /**
     * Called once per request before it is sent, e.g. to add the app's headers.
     */
    protected void prepareRequest(BaseNetworkRequest<?> request) {
    }

    @Override
    public <T> BaseNetworkRequestTask<T> createTask(BaseNetworkRequest<T> request, Handler handler) {
        prepareRequest(request);
        BaseNetworkRequestTask<T> task = new BaseNetworkRequestTask<>(request, handler);
        task.setStatusLogger(statusLogger);
        return task;
    }

    @Override
    public <T> void start(BaseNetworkRequest<T> request, String cacheKey, long cacheExpiration, Handler handler) {
        final boolean cached = cacheKey != null && urlCache != null;
        if (cached) {
            executor.execute(() -> {
                String body = urlCache.get(cacheKey, cacheExpiration);
                if (body != null) {
                    try {
                        T result = request.parseResponse(body, Collections.emptyList());
                        NetworkResponse<T> response = new NetworkResponse<>(result, Status.S_OK, 200, null, null, null);
                        if (handler != null) {
                            handler.obtainMessage(BaseNetworkRequestTask.MSG_FINISHED, response).sendToTarget();
                        }
                        return;
                    } catch (Exception e) {
                        // An entry that no longer parses is fetched again.
                    }
                }
                BaseNetworkRequestTask<T> task = createTask(request, handler);
                task.setCache(urlCache, cacheKey);
                task.run();
            });
        } else {
            executor.execute(createTask(request, handler));
        }
    }

    @Override
    public JSONResponse execute(BaseNetworkJSONRequest request) {
        return JSONResponse.from(createTask(request, null).execute());
    }
}
