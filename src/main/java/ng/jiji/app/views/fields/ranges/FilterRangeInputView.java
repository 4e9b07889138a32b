/*
 * Lays out two number fields with a dash between them, built entirely in the constructor. It keeps
 * no value of its own: each getter parses the field's current text again, and setValues writes
 * text back. A TextWatcher passed to addTextChangedListener is registered on both fields, so one
 * watcher hears edits to either end.
 */
package ng.jiji.app.views.fields.ranges;

import android.content.Context;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The two ends of a range filter side by side: "from" and "to" number fields.
 */
public class FilterRangeInputView extends LinearLayout {

    private final EditText min;
    private final EditText max;

    public FilterRangeInputView(Context context) {
        this(context, null);
    }

    public FilterRangeInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        final float dp = context.getResources().getDisplayMetrics().density;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Both fields get zero width and weight 1, so they split the row's free width equally
        // around the dash.
        min = numberField(context);
        addView(min, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        TextView dash = new TextView(context);
        dash.setText("–");
        dash.setPadding((int) (8 * dp), 0, (int) (8 * dp), 0);
        addView(dash);
        max = numberField(context);
        addView(max, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    /** The "from" value, null while empty or not a number. */
    public Long getMinValue() {
        return number(min);
    }

    /** The "to" value, null while empty or not a number. */
    public Long getMaxValue() {
        return number(max);
    }

    public void setValues(Long minValue, Long maxValue) {
        // setText fires any registered watchers, the same as typing would.
        min.setText(minValue == null ? "" : String.valueOf(minValue));
        max.setText(maxValue == null ? "" : String.valueOf(maxValue));
    }

    public void setHints(CharSequence minHint, CharSequence maxHint) {
        min.setHint(minHint);
        max.setHint(maxHint);
    }

    /** Told after each edit of either end. */
    public void addTextChangedListener(TextWatcher watcher) {
        min.addTextChangedListener(watcher);
        max.addTextChangedListener(watcher);
    }

    private static Long number(EditText field) {
        try {
            // Parsing as a double and casting drops any fraction, e.g. "12.7" gives 12; empty or
            // non-numeric text throws NumberFormatException and gives null.
            return (long) Double.parseDouble(field.getText().toString().trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static EditText numberField(Context context) {
        EditText field = new EditText(context);
        // The decimal flag lets a point be typed; number() then truncates the value to a whole
        // number.
        field.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        field.setSingleLine(true);
        return field;
    }
}
