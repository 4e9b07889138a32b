/*
 * Parses small advert JSON objects with an AdItemParser built with a currency sign and a user id.
 * It checks that ownership follows that id, that the price text joins sign and price, that the
 * first image gives imgUrl, that an id of 0 gives null, and that jsonify output parses back to the
 * same id, title and price text.
 */
package ng.jiji.bl_entities.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdItemParserTest {

    /**
     * The smallest advert the test needs: one 4x3 image, and a price already grouped with commas,
     * so the expected text only adds the currency sign in front.
     */
    private static JSONObject ad(long id, long userId) throws Exception {
        return new JSONObject().put("id", id).put("user_id", userId).put("title", "Red car")
                .put("price", "1,500,000").put("images", new org.json.JSONArray()
                        .put(new JSONObject().put("url", "http://img/1.png").put("width", 4).put("height", 3)));
    }

    @Test
    public void listedAdvertsParseOwnershipPriceAndFirstImageAndRoundTrip() throws Exception {
        // The 5 is matched against user_id: ad(11, 5) counts as the user's own advert, while
        // ad(12, 6) does not.
        AdItemParser parser = new AdItemParser("₦", 5);
        AdItem own = parser.parseItem(ad(11, 5));
        AdItem other = parser.parseItem(ad(12, 6));
        assertTrue(own.isUserAd);
        assertFalse(other.isUserAd);
        assertEquals("₦ 1,500,000", other.priceText);
        assertEquals("http://img/1.png", other.imgUrl);
        assertNull(parser.parseItem(ad(0, 6)));

        AdItem again = parser.parseItem(parser.jsonify(other));
        assertEquals(12, again.id);
        assertEquals("Red car", again.title);
        assertEquals(other.priceText, again.priceText);
    }
}
