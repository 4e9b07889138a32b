package ng.jiji.app.views.fields.universal;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import ng.jiji.app.R;
import ng.jiji.app.views.fields.IFieldViewClearbleDelegate;
import ng.jiji.app.views.fields.ValueState;
import ng.jiji.app.views.fields.select.singleselect.SelectInputView;

/**
 * A quick filter of a listing: an icon, the filter's value (or its label) and, while a value is
 * set and the filter can be cleared, a clear button instead of the arrow.
 */
public class UniversalSelectFilterView extends SelectInputView {

    private final ImageView clear;
    private IFieldViewClearbleDelegate clearDelegate;
    private ValueState state = ValueState.UNKNOWN;

    public UniversalSelectFilterView(Context context) {
        this(context, null);
    }

    public UniversalSelectFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        final float dp = context.getResources().getDisplayMetrics().density;
        label.setVisibility(GONE);
        clear = new ImageView(context);
        clear.setImageResource(R.drawable.ic_close);
        clear.setVisibility(GONE);
        clear.setOnClickListener(v -> {
            if (clearDelegate != null) {
                clearDelegate.onViewValueCleared();
            }
        });
        addToBox(clear, new LayoutParams((int) (24 * dp), (int) (24 * dp)));
    }

    /**
     * The filter's icon (0: none).
     */
    public void setIconRes(int iconRes) {
        icon.setImageResource(iconRes);
        icon.setVisibility(iconRes != 0 ? VISIBLE : GONE);
    }

    public void setClearDelegate(IFieldViewClearbleDelegate delegate) {
        this.clearDelegate = delegate;
        updateClear();
    }

    @Override
    public void showFieldState(ValueState state) {
        super.showFieldState(state);
        this.state = state;
        updateClear();
    }

    private void updateClear() {
        // clear is made after the super constructor's first showFieldState
        if (clear == null) {
            return;
        }
        final boolean clearable = clearDelegate != null && state == ValueState.OK;
        clear.setVisibility(clearable ? VISIBLE : GONE);
        arrow.setVisibility(clearable ? GONE : VISIBLE);
    }
}
