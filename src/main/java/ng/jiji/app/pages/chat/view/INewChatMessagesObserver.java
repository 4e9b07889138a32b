/*
 * Callback contract that receives a list of chat rooms.
 */
package ng.jiji.app.pages.chat.view;

import java.util.List;

import ng.jiji.app.pages.chat.entities.ChatRoom;

public interface INewChatMessagesObserver {
	void onNewChatMessageReceived(List<ChatRoom> chatRooms);
}
