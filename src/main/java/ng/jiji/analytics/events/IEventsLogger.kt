package ng.jiji.analytics.events

/**
 * Takes analytics events from any thread.
 */
interface IEventsLogger {

    fun log(event: Event)
}
