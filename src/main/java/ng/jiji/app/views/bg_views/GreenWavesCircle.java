package ng.jiji.app.views.bg_views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

/**
 * Hint overlay: a dimmed screen with green circles spreading out from a centre point (the view
 * being hinted). With showFixedAura() a steady green aura stays around the centre as well.
 */
public class GreenWavesCircle extends View {

    private static final int GREEN = 0xFF3DB83A;
    private static final int DIM = 0xB3000000;
    private static final long PERIOD_MS = 1800;
    private static final int WAVES = 3;

    private final Paint wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint auraPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private final long startTime = System.currentTimeMillis();
    private float centerX;
    private float centerY;
    private boolean fixedAura;

    public GreenWavesCircle(Context context) {
        super(context);
        density = context.getResources().getDisplayMetrics().density;
        wavePaint.setStyle(Paint.Style.FILL);
        wavePaint.setColor(GREEN);
        auraPaint.setStyle(Paint.Style.FILL);
        auraPaint.setColor(GREEN);
        auraPaint.setAlpha(0x66);
    }

    public void setWavesCenter(int x, int y) {
        centerX = x;
        centerY = y;
        invalidate();
    }

    /**
     * Moves the centre set by setWavesCenter by (dx, dy) pixels.
     */
    public void offsetXY(float dx, float dy) {
        centerX += dx;
        centerY += dy;
        invalidate();
    }

    public void showFixedAura() {
        fixedAura = true;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(DIM);
        final float maxRadius = 120 * density;
        if (fixedAura) {
            canvas.drawCircle(centerX, centerY, 48 * density, auraPaint);
        }
        final long now = System.currentTimeMillis() - startTime;
        for (int i = 0; i < WAVES; i++) {
            // Waves start a third of a period apart and fade out as they grow.
            float frame = ((now + i * PERIOD_MS / WAVES) % PERIOD_MS) / (float) PERIOD_MS;
            wavePaint.setAlpha((int) (0x80 * (1f - frame)));
            canvas.drawCircle(centerX, centerY, frame * maxRadius, wavePaint);
        }
        // Redraws on every frame while shown, as LoadingCircle does.
        invalidate();
    }
}
