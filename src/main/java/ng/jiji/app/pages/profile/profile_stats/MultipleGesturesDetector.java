/*
 * Feeds every touch event of a view to a platform ScaleGestureDetector and a GestureDetector, and
 * turns their callbacks into calls on one IGestureListener. The two share the moving flag: each
 * finger-down clears it, and the first scroll of a drag sets it and calls onMoveStarted before any
 * onMove. Scrolls are dropped while a pinch is in progress. Flings report onFlingStarted and then
 * negated velocities, and pinches report the ratio of finger spans on each axis.
 */
package ng.jiji.app.pages.profile.profile_stats;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

/**
 * Turns touches on a view into pans, flings, pinches and taps for an IGestureListener. Pan and
 * fling amounts are in pixels, positive when the content should move towards larger X and Y;
 * scale factors above 1 zoom in.
 */
class MultipleGesturesDetector implements View.OnTouchListener {

    interface IGestureListener {
        void onMove(float dx, float dy);

        void onFling(float speedX, float speedY);

        void onScale(float scaleX, float scaleY);

        void onMoveStarted();

        void onScaleStarted();

        void onFlingStarted();

        void onTap(float x, float y);
    }

    private final IGestureListener listener;
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;
    private boolean moving;

    MultipleGesturesDetector(Context context, IGestureListener listener) {
        this.listener = listener;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true marks the down as handled, so onTouch returns true and the view
                // keeps getting the rest of the gesture.
                moving = false;
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Two-finger pinches also produce scroll events, and dropping them keeps a pinch
                // from panning at the same time.
                if (scaleDetector.isInProgress()) return false;
                if (!moving) {
                    moving = true;
                    MultipleGesturesDetector.this.listener.onMoveStarted();
                }
                // GestureDetector gives distance as the previous position minus the current one,
                // so a finger dragged 10 px to the left gives dx = +10.
                MultipleGesturesDetector.this.listener.onMove(distanceX, distanceY);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                MultipleGesturesDetector.this.listener.onFlingStarted();
                // Negating the velocity gives it the same sign as onMove's distances: a leftward
                // fling has a negative velocityX, which arrives as a positive speedX, just as a
                // leftward drag gives a positive dx.
                MultipleGesturesDetector.this.listener.onFling(-velocityX, -velocityY);
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                MultipleGesturesDetector.this.listener.onTap(e.getX(), e.getY());
                return true;
            }
        });
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                MultipleGesturesDetector.this.listener.onScaleStarted();
                return true;
            }

            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Ratio of the current span to the previous span, so a span growing from 200 to
                // 220 px gives 1.1. A previous span of 0 on an axis gives 1, which avoids a
                // division by zero.
                float scaleX = detector.getPreviousSpanX() > 0 ? detector.getCurrentSpanX() / detector.getPreviousSpanX() : 1f;
                float scaleY = detector.getPreviousSpanY() > 0 ? detector.getCurrentSpanY() / detector.getPreviousSpanY() : 1f;
                MultipleGesturesDetector.this.listener.onScale(scaleX, scaleY);
                return true;
            }
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Both detectors get every event, and both results are computed before they are combined.
        // Writing the call straight into a || expression would skip the gesture detector whenever
        // the scale detector returned true.
        boolean scaled = scaleDetector.onTouchEvent(event);
        boolean gestured = gestureDetector.onTouchEvent(event);
        return scaled || gestured;
    }
}
