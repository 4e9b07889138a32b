/*
 * An image view that draws a loading or error overlay over its image and, when configured, paints
 * white over selected corners so they look rounded. showLoading and showError set the two state
 * flags, and each clears the other state. onDraw reads the flags: it animates three pulsing dots
 * while loading, or draws a reload badge on error. While in error, onTouchEvent turns a finger
 * release into a call on the stored retry delegate.
 */
package ng.jiji.imageloader;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import ng.jiji.utils.images.ImageUtils;

public class RetriableImageView extends AppCompatImageView implements IRetriableImageView {

	/**
	 * Period of one dot-pulse cycle, in milliseconds.
	 */
	private static final long LOADING_LOOP_TIME = 2000;

	/**
	 * Callback run when the user taps the view in its error state.
	 */
	public interface IRetryDelegate {
		void onRetryLoadImage();
	}

	/**
	 * Package-private, so other classes in this package can read the flags directly as well as
	 * through the getters.
	 */
	boolean isLoading = false;
	boolean isError = false;
	private IRetryDelegate retryDelegate;
	private Paint paint;
	private Paint whitePaint;
	private Paint textPaint;
	private Paint borderPaint;
	private float halfRadius;
	private float distance;
	private float dp;
	private float cornerRadius;
	private float cornerDiameter;
	private Path path;
	private final RectF cornerRect = new RectF();
	/**
	 * Holds which corners are rounded, in the order top-left, top-right, bottom-left,
	 * bottom-right. onDraw relies on that order.
	 */
	private boolean[] corners;
	private boolean hasCornerRadius = false;

	public RetriableImageView(Context context) {
		super(context);
		init(context, null);
	}

	public RetriableImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	public RetriableImageView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context, attrs);
	}

	private void init(Context context, AttributeSet attrs) {
		// Converts dp to pixels. The dot radius is 3 dp and the dots are spaced 16 dp apart.
		dp = context.getResources().getDisplayMetrics().density;
		halfRadius = 3 * dp;
		distance = 16 * dp;
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(0xFF99B2BF);

		whitePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		whitePaint.setColor(Color.WHITE);

		textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		textPaint.setColor(0xFF99B2BF);
		textPaint.setTextSize(12 * getResources().getDisplayMetrics().density);
		textPaint.setTextAlign(Paint.Align.CENTER);

		borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		borderPaint.setColor(0xFF99B2BF);
		borderPaint.setStrokeWidth(1 * dp);
		borderPaint.setStyle(Paint.Style.STROKE);

		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RetriableImageView, 0, 0);

		cornerRadius = a.getDimensionPixelSize(R.styleable.RetriableImageView_border_radius, 0);
		cornerDiameter = cornerRadius * 2f;
		// Every corner is rounded by default unless its attribute turns it off.
		corners = new boolean[] {
				a.getBoolean(R.styleable.RetriableImageView_border_top_left_radius, true),
				a.getBoolean(R.styleable.RetriableImageView_border_top_right_radius, true),
				a.getBoolean(R.styleable.RetriableImageView_border_bottom_left_radius, true),
				a.getBoolean(R.styleable.RetriableImageView_border_bottom_right_radius, true)
		};

		a.recycle();

		// Corner painting is skipped unless the radius is over 1 px and at least one corner is
		// enabled.
		hasCornerRadius = cornerRadius > 1 && ((corners[0] || corners[1]) || (corners[2] || corners[3]));
	}

	@Override
	public void showLoading(boolean loading) {
		isError = false;
		// A redraw is requested only when loading switches on. After that, onDraw keeps
		// invalidating itself for as long as loading stays set.
		if (isLoading != loading) {
			isLoading = loading;
			if (isLoading)
				invalidate();
		}
	}

	public void showError(IRetryDelegate r) {
		isLoading = false;
		isError = true;
		// The delegate is kept until showError is called again, and onTouchEvent reads it.
		retryDelegate = r;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		if (isLoading || isError) {
			final float cx = (getWidth() / 2f);
			final float cy = (getHeight() / 2f);
			if (isLoading) {
				// t is the phase in [0, 1). For example, when the time mod 2000 is 500, t is 0.25.
				// The middle dot then has sin(π/2) = 1, so its radius is 1.9 × 3 dp = 5.7 dp,
				// while the side dots are offset by ±0.2 of a cycle.
				float t = (System.currentTimeMillis() % LOADING_LOOP_TIME) / (float) LOADING_LOOP_TIME;
				for (int k = -1; k <= 1 ; k++) {
					float d = k * 0.2f;
					float r = halfRadius * (0.9f + (float) Math.sin(2 * Math.PI * (t - d)));
					// When the sine drops below -0.9 the radius is zero or negative, and the dot
					// is not drawn for that frame.
					if (r > 0)
						canvas.drawCircle(cx + k * distance, cy, r, paint);
				}
				// Invalidating inside onDraw schedules the next frame, which keeps the animation
				// running.
				invalidate();
			} else if (isError) {
				// The error badge is shifted 4 dp right of centre. Its outline spans from 56 dp
				// left to 50 dp right of that point and is 24 dp tall, with the icon on the left
				// and the text centred right of it.
				float xc = cx + 4 * dp;
				Bitmap texture = ImageUtils.getBitmapOfWidth(getResources(), R.drawable.ic_reload_silver, (int) (12 * dp));
				canvas.drawBitmap(texture, xc - 50 * dp, cy - 6 * dp, textPaint);
				canvas.drawText(getResources().getString(R.string.reload_picture),
						xc + 4*dp, cy + 4*dp, textPaint);

				canvas.drawRoundRect(xc - 56 * dp, cy - 12*dp, xc + 50 * dp, cy + 12*dp, 4*dp, 4*dp, borderPaint);
			}
		}

		// Each enabled corner is filled with white outside a quarter arc of the corner radius. The
		// rounding therefore only looks right against a white background.
		if (hasCornerRadius) {
			final int width = getWidth();
			final int height = getHeight();
			// One Path is reused across draws and rewound before each corner is built.
			if (path == null)
				path = new Path();
			else
				path.rewind();

			//top corners
			cornerRect.left = 0;
			cornerRect.right = cornerDiameter;
			cornerRect.top = 0;
			cornerRect.bottom = cornerDiameter;

			if (corners[0]) {
				path.moveTo(0, 0);
				path.lineTo(0, cornerRadius);
				if (corners[0])
					path.arcTo(cornerRect, 180f, 90);
				path.lineTo(0, 0);
				canvas.drawPath(path, whitePaint);
			}

			// Only the horizontal bounds move here; the top square still applies to the top-right
			// corner.
			cornerRect.left = width - cornerDiameter;
			cornerRect.right = width;
			if (corners[1]) {
				path.rewind();
				path.moveTo(width, 0);
				path.lineTo(width - cornerRadius, 0);
				path.arcTo(cornerRect, 270f, 90);
				path.lineTo(width, 0);
				canvas.drawPath(path, whitePaint);
			}

			//bottom corners
			cornerRect.top = height - cornerDiameter;
			// Only the vertical bounds change here. Left and right still hold the right-hand
			// square, which is why the bottom-right corner is drawn before the bottom-left one.
			cornerRect.bottom = height;
			if (corners[3]) {
				path.rewind();
				path.moveTo(width, height);
				path.lineTo(width, height - cornerRadius);
				path.arcTo(cornerRect, 0f, 90);
				path.lineTo(width, height);
				canvas.drawPath(path, whitePaint);
			}

			cornerRect.left = 0;
			cornerRect.right = cornerDiameter;
			if (corners[2]) {
				path.rewind();
				path.moveTo(0, height);
				path.lineTo(cornerRadius, height);
				if (corners[2])
					path.arcTo(cornerRect, 90, 90);
				path.lineTo(0, height);
				canvas.drawPath(path, whitePaint);
			}
		}
	}

	public boolean isLoading() {
		return isLoading;
	}

	public boolean isError() {
		return isError;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Touches are handled here only in the error state with a delegate set. Down and move
		// events are consumed so that the release arrives, and any other action returns false.
		if (isError && retryDelegate != null) {
			switch (ev.getAction()) {
				case MotionEvent.ACTION_UP:
				case MotionEvent.ACTION_POINTER_UP:
					if (retryDelegate != null) {
						retryDelegate.onRetryLoadImage();
					}
					// fall through: the event is consumed as well
				case MotionEvent.ACTION_DOWN:
				case MotionEvent.ACTION_POINTER_DOWN:
				case MotionEvent.ACTION_MOVE:
					return true;
			}
			return false;
		}
		// Outside the error state, touches get the standard ImageView handling.
		return super.onTouchEvent(ev);
	}
}
