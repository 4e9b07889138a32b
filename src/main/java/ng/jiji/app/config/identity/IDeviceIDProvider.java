package ng.jiji.app.config.identity;

/**
 * The ids the app sends to identify the device. getDeviceAdvertisingId may block: call it off the
 * main thread.
 */
public interface IDeviceIDProvider {

    String getDeviceID();

    String getDeviceAdvertisingId();

    String getPushToken();

    /**
     * Forgets the ids read so far; they are read again when next asked for.
     */
    void clearCache();
}
