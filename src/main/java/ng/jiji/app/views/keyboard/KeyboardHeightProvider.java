/*
 * Keeps a hidden popup over the activity whose layout changes reveal the keyboard height. The
 * constructor configures the popup and hooks measure() to its layout passes, and start() shows it.
 * Each pass compares the visible frame's bottom with the screen height and passes on only changed
 * heights. close() unhooks the listener and dismisses the popup.
 */
package ng.jiji.app.views.keyboard;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.PopupWindow;

import ng.jiji.app.R;

/**
 * Measures the soft keyboard's height: an invisible, zero-width popup as tall as the window
 * resizes itself when the keyboard shows; the part of the screen it no longer covers is the
 * keyboard. The observer hears each change with the screen's orientation. start() once the
 * activity's window is laid out (e.g. from view.post), close() when done.
 */
public class KeyboardHeightProvider extends PopupWindow {

    private final Activity activity;
    private final View popupView;
    private final View parentView;
    /**
     * A single listener instance is kept so that close() removes the very listener the constructor
     * added.
     */
    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener = this::measure;
    private KeyboardHeightObserver observer;
    /**
     * Measured heights are clamped to 0 or more, so -1 makes the first measurement always count as
     * a change. It is reported only if an observer is set by then.
     */
    private int lastHeight = -1;

    public KeyboardHeightProvider(Activity activity) {
        super(activity);
        this.activity = activity;
        popupView = LayoutInflater.from(activity).inflate(R.layout.popup_keyboard_observer, null, false);
        setContentView(popupView);
        // ADJUST_RESIZE makes the popup's window shrink above the keyboard, and that shrinking is
        // what measure() reads.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        // Zero width keeps the popup from covering the activity, while full height lets its
        // visible frame follow the keyboard.
        setWidth(0);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new ColorDrawable(0));
        parentView = activity.findViewById(android.R.id.content);
        popupView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    public void start() {
        // Showing needs a window token on the content view and an activity that is not finishing.
        // Called too early, start() silently does nothing, so it can be called again later.
        if (!isShowing() && parentView != null && parentView.getWindowToken() != null && !activity.isFinishing()) {
            showAtLocation(parentView, Gravity.NO_GRAVITY, 0, 0);
        }
    }

    public void close() {
        // The observer is dropped first so that a layout pass during dismissal reports nothing.
        observer = null;
        popupView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        dismiss();
    }

    public void setKeyboardHeightObserver(KeyboardHeightObserver observer) {
        this.observer = observer;
    }

    private void measure() {
        final Rect visible = new Rect();
        popupView.getWindowVisibleDisplayFrame(visible);
        final int screenHeight = activity.getResources().getDisplayMetrics().heightPixels;
        // For example, a 1920px screen with the visible bottom at 1200px gives 720px. A bottom
        // below the screen height clamps to 0 instead of going negative.
        final int height = Math.max(0, screenHeight - visible.bottom);
        if (height != lastHeight) {
            lastHeight = height;
            if (observer != null) {
                // Any orientation other than landscape is reported as portrait.
                final int orientation = activity.getResources().getConfiguration().orientation;
                observer.onKeyboardHeightChanged(height,
                        orientation == Configuration.ORIENTATION_LANDSCAPE
                                ? Configuration.ORIENTATION_LANDSCAPE : Configuration.ORIENTATION_PORTRAIT);
            }
        }
    }
}
