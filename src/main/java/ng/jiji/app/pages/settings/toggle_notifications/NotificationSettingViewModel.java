package ng.jiji.app.pages.settings.toggle_notifications;

/**
 * One notification switch: which notification (id) on which channel, its title and whether it is on.
 */
public class NotificationSettingViewModel {

    public final String id;
    public final NotificationType type;
    public final String title;
    public boolean enabled;

    public NotificationSettingViewModel(String id, NotificationType type, String title, boolean enabled) {
        this.id = id;
        this.type = type;
        this.title = title;
        this.enabled = enabled;
    }
}
