package ng.jiji.analytics

/**
 * Reports the device's data to the backend. Blocking: call it off the main thread.
 */
interface IAnalyticsManager {

    /**
     * Without force the data is sent only when it changed since it was last sent.
     */
    fun trackDeviceData(force: Boolean)
}
