package ng.jiji.utils.numbers;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.util.Locale;

public final class NumbersUtils {

    private NumbersUtils() {
    }

    /**
     * A price rounded to a round figure and grouped: whole units below 1,000, else three
     * significant digits (1,049,382.4 gives "1,050,000").
     */
    public static String smartPrice(double price) {
        long rounded;
        if (Math.abs(price) < 1000) {
            rounded = Math.round(price);
        } else {
            rounded = new BigDecimal(price).round(new MathContext(3, RoundingMode.HALF_UP)).longValue();
        }
        return String.format(Locale.US, "%,d", rounded);
    }
}
