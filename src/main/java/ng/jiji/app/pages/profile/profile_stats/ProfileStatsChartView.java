/*
 * Draws an interactive multi-series line chart: X is the point index, Y is each source's integer
 * value, and the visible window is a viewport rect held in data units. setViewPort clamps the
 * window, and recalculateMultipliers turns it into pixels-per-unit factors using the plot size set
 * by initSizes. When the visible index range changes, recalculateMultipliers notifies the
 * delegate. Animated viewport changes store start and end rects; each draw advances one step and
 * invalidates again until the end is reached. A draw paints the active-point line, the package
 * periods and the series curves, covers the padding with white, then draws axis labels on top.
 */
package ng.jiji.app.pages.profile.profile_stats;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import ng.jiji.app.R;

import org.json.JSONObject;

public class ProfileStatsChartView extends View {

	/**
	 * NONE applies a viewport at once; DECELERATE and LINEAR are animated by draw, with DECELERATE
	 * easing out.
	 */
	enum AnimationType {
		NONE, DECELERATE, LINEAR
	}

	/**
	 * onRangeChanged gets the first and last visible point indices whenever they change;
	 * onViewAnimationFinished fires once when an animated viewport reaches its end.
	 */
	interface IChartViewDelegate {
		void onRangeChanged(int minVisible, int maxVisible);
		void onViewAnimationFinished(AnimationType animType);
	}

	private final Path path = new Path();

	/**
	 * Package-visible so ProfileChartViewController can read points, ranges and limits directly.
	 */
	ChartSeries data;
	private IChartViewDelegate delegate;

	/**
	 * Last view size passed to initSizes; zero means the plot area must be recomputed on the next
	 * draw.
	 */
	int width;
	int height;
	RectF padding;
	float chartViewWidth;
	float chartViewHeight;
	/**
	 * Visible window in data units, with left and right as point indices and top as the larger Y
	 * value than bottom. It stays null until the first setViewPort, and draw skips everything
	 * until then.
	 */
	RectF viewPort;

	private float dp = 1;
	private Paint linePaint;
	private Paint yAxisTextPaint;
	private Paint xAxisTextPaint;
	private Paint packagePaint;
	private Paint dashedStrokePaint;
	private Paint fillPaint;

	/**
	 * Pixels per data unit; yMultiplier is negative because viewPortHeight is bottom minus top,
	 * which makes larger values draw higher on screen.
	 */
	float xMultiplier;
	float yMultiplier;

	float viewPortWidth;
	float viewPortHeight;

	/**
	 * Endpoints and wall-clock window of the running viewport animation; they only matter while
	 * viewPortAnimationType is not NONE.
	 */
	private RectF animatedViewPortStart;
	private RectF animatedViewPortEnd;
	private long animationStartTime;
	private long animationEndTime;
	private AnimationType viewPortAnimationType = AnimationType.NONE;

	/**
	 * Minimum horizontal gap between X labels, 50 dp; closer labels are skipped.
	 */
	private float minXLabelOffset;

	boolean groupDuplicateLabels = false;

	public ProfileStatsChartView(Context context) {
		super(context);
		init(context, null);
	}

	public ProfileStatsChartView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	public ProfileStatsChartView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context, attrs);
	}

	private void init(Context context, AttributeSet attrs) {
		// Starts with the series parsed from an empty JSON object, so data is never null before
		// setData.
		data = new ChartSeries.Parser(context).parseData(new JSONObject());
		dp = context.getResources().getDisplayMetrics().density;
		minXLabelOffset = 50 * dp;

		// RectF holds left, top, right and bottom insets: 36, 6, 20 and 48 dp.
		padding = new RectF(
				36 * dp,
				6 * dp,
				20 * dp,
				48 * dp);

		linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		linePaint.setColor(Color.BLACK);
		linePaint.setStyle(Paint.Style.STROKE);
		linePaint.setStrokeWidth(4 * dp);
		linePaint.setStrokeJoin(Paint.Join.ROUND);
		linePaint.setStrokeCap(Paint.Cap.ROUND);

		yAxisTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
		yAxisTextPaint.setColor(0xFF99B2BF);
		yAxisTextPaint.setTextSize(10 * dp);
		yAxisTextPaint.setTextAlign(Paint.Align.RIGHT);
		yAxisTextPaint.setTypeface(getRobotoTypeface());

		xAxisTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
		xAxisTextPaint.setColor(0xFF99B2BF);
		xAxisTextPaint.setTextSize(12 * dp);
		xAxisTextPaint.setTextAlign(Paint.Align.CENTER);
		xAxisTextPaint.setTypeface(getRobotoTypeface());

		fillPaint = new Paint();
		fillPaint.setColor(Color.WHITE);
		fillPaint.setStyle(Paint.Style.FILL);

		dashedStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		dashedStrokePaint.setStyle(Paint.Style.STROKE);
		dashedStrokePaint.setColor(0x7F99B2BF);
		dashedStrokePaint.setStrokeWidth(2 * dp);
		dashedStrokePaint.setStrokeCap(Paint.Cap.ROUND);
		dashedStrokePaint.setPathEffect(new DashPathEffect(new float[] {6 * dp, 4 * dp}, 0));

		packagePaint = new Paint();
		packagePaint.setColor(0x1F42A730);
		packagePaint.setStyle(Paint.Style.FILL);
	}

	private Typeface getRobotoTypeface() {
		return ResourcesCompat.getFont(getContext(), R.font.ff_roboto);
	}

	/**
	 * Only clears the type, so the viewport stays at whatever intermediate position the last
	 * animation frame gave it.
	 */
	void cancelAllAnimations() {
		viewPortAnimationType = AnimationType.NONE;
	}

	public void setData(ChartSeries data) {
		this.data = data;
		invalidate();
	}

	public void setViewPort(RectF viewPort, AnimationType animationType, long duration) {
		setViewPort(viewPort.left, viewPort.right,
				viewPort.top, viewPort.bottom,
				animationType, duration);
	}

	public void setViewPort(float left, float right, float top, float bottom,
							AnimationType animationType, long duration) {
		// With no points there is no viewport to compute, so the call is dropped and viewPort may
		// stay null.
		if (data == null || data.isEmpty()) {
			return;
		}
		// Keeps left at least one index before the last point's x, right at least 1, top at least
		// 2 and bottom at least 0, so the window cannot fall entirely past the data or below zero.
		if (left > data.points.get(data.points.size() - 1).x - 1) {
			left = data.points.get(data.points.size() - 1).x - 1;
		}
		if (right < 1) {
			right = 1;
		}
		if (top < 2) {
			top = 2;
		}
		if (bottom < 0) {
			bottom = 0;
		}
		// The first viewport is always applied at once, whatever animation was asked for.
		if (viewPort == null) {
			viewPort = new RectF(left, top, right, bottom);
			viewPortAnimationType = AnimationType.NONE;
		} else {
			viewPortAnimationType = animationType;
			if (viewPortAnimationType == AnimationType.NONE) {
				viewPort.left = left;
				viewPort.right = right;
				viewPort.bottom = bottom;
				viewPort.top = top;
			} else {
				// The start is copied, so animateViewPort can mutate viewPort in place while
				// interpolating from fixed values.
				animatedViewPortStart = new RectF(viewPort);
				animatedViewPortEnd = new RectF(left, top, right, bottom);
				animationStartTime = System.currentTimeMillis();
				animationEndTime = System.currentTimeMillis() + duration;
			}
		}
		recalculateMultipliers();
		invalidate();
	}

	/**
	 * Must run after every viewport change, since drawing and tap mapping read the multipliers and
	 * sizes computed here. The factors update only once the plot size is known.
	 */
	void recalculateMultipliers() {
		viewPortWidth = viewPort.right - viewPort.left;
		viewPortHeight = viewPort.bottom - viewPort.top;
		if (chartViewWidth > 0) {
			xMultiplier = chartViewWidth / viewPortWidth;
		}
		if (chartViewHeight > 0) {
			yMultiplier = chartViewHeight / viewPortHeight;
		}
		int startVisibleIndex = data.getFirstVisiblePoint(viewPort.left);
		int endVisibleIndex = data.getLastVisiblePoint(viewPort.right);

		// The delegate is called only when the first or last visible index actually changes, not
		// on every scroll step.
		if (prevStartX != startVisibleIndex || prevEndX != endVisibleIndex) {
			if (delegate != null) {
				delegate.onRangeChanged(startVisibleIndex, endVisibleIndex);
			}
			prevStartX = startVisibleIndex;
			prevEndX = endVisibleIndex;
		}
	}

	/**
	 * Starts at -1 so the first computed range is always reported.
	 */
	private int prevStartX = -1;
	private int prevEndX = -1;

	public void setPadding(RectF padding) {
		this.padding = padding;
		// Zeroing the sizes makes initSizes treat the next draw's size as new and recompute the
		// plot area with the new padding.
		width = 0;	// force recalculation of multipliers
		height = 0;
		invalidate();
	}

	/**
	 * Returns false for a non-positive size so draw skips the frame. Otherwise it recomputes the
	 * plot area and multipliers only for the dimension that changed.
	 */
	public boolean initSizes(int width, int height) {
		if (width <= 0 || height <= 0) {
			return false;
		}
		if (width != this.width) {
			this.width = width;
			chartViewWidth = width - padding.left - padding.right;
			if (viewPort != null && viewPortWidth != 0) {
				xMultiplier = chartViewWidth / viewPortWidth;
			}
		}
		if (height != this.height) {
			this.height = height;
			chartViewHeight = height - padding.top - padding.bottom;
			if (viewPort != null && viewPortHeight != 0) {
				yMultiplier = chartViewHeight / viewPortHeight;
			}
		}
		return true;
	}

	@Override
	public void draw(Canvas canvas) {
		super.draw(canvas);

		if (data == null || data.isEmpty() || viewPort == null) {
			return;
		}
		if (!initSizes(getWidth(), getHeight())) {
			return;
		}

        // Moves the viewport one step before anything is drawn, so every layer of this frame uses
        // the same window.
        if (viewPortAnimationType != AnimationType.NONE) {
            animateViewPort();
        }

        // drawn first so the active X line stays under the data lines and points
        drawActiveXAxis(canvas);

		drawPackagePeriods(canvas);

		drawDataPoints(canvas);

		// White rectangles cover everything outside the plot area, hiding line and period parts
		// drawn past the viewport edges; axis labels come after so they stay visible.
		drawPaddingClip(canvas);

		drawYAxis(canvas);

		drawXAxis(canvas);

		// Requesting another frame while animating keeps draw, and through it animateViewPort,
		// running until the animation ends.
		if (viewPortAnimationType != AnimationType.NONE) {
			invalidate();
		}
	}

	private void drawPackagePeriods(Canvas canvas) {
		// Pixel x of index 0, so each index maps to leftOffset + index * xMultiplier.
		float leftOffset = padding.left - viewPort.left * xMultiplier;
		for (PackagePeriod p : data.packagePeriods) {
            // An index below -0.9 marks an open end; only a real start after the window or a real
            // end before it skips the period.
            if ((p.startIndex > -0.9f && p.startIndex > viewPort.right) // period starts after viewport end
                    || (p.endIndex > -0.9f && p.endIndex < viewPort.left)) { // period is already over
                continue;
            }

            float startIndexF = p.startIndex;
            // An open start or end is drawn to the window's edge.
            if (startIndexF < -0.9f) {
                startIndexF = viewPort.left;
            }

            float endIndexF = p.endIndex;
            if (endIndexF < -0.9f) {
                endIndexF = viewPort.right;
            }

            canvas.drawRect(leftOffset + startIndexF * xMultiplier,
                    padding.top, leftOffset + endIndexF * xMultiplier,
                    height - padding.bottom, packagePaint);
        }
	}

	void setDelegate(IChartViewDelegate delegate) {
		this.delegate = delegate;
	}

	private void animateViewPort() {
		long now = System.currentTimeMillis();
		// Once past the end time, or if the clock reads earlier than the start, the viewport jumps
		// to the end rect, which becomes the live viewport object.
		if (now > animationEndTime || now < animationStartTime) {
			viewPort = animatedViewPortEnd;
			recalculateMultipliers();
			if (delegate != null) {
				delegate.onViewAnimationFinished(viewPortAnimationType);
			}
			viewPortAnimationType = AnimationType.NONE;
			return;
		}
		double animationProgress = (double) (now - animationStartTime)
				/ (animationEndTime - animationStartTime);
		// Ease-out curve: half the elapsed time gives 1 - 0.5 * 0.5 = 0.75 of the distance.
		if (viewPortAnimationType == AnimationType.DECELERATE) {
            // transform linear animation progress to deceleration
            animationProgress = 1 - (1 - animationProgress) * (1 - animationProgress);
        }

		// Edges that do not move are left untouched, so no float rounding drift is added to them.
		if (animatedViewPortStart.left != animatedViewPortEnd.left) {
            viewPort.left = animatedViewPortStart.left
                    + (float) ((animatedViewPortEnd.left - animatedViewPortStart.left)
                            * animationProgress);
        }
		if (animatedViewPortStart.right != animatedViewPortEnd.right) {
            viewPort.right = animatedViewPortStart.right
                    + (float) ((animatedViewPortEnd.right - animatedViewPortStart.right)
                            * animationProgress);
        }
		if (animatedViewPortStart.top != animatedViewPortEnd.top) {
            viewPort.top = animatedViewPortStart.top
                    + (float) ((animatedViewPortEnd.top - animatedViewPortStart.top)
                            * animationProgress);
        }
		if (animatedViewPortStart.bottom != animatedViewPortEnd.bottom) {
            viewPort.bottom = animatedViewPortStart.bottom
                    + (float) ((animatedViewPortEnd.bottom - animatedViewPortStart.bottom)
                            * animationProgress);
        }

		recalculateMultipliers();
	}

	private void drawActiveXAxis(Canvas canvas) {
		if (data.activeX >= 0 && viewPort.left <= data.activeX && viewPort.right >= data.activeX) {
			float cx = padding.left + ((float) data.activeX -  viewPort.left) * xMultiplier;
			canvas.drawLine(cx, padding.top, cx, height - padding.bottom, dashedStrokePaint);
		}
	}

	private void drawPaddingClip(Canvas canvas) {
		// Each white band stops half a stroke short of the plot edge, so lines drawn along the
		// border are not cut in half.
		float l = linePaint.getStrokeWidth() / 2;
		canvas.drawRect(0, 0, width, padding.top - l, fillPaint);
		canvas.drawRect(0, 0, padding.left - l, height, fillPaint);
		canvas.drawRect(width - padding.right + l, 0, width, height, fillPaint);
		canvas.drawRect(0, height - padding.bottom + l, width, height, fillPaint);
	}

	private void drawYAxis(Canvas canvas) {
		// Aims for about five labels: a range of 47 gives 9.4, which rounds to a step of 9. Steps
		// below 1 are raised to 1 because labels are integers.
		int step = nearestNiceValue((viewPort.top - viewPort.bottom) / 5);
		if (step < 1) {
            step = 1;
        }
		boolean done = false;
		float x = padding.left - yAxisTextPaint.getTextSize();
		// Labels always start at 0 and stop after the first one at or above top, so the last label
		// may lie just above the window.
		for (int y = 0; !done; y += step) {
			float yp = height - padding.bottom + (y - viewPort.bottom) * yMultiplier;
			canvas.drawText(String.valueOf(y), x, yp + dp * 2f, yAxisTextPaint);
			if (y >= viewPort.top) {
				done = true;
			}
		}
	}

	void groupDuplicateLabels(boolean group) {
		groupDuplicateLabels = group;
		invalidate();
	}

	private void drawXAxis(Canvas canvas) {
		if (data == null || data.points.isEmpty()) {
			return;
		}

		// Floor and ceil take in the partly visible points at both edges, clamped to valid
		// indices.
		int leftIndex = Math.max(0, (int) Math.round(Math.floor(viewPort.left)));
		int minIndex = leftIndex;
		int rightIndex = Math.min(data.points.size() - 1, (int) Math.round(Math.ceil(viewPort.right)));
		int maxIndex = rightIndex;

		// Starting two offsets left guarantees the first label passes the spacing check.
		float previousLabelRight = -2 * minXLabelOffset;
		float y = height - padding.bottom + 30 * dp;

		// Grouped mode shows the second line only once per side: the first visible point's line2
		// right-aligned left of the plot, and the last one's on the right if it differs.
		if (groupDuplicateLabels) {
			String left = data.points.get(minIndex).line2;
			String right = data.points.get(maxIndex).line2;

			if (left != null) {
				canvas.drawText(left, padding.left - xAxisTextPaint.getTextSize(), y, yAxisTextPaint);
				if (!left.equals(right) && right != null) {
					canvas.drawText(right, width - padding.right, y, xAxisTextPaint);
				}
			}
		}

		for (int i = leftIndex; i <= rightIndex; i++) {
			DataPoint p = data.points.get(i);
			float xl = padding.left + ((float) i - viewPort.left) * xMultiplier;
			// A label closer than minXLabelOffset to the last one drawn is skipped, which thins
			// the labels as the chart zooms out.
			if (xl < previousLabelRight + minXLabelOffset) {
				continue;
			}
			if (groupDuplicateLabels) {
				// Labels left of the Y axis text column are not drawn in grouped mode, but
				// previousLabelRight still advances for them.
				if (!(xl < padding.left - xAxisTextPaint.getTextSize()) && p.line1 != null) {
					canvas.drawText(p.line1, xl, y, xAxisTextPaint);
				}
			} else {
				if (p.line1 != null) {
					canvas.drawText(p.line1, xl, y, xAxisTextPaint);
				}
				if (p.line2 != null) {
					// Ungrouped mode draws line2 for every label at the bottom of the view, below
					// line1.
					canvas.drawText(p.line2, xl, height - 4 * dp, xAxisTextPaint);
				}
			}
			previousLabelRight = xl;
		}
	}

	private void drawDataPoints(Canvas canvas) {
		for (int i = 0; i < data.sourceCount; i++) {
			if (data.enabledSources[i] && data.visibleSources[i]) {
				drawDataPoints(canvas, i);
			}
		}
	}

	private void drawDataPoints(Canvas canvas, int sourceIndex) {
        path.rewind();
        // Takes one point beyond each partly visible edge so the curve reaches the borders; the
        // padding clip hides the overflow.
        int leftIndex = Math.max(0, (int) Math.round(Math.floor(viewPort.left)));
        int rightIndex = Math.min(data.points.size() - 1, (int) Math.round(Math.ceil(viewPort.right)));
        boolean first = true;
        BezierControlPoints controlPoints = data.bezierControlPoints[sourceIndex];
        float offsetX = padding.left - viewPort.left * xMultiplier;
        float offsetY = height - padding.bottom - viewPort.bottom * yMultiplier;
        int prevYValue = -1;
        int prevXi = -1;
        // Consecutive zero values are joined with a straight segment. Other segments are cubic
        // curves using the previous point's second control point and this point's first, both
        // precomputed in data and mapped with the same offsets as the points.
        for (int xi = leftIndex; xi <= rightIndex; ++xi) {
            DataPoint p = data.points.get(xi);
            int yValue = p.y[sourceIndex];
            float chartX = offsetX + ((float) xi) * xMultiplier;
            float chartY = offsetY + ((float) yValue) * yMultiplier;
            if (first) {
                path.moveTo(chartX, chartY);
                first = false;
            }
            else if (yValue == 0 && prevYValue == 0) {
                // straight line
                path.lineTo(chartX, chartY);
            }
            else {
                // curve
                float chartCp1X = offsetX + (controlPoints.p2x[prevXi]) * xMultiplier;
                float chartCp1Y = offsetY + (controlPoints.p2y[prevXi]) * yMultiplier;
                float chartCp2X = offsetX + (controlPoints.p1x[xi]) * xMultiplier;
                float chartCp2Y = offsetY + (controlPoints.p1y[xi]) * yMultiplier;
                path.cubicTo(chartCp1X, chartCp1Y, chartCp2X, chartCp2Y, chartX, chartY);
            }

            prevYValue = yValue;
            prevXi = xi;
        }
        // Colors are optional; without one for this source the paint keeps the previous color,
        // black at first.
        if (data.colors != null && data.colors.length > sourceIndex) {
            linePaint.setColor(data.colors[sourceIndex]);
        }
        canvas.drawPath(path, linePaint);

        // The source's dot bitmap is centred on the active point; activeX must be a valid index
        // into points here.
        if (data.activeX >= 0 && data.dots[sourceIndex] != null) {
            int x = data.activeX;
            int y = data.points.get(data.activeX).y[sourceIndex];
            canvas.drawBitmap(data.dots[sourceIndex], offsetX + ((float) x) * xMultiplier
                    - data.dots[sourceIndex].getWidth() / 2f,
                    offsetY + ((float) y) * yMultiplier
                    - data.dots[sourceIndex].getHeight() / 2f, fillPaint);
        }
	}

	/**
	 * Returns true only when the selection actually changes and a redraw was requested; the
	 * controller uses this to toggle selection on repeated taps.
	 */
	public boolean setActivePoint(int activeX) {
		if (data != null && data.activeX != activeX) {
			data.activeX = activeX;
			invalidate();
			return true;
		}
		return false;
	}

	/**
	 * Finds the power of ten at or below the value, then walks its multiples and returns the
	 * closest one seen before passing the value. For 23 it tries 10, 20 and 30 and returns 20.
	 * Above 100 it walks up to 100 multiples, so 230 gives 200.
	 */
	private int nearestNiceValue(double value) {
		int valueFloor = 1;
		while (value > valueFloor * 10) {
            valueFloor *= 10;
        }

		int niceValue = valueFloor;
		while (true) {
			int range = (value < 100) ? (valueFloor * 10) : (valueFloor * 100);
			for (int i = valueFloor; i < range; i += valueFloor) {
				if (Math.abs(value - niceValue) > Math.abs(value - i)) {
					niceValue = i;
				}
				if (value < i) {
					return niceValue;
				}
			}
			valueFloor *= 10;
		}
	}

	/**
	 * Returns the live rect, not a copy; callers that change it must copy it first, as the
	 * controller does.
	 */
	public RectF getViewPort() {
		return viewPort;
	}

	/**
	 * After clearing, the next setViewPort creates a fresh viewport immediately, without
	 * animation.
	 */
	public void clearViewPort() {
		this.viewPort = null;
		invalidate();
	}

}
