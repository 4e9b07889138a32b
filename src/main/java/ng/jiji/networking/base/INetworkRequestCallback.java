package ng.jiji.networking.base;

/**
 * Result of a request parsed into the caller's type, delivered on the main thread.
 */
public interface INetworkRequestCallback<T> {

    void onResult(NetworkResponse<T> response);
}
