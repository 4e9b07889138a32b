package ng.jiji.app.pages.settings.delete_user;

/**
 * How the deletion is confirmed; the lower-case name is sent as confirm_type.
 */
public enum ConfirmTypeChannel {
    SMS,
    EMAIL
}
