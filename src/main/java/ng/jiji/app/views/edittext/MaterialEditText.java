/*
 * Draws a floating label and a character counter into padding it adds, and colours the underline
 * through the background tint according to the value's state. setState moves lineColor to the
 * state's colour, either at once or through a 200 ms colour animation; with the simple validator
 * on, each counter update drives that state. Every text watcher added after construction is
 * wrapped, so setText(text, false) can silence it through the mutingWatchers flag, which is raised
 * only during that call.
 */
package ng.jiji.app.views.edittext;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.view.ViewCompat;

import java.util.ArrayList;
import java.util.List;

import ng.jiji.app.views.fields.ValueState;

/**
 * EditText with a floating label drawn above the text, a placeholder shown while it is empty, a
 * character counter drawn under its bottom-right corner and an underline coloured by the value's
 * state (grey unknown, green valid, red invalid).
 */
public class MaterialEditText extends AppCompatEditText {

    static final int COLOR_UNKNOWN = 0xFF9E9E9E;
    static final int COLOR_OK = 0xFF3DB83A;
    static final int COLOR_INVALID = 0xFFE53935;
    static final long STATE_ANIMATION_MS = 200;

    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint counterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Holds the wrappers of watchers added after construction, so each can be found again by its
     * inner watcher on removal.
     */
    private final List<TextWatcher> watchers = new ArrayList<>();
    private final float density;

    private CharSequence floatingLabel;
    private String charCounter;
    private ValueState counterState = ValueState.UNKNOWN;
    private ValueState state = ValueState.UNKNOWN;
    private boolean simpleValidator;
    /**
     * The underline's current colour. It is also the start colour of the next animation and the
     * label's colour while the field has focus.
     */
    private int lineColor = COLOR_UNKNOWN;
    private ValueAnimator colorAnimator;
    /**
     * True only inside setText(text, false); each wrapper checks it on every callback.
     */
    private boolean mutingWatchers;

    public MaterialEditText(Context context) {
        super(context);
        density = init(context);
    }

    public MaterialEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = init(context);
    }

    public MaterialEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = init(context);
    }

    /**
     * Returns the density so each constructor can set the final field. It runs after the super
     * constructor, so the added padding stacks on any padding already set from XML or style.
     */
    private float init(Context context) {
        final float dp = context.getResources().getDisplayMetrics().density;
        labelPaint.setTextSize(12 * dp);
        labelPaint.setColor(COLOR_UNKNOWN);
        counterPaint.setTextSize(12 * dp);
        counterPaint.setTextAlign(Paint.Align.RIGHT);
        // Room for the label above and the counter below the text.
        setPadding(getPaddingLeft(), getPaddingTop() + (int) (16 * dp),
                getPaddingRight(), getPaddingBottom() + (int) (16 * dp));
        ViewCompat.setBackgroundTintList(this, ColorStateList.valueOf(lineColor));
        return dp;
    }

    public void setPlaceholderText(CharSequence placeholder) {
        setHint(placeholder);
    }

    public void setFloatingLabelText(CharSequence label) {
        floatingLabel = label;
        invalidate();
    }

    /**
     * Shows the counter text (e.g. "3/10") coloured by its state; null or empty hides it. With
     * the simple validator on, the counter's state is the field's state.
     */
    public void showCharCounter(String counter, ValueState counterState) {
        this.charCounter = counter;
        // A null state counts as UNKNOWN, so the counter then draws grey.
        this.counterState = counterState != null ? counterState : ValueState.UNKNOWN;
        if (simpleValidator) {
            setState(this.counterState, true);
        }
        invalidate();
    }

    /**
     * Lets the char counter's state drive the field's state.
     */
    public void useSimpleValidator() {
        simpleValidator = true;
        // The colour is applied without animation when the validator is turned on; later counter
        // updates animate.
        setState(counterState, false);
    }

    public void setState(ValueState state, boolean animated) {
        this.state = state != null ? state : ValueState.UNKNOWN;
        final int target = colorOf(this.state);
        // A running animation is cancelled first, so its updates can't overwrite the new colour.
        if (colorAnimator != null) {
            colorAnimator.cancel();
            colorAnimator = null;
        }
        // The colour is applied directly when there is no animation or no change. Otherwise,
        // UNKNOWN to OK fades from 0xFF9E9E9E to 0xFF3DB83A over 200 ms through ArgbEvaluator.
        if (!animated || target == lineColor) {
            applyLineColor(target);
            return;
        }
        colorAnimator = ValueAnimator.ofObject(new ArgbEvaluator(), lineColor, target);
        colorAnimator.setDuration(STATE_ANIMATION_MS);
        colorAnimator.addUpdateListener(a -> applyLineColor((Integer) a.getAnimatedValue()));
        colorAnimator.start();
    }

    /**
     * Sets the text; with notifyWatchers false the text watchers added to this view don't hear of
     * it (filling a field from saved data is not an edit).
     */
    public void setText(CharSequence text, boolean notifyWatchers) {
        // The finally block lowers the flag even if setText throws, so later edits still reach the
        // watchers.
        mutingWatchers = !notifyWatchers;
        try {
            setText(text);
        } finally {
            mutingWatchers = false;
        }
    }

    private void applyLineColor(int color) {
        lineColor = color;
        ViewCompat.setBackgroundTintList(this, ColorStateList.valueOf(color));
        invalidate();
    }

    static int colorOf(ValueState state) {
        // Any state other than OK and INVALID, UNKNOWN included, gives grey.
        switch (state) {
            case OK:
                return COLOR_OK;
            case INVALID:
                return COLOR_INVALID;
            default:
                return COLOR_UNKNOWN;
        }
    }

    @Override
    public void addTextChangedListener(TextWatcher watcher) {
        if (watchers == null) {
            // Called by the super constructor before the fields exist: the framework's own watcher.
            super.addTextChangedListener(watcher);
            return;
        }
        // The framework holds the wrapper, not the caller's watcher, so removal has to look it up
        // in the list.
        MutableWatcher wrapped = new MutableWatcher(watcher);
        watchers.add(wrapped);
        super.addTextChangedListener(wrapped);
    }

    @Override
    public void removeTextChangedListener(TextWatcher watcher) {
        if (watchers != null) {
            for (TextWatcher w : watchers) {
                if (((MutableWatcher) w).inner == watcher) {
                    watchers.remove(w);
                    super.removeTextChangedListener(w);
                    return;
                }
            }
        }
        // Reached for a watcher with no wrapper, such as one added during construction; it is
        // removed as given.
        super.removeTextChangedListener(watcher);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The canvas is translated by the scroll, so adding scrollX and scrollY keeps the label
        // and counter fixed in the view while the text scrolls.
        final int scrollX = getScrollX();
        // The label shows only when there is text or focus; an empty, unfocused field shows just
        // the hint.
        if (floatingLabel != null && floatingLabel.length() > 0 && (length() > 0 || hasFocus())) {
            labelPaint.setColor(hasFocus() ? lineColor : COLOR_UNKNOWN);
            // The baseline sits 14dp below the top, inside the 16dp added to the top padding.
            canvas.drawText(floatingLabel, 0, floatingLabel.length(),
                    scrollX + getPaddingLeft(), getScrollY() + 14 * density, labelPaint);
        }
        if (charCounter != null && !charCounter.isEmpty()) {
            counterPaint.setColor(colorOf(counterState));
            // Right-aligned at the inner right edge, with the baseline 4dp above the bottom,
            // inside the added bottom padding.
            canvas.drawText(charCounter, scrollX + getWidth() - getPaddingRight(),
                    getScrollY() + getHeight() - 4 * density, counterPaint);
        }
    }

    /**
     * Forwards each callback unless mutingWatchers is set, so one flag silences every wrapped
     * watcher at once.
     */
    private final class MutableWatcher implements TextWatcher {
        final TextWatcher inner;

        MutableWatcher(TextWatcher inner) {
            this.inner = inner;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            if (!mutingWatchers) inner.beforeTextChanged(s, start, count, after);
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (!mutingWatchers) inner.onTextChanged(s, start, before, count);
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (!mutingWatchers) inner.afterTextChanged(s);
        }
    }
}
