/*
 * Maps response-time levels to slugs; ConversationInfo treats the default slug as a slow replier.
 */
package ng.jiji.app.pages.chat.entities;

public enum UserResponseTime {

    DEFAULT("default"),
    MEDIUM("medium"),
    ACTIVE("active");

    private String type;

    UserResponseTime(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
