/*
 * Loading indicator drawn as a clock face: a fixed green circle with a hand from the centre that
 * makes one full turn every 2000 ms. The hand's angle comes from the wall clock on each frame, and
 * invalidate at the end of onDraw keeps it redrawing.
 */
package ng.jiji.app.views.loaders;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import ng.jiji.app.R;

public class LoadingTimeCircle extends View {

    private Paint paint;
    private float strokeWidth;

    public LoadingTimeCircle(Context context) {
        super(context);
        init(context);
    }

    public LoadingTimeCircle(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LoadingTimeCircle(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // The redraw loop in onDraw runs only while drawing happens, so it is restarted on
        // becoming visible.
        if (visibility == View.VISIBLE) invalidate();
    }


    void init(Context context) {

        final float dp = context.getResources().getDisplayMetrics().density;

        paint = new Paint();
        paint.setColor(context.getResources().getColor(R.color.green50));
        strokeWidth = 1.5f * dp;
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);

        invalidate();

    }

    @Override
    protected void onDraw(Canvas canvas) {

        final int w = getWidth();
        final int h = getHeight();

        float x, y, r;
        // The radius follows the smaller dimension, less one stroke width, so the circle fits
        // inside the view; it stays centred in both directions.
        if (w > h) {
            y = h / 2.0f;
            r = y - strokeWidth;
            x = w / 2.0f;
        } else {
            x = w / 2.0f;
            r = x - strokeWidth;
            y = h / 2.0f;
        }

        canvas.drawCircle(x, y, r, paint);

        // Example: 500 ms into a cycle gives a frame of 0.25.
        float angle = interpolate((System.currentTimeMillis() % 2000) / 2000.0f);
        drawTimeStick(canvas, x, y, r, angle, paint);

        invalidate();

    }

    private void drawTimeStick(Canvas canvas, float x, float y, float r, float frame, Paint p) {

        // A frame of 0.25 gives π/2 radians, and the hand points straight down, because canvas y
        // grows downward; the hand therefore turns clockwise, starting from three o'clock.
        double a = 2f * Math.PI * frame;
        float x1 = x + (float) (Math.cos(a) * r);
        float y1 = y + (float) (r * Math.sin(a));
        canvas.drawLine(x, y, x1, y1, p);

    }

    float interpolate(float n) {

        // Linear, so the hand moves at a constant speed.
        return n;

    }

}
