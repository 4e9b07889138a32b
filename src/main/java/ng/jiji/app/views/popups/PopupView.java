/*
 * Wraps a content view in a FrameLayout that caps its measure specs at the set maximum width and
 * height, and shows the frame as a drop-down below the anchor. The maxima are read at each measure
 * pass, so they hold for whatever is measured after they are set.
 */
package ng.jiji.app.views.popups;

import android.content.Context;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

/**
 * The window PopupPresenter shows its content in: a PopupWindow below an anchor view, with a
 * largest size the content is kept within.
 */
class PopupView extends PopupWindow {

    private final FrameLayout container;
    private View anchorView;
    private int maxWidth = Integer.MAX_VALUE;
    private int maxHeight = Integer.MAX_VALUE;

    PopupView(Context context) {
        super(context);
        container = new FrameLayout(context) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                super.onMeasure(limit(widthMeasureSpec, maxWidth), limit(heightMeasureSpec, maxHeight));
            }
        };
        setContentView(container);
    }

    /**
     * A bounded spec keeps its mode with the size capped, so EXACTLY 800 with a max of 600 becomes
     * EXACTLY 600. An UNSPECIFIED spec becomes AT_MOST max, or stays unbounded when no max was
     * set.
     */
    private static int limit(int measureSpec, int max) {
        int size = MeasureSpec.getSize(measureSpec);
        int mode = MeasureSpec.getMode(measureSpec);
        if (mode == MeasureSpec.UNSPECIFIED) {
            return max == Integer.MAX_VALUE ? measureSpec : MeasureSpec.makeMeasureSpec(max, MeasureSpec.AT_MOST);
        }
        return MeasureSpec.makeMeasureSpec(Math.min(size, max), mode);
    }

    void setView(View view) {
        container.removeAllViews();
        // A view can have only one parent, so it is detached from any earlier parent before being
        // added.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
    }

    void setAnchorView(View anchor) {
        anchorView = anchor;
    }

    View getAnchorView() {
        return anchorView;
    }

    /** A modal popup takes the focus (and so the touches) from the window below it. */
    void setModal(boolean modal) {
        setFocusable(modal);
    }

    void setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
    }

    void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }

    void show() {
        // Without an attached anchor, one that has no window token, show() does nothing.
        if (anchorView != null && anchorView.getWindowToken() != null) {
            showAsDropDown(anchorView);
        }
    }
}
