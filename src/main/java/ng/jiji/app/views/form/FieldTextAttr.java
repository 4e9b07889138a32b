/*
 * Single-line text form input that counts characters against minimum and maximum lengths taken
 * from the attribute's Min and Max validators. Edits update the counter and the validation state,
 * focus changes validate the value, and the trimmed text is saved under the attribute name. min
 * and max of zero mean no bound, and while both are zero the range is looked up again from the
 * validators.
 */
package ng.jiji.app.views.form;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import ng.jiji.app.R;
import ng.jiji.app.views.edittext.FocusChangingAction;
import ng.jiji.app.views.edittext.FocusHandler;
import ng.jiji.app.views.edittext.MaterialEditTextFocusHandled;
import ng.jiji.app.views.fields.ValueState;

import org.json.JSONObject;

@Deprecated
public class FieldTextAttr extends BaseFieldViewAttr implements FocusHandler {
    int badColor;
    int okColor;
    MaterialEditTextFocusHandled text;

    /**
     * Zero means no bound; both stay zero when the attribute has no Min or Max validator.
     */
    int min = 0;
    int max = 0;
    private boolean validateRange = false;

    public FieldTextAttr(final Context context) {
        super(context);
    }

    public FieldTextAttr(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public FieldTextAttr(final Context context, final AttributeSet attrs, final int defaultStyle) {
        super(context, attrs, defaultStyle);
    }

    void findValidationRange() {
        if (attr.validation != null) {
            // Both bounds are reset and then the last Min and last Max validator win; with Min 3
            // and Max 50 this gives min 3 and max 50. A null validation list leaves the current
            // values untouched.
            min = max = 0;

            for (Validator validator: attr.validation) {
                if (validator instanceof Validator.Min) {
                    min = ((Validator.Min) validator).compareTo;
                } else if (validator instanceof Validator.Max) {
                    max = ((Validator.Max) validator).compareTo;
                }
            }
        }
    }

    @Override
    protected int layoutRes() {
        return R.layout.view_input_text;
    }

    @Override
    public void setEnabled(boolean newValue) {
        super.setEnabled(newValue);
        text.setEnabled(newValue);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void initSubviews(Context context) {
        super.initSubviews(context);

        text = findViewById(R.id.text);
        badColor = getResources().getColor(R.color.red50);
        okColor = getResources().getColor(R.color.green50);

        if (!enabled)
            text.setEnabled(false);

        text.setFocusListener(this);

        text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                setOkStateIfOk();
                notifyTextCounter(s.toString());
            }
        });
        text.setPlaceholderText(attr.attrHint != null ? (attr.attrHint + (attr.attrUnit != null ? (", " + attr.attrUnit) : "")) : "");
        text.setFloatingLabelText(
            ((attr.attrLabel != null) ? attr.attrLabel : attr.attrHint)
            + (attr.attrUnit != null ? (", " + attr.attrUnit) : "")
        );

        // Bounds set before this point are kept; only when both are still zero are the validators
        // read.
        if (min == 0 && max == 0)
            findValidationRange();

        if (min > 0) {
            // With min 3 the counter starts at "0/3" and is shown as invalid.
            text.showCharCounter("0/" + min, ValueState.INVALID);
            validateRange = true;
        } else {
            text.showCharCounter(null, ValueState.UNKNOWN);
        }

        text.useSimpleValidator();
    }

    @Override
    public boolean isFilled() {
        final String str = text.getText() != null ? text.getText().toString() : null;
        return str != null && !str.trim().isEmpty();
    }

    @Override
    public long validationAmount() {
        CharSequence text = this.text.getText();
        return text != null ? text.toString().trim().length() : 0;
    }

    @Override
    protected void setOkStateIfOk() {
        // With validators present, validation always runs, even for empty text; without them an
        // empty field is just unchecked.
        if (attr.validation != null && attr.validation.size() > 0) {
            super.setOkStateIfOk();
            return;
        }

        CharSequence text = this.text.getText();
        if (text == null || text.length() == 0) {
            setErrorText(null);
            setState(State.UNCHECKED);
        } else {
            super.setOkStateIfOk();
        }
    }

    public void setHint(final String hint) {
        text.setPlaceholderText(hint);
    }

    public void setLabel(final String label) {
        text.setFloatingLabelText(label);
    }

    void notifyTextCounter(String value) {
        if (min == 0 && max == 0)
            findValidationRange();

        // With min 3 and max 50: "ab" shows "2/3" invalid, 51 characters show "51/50" invalid,
        // "abcd" shows "4/50" OK. With no max, "abcd" shows just "4". Unlike validationAmount, the
        // untrimmed length is counted here.
        if (value == null || value.isEmpty()) {
            text.showCharCounter("", ValueState.UNKNOWN);
        } else if (value.length() < min) {
            text.showCharCounter(value.length() + "/" + min, ValueState.INVALID);
        } else if (max > 0 && value.length() > max) {
            text.showCharCounter(value.length() + "/" + max, ValueState.INVALID);
        } else {
            text.showCharCounter(value.length() + (max > 0 ? "/" + max : ""), ValueState.OK);
        }
    }

    @Override
    public void initValue(Object val) {
        // Null and the empty string both clear the field and leave it unchecked.
        if (val == null || val.toString().isEmpty()) {
            text.setText(null);
            setState(State.UNCHECKED);
        } else {
            text.setText(val.toString());
            setOkStateIfOk();
        }
    }

    @Override
    public void saveToJSON(JSONObject json) {
        String val = null;
        try {
            val = text.getText().toString().trim();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (val != null && !val.isEmpty()) {
                json.put(attr.attrName, val);
            } else {
                // Blank text removes the key so no stale value remains in the JSON.
                json.remove(attr.attrName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void focusChanged(boolean gotFocus, FocusChangingAction lastFocusChangeOrigin) {
        if (gotFocus) {
            setErrorText(null);
            setOkStateIfOk();
        } else
            setState(validateField(false));
    }

    @Override
    @SuppressWarnings("deprecation")
    public void setState(State state) {

        // A disabled field and a repeated state are both ignored, so the super state and error
        // text change only on a real transition.
        if (!enabled)
            return;

        if (this.state == state)
            return;

        super.setState(state);

        switch (state) {
            case OK:
                try {
                    setErrorText(null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            // No change is made to the error text here.
            case ERROR:
                break;

            case UNCHECKED:
                try {
                    setErrorText(null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Returns the untrimmed text, or an empty string if the text cannot be read, for example
     * before initSubviews has run.
     */
    public String getValue() {
        try {
            return text.getText().toString();
        } catch (Exception e) {
            return "";
        }
    }
}
