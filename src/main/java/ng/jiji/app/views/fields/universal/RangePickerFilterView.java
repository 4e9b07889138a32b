package ng.jiji.app.views.fields.universal;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import ng.jiji.app.R;

/**
 * A quick filter of a range (a price, a year...): shows the range picked and its unit (e.g. the
 * currency sign) after it.
 */
public class RangePickerFilterView extends UniversalSelectFilterView {

    private final TextView unit;

    public RangePickerFilterView(Context context) {
        this(context, null);
    }

    public RangePickerFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        final float dp = context.getResources().getDisplayMetrics().density;
        unit = new TextView(context);
        unit.setTextSize(14);
        unit.setTextColor(ContextCompat.getColor(context, R.color.text_light));
        unit.setPadding((int) (4 * dp), 0, (int) (4 * dp), 0);
        unit.setVisibility(GONE);
        addToBox(unit, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Shown after the value, while there is one.
     */
    public void setUnit(CharSequence text) {
        unit.setText(text);
        updateUnit();
    }

    @Override
    public void showValue(CharSequence text) {
        super.showValue(text);
        updateUnit();
    }

    private void updateUnit() {
        final boolean shown = unit != null && unit.length() > 0 && value.length() > 0;
        if (unit != null) {
            unit.setVisibility(shown ? VISIBLE : GONE);
        }
    }
}
