/*
 * Paints a top-to-bottom gradient from two colours over the whole view, starting on the green
 * pair. animateToBlue and animateToGreen run a 600 ms animation that blends both colours from
 * wherever they are now toward the target pair, and each frame rebuilds the shader and redraws.
 * The shader is also rebuilt on size changes because the gradient ends at the view's height. Any
 * running animation is cancelled on detach.
 */
package ng.jiji.app.views.bg_views;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * Vertical two-colour gradient background that animates between a blue scheme (work in progress)
 * and a green one (done).
 */
public class GradientView extends View {

    private static final int[] BLUE = {0xFF2F80ED, 0xFF56CCF2};
    private static final int[] GREEN = {0xFF096F00, 0xFF60CB5D};
    private static final long ANIMATION_MS = 600;

    private final Paint paint = new Paint();
    private final ArgbEvaluator evaluator = new ArgbEvaluator();
    private int topColor = GREEN[0];
    private int bottomColor = GREEN[1];
    private ValueAnimator animator;

    public GradientView(Context context) {
        super(context);
    }

    public GradientView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GradientView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void animateToBlue() {
        animateTo(BLUE);
    }

    public void animateToGreen() {
        animateTo(GREEN);
    }

    /**
     * Cancelling first and starting from the current fields lets a switch mid-animation continue
     * from the half-blended colours rather than jump. For example, a green-to-blue run cancelled
     * at 50% and sent back to green starts from the halfway colours.
     */
    private void animateTo(int[] colors) {
        if (animator != null) {
            animator.cancel();
        }
        final int fromTop = topColor;
        final int fromBottom = bottomColor;
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(ANIMATION_MS);
        animator.addUpdateListener(a -> {
            float f = a.getAnimatedFraction();
            topColor = (Integer) evaluator.evaluate(f, fromTop, colors[0]);
            bottomColor = (Integer) evaluator.evaluate(f, fromBottom, colors[1]);
            updateShader();
            invalidate();
        });
        animator.start();
    }

    private void updateShader() {
        // Math.max(1, ...) keeps the gradient's end point apart from its start while the height is
        // still 0, before layout.
        paint.setShader(new LinearGradient(0, 0, 0, Math.max(1, getHeight()),
                topColor, bottomColor, Shader.TileMode.CLAMP));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateShader();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (paint.getShader() == null) {
            updateShader();
        }
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
    }
}
