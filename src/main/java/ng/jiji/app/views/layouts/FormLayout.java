package ng.jiji.app.views.layouts;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Vertical container of a form's fields. It takes focus in touch mode, so a tap outside the
 * fields (see setupHideKeyboardOnTouchOutside) leaves no field focused.
 */
public class FormLayout extends LinearLayout {

    public FormLayout(Context context) {
        super(context);
        init();
    }

    public FormLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FormLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        setFocusableInTouchMode(true);
    }
}
