package ng.jiji.networking.base;

/**
 * Told about every finished request: its time when it succeeded, its HTTP code when the server
 * refused it, or the throwable when no answer came.
 */
public interface INetworkStatusLogger {

    void logError(String url, int resultCode);

    void logSuccess(String url, long requestTime);

    void logThrowable(String url, Throwable t);
}
