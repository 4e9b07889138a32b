/*
 * Endless loading animation of two concentric rings that grow from the centre and fade out near
 * full size. Each frame works out the ring sizes from the wall clock rather than from stored
 * state, then calls invalidate so drawing continues for as long as the view is shown.
 */
package ng.jiji.app.views.loaders;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import ng.jiji.app.R;

public class LoadingCircle extends View {

    Paint red;
    Paint grey;

    /**
     * One cycle lasts 2000 ms; the second ring runs 1000 ms ahead, half a cycle apart.
     */
    int PERIOD_MS = 2000;
    int OFFSET_MS = 1000;

    float ALPHA_FRAME = 0.6f;
    /**
     * Equals 255 / 0.4 = 637.5, so alpha falls from 255 to 0 as the frame goes from 0.6 to 1.0.
     */
    float ALPHA_FACTOR = 255.0f / (1.0f - ALPHA_FRAME);

    public LoadingCircle(Context context) {

        super(context);
        init(context, null);

    }

    public LoadingCircle(Context context, AttributeSet attrs) {

        super(context, attrs);
        init(context, attrs);

    }

    public LoadingCircle(Context context, AttributeSet attrs, int defStyle) {

        super(context, attrs, defStyle);
        init(context, attrs);

    }

    public LoadingCircle(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {

        super(context, attrs, defStyle, defStyleRes);
        init(context, attrs);

    }

    @Override
    public void setVisibility(int visibility) {

        super.setVisibility(visibility);

        // onDraw keeps itself going only while it is being called, so becoming visible again has
        // to restart the loop.
        if (visibility == View.VISIBLE) {
            invalidate();
        }

    }


    void init(Context context, AttributeSet attrs) {

        final float dp = context.getResources().getDisplayMetrics().density;
        int color1 = context.getResources().getColor(R.color.green50);
        int color2 = context.getResources().getColor(R.color.grey50);

        if (attrs != null) {

            TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.LoadingCircle);
            // Colours from XML attributes override the green and grey defaults; both paints draw 3
            // dp strokes.
            color1 = arr.getColor(R.styleable.LoadingCircle_color1, color1);
            color2 = arr.getColor(R.styleable.LoadingCircle_color2, color2);
            arr.recycle();

        }

        red = new Paint();
        red.setColor(color1);
        red.setStrokeWidth(3 * dp);
        red.setStyle(Paint.Style.STROKE);
        red.setAntiAlias(true);

        grey = new Paint();
        grey.setColor(color2);
        grey.setStrokeWidth(3 * dp);
        grey.setStyle(Paint.Style.STROKE);
        grey.setAntiAlias(true);

        invalidate();

    }

    float interpolate(float n) {

        // The square root makes a ring expand quickly at first and then slow down: halfway through
        // a cycle it is already about 71% of full size.
        return (float) Math.sqrt(n);

    }

    @Override
    protected void onDraw(Canvas canvas) {

        // Only the width is used: the circles are centred at (r, r), so the view is drawn as a
        // square of its width.
        final int r = getWidth() / 2;

        // Example: at 500 ms into a cycle the frame is sqrt(0.25) = 0.5, so the first ring is
        // drawn at half radius.
        drawCircleAtFrame(canvas, interpolate((float) (System.currentTimeMillis() % PERIOD_MS) / (float) PERIOD_MS), r, red);
        drawCircleAtFrame(canvas, interpolate((float) ((System.currentTimeMillis() + OFFSET_MS) % PERIOD_MS) / (float) PERIOD_MS), r, grey);

        invalidate();

    }

    private void drawCircleAtFrame(Canvas canvas, float frame, int r, Paint paint) {

        // Example: frame 0.8 gives 255 - (int)(0.2 × 637.5) = 255 - 127 = 128; below 0.6 the ring
        // is fully opaque.
        paint.setAlpha((frame > ALPHA_FRAME) ? 255 - (int) ((frame - ALPHA_FRAME) * ALPHA_FACTOR) : 255);
        canvas.drawCircle(r, r, frame * (float) r, paint);

    }

}
