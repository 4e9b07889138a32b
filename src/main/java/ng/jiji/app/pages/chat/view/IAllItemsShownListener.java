/*
 * Callback contract with one no-argument method, onItemShown.
 */
package ng.jiji.app.pages.chat.view;

public interface IAllItemsShownListener {
	void onItemShown();
}
