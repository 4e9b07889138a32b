package ng.jiji.utils.numbers;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Numbers shortened by rank: 950, 1.5K, 250K, 1.2M, 3B.
 */
public final class NumberRankFormat {

    private static final String[] RANKS = {"", "K", "M", "B", "T"};

    private NumberRankFormat() {
    }

    public static String format(long value) {
        double v = Math.abs(value);
        int rank = 0;
        while (v >= 1000 && rank < RANKS.length - 1) {
            v /= 1000;
            rank++;
        }
        // 999.95K would round to "1000K": move it to the next rank
        if (rank < RANKS.length - 1 && Math.round(v * 10) >= 10000) {
            v /= 1000;
            rank++;
        }
        String number = new DecimalFormat("0.#", DecimalFormatSymbols.getInstance(Locale.US)).format(v);
        return (value < 0 ? "-" : "") + number + RANKS[rank];
    }

    /** "1.5K - 3M"; "> 1.5K" without max, "< 3M" without min, one value when both are equal. */
    public static String formatRange(Long min, Long max) {
        if (min != null && max != null) {
            return min.equals(max) ? format(min) : format(min) + " - " + format(max);
        }
        if (min != null) return "> " + format(min);
        if (max != null) return "< " + format(max);
        return "";
    }
}
