package ng.jiji.app.windows.crop;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Shows an image (fit centre) with a crop frame over it: the area outside the frame is dimmed,
 * dragging inside the frame moves it, dragging near a corner resizes it. The frame stays within
 * the shown image.
 */
public class CropImageView extends AppCompatImageView {

    private static final int DIM = 0x99000000;

    private final Paint dimPaint = new Paint();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF frame = new RectF();
    private final RectF imageRect = new RectF();
    private final Path dimPath = new Path();
    private final float handleSize;
    private final float minSize;

    private int dragCorner = -1; // -1 none, 0..3 corners clockwise from top-left, 4 move
    private float lastX;
    private float lastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        final float dp = context.getResources().getDisplayMetrics().density;
        handleSize = 24 * dp;
        minSize = 48 * dp;
        setScaleType(ScaleType.FIT_CENTER);
        dimPaint.setColor(DIM);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * dp);
        framePaint.setColor(0xFFFFFFFF);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        updateImageRect();
        if (frame.isEmpty() || !imageRect.contains(frame)) {
            frame.set(imageRect);
            frame.inset(imageRect.width() / 10f, imageRect.height() / 10f);
        }
    }

    private void updateImageRect() {
        if (getDrawable() == null) {
            imageRect.set(0, 0, getWidth(), getHeight());
            return;
        }
        imageRect.set(0, 0, getDrawable().getIntrinsicWidth(), getDrawable().getIntrinsicHeight());
        getImageMatrix().mapRect(imageRect);
        imageRect.offset(getPaddingLeft(), getPaddingTop());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        final float x = event.getX();
        final float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragCorner = hitTest(x, y);
                lastX = x;
                lastY = y;
                return dragCorner >= 0;
            case MotionEvent.ACTION_MOVE:
                if (dragCorner < 0) return false;
                drag(x - lastX, y - lastY);
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragCorner = -1;
                return true;
        }
        return super.onTouchEvent(event);
    }

    private int hitTest(float x, float y) {
        float[][] corners = {{frame.left, frame.top}, {frame.right, frame.top},
                {frame.right, frame.bottom}, {frame.left, frame.bottom}};
        for (int i = 0; i < corners.length; i++) {
            if (Math.abs(x - corners[i][0]) < handleSize && Math.abs(y - corners[i][1]) < handleSize) {
                return i;
            }
        }
        return frame.contains(x, y) ? 4 : -1;
    }

    private void drag(float dx, float dy) {
        if (dragCorner == 4) {
            dx = Math.max(imageRect.left - frame.left, Math.min(imageRect.right - frame.right, dx));
            dy = Math.max(imageRect.top - frame.top, Math.min(imageRect.bottom - frame.bottom, dy));
            frame.offset(dx, dy);
            return;
        }
        if (dragCorner == 0 || dragCorner == 3) {
            frame.left = Math.max(imageRect.left, Math.min(frame.right - minSize, frame.left + dx));
        } else {
            frame.right = Math.min(imageRect.right, Math.max(frame.left + minSize, frame.right + dx));
        }
        if (dragCorner == 0 || dragCorner == 1) {
            frame.top = Math.max(imageRect.top, Math.min(frame.bottom - minSize, frame.top + dy));
        } else {
            frame.bottom = Math.min(imageRect.bottom, Math.max(frame.top + minSize, frame.bottom + dy));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        dimPath.reset();
        dimPath.setFillType(Path.FillType.EVEN_ODD);
        dimPath.addRect(imageRect, Path.Direction.CW);
        dimPath.addRect(frame, Path.Direction.CW);
        canvas.drawPath(dimPath, dimPaint);
        canvas.drawRect(frame, framePaint);
    }
}
