package ng.jiji.app.service.events;

/**
 * The device has a network connection again.
 */
public class InternetIsOnEvent {
}
