package ng.jiji.app.pages.settings.toggle_notifications;

/**
 * The channel a notification setting is for; its name in lower case is the key the server uses.
 */
public enum NotificationType {
    PUSH,
    EMAIL,
    SMS;

    public String key() {
        return name().toLowerCase(java.util.Locale.US);
    }
}
