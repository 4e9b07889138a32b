package ng.jiji.app.views.fields.inputs;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;

/**
 * A password field: the text typed is hidden.
 */
public class PasswordInputView extends TextInputView {

    public PasswordInputView(Context context) {
        super(context);
    }

    public PasswordInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int inputType() {
        return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
    }
}
