/*
 * Passes the field's touches, keyboard actions and focus changes to a FocusOriginTracker, which
 * reports the origin of each focus change to the FocusHandler. Each marking call reaches the
 * tracker before the framework can move focus.
 */
package ng.jiji.app.views.edittext;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * EditText that reports focus changes to one FocusHandler, with what caused them.
 */
public class EditTextFocusHandled extends AppCompatEditText {

    private final FocusOriginTracker tracker = new FocusOriginTracker();

    public EditTextFocusHandled(Context context) {
        super(context);
    }

    public EditTextFocusHandled(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditTextFocusHandled(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setFocusListener(FocusHandler focusHandler) {
        tracker.setFocusHandler(focusHandler);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The origin is marked before super, because handling the tap can give the field focus,
        // and onFocusChanged would otherwise see the old origin.
        tracker.onTouch(event);
        return super.onTouchEvent(event);
    }

    @Override
    public void onEditorAction(int actionCode) {
        // The origin is marked before super, which may move focus away (next or done) while it
        // runs.
        tracker.onEditorAction();
        super.onEditorAction(actionCode);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        tracker.onFocusChanged(this, focused);
    }
}
