package ng.jiji.app.pages.profile.profile_stats;

import java.util.List;

/**
 * The chart at one scale (days, weeks or months): its points and package periods.
 */
class ChartFunction {

    final List<DataPoint> points;
    final List<PackagePeriod> packagePeriods;

    ChartFunction(List<DataPoint> points, List<PackagePeriod> packagePeriods) {
        this.points = points;
        this.packagePeriods = packagePeriods;
    }
}
