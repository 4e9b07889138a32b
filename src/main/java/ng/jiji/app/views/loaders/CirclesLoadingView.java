package ng.jiji.app.views.loaders;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Three dots in a row that swell and fade one after another while the view is shown.
 */
public class CirclesLoadingView extends View {

    private static final int COUNT = 3;
    private static final long PERIOD_MS = 1200;
    private static final int COLOR = 0xFF3DB83A;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CirclesLoadingView(Context context) {
        super(context);
        init();
    }

    public CirclesLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CirclesLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(COLOR);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final float dp = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (48 * dp), widthMeasureSpec),
                resolveSize((int) (16 * dp), heightMeasureSpec));
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Drawing restarts itself from onDraw only, so showing the view again restarts it.
        if (visibility == VISIBLE) {
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        final float cell = getWidth() / (float) COUNT;
        final float maxRadius = Math.min(cell, getHeight()) / 2f;
        final long now = System.currentTimeMillis();
        for (int i = 0; i < COUNT; i++) {
            // Each dot runs a third of a period behind the one before; it grows to full size at
            // the middle of its cycle and shrinks back.
            float frame = ((now + PERIOD_MS - i * PERIOD_MS / COUNT) % PERIOD_MS) / (float) PERIOD_MS;
            float scale = 1f - Math.abs(frame * 2f - 1f);
            paint.setAlpha((int) (80 + 175 * scale));
            canvas.drawCircle(cell * i + cell / 2f, getHeight() / 2f, maxRadius * (0.5f + 0.5f * scale), paint);
        }
        if (getVisibility() == VISIBLE) {
            invalidate();
        }
    }
}
