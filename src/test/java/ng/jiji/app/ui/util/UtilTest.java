/*
 * Checks UtilKt.referrerToParams on one referrer string: the escaped %3D and %26 act as = and &, a
 * bare key maps to "1", and a piece with two = signs is dropped.
 */
package ng.jiji.app.ui.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UtilTest {

    @Test
    public void referrerToParamsReadsPairsFlagsAndDropsBrokenPieces() {
        Map<String, String> params = UtilKt.referrerToParams(
                "utm_source%3Dgoogle%26utm_medium%3Dcpc&flag&a=b=c");
        assertEquals("google", params.get("utm_source"));
        assertEquals("cpc", params.get("utm_medium"));
        assertEquals("1", params.get("flag"));
        assertFalse(params.containsKey("a"));
        // Three keys remain: the two utm pairs and flag.
        assertEquals(3, params.size());
    }
}
