/*
 * Draws the base progress ring over a white disc with a drop shadow, with green progress on a
 * light grey track. Its init runs after the base one and replaces the base colours and the view's
 * padding.
 */
package ng.jiji.app.views.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

/**
 * RoundProgressBar on a white disc with a soft shadow (the network diagnostics screen).
 */
public class RoundShadowProgressBar extends RoundProgressBar {

    private final Paint discPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RoundShadowProgressBar(Context context) {
        super(context);
        init(context);
    }

    public RoundShadowProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RoundShadowProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        final float dp = context.getResources().getDisplayMetrics().density;
        // The shadow layer needs software drawing.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        discPaint.setColor(Color.WHITE);
        discPaint.setShadowLayer(6 * dp, 0, 2 * dp, 0x40000000);
        trackPaint.setColor(0xFFE8E8E8);
        progressPaint.setColor(0xFF3DB83A);
        int pad = (int) (8 * dp);
        // The padding leaves room around the ring for the disc's overhang and its shadow, and it
        // replaces any padding given in XML.
        setPadding(pad, pad, pad, pad);
    }

    @Override
    protected void drawRing(Canvas canvas, RectF rect, float progress) {
        // rect is inset by half a stroke, so the ring's outer edge lies at half the width plus
        // half a stroke, and the disc reaches another half stroke beyond that. The disc is drawn
        // first so the ring stays on top of it.
        canvas.drawCircle(rect.centerX(), rect.centerY(), rect.width() / 2f + strokeWidth, discPaint);
        super.drawRing(canvas, rect, progress);
    }
}
