package ng.jiji.app.api;

/**
 * A deep link that runs a task (DeepLink.performTask) instead of opening a page, so it has no
 * layout. extra, extraUrl or extraData carry what the task needs.
 */
public class DeeplinkTaskRequest extends PageRequest {

    public enum Type {
        RESEND_EMAIL,
        MAIL_FIRE_LINK,
        AUTO_LOGIN_BY_CODE,
        POSSIBLE_COMPANY_SUBDOMAIN,
        ADVERT_GUID,
        LOGIN,
        LOGOUT
    }

    private final Type type;

    public DeeplinkTaskRequest(Type type) {
        super(0);
        this.type = type;
    }

    public Type getType() {
        return type;
    }

    public DeeplinkTaskRequest withExtra(String extra) {
        setExtra(extra);
        return this;
    }
}
