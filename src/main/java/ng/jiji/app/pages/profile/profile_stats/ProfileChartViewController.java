/*
 * Turns touch gestures on the profile stats chart into viewport changes and point selection. The
 * constructor installs a MultipleGesturesDetector as the chart's touch listener, and the detector
 * calls back the IGestureListener methods below. Pan and fling offsets, and pinch scale factors,
 * are converted from pixels into data units through the chart's multipliers and clamped to the
 * data limits. The result goes to setViewPort, with a decelerating animation only for flings. Each
 * gesture start cancels animations and clears the selection. A tap selects the nearest point
 * index, or deselects it on a second tap, and reports pixel positions to the hint listener.
 */
package ng.jiji.app.pages.profile.profile_stats;

import android.content.Context;
import android.graphics.RectF;

class ProfileChartViewController implements MultipleGesturesDetector.IGestureListener {

    /**
     * Receives the tapped point with its pixel x and, for each source, the pixel y of that
     * source's value; hidden or disabled sources get 0.
     */
    interface IChartPointClickedListener {
        void showHints(DataPoint point, float chartLeftOffset, float[] chartSourceOverlayBottoms);
        void dismissHints();
    }

    private final ProfileStatsChartView chart;
    private final IChartPointClickedListener listener;

    ProfileChartViewController(Context context,
                               ProfileStatsChartView chart,
                               IChartPointClickedListener listener) {
        this.chart = chart;
        this.listener = listener;

        this.chart.setOnTouchListener(new MultipleGesturesDetector(context, this));
    }

    //region IGestureListener
    @Override
    public void onMove(float dx, float dy) {
        // Stops a running fling first, otherwise the view's next animation frame would overwrite
        // the panned viewport.
        chart.cancelAllAnimations();

        // Pixels become data units here; yMultiplier is negative because the viewport's height is
        // bottom minus top, so a vertical pixel delta flips sign in data space.
        float deltaX = dx / chart.xMultiplier;
        float deltaY = dy / chart.yMultiplier;

        // Works on a copy because chart.viewPort is the live rect the view draws from and returns
        // from getViewPort.
        RectF tempViewPort = new RectF(chart.viewPort);
        tempViewPort.offset(deltaX, deltaY);
        fixViewPort(tempViewPort);
        chart.setViewPort(tempViewPort, ProfileStatsChartView.AnimationType.NONE, 0);
    }

    /**
     * Shifts the rect back inside the limits without resizing it, except when it is taller than
     * the range from 0 to maxPossibleY, where bottom is cut to 0. The left check runs last, so
     * minPossibleX wins if the rect is wider than the whole X range.
     */
    private void fixViewPort(RectF tempViewPort) {
        if (tempViewPort.bottom < 0) {
            tempViewPort.offset(0, -tempViewPort.bottom);
        } else if (tempViewPort.top > chart.data.maxPossibleY) {
            tempViewPort.offset(0, chart.data.maxPossibleY - tempViewPort.top);
            if (tempViewPort.bottom < 0) {
                tempViewPort.bottom = 0;
            }
        }
        if (tempViewPort.right > chart.data.maxPossibleX) {
            tempViewPort.offset(chart.data.maxPossibleX - tempViewPort.right, 0);
        }
        if (tempViewPort.left < chart.data.minPossibleX) {
            tempViewPort.offset(chart.data.minPossibleX - tempViewPort.left, 0);
        }
    }

    @Override
    public void onFling(float speedX, float speedY) {
        chart.cancelAllAnimations();

        // Speed is capped at one full view width or height per axis before it becomes both the
        // travel distance and the duration.
        speedX = Math.min(chart.width, Math.max(-chart.width, speedX));
        speedY = Math.min(chart.height, Math.max(-chart.height, speedY));
        float deltaX = speedX / chart.xMultiplier;
        float deltaY = speedY / chart.yMultiplier;
        double speed = Math.sqrt(speedX * speedX + speedY * speedY);

        // A horizontal fling at a speed equal to chartViewWidth, for example 300 with
        // chartViewWidth 300, animates for 300 * 500 / 300 = 500 ms.
        long duration = (long) (speed * 500.0 / chart.chartViewWidth);
        RectF tempViewPort = new RectF(chart.viewPort);
        tempViewPort.offset(deltaX, deltaY);
        fixViewPort(tempViewPort);
        chart.setViewPort(tempViewPort, ProfileStatsChartView.AnimationType.DECELERATE, duration);
    }

    @Override
    public void onScale(float scaleX, float scaleY) {
        // A factor above 1 shrinks the viewport, which zooms in: width 10 with scaleX 1.2 gives
        // deltaX 1, so left moves up by 1 and right down by 1, leaving width 8. The height is
        // negative, so the same arithmetic also narrows top and bottom toward each other.
        float scaledWidth = chart.viewPortWidth * scaleX;
        float scaledHeight = chart.viewPortHeight * scaleY;

        float deltaX = (scaledWidth - chart.viewPortWidth) / 2;
        float deltaY = (scaledHeight - chart.viewPortHeight) / 2;

        float left = chart.viewPort.left + deltaX;
        float right = chart.viewPort.right - deltaX;
        float top = chart.viewPort.top + deltaY;
        float bottom = chart.viewPort.bottom - deltaY;

        // Keeps at least minYRange between top and bottom, centred on the current middle, so a
        // deep zoom cannot collapse the Y axis.
        if (top - bottom < chart.data.minYRange) {
            float center = (top + bottom) / 2;
            top = center + chart.data.minYRange / 2;
            bottom = top - chart.data.minYRange;
        }
        // Pushes the range up when it falls below zero, or caps top at maxPossibleY and trims
        // bottom to no lower than 0.
        if (bottom < 0) {
            top -= bottom;
            bottom = 0;
        } else if (top > chart.data.maxPossibleY) {
            bottom -= (top - chart.data.maxPossibleY);
            if (bottom < 0) {
                bottom = 0;
            }
            top = chart.data.maxPossibleY;
        }

        // X gets the same minimum-range rule, then four clamps keep right and left within the
        // limits while leaving at least minXRange of room near each end.
        if (right - left < chart.data.minXRange) {
            float center = (left + right) / 2;
            left = center - chart.data.minXRange / 2;
            right = left + chart.data.minXRange;
        }
        if (right > chart.data.maxPossibleX) {
            right = chart.data.maxPossibleX;
        }
        if (left > chart.data.maxPossibleX - chart.data.minXRange) {
            left = chart.data.maxPossibleX - chart.data.minXRange;
        }
        if (left < chart.data.minPossibleX) {
            left = chart.data.minPossibleX;
        }
        if (right < chart.data.minPossibleX + chart.data.minXRange) {
            right = chart.data.minPossibleX + chart.data.minXRange;
        }
        chart.setViewPort(left, right, top, bottom, ProfileStatsChartView.AnimationType.NONE, 0);
    }

    /**
     * Each gesture start drops the selection and hints, because the highlighted point's pixel
     * position would no longer match the moved chart.
     */
    @Override
    public void onMoveStarted() {
        chart.cancelAllAnimations();
        chart.setActivePoint(-1);
        listener.dismissHints();
    }

    @Override
    public void onScaleStarted() {
        chart.cancelAllAnimations();
        chart.setActivePoint(-1);
        listener.dismissHints();
    }

    @Override
    public void onFlingStarted() {
        chart.cancelAllAnimations();
        chart.setActivePoint(-1);
        listener.dismissHints();
    }

    @Override
    public void onTap(float x, float y) {
        if (chart.data.isEmpty()) {
            chart.setActivePoint(-1);
            return;
        }

        // X data units are point indices: with viewPort.left 3, a tap 100 px right of the left
        // padding and xMultiplier 40 gives 3 + 2.5 = 5.5, which rounds to index 6.
        int index = Math.round(chart.viewPort.left
                + (x - chart.padding.left) / chart.xMultiplier);

        if (index < 0) {
            index = 0;
        } else if (index > chart.data.points.size() - 1) {
            index = chart.data.points.size() - 1;
        }

        chart.cancelAllAnimations();
        // setActivePoint returns false when the index is already active, so tapping the selected
        // point again falls to the else branch and deselects it.
        if (chart.setActivePoint(index)) {
            DataPoint point = chart.data.points.get(index);
            // Converts the index back to a pixel x with the same mapping the view uses for
            // drawing.
            float chartLeftOffset = chart.padding.left + (index - chart.viewPort.left) * chart.xMultiplier;

            // get Y bottom offsets for all visible line graphs
            float[] chartSourceOverlayBottoms = new float[chart.data.sourceCount];
            for (int i = 0, l = chart.data.sourceCount; i < l; i++) {
                if (chart.data.enabledSources[i] && chart.data.visibleSources[i]) {
                    // Same y mapping as drawDataPoints, so each hint lines up with its line at
                    // this point.
                    chartSourceOverlayBottoms[i] = chart.height - chart.padding.bottom +
                            (point.y[i] - chart.viewPort.bottom) * chart.yMultiplier;
                } else {
                    chartSourceOverlayBottoms[i] = 0;
                }
            }

            listener.showHints(point, chartLeftOffset, chartSourceOverlayBottoms);

        } else {
            chart.setActivePoint(-1);
            listener.dismissHints();
        }
    }
    //endregion
}
