package ng.jiji.app.views.edittext;

import android.view.MotionEvent;
import android.view.View;

/**
 * Shared by the focus-handled edit texts: remembers what caused the next focus change and hands it
 * to the FocusHandler.
 */
final class FocusOriginTracker {

    private FocusHandler focusHandler;
    private FocusChangingAction lastOrigin = FocusChangingAction.OTHER;

    void setFocusHandler(FocusHandler focusHandler) {
        this.focusHandler = focusHandler;
    }

    void onTouch(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastOrigin = FocusChangingAction.TOUCH;
        }
    }

    void onEditorAction() {
        lastOrigin = FocusChangingAction.IME_ACTION;
    }

    void onFocusChanged(View view, boolean focused) {
        FocusChangingAction origin = lastOrigin;
        lastOrigin = FocusChangingAction.OTHER;
        if (focusHandler != null) {
            focusHandler.focusChanged(focused, origin);
        }
    }
}
