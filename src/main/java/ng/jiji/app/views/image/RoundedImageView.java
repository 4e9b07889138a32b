/*
 * Clips the image to a rounded rectangle that fills the view. The corner radius is turned into
 * pixels once, when the view is built. The clip path is rebuilt on each size change, and onDraw
 * clips the canvas to it around the parent's drawing.
 */
package ng.jiji.app.views.image;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view with rounded corners (chat attachments, ad and company photos).
 */
public class RoundedImageView extends AppCompatImageView {

    /**
     * This value is in dp; init multiplies it by the screen density, so 8 at density 2.0 gives
     * 16px.
     */
    private static final float DEFAULT_RADIUS_DP = 8f;

    private final Path clipPath = new Path();
    private final RectF rect = new RectF();
    /**
     * In pixels and set only by init, so updatePath always reads the same radius.
     */
    private float cornerRadius;

    public RoundedImageView(Context context) {
        super(context);
        init(context);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        cornerRadius = DEFAULT_RADIUS_DP * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updatePath(w, h);
    }

    /**
     * The rectangle spans the whole view from (0, 0), so padding lies inside the clip. The path
     * and rect are reused fields, reset on each resize instead of reallocated.
     */
    private void updatePath(int w, int h) {
        clipPath.reset();
        rect.set(0, 0, w, h);
        clipPath.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The path is empty until the first size change, and drawing then goes ahead unclipped.
        if (clipPath.isEmpty()) {
            super.onDraw(canvas);
            return;
        }
        // Restoring to the saved count undoes the clip before anything else is drawn.
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
