package ng.jiji.app.views.form;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import org.json.JSONObject;

import java.util.List;

import ng.jiji.app.R;

/**
 * A form field bound to an attribute (its name, label, hint, unit and validators): subclasses
 * give the layout, the value and its saving; this class checks the value against the validators
 * and shows the first failed validator's message under the field.
 */
@Deprecated
public abstract class BaseFieldViewAttr extends LinearLayout {

    public enum State {
        UNCHECKED,
        OK,
        ERROR
    }

    /**
     * The attribute a field edits.
     */
    public static class Attr {
        public String attrName;
        public String attrLabel;
        public String attrHint;
        public String attrUnit;
        public List<Validator> validation;
    }

    /**
     * A rule the value must keep; amounts are what the field counts (e.g. the characters typed).
     */
    public abstract static class Validator {
        public final String errorMessage;

        protected Validator(String errorMessage) {
            this.errorMessage = errorMessage;
        }

        abstract boolean isValid(BaseFieldViewAttr field);

        public static class Required extends Validator {
            public Required(String errorMessage) {
                super(errorMessage);
            }

            @Override
            boolean isValid(BaseFieldViewAttr field) {
                return field.isFilled();
            }
        }

        /**
         * At least compareTo (an empty field passes: Required decides on it).
         */
        public static class Min extends Validator {
            public final int compareTo;

            public Min(String errorMessage, int compareTo) {
                super(errorMessage);
                this.compareTo = compareTo;
            }

            @Override
            boolean isValid(BaseFieldViewAttr field) {
                return !field.isFilled() || field.validationAmount() >= compareTo;
            }
        }

        public static class Max extends Validator {
            public final int compareTo;

            public Max(String errorMessage, int compareTo) {
                super(errorMessage);
                this.compareTo = compareTo;
            }

            @Override
            boolean isValid(BaseFieldViewAttr field) {
                return field.validationAmount() <= compareTo;
            }
        }
    }

    protected Attr attr = new Attr();
    protected boolean enabled = true;
    protected State state = State.UNCHECKED;
    private TextView errorView;

    public BaseFieldViewAttr(Context context) {
        super(context);
        init(context);
    }

    public BaseFieldViewAttr(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BaseFieldViewAttr(Context context, AttributeSet attrs, int defaultStyle) {
        super(context, attrs, defaultStyle);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        initSubviews(context);
    }

    protected abstract int layoutRes();

    /**
     * Inflates the field's layout, with the error line under it.
     */
    public void initSubviews(Context context) {
        LayoutInflater.from(context).inflate(layoutRes(), this, true);
        errorView = new TextView(context);
        errorView.setTextSize(12);
        errorView.setTextColor(ContextCompat.getColor(context, R.color.red50));
        errorView.setVisibility(View.GONE);
        addView(errorView);
    }

    public abstract boolean isFilled();

    /**
     * What the Min and Max validators compare.
     */
    public abstract long validationAmount();

    public abstract void initValue(Object val);

    public abstract void saveToJSON(JSONObject json);

    /**
     * Checks the value: ERROR at the first failed validator (its message shown unless silent),
     * else OK when filled, UNCHECKED when empty.
     */
    public State validateField(boolean silent) {
        if (attr.validation != null) {
            for (Validator validator : attr.validation) {
                if (!validator.isValid(this)) {
                    if (!silent) {
                        setErrorText(validator.errorMessage);
                    }
                    return State.ERROR;
                }
            }
        }
        if (!silent) {
            setErrorText(null);
        }
        return isFilled() ? State.OK : State.UNCHECKED;
    }

    /**
     * Marks the field OK when its value passes the validators; otherwise the state stays.
     */
    protected void setOkStateIfOk() {
        if (validateField(true) == State.OK) {
            setState(State.OK);
        }
    }

    public void setState(State state) {
        this.state = state;
    }

    public void setErrorText(String text) {
        errorView.setText(text);
        errorView.setVisibility(text != null && !text.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setEnabled(boolean newValue) {
        super.setEnabled(newValue);
        enabled = newValue;
    }
}
