package ng.jiji.app;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import ng.jiji.app.windows.SmallDialogs;

/**
 * Base of the app's activities: progress dialog (from ProgressActivity) and soft keyboard control.
 */
public abstract class BaseActivity extends ProgressActivity {

    /**
     * Hides the soft keyboard from whichever view holds the focus, and clears that focus.
     */
    public void hideSoftKeyboard() {
        View focused = getCurrentFocus();
        if (focused == null) {
            focused = getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(focused.getWindowToken(), 0);
        }
        focused.clearFocus();
    }

    /**
     * A plain alert with the text and an OK button.
     */
    public void showAlert(String text) {
        if (!isFinishing()) {
            SmallDialogs.alert(this, text, 0);
        }
    }
}
