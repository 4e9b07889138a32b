/*
 * Draws a progress ring as a full track arc with a round-capped progress arc over it, sized to the
 * largest square that fits inside the padding. Progress is a fraction kept in 0..1 by clamp. It is
 * set at once or animated by one ValueAnimator at a time, and every change invalidates the view.
 * Subclasses change the geometry through startAngle and maxSweep and the look through the
 * protected paints and strokeWidth, and they can wrap drawRing.
 */
package ng.jiji.app.views.progress;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

/**
 * A ring that fills clockwise from the top as progress goes from 0 to 1 (upload progress over an
 * avatar or an attachment).
 */
public class RoundProgressBar extends View {

    static final long DEFAULT_ANIMATION_MS = 300;

    protected final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final RectF arcRect = new RectF();
    /**
     * Used by both paints and by onDraw's inset; a subclass that changes it must also set it on
     * the paints, as init does here.
     */
    protected float strokeWidth;

    /** 0..1 */
    private float progress;
    /**
     * The running animation, or null; only one runs at a time.
     */
    private ValueAnimator animator;

    public RoundProgressBar(Context context) {
        super(context);
        init(context);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RoundProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // A subclass's init runs after this one, so its paint and stroke settings win.
        strokeWidth = 4 * context.getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(strokeWidth);
        trackPaint.setColor(0x33FFFFFF);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.WHITE);
    }

    public float getProgress() {
        return progress;
    }

    /**
     * Sets progress at once (values outside 0..1 are clamped), stopping a running animation.
     */
    public void setProgress(float progress) {
        // Cancelling first keeps a running animation from overwriting this value on its next
        // frame.
        cancelAnimation();
        applyProgress(progress);
    }

    public void setProgressAnimated(float progress) {
        setProgressAnimated(progress, DEFAULT_ANIMATION_MS);
    }

    /**
     * Animates from the current progress to the given one over durationMs.
     */
    public void setProgressAnimated(float progress, long durationMs) {
        cancelAnimation();
        // Starts from the current value, which after a cancelled animation is the last frame it
        // applied, so an interrupted animation carries on without a jump.
        animator = ValueAnimator.ofFloat(this.progress, clamp(progress));
        animator.setDuration(durationMs);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(a -> applyProgress((Float) a.getAnimatedValue()));
        animator.start();
    }

    private void cancelAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    private void applyProgress(float value) {
        progress = clamp(value);
        invalidate();
    }

    private static float clamp(float value) {
        return Math.max(0f, Math.min(1f, value));
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the animator so it no longer updates and invalidates a view that has left the
        // window.
        cancelAnimation();
        super.onDetachedFromWindow();
    }

    /** Start angle of the ring, degrees clockwise from 3 o'clock. */
    protected float startAngle() {
        return -90f;
    }

    /** The angle that stands for full progress. */
    protected float maxSweep() {
        return 360f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is centred on the arc's path, so insetting by half its width keeps the whole
        // stroke inside the square.
        final float inset = strokeWidth / 2f;
        // Example: a 100x60 px view with no padding and an 8 px stroke gives size 60, left 20, top
        // 0 and an arc rect of (24, 4, 76, 56).
        final float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        final float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2f;
        final float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2f;
        arcRect.set(left + inset, top + inset, left + size - inset, top + size - inset);
        drawRing(canvas, arcRect, progress);
    }

    protected void drawRing(Canvas canvas, RectF rect, float progress) {
        // Both arcs start at startAngle in the same rect, so progress covers the track from its
        // start; with the defaults, 0.25 sweeps 90 degrees, from 12 to 3 o'clock.
        canvas.drawArc(rect, startAngle(), maxSweep(), false, trackPaint);
        if (progress > 0f) {
            canvas.drawArc(rect, startAngle(), maxSweep() * progress, false, progressPaint);
        }
    }
}
