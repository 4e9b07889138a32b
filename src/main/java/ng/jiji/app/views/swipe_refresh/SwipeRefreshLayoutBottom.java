/*
 * Touch handling runs in two stages: onInterceptTouchEvent takes over the gesture only while the
 * child is scrolled to its bottom and the finger has moved up past the touch slop, then
 * onTouchEvent turns the upward pull into pullDistance and the spinner's trim and arrow. A release
 * at or beyond triggerDistance switches to refreshing and calls the listener once. The refresh
 * then lasts until the caller calls setRefreshing(false). dispatchDraw reads refreshing and
 * pullDistance to draw the spinner over the children, rising from the bottom edge.
 */
package ng.jiji.app.views.swipe_refresh;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

/**
 * Pull-to-refresh from the bottom: when its content (a list whose newest items are at the bottom)
 * can't scroll further down, pulling it up past a threshold starts a refresh. A spinner is drawn at
 * the bottom edge while pulling and while refreshing.
 */
public class SwipeRefreshLayoutBottom extends FrameLayout {

    public interface OnRefreshListener {
        void onRefresh();
    }

    private final CircularProgressDrawable spinner;
    private final int touchSlop;
    private final float triggerDistance;
    private final int spinnerSize;

    private OnRefreshListener listener;
    private boolean refreshing;
    private float downY;
    private boolean dragging;
    private float pullDistance;

    public SwipeRefreshLayoutBottom(Context context) {
        this(context, null);
    }

    public SwipeRefreshLayoutBottom(Context context, AttributeSet attrs) {
        super(context, attrs);
        final float dp = context.getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = 64 * dp;
        spinnerSize = (int) (40 * dp);
        spinner = new CircularProgressDrawable(context);
        spinner.setStyle(CircularProgressDrawable.DEFAULT);
        // The callback, together with verifyDrawable, lets the spinner's running animation
        // invalidate this view so its frames keep being drawn.
        spinner.setCallback(this);
        setWillNotDraw(false);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public void setColorSchemeColors(int... colors) {
        spinner.setColorSchemeColors(colors);
    }

    public void setRefreshing(boolean refreshing) {
        // Repeated calls change nothing, so the spinner is not restarted. Turning the refresh off
        // also clears pullDistance, which makes dispatchDraw stop drawing the spinner.
        if (this.refreshing == refreshing) {
            return;
        }
        this.refreshing = refreshing;
        if (refreshing) {
            spinner.start();
        } else {
            spinner.stop();
            pullDistance = 0;
        }
        invalidate();
    }

    private boolean canChildScrollDown() {
        View child = getChildCount() > 0 ? getChildAt(0) : null;
        return child != null && child.canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While the child can still scroll down, or a refresh is running, every gesture stays with
        // the child.
        if (!isEnabled() || refreshing || canChildScrollDown()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // A positive difference means the finger moved up. downY is reset at that point,
                // so the pull is measured from where dragging began. Example: with a slop of 8 px,
                // a touch down at y 500 that moves to 490 gives 10 > 8, so dragging starts and
                // downY becomes 490.
                if (downY - ev.getY() > touchSlop) {
                    dragging = true;
                    downY = ev.getY();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled() || refreshing) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moving back down below the start point clamps the pull at 0 and never makes it
                // negative.
                pullDistance = Math.max(0, downY - ev.getY());
                spinner.setArrowEnabled(true);
                // Example at density 2, where triggerDistance is 128 px: a 64 px pull gives a trim
                // of 0.4 and an arrow scale of 0.5. From 128 px on, both stay capped at 0.8 and 1.
                spinner.setStartEndTrim(0f, Math.min(0.8f, 0.8f * pullDistance / triggerDistance));
                spinner.setArrowScale(Math.min(1f, pullDistance / triggerDistance));
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                dragging = false;
                // A short pull snaps back without refreshing.
                if (pullDistance >= triggerDistance) {
                    spinner.setArrowEnabled(false);
                    setRefreshing(true);
                    if (listener != null) {
                        listener.onRefresh();
                    }
                } else {
                    pullDistance = 0;
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                pullDistance = 0;
                invalidate();
                return true;
        }
        return false;
    }

    @Override
    protected boolean verifyDrawable(android.graphics.drawable.Drawable who) {
        return who == spinner || super.verifyDrawable(who);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (!refreshing && pullDistance <= 0) {
            return;
        }
        // The spinner's top sits offset px above the bottom edge. It follows the finger up to
        // triggerDistance and stays there while refreshing.
        final float offset = refreshing ? triggerDistance : Math.min(pullDistance, triggerDistance);
        final int left = (getWidth() - spinnerSize) / 2;
        final int top = (int) (getHeight() - offset);
        spinner.setBounds(left, top, left + spinnerSize, top + spinnerSize);
        spinner.draw(canvas);
    }
}
