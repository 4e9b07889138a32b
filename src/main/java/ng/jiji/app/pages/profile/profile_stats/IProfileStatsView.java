package ng.jiji.app.pages.profile.profile_stats;

/**
 * The stats page as its data handler drives it once parsing or a scale change is done.
 */
interface IProfileStatsView {

    boolean isFinishing();

    void loadViewStats();

    void setChartSeries(ChartSeries series);

    void showChart();

    void setChartFunction(int rangeID, ChartFunction function);
}
