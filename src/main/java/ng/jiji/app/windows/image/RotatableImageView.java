/*
 * Keeps one angle in degrees, counterclockwise and unbounded, so it can go past 360 or below 0.
 * Every change to that angle, the drawable or the view size rebuilds the image matrix in
 * updateMatrix. setMatrixRotation jumps straight to an angle; animateRotate moves the angle
 * through a ValueAnimator that calls updateMatrix on each frame.
 */
package ng.jiji.app.windows.image;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image fitted into the view and turned by a multiple of 90 degrees, animated. The angle counts
 * counterclockwise (a turn left adds 90).
 */
public class RotatableImageView extends AppCompatImageView {

    private static final long ROTATE_MS = 250;

    private float angle;
    private ValueAnimator animator;

    public RotatableImageView(Context context) {
        this(context, null);
    }

    public RotatableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // MATRIX scale type is needed for setImageMatrix in updateMatrix to take effect.
        setScaleType(ScaleType.MATRIX);
    }

    /**
     * Turns the image to the angle at once.
     */
    public void setMatrixRotation(float degrees) {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        angle = degrees;
        updateMatrix();
    }

    /**
     * Turns the image a quarter left (counterclockwise) or right.
     */
    public void animateRotate(boolean left) {
        // While an animator exists, the start is the nearest quarter turn. Example: a tap at 50
        // degrees starts from 90, so a left turn ends at 180. A finished animator leaves angle on
        // a multiple of 90, so rounding it changes nothing.
        final float from = animator != null ? Math.round(angle / 90f) * 90f : angle;
        if (animator != null) {
            animator.cancel();
        }
        final float to = from + (left ? 90 : -90);
        animator = ValueAnimator.ofFloat(from, to);
        animator.setDuration(ROTATE_MS);
        animator.addUpdateListener(a -> {
            angle = (Float) a.getAnimatedValue();
            updateMatrix();
        });
        animator.start();
    }

    /**
     * The counterclockwise angle, 0 to 359.
     */
    public int normalizedAngle() {
        // Example: -90 gives -90 % 360 = -90, then 270; 450 gives 90.
        int degrees = Math.round(angle) % 360;
        return degrees < 0 ? degrees + 360 : degrees;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        updateMatrix();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateMatrix();
    }

    /**
     * Skips until the view has a size and the drawable has intrinsic dimensions, so there is no
     * division by zero. onSizeChanged and setImageDrawable call it again later.
     */
    private void updateMatrix() {
        final Drawable drawable = getDrawable();
        final int width = getWidth() - getPaddingLeft() - getPaddingRight();
        final int height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (drawable == null || width <= 0 || height <= 0
                || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return;
        }
        // turn the image about its centre, then fit the turned bounds into the view
        final Matrix matrix = new Matrix();
        final float dw = drawable.getIntrinsicWidth();
        final float dh = drawable.getIntrinsicHeight();
        // The angle is negated because a positive Matrix rotation turns clockwise on screen.
        matrix.postRotate(-angle, dw / 2f, dh / 2f);
        final RectF bounds = new RectF(0, 0, dw, dh);
        matrix.mapRect(bounds);
        // Example: a 400x200 image at 90 degrees has turned bounds of 200x400. In a 1000x1000 view
        // the scale is min(5, 2.5) = 2.5, giving 500x1000 centred at x offset 250.
        final float scale = Math.min(width / bounds.width(), height / bounds.height());
        // The turned bounds are moved to the origin first, so scaling and centring work from the
        // top-left corner.
        matrix.postTranslate(-bounds.left, -bounds.top);
        matrix.postScale(scale, scale);
        matrix.postTranslate((width - bounds.width() * scale) / 2f, (height - bounds.height() * scale) / 2f);
        setImageMatrix(matrix);
    }
}
