package ng.jiji.app.views.edittext;

public interface FocusHandler {

    /**
     * Called when the field gains or loses focus, with what caused it.
     */
    void focusChanged(boolean gotFocus, FocusChangingAction lastFocusChangeOrigin);
}
