/*
 * Builds a read-only field whose value is chosen by a picker elsewhere, and implements IFieldView
 * so a form can drive it. The value state sets both the box outline stroke and the value's text
 * color. showError and clearError also change the state, to INVALID and UNKNOWN. A tap on the box
 * goes to the delegate, if one is set. Subclasses reach the protected views directly and insert
 * extra views with addToBox, which places them before the arrow.
 */
package ng.jiji.app.views.fields.select.singleselect;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import ng.jiji.app.R;
import ng.jiji.app.views.fields.IFieldView;
import ng.jiji.app.views.fields.ValueState;
import ng.jiji.app.views.fields.select.ISelectFieldDelegate;

/**
 * A field whose value is picked elsewhere: its label, a box with the value (or the label as a
 * hint) and a drop-down arrow, and an error under it. A tap asks the delegate to open the picker.
 * The box's outline tells the state: grey unknown, green good, red invalid.
 */
public class SelectInputView extends LinearLayout implements IFieldView {

    protected final TextView label;
    protected final LinearLayout box;
    protected final ImageView icon;
    protected final TextView value;
    protected final ImageView arrow;
    protected final TextView error;
    /**
     * One drawable kept as the box background, so showFieldState can recolor its stroke in place.
     */
    private final GradientDrawable outline = new GradientDrawable();
    /**
     * Kept for the stroke width in showFieldState.
     */
    private final float dp;
    /**
     * May be null; taps then do nothing.
     */
    private ISelectFieldDelegate delegate;

    public SelectInputView(Context context) {
        this(context, null);
    }

    public SelectInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dp = context.getResources().getDisplayMetrics().density;
        setOrientation(VERTICAL);

        label = new TextView(context);
        label.setTextSize(12);
        label.setTextColor(ContextCompat.getColor(context, R.color.text_light));
        addView(label);

        box = new LinearLayout(context);
        box.setOrientation(HORIZONTAL);
        box.setGravity(Gravity.CENTER_VERTICAL);
        // Keeps the box at least 48dp tall even with an empty value.
        box.setMinimumHeight((int) (48 * dp));
        box.setPadding((int) (12 * dp), 0, (int) (8 * dp), 0);
        outline.setCornerRadius(4 * dp);
        outline.setColor(ContextCompat.getColor(context, R.color.white));
        box.setBackground(outline);
        // Only the box is clickable, so taps on the label or the error do nothing.
        box.setOnClickListener(v -> {
            if (delegate != null) {
                delegate.openPicker();
            }
        });

        icon = new ImageView(context);
        // Hidden by default; a subclass such as UniversalSelectFilterView shows it once it has an
        // image.
        icon.setVisibility(GONE);
        LayoutParams iconParams = new LayoutParams((int) (20 * dp), (int) (20 * dp));
        iconParams.rightMargin = (int) (8 * dp);
        box.addView(icon, iconParams);

        value = new TextView(context);
        value.setTextSize(16);
        value.setSingleLine(true);
        // Weight 1 lets the value take the free width and pushes the arrow to the right edge.
        box.addView(value, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        arrow = new ImageView(context);
        arrow.setImageResource(R.drawable.down);
        box.addView(arrow, new LayoutParams((int) (24 * dp), (int) (24 * dp)));
        addView(box, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        error = new TextView(context);
        error.setTextSize(12);
        error.setTextColor(ContextCompat.getColor(context, R.color.red50));
        error.setVisibility(GONE);
        addView(error);

        // Runs last so the outline starts grey; a subclass's override runs here before that
        // subclass's own fields are assigned, which is why UniversalSelectFilterView checks its
        // clear button for null.
        showFieldState(ValueState.UNKNOWN);
    }

    public void setDelegate(ISelectFieldDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public void showLabel(CharSequence text) {
        label.setText(text);
        value.setHint(text);
    }

    /**
     * The value shown; null or empty shows the label as a hint.
     */
    @Override
    public void showValue(CharSequence text) {
        value.setText(text);
    }

    @Override
    public void showFieldState(ValueState state) {
        final int color;
        // OK is green, INVALID red, and any other state grey.
        switch (state) {
            case OK:
                color = R.color.green50;
                break;
            case INVALID:
                color = R.color.red50;
                break;
            default:
                color = R.color.grey10;
                break;
        }
        // One dp cast to int pixels, e.g. 2px at density 2.75.
        outline.setStroke((int) dp, ContextCompat.getColor(getContext(), color));
        // Only an OK value turns green; every other state uses the normal text color.
        value.setTextColor(ContextCompat.getColor(getContext(), state == ValueState.OK ? R.color.green50 : R.color.text));
    }

    @Override
    public void showError(CharSequence text) {
        // A null or empty text clears the error, which also resets the outline to UNKNOWN.
        if (text == null || text.length() == 0) {
            clearError();
            return;
        }
        error.setText(text);
        error.setVisibility(VISIBLE);
        // An error always turns the outline red, whatever the state was.
        showFieldState(ValueState.INVALID);
    }

    public void clearError() {
        error.setText(null);
        error.setVisibility(GONE);
        // Resets to UNKNOWN even if the field was OK, so a caller that wants green must set OK
        // again afterwards.
        showFieldState(ValueState.UNKNOWN);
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
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        box.setEnabled(enabled);
        // A disabled box ignores taps, so the picker can't open, and it is drawn at half opacity.
        box.setAlpha(enabled ? 1f : 0.5f);
    }

    /**
     * Adds a subclass's view to the box, before the arrow.
     */
    protected void addToBox(View view, LayoutParams params) {
        // Inserting at the arrow's index puts each new view just before the arrow; views added one
        // after another keep their order.
        box.addView(view, box.indexOfChild(arrow), params);
    }
}
