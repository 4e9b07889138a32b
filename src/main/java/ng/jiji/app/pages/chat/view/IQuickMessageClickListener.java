/*
 * Callback contract that receives the clicked chat message suggestion.
 */
package ng.jiji.app.pages.chat.view;

import ng.jiji.app.pages.chat.entities.ChatMessageSuggestion;

public interface IQuickMessageClickListener {
	void onQuickMessageClicked(ChatMessageSuggestion message);
}
