package ng.jiji.app.views.layouts;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.widget.FrameLayout;

/**
 * FrameLayout that neither saves nor restores the state of its children: a page rebuilt from its
 * own data is not overwritten by the views' stale saved state (ids repeat across pages).
 */
public class StatelessFrameLayout extends FrameLayout {

    public StatelessFrameLayout(Context context) {
        super(context);
    }

    public StatelessFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StatelessFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void dispatchSaveInstanceState(SparseArray<Parcelable> container) {
        dispatchFreezeSelfOnly(container);
    }

    @Override
    protected void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
        dispatchThawSelfOnly(container);
    }
}
