package ng.jiji.app.views.edittext;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * MaterialEditText that reports focus changes to one FocusHandler, with what caused them.
 */
public class MaterialEditTextFocusHandled extends MaterialEditText {

    private final FocusOriginTracker tracker = new FocusOriginTracker();

    public MaterialEditTextFocusHandled(Context context) {
        super(context);
    }

    public MaterialEditTextFocusHandled(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaterialEditTextFocusHandled(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setFocusListener(FocusHandler focusHandler) {
        tracker.setFocusHandler(focusHandler);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        tracker.onTouch(event);
        return super.onTouchEvent(event);
    }

    @Override
    public void onEditorAction(int actionCode) {
        tracker.onEditorAction();
        super.onEditorAction(actionCode);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        tracker.onFocusChanged(this, focused);
    }
}
