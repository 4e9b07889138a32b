package ng.jiji.analytics.events.uploaders;

/**
 * The app's stored user settings, handed to the event uploaders through DI. No uploader reads a
 * value from it yet, so it declares no members.
 */
public interface IUserDefaultsProvider {
}
