package ng.jiji.app.views.fields.ranges;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The two ends of a range filter side by side: "from" and "to" number fields.
 */
public class FilterRangeInputView extends LinearLayout {

    public FilterRangeInputView(Context context) {
        this(context, null);
    }

    public FilterRangeInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        final float dp = context.getResources().getDisplayMetrics().density;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        addView(numberField(context), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        TextView dash = new TextView(context);
        dash.setText("–");
        dash.setPadding((int) (8 * dp), 0, (int) (8 * dp), 0);
        addView(dash);
        addView(numberField(context), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    private static EditText numberField(Context context) {
        EditText field = new EditText(context);
        field.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        field.setSingleLine(true);
        return field;
    }
}
