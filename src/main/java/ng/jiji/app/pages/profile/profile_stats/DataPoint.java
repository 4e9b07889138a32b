package ng.jiji.app.pages.profile.profile_stats;

/**
 * One point of the stats chart: a day, a week or a month. x is its index on the chart, y the count
 * of each source (impressions, visitors, contacts, chats, cvs); line1 and line2 label the X axis;
 * periodStart and periodEnd name the days it covers.
 */
class DataPoint {

    final int x;
    final int[] y;
    final String line1;
    final String line2;
    final String periodStart;
    final String periodEnd;
    /** The first and the last day covered, as day numbers since the epoch. */
    final long firstDay;
    final long lastDay;

    DataPoint(int x, int[] y, String line1, String line2, String periodStart, String periodEnd, long firstDay, long lastDay) {
        this.x = x;
        this.y = y;
        this.line1 = line1;
        this.line2 = line2;
        this.periodStart = periodStart;
        this.periodEnd = periodEnd;
        this.firstDay = firstDay;
        this.lastDay = lastDay;
    }
}
