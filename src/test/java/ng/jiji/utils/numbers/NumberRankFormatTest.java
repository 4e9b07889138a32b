/*
 * Checks NumberRankFormat range labels: two bounds give "low - high", one bound gives "> low" or
 * "< high", equal bounds give a single value, and no bounds give an empty string; 999,960 rounds
 * up to 1M.
 */
package ng.jiji.utils.numbers;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class NumberRankFormatTest {

    @Test
    public void priceRangeLabelsShowOneOrBothBoundsInRanks() {
        assertEquals("1.5K - 3M", NumberRankFormat.formatRange(1500L, 3_000_000L));
        assertEquals("> 250K", NumberRankFormat.formatRange(250_000L, null));
        assertEquals("< 999", NumberRankFormat.formatRange(null, 999L));
        assertEquals("2M", NumberRankFormat.formatRange(2_000_000L, 2_000_000L));
        assertEquals("1M", NumberRankFormat.format(999_960L));
        assertEquals("", NumberRankFormat.formatRange(null, null));
    }
}
