package ng.jiji.utils.interfaces;

/**
 * A result together with the status it came with.
 */
public interface IBaseResponse<T> {

    T getResult();

    Status getStatus();

    boolean isSuccess();
}
