/*
 * Maps message delivery states to the slugs used in message JSON. getName gives the slug, and
 * parse turns a slug back into a state, as ChatRoom does for a last message's status field.
 */
package ng.jiji.app.pages.chat.entities;

public enum ChatMessageStatus {

    INITIAL(""),
    SENDING("prepared"),
    DELIVERED("new"),
    SEEN("seen"),
    ERROR("error");

    private final String slug;

    ChatMessageStatus(String slug) {
        this.slug = slug;
    }

    public String getName() {
        return slug;
    }

    public static ChatMessageStatus parse(String slug, ChatMessageStatus defValue) {
        if (slug == null) {
            return defValue;
        }
        // Unknown slugs fall back to defValue; INITIAL is never returned.
        switch (slug) {
            case "prepared":
                return SENDING;
            case "new":
                return DELIVERED;
            case "seen":
                return SEEN;
            case "error":
                return ERROR;
            default:
                return defValue;
        }
    }

}
