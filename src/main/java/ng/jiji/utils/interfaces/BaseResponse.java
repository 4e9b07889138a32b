/*
 * An immutable pair of a result and its status, both set once in the constructor.
 */
package ng.jiji.utils.interfaces;

/**
 * Plain result holder: successful when the status is S_OK.
 */
public class BaseResponse<T> implements IBaseResponse<T> {

    private final T result;
    private final Status status;

    public BaseResponse(T result, Status status) {
        this.result = result;
        this.status = status;
    }

    @Override
    public T getResult() {
        return result;
    }

    @Override
    public Status getStatus() {
        return status;
    }

    @Override
    public boolean isSuccess() {
        // Only S_OK counts as success; any other status, or null, is a failure whatever the result
        // holds.
        return status == Status.S_OK;
    }
}
