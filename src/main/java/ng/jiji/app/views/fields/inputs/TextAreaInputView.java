package ng.jiji.app.views.fields.inputs;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;

/**
 * A text field of several lines (it grows with the text, from three lines).
 */
public class TextAreaInputView extends TextInputView {

    public TextAreaInputView(Context context) {
        this(context, null);
    }

    public TextAreaInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        editText.setMinLines(3);
        editText.setGravity(Gravity.TOP | Gravity.START);
    }

    @Override
    protected int inputType() {
        return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES;
    }
}
