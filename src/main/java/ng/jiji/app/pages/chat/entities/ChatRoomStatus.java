/*
 * Lists three room states: active, unread and spam.
 */
package ng.jiji.app.pages.chat.entities;

public enum ChatRoomStatus {

    ACTIVE,
    UNREAD,
    SPAM

}
