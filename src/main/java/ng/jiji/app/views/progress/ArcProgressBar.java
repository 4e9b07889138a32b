/*
 * Draws a 270-degree progress arc, open at the bottom, whose filled part is coloured by a sweep
 * gradient over a round-capped track. It reuses RoundProgressBar's sizing and progress handling
 * and changes only the angles, the stroke and the paints. The gradient shader is built lazily in
 * drawRing and dropped whenever the colours or the size change, so the next draw rebuilds it
 * around the current centre.
 */
package ng.jiji.app.views.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.graphics.Matrix;
import android.util.AttributeSet;

/**
 * An open arc (270 degrees, the gap at the bottom) filled with a gradient from startColor to
 * endColor over a track of backgroundColor. Several of them are nested in the leads stats header.
 */
public class ArcProgressBar extends RoundProgressBar {

    /**
     * Angles run clockwise from 3 o'clock: the arc goes from 135 (lower left) over the top to 45
     * (lower right), leaving a 90-degree gap at the bottom.
     */
    private static final float START = 135f;
    private static final float SWEEP = 270f;

    private int startColor = 0xFF60CB5D;
    private int endColor = 0xFF096F00;
    private final Matrix shaderMatrix = new Matrix();

    public ArcProgressBar(Context context) {
        super(context);
        init(context);
    }

    public ArcProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ArcProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Runs after RoundProgressBar's init, so the 6dp stroke and the track settings made here
        // replace the base 4dp ones.
        strokeWidth = 6 * context.getResources().getDisplayMetrics().density;
        trackPaint.setStrokeWidth(strokeWidth);
        progressPaint.setStrokeWidth(strokeWidth);
        trackPaint.setStrokeCap(android.graphics.Paint.Cap.ROUND);
        trackPaint.setColor(0x1A3DB83A);
    }

    public void setColors(int startColor, int endColor, int backgroundColor) {
        this.startColor = startColor;
        this.endColor = endColor;
        trackPaint.setColor(backgroundColor);
        // With the shader dropped, the next drawRing builds a new gradient from these colours.
        progressPaint.setShader(null);
        invalidate();
    }

    @Override
    protected float startAngle() {
        return START;
    }

    @Override
    protected float maxSweep() {
        return SWEEP;
    }

    @Override
    protected void drawRing(Canvas canvas, RectF rect, float progress) {
        // The shader is null before the first draw and after any reset; a rect of zero or negative
        // width skips building it, and the arc is then drawn in progressPaint's plain colour.
        if (progressPaint.getShader() == null && rect.width() > 0) {
            // The gradient runs along the arc: startColor at its start, endColor at 270 degrees.
            SweepGradient shader = new SweepGradient(rect.centerX(), rect.centerY(),
                    new int[]{startColor, endColor, endColor}, new float[]{0f, SWEEP / 360f, 1f});
            // SweepGradient puts position 0 at 3 o'clock, so rotating by START moves it to the
            // arc's start; at progress 0.5 the arc ends at the top, coloured halfway between
            // startColor and endColor.
            shaderMatrix.setRotate(START, rect.centerX(), rect.centerY());
            shader.setLocalMatrix(shaderMatrix);
            progressPaint.setShader(shader);
        }
        super.drawRing(canvas, rect, progress);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The gradient's centre depends on the view size, so a new size forces a rebuild on the
        // next draw.
        progressPaint.setShader(null);
    }
}
