package ng.jiji.app.views.keyboard;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Hides the soft keyboard and drops the focus of the edited field when the user touches anything
 * that is not a text field, in an activity's or a dialog's window. Pages that manage the keyboard
 * themselves (chat) switch it off with setDisabled(true) while they are shown.
 */
public class HideTouchOutsideManager {

    private final Context context;
    private final Activity activity;
    private final Dialog dialog;
    private boolean disabled;

    public HideTouchOutsideManager(Activity activity) {
        this.context = activity;
        this.activity = activity;
        this.dialog = null;
    }

    public HideTouchOutsideManager(Context context, Dialog dialog) {
        this.context = context;
        this.activity = null;
        this.dialog = dialog;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    /**
     * Makes a touch on the root or on any view under it, text fields excepted, hide the keyboard.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void hideKeyboardOnTouchSubviews(View root) {
        if (root == null) {
            return;
        }
        if (!(root instanceof EditText)) {
            root.setOnTouchListener((v, event) -> {
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN && !disabled) {
                    View focused = currentFocus();
                    if (focused instanceof EditText) {
                        unfocusViewAndHideKeyboard(focused);
                    }
                }
                // Never consumes the touch: the view handles it as before.
                return false;
            });
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                hideKeyboardOnTouchSubviews(group.getChildAt(i));
            }
        }
    }

    /**
     * Undoes hideKeyboardOnTouchSubviews: the root and the views under it stop hiding the keyboard.
     */
    public void finishInterceptTouches(View root) {
        if (root == null) {
            return;
        }
        if (!(root instanceof EditText)) {
            root.setOnTouchListener(null);
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                finishInterceptTouches(group.getChildAt(i));
            }
        }
    }

    public void unfocusViewAndHideKeyboard(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        view.clearFocus();
    }

    private View currentFocus() {
        if (activity != null) {
            return activity.getCurrentFocus();
        }
        return dialog != null ? dialog.getCurrentFocus() : null;
    }
}
