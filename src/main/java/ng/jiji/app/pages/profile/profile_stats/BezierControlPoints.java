package ng.jiji.app.pages.profile.profile_stats;

import java.util.List;

/**
 * The control points that draw one source's line as a smooth curve: before each point (p1) and
 * after it (p2), a third of the way to its neighbours along the slope between them, never below 0.
 */
class BezierControlPoints {

    final float[] p1x;
    final float[] p1y;
    final float[] p2x;
    final float[] p2y;

    BezierControlPoints(List<DataPoint> points, int source) {
        int n = points.size();
        p1x = new float[n];
        p1y = new float[n];
        p2x = new float[n];
        p2y = new float[n];
        for (int i = 0; i < n; i++) {
            int y = points.get(i).y[source];
            int before = points.get(Math.max(0, i - 1)).y[source];
            int after = points.get(Math.min(n - 1, i + 1)).y[source];
            int span = Math.min(n - 1, i + 1) - Math.max(0, i - 1);
            float slope = span > 0 ? (float) (after - before) / span : 0f;
            p1x[i] = i - 1f / 3;
            p1y[i] = Math.max(0f, y - slope / 3);
            p2x[i] = i + 1f / 3;
            p2y[i] = Math.max(0f, y + slope / 3);
        }
    }
}
