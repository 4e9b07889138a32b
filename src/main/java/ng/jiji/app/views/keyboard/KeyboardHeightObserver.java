/*
 * Callback that receives a keyboard height along with an orientation value.
 */
package ng.jiji.app.views.keyboard;

public interface KeyboardHeightObserver {

	void onKeyboardHeightChanged(int height, int orientation);
	
}
