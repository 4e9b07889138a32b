package ng.jiji.app.views.fields.inputs;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;

/**
 * An e-mail address field.
 */
public class EmailInputView extends TextInputView {

    public EmailInputView(Context context) {
        super(context);
    }

    public EmailInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int inputType() {
        return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS;
    }
}
