package ng.jiji.app.views.fields.inputs;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;

/**
 * A phone number field; it can be made read-only (a number shown, not to be changed).
 */
public class PhoneInputView extends TextInputView {

    public PhoneInputView(Context context) {
        super(context);
    }

    public PhoneInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int inputType() {
        return InputType.TYPE_CLASS_PHONE;
    }

    public void setViewReadOnly(boolean readOnly) {
        editText.setFocusable(!readOnly);
        editText.setFocusableInTouchMode(!readOnly);
        editText.setCursorVisible(!readOnly);
        editText.setLongClickable(!readOnly);
    }
}
