package ng.jiji.app.pages.profile.profile_stats;

import android.content.Context;

/**
 * The chart's gestures along X only: panning, flinging and pinching move through time while the
 * height stays as it is; a point's hints can also be shown again (after an animation).
 */
class ProfileChartHorizontalViewController extends ProfileChartViewController {

    private final ProfileStatsChartView chart;
    private final IChartPointClickedListener listener;

    ProfileChartHorizontalViewController(Context context, ProfileStatsChartView chart, IChartPointClickedListener listener) {
        super(context, chart, listener);
        this.chart = chart;
        this.listener = listener;
    }

    @Override
    public void onMove(float dx, float dy) {
        super.onMove(dx, 0);
    }

    @Override
    public void onFling(float speedX, float speedY) {
        super.onFling(speedX, 0);
    }

    @Override
    public void onScale(float scaleX, float scaleY) {
        super.onScale(scaleX, 1f);
    }

    /** Shows the hints of the point at index, as a tap on it would. */
    void showHintsForPoint(int index) {
        if (chart.data == null || index < 0 || index >= chart.data.points.size() || chart.viewPort == null) return;
        DataPoint point = chart.data.points.get(index);
        float left = chart.padding.left + (index - chart.viewPort.left) * chart.xMultiplier;
        float[] bottoms = new float[chart.data.sourceCount];
        for (int i = 0; i < chart.data.sourceCount; i++) {
            if (chart.data.enabledSources[i] && chart.data.visibleSources[i]) {
                bottoms[i] = chart.height - chart.padding.bottom + (point.y[i] - chart.viewPort.bottom) * chart.yMultiplier;
            }
        }
        listener.showHints(point, left, bottoms);
    }
}
