/*
 * Receives a request's outcome as one response carrying result and status.
 */
package ng.jiji.utils.interfaces;

public interface IBaseRequestCallback<T> {

    void onResult(IBaseResponse<T> response);
}
