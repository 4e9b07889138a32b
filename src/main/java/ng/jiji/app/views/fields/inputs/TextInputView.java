package ng.jiji.app.views.fields.inputs;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import ng.jiji.app.R;
import ng.jiji.app.views.edittext.MaterialEditText;
import ng.jiji.app.views.fields.OnValueChangedListener;
import ng.jiji.app.views.fields.ValueState;

/**
 * A one-line text field: the text with its label floating above it, and an error under it. The
 * underline tells the state. Subclasses set the kind of text (e-mail, password, phone...).
 */
public class TextInputView extends LinearLayout implements IInputFieldView {

    protected final MaterialEditText editText;
    private final TextView error;
    private OnValueChangedListener<String> listener;
    private boolean settingValue;

    public TextInputView(Context context) {
        this(context, null);
    }

    public TextInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        editText = new MaterialEditText(context);
        editText.setInputType(inputType());
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        error = new TextView(context);
        error.setTextSize(12);
        error.setTextColor(ContextCompat.getColor(context, R.color.red50));
        error.setVisibility(GONE);
        addView(error);

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!settingValue && listener != null) {
                    listener.onValueChanged(s.toString());
                }
            }
        });
    }

    /**
     * The kind of text typed here.
     */
    protected int inputType() {
        return InputType.TYPE_CLASS_TEXT;
    }

    @Override
    public EditText getEditText() {
        return editText;
    }

    @Override
    public void showLabel(CharSequence label) {
        editText.setFloatingLabelText(label);
        editText.setPlaceholderText(label);
    }

    /**
     * Sets the text without reporting it as typed.
     */
    @Override
    public void showValue(CharSequence value) {
        settingValue = true;
        try {
            editText.setText(value);
            editText.setSelection(editText.length());
        } finally {
            settingValue = false;
        }
    }

    @Override
    public void showFieldState(ValueState state) {
        if (state != ValueState.INVALID) {
            error.setVisibility(GONE);
        }
        editText.setState(state, true);
    }

    @Override
    public void showError(CharSequence text) {
        if (text == null || text.length() == 0) {
            error.setVisibility(GONE);
            editText.setState(ValueState.UNKNOWN, true);
            return;
        }
        error.setText(text);
        error.setVisibility(VISIBLE);
        editText.setState(ValueState.INVALID, true);
    }

    @Override
    public void setHidden(boolean hidden) {
        setVisibility(hidden ? GONE : VISIBLE);
    }

    @Override
    public void setViewEnabled(boolean enabled) {
        setEnabled(enabled);
    }

    @Override
    public void focusInput() {
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    @Override
    public void setOnValueChangedListener(OnValueChangedListener<String> listener) {
        this.listener = listener;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        editText.setEnabled(enabled);
    }
}
