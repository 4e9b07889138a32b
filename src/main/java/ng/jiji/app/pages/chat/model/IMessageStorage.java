/*
 * Storage contract for chat drafts: select a room with setCurrentChatRoom, then add, remove or
 * list that room's drafts, or clear the store.
 */
package ng.jiji.app.pages.chat.model;

import java.util.Collection;

import ng.jiji.app.pages.chat.entities.ChatDraftMessageItem;
import ng.jiji.app.pages.chat.entities.ChatMessageItem;

interface IMessageStorage {

    void setCurrentChatRoom(int advertId, int userId, int myUserId);

    void add(ChatDraftMessageItem message);

    void remove(ChatMessageItem message);

    Collection<? extends ChatDraftMessageItem> getAll();

    void clear();
}
