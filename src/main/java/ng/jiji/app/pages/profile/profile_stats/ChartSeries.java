/*
 * Parser turns the statistics JSON into one data point per calendar day, with a count for each of
 * five sources. It fills gaps with zeros and maps package periods onto point indices. The static
 * generate methods regroup those day points into weeks or months through group.
 * setChartFunctionData switches the series to one scale, which resets the pick and recomputes the
 * curve control points and viewport bounds. Days are whole days since the Unix epoch in UTC, and
 * every date label is formatted back from that number in UTC.
 */
package ng.jiji.app.pages.profile.profile_stats;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import ng.jiji.networking.http.HttpHeader;
import ng.jiji.networking.parsers.IObjectParser;

/**
 * The views statistics chart's data: the points at the scale shown, the package periods, which
 * sources (impressions, visitors, contacts, chats, cvs) the server has and which are switched on,
 * the line colours and the point marks, and the bounds the viewport may move in.
 */
public class ChartSeries {

    /**
     * Order matters: position s in every per-source array, in COLORS and in DataPoint.y means
     * SOURCES[s].
     */
    static final String[] SOURCES = {"impressions", "visitors", "contacts", "chats", "cvs"};
    private static final int[] COLORS = {0xFF3DB83A, 0xFF2D9CDB, 0xFFEC7100, 0xFF9B51E0, 0xFFEB5757};
    /**
     * Milliseconds in one UTC day: dividing a UTC-midnight time by it gives a day number, and
     * multiplying a day number by it gives that midnight back.
     */
    private static final long DAY_MS = 24L * 60 * 60 * 1000;

    final int sourceCount = SOURCES.length;
    /**
     * Sources the server reports; only these count toward the Y bound in recalculate.
     */
    final boolean[] enabledSources = new boolean[SOURCES.length];
    /**
     * Sources currently switched on; getMaxValueInRange counts a source only when both this and
     * enabledSources are true, and the parser starts them equal.
     */
    final boolean[] visibleSources = new boolean[SOURCES.length];
    /**
     * A copy, so changing this series' colours leaves COLORS and other series alone.
     */
    final int[] colors = COLORS.clone();
    final Bitmap[] dots = new Bitmap[SOURCES.length];
    List<DataPoint> points = new ArrayList<>();
    List<PackagePeriod> packagePeriods = new ArrayList<>();
    /**
     * One set of control points per source, rebuilt for every source, enabled or not, whenever the
     * points change.
     */
    BezierControlPoints[] bezierControlPoints = new BezierControlPoints[SOURCES.length];
    /** The point the user picked, or -1. */
    int activeX = -1;
    /**
     * Viewport limits set by recalculate: X runs over point indices, and Y runs from 0 to a fifth
     * above the largest enabled count.
     */
    float minPossibleX;
    float maxPossibleX;
    float maxPossibleY;
    float minXRange;
    float minYRange;

    boolean isEmpty() {
        return points.isEmpty();
    }

    /** The first point at or after the viewport's left edge. */
    int getFirstVisiblePoint(float left) {
        // A left edge of 2.3 gives point 3; the clamp keeps the index inside the list, and an
        // empty list gives 0.
        return Math.max(0, Math.min(points.size() - 1, (int) Math.ceil(left)));
    }

    /** The last point at or before the viewport's right edge. */
    int getLastVisiblePoint(float right) {
        // A right edge of 5.8 gives point 5; like the left edge, it is clamped and gives 0 on an
        // empty list.
        return Math.max(0, Math.min(points.size() - 1, (int) Math.floor(right)));
    }

    /** The largest count of the sources shown between two X positions. */
    float getMaxValueInRange(float from, float to) {
        int max = 0;
        // floor and ceil widen the range to the points just outside it, so lines leaving the
        // viewport are counted: 2.3 to 5.1 scans points 2 to 6. The result is 0 when no point or
        // source is shown.
        int start = Math.max(0, (int) Math.floor(from));
        int end = Math.min(points.size() - 1, (int) Math.ceil(to));
        for (int i = start; i <= end; i++) {
            for (int s = 0; s < sourceCount; s++) {
                if (enabledSources[s] && visibleSources[s]) max = Math.max(max, points.get(i).y[s]);
            }
        }
        return max;
    }

    void setChartFunctionData(ChartFunction function) {
        // The function's lists are used as they are, not copied.
        points = function.points;
        packagePeriods = function.packagePeriods;
        // Reset because the picked index may not exist at the new scale.
        activeX = -1;
        recalculate();
    }

    private void recalculate() {
        for (int s = 0; s < sourceCount; s++) {
            bezierControlPoints[s] = new BezierControlPoints(points, s);
        }
        // The Y bound uses every point and every enabled source, ignoring visibleSources, so
        // switching a line off does not change maxPossibleY.
        int max = 0;
        for (DataPoint point : points) {
            for (int s = 0; s < sourceCount; s++) {
                if (enabledSources[s]) max = Math.max(max, point.y[s]);
            }
        }
        minPossibleX = 0;
        // At least 1, so a single point still gives a non-zero X range; 10 points give 9.
        maxPossibleX = Math.max(1, points.size() - 1);
        // Adds a fifth as headroom with a floor of 2: a peak of 50 gives 60, and all zeros give 2.
        maxPossibleY = Math.max(2f, max * 1.2f);
        // A minimum zoom of two points, or less with fewer points: with 2 points, maxPossibleX is
        // 1 and so is minXRange.
        minXRange = Math.min(2f, maxPossibleX);
        minYRange = 2f;
    }

    /**
     * Reads {"days":[{"date":"yyyy-MM-dd","impressions":n,...}],"sources":[names],
     * "packages":[{"start":"yyyy-MM-dd","end":"yyyy-MM-dd" or null}]} (also under "result"); days
     * missing between the first and the last count as zero.
     */
    public static class Parser implements IObjectParser<ChartSeries> {

        private final float density;

        public Parser(Context context) {
            // The density converts the dot size from dp to pixels.
            density = context.getResources().getDisplayMetrics().density;
        }

        @Override
        public ChartSeries parse(String body, List<HttpHeader> headers) throws Exception {
            return parseData(new JSONObject(body));
        }

        public ChartSeries parseData(JSONObject json) {
            // Accepts the payload either wrapped in result or bare.
            JSONObject data = json.optJSONObject("result") != null ? json.optJSONObject("result") : json;
            ChartSeries series = new ChartSeries();
            JSONArray days = data.optJSONArray("days");
            JSONArray sources = data.optJSONArray("sources");
            for (int s = 0; s < SOURCES.length; s++) {
                boolean enabled = false;
                // With a sources list, a source is on only if its name is listed.
                for (int i = 0; sources != null && i < sources.length(); i++) {
                    enabled |= SOURCES[s].equals(sources.optString(i));
                }
                // Without a sources list, a source is on if any day carries its key.
                for (int i = 0; sources == null && days != null && i < days.length(); i++) {
                    JSONObject day = days.optJSONObject(i);
                    enabled |= day != null && day.has(SOURCES[s]);
                }
                series.enabledSources[s] = enabled;
                // Every reported source starts visible.
                series.visibleSources[s] = enabled;
                series.dots[s] = makeDot(COLORS[s]);
            }
            long first = Long.MAX_VALUE, last = Long.MIN_VALUE;
            List<long[]> counted = new ArrayList<>();
            for (int i = 0; days != null && i < days.length(); i++) {
                JSONObject day = days.optJSONObject(i);
                // A day with no date, or with one that fails to parse, is skipped through the
                // Long.MIN_VALUE sentinel.
                long dayNumber = day != null ? dayNumber(day.optString("date")) : Long.MIN_VALUE;
                if (dayNumber == Long.MIN_VALUE) continue;
                // Row layout: the day number, then one count per source in SOURCES order.
                long[] row = new long[SOURCES.length + 1];
                row[0] = dayNumber;
                for (int s = 0; s < SOURCES.length; s++) row[s + 1] = day.optInt(SOURCES[s]);
                counted.add(row);
                first = Math.min(first, dayNumber);
                last = Math.max(last, dayNumber);
            }
            List<DataPoint> points = new ArrayList<>();
            // Walks every day from first to last, so missing days become zero points: days 10 and
            // 13 give four points, with 11 and 12 empty. The isEmpty check stops the loop from
            // starting at Long.MAX_VALUE when no day parsed.
            for (long d = first; !counted.isEmpty() && d <= last; d++) {
                int[] y = new int[SOURCES.length];
                for (long[] row : counted) {
                    // Rows with the same date are added together.
                    if (row[0] == d) for (int s = 0; s < SOURCES.length; s++) y[s] += (int) row[s + 1];
                }
                // A day point is labelled with its day number and month name, uses the full date
                // for both ends of its period, and spans a single day.
                points.add(new DataPoint(points.size(), y, format("d", d), format("MMM", d),
                        format("d MMM yyyy", d), format("d MMM yyyy", d), d, d));
            }
            List<PackagePeriod> periods = new ArrayList<>();
            JSONArray packages = data.optJSONArray("packages");
            for (int i = 0; packages != null && i < packages.length(); i++) {
                JSONObject p = packages.optJSONObject(i);
                if (p == null) continue;
                long start = dayNumber(p.optString("start"));
                // A null end means the package is still running; the check below treats an end
                // that fails to parse the same way.
                long end = p.isNull("end") ? Long.MAX_VALUE : dayNumber(p.optString("end"));
                if (end == Long.MIN_VALUE) end = Long.MAX_VALUE;
                // The indices stay -1 until mapPeriods places the period on points.
                periods.add(new PackagePeriod(-1, -1, start, end));
            }
            series.setChartFunctionData(new ChartFunction(points, mapPeriods(periods, points)));
            return series;
        }

        private Bitmap makeDot(int color) {
            // A 12 dp square; at density 2 that is 24 pixels.
            int size = Math.round(12 * density);
            Bitmap dot = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(dot);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(0xFFFFFFFF);
            canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
            paint.setColor(color);
            // The coloured disc's radius is 2 dp smaller than the white one's, which leaves a
            // white ring: at density 2, the radius is 12 outside and 8 inside.
            canvas.drawCircle(size / 2f, size / 2f, size / 2f - 2 * density, paint);
            return dot;
        }

        static ChartFunction generateDailyData(int sourcesCount, boolean[] enabledSources, List<DataPoint> dayPoints,
                                               List<PackagePeriod> dayPeriods) {
            // Copies the day list, so later changes to either list stay separate.
            return new ChartFunction(new ArrayList<>(dayPoints), mapPeriods(dayPeriods, dayPoints));
        }

        /**
         * (day + 3) / 7 maps day 0 to week 0, and day 4, the first Monday, to week 1.
         */
        static ChartFunction generateWeeklyData(int sourcesCount, boolean[] enabledSources, List<DataPoint> dayPoints,
                                                List<PackagePeriod> dayPeriods) {
            // Weeks start on Monday; day 0 of the epoch was a Thursday.
            return group(sourcesCount, dayPoints, dayPeriods, day -> (day + 3) / 7, "d MMM", null);
        }

        static ChartFunction generateMonthlyData(int sourcesCount, boolean[] enabledSources, List<DataPoint> dayPoints,
                                                 List<PackagePeriod> dayPeriods) {
            return group(sourcesCount, dayPoints, dayPeriods, day -> {
                Calendar calendar = calendar(day);
                // year * 12 + month gives each month its own key, and consecutive months get
                // consecutive keys, also across a year end.
                return calendar.get(Calendar.YEAR) * 12L + calendar.get(Calendar.MONTH);
            }, "MMM", "yyyy");
        }

        private interface BucketKey {
            long of(long day);
        }

        /**
         * Merges runs of consecutive day points with the same key into one point, summing the
         * counts per source. It expects dayPoints in day order, because a key that comes back
         * later starts a new point. Each point is labelled from its first day and spans from its
         * first day's period start to its last day's period end.
         */
        private static ChartFunction group(int sourcesCount, List<DataPoint> dayPoints, List<PackagePeriod> dayPeriods,
                                           BucketKey key, String line1Format, String line2Format) {
            List<DataPoint> points = new ArrayList<>();
            int i = 0;
            while (i < dayPoints.size()) {
                long bucket = key.of(dayPoints.get(i).firstDay);
                int[] y = new int[sourcesCount];
                DataPoint firstPoint = dayPoints.get(i);
                DataPoint lastPoint = firstPoint;
                // The inner loop advances the shared index i, so the outer loop resumes at the
                // first day of the next bucket.
                for (; i < dayPoints.size() && key.of(dayPoints.get(i).firstDay) == bucket; i++) {
                    lastPoint = dayPoints.get(i);
                    for (int s = 0; s < sourcesCount; s++) y[s] += lastPoint.y[s];
                }
                // x is the new point's index; line2 is null at week scale.
                points.add(new DataPoint(points.size(), y, format(line1Format, firstPoint.firstDay),
                        line2Format != null ? format(line2Format, firstPoint.firstDay) : null,
                        firstPoint.periodStart, lastPoint.periodEnd, firstPoint.firstDay, lastPoint.lastDay));
            }
            return new ChartFunction(points, mapPeriods(dayPeriods, points));
        }

        /** Places each package period on the points given: the indices of its first and last points. */
        private static List<PackagePeriod> mapPeriods(List<PackagePeriod> periods, List<DataPoint> points) {
            List<PackagePeriod> mapped = new ArrayList<>();
            // No points give no periods.
            if (points.isEmpty()) return mapped;
            long firstDay = points.get(0).firstDay;
            long lastDay = points.get(points.size() - 1).lastDay;
            for (PackagePeriod period : periods) {
                // Periods that lie wholly outside the covered days are dropped.
                if (period.startDay > lastDay || period.endDay < firstDay) continue;
                // -1 marks an end that runs past the chart's edge, as for a package that began
                // before the first point or has no end date.
                float start = period.startDay < firstDay ? -1 : indexOf(points, period.startDay);
                float end = period.endDay > lastDay ? -1 : indexOf(points, period.endDay);
                mapped.add(new PackagePeriod(start, end, period.startDay, period.endDay));
            }
            return mapped;
        }

        private static int indexOf(List<DataPoint> points, long day) {
            for (DataPoint point : points) {
                // Returns the point whose days cover the given day, so at week or month scale a
                // date maps to its bucket.
                if (day >= point.firstDay && day <= point.lastDay) return point.x;
            }
            return -1;
        }

        private static long dayNumber(String date) {
            if (date == null || date.isEmpty()) return Long.MIN_VALUE;
            // Locale.US keeps parsing independent of the device locale; UTC makes the parsed time
            // an exact midnight.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            try {
                Date parsed = format.parse(date);
                // Dividing a UTC midnight by DAY_MS gives the number of days since the epoch.
                return parsed != null ? parsed.getTime() / DAY_MS : Long.MIN_VALUE;
            } catch (ParseException e) {
                return Long.MIN_VALUE;
            }
        }

        private static Calendar calendar(long day) {
            Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"), Locale.US);
            // Goes back to that day's UTC midnight, so the Calendar fields give its UTC year and
            // month.
            calendar.setTimeInMillis(day * DAY_MS);
            return calendar;
        }

        private static String format(String pattern, long day) {
            // Uses the default locale for month names, and UTC so the label shows the same date
            // the day number came from.
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            return format.format(new Date(day * DAY_MS));
        }
    }
}
