package ng.jiji.app.storage.managers;

/**
 * A local dictionary that is refreshed from the server once its data has expired.
 */
public interface IDBUpdateManager {

    boolean isDataExpired();

    /** Starts a refresh in the background; a refresh already running is not started twice. */
    void updateData();
}
