package ng.jiji.app.views.guides;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView nested in a scrolling list: it doesn't scroll itself, but measures tall enough to
 * show all its items, whatever height bound its parent gives.
 */
public class UnboundRecyclerView extends RecyclerView {

    public UnboundRecyclerView(Context context) {
        super(context);
        setNestedScrollingEnabled(false);
    }

    public UnboundRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setNestedScrollingEnabled(false);
    }

    public UnboundRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setNestedScrollingEnabled(false);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
