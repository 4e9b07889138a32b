package ng.jiji.app.pages.profile.profile_stats;

/**
 * A time a paid package ran, shaded on the chart between two point indices; -1 means it began
 * before the first point or has not ended.
 */
class PackagePeriod {

    final float startIndex;
    final float endIndex;
    /** Its days since the epoch; Long.MIN_VALUE / Long.MAX_VALUE when open. */
    final long startDay;
    final long endDay;

    PackagePeriod(float startIndex, float endIndex, long startDay, long endDay) {
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.startDay = startDay;
        this.endDay = endDay;
    }
}
