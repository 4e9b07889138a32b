/*
 * Drives ValidatePriceAndSetTagTask directly with plain views: a price field, an error text and a
 * button that receives the tag. The accepted range is 700 to 1500. setUp creates fresh views
 * before each test, so tags and visibility never carry over between tests.
 */
package ng.jiji.app.pages.advert.presenters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The make-offer dialog sends a price only when it lies within the offer range. */
@RunWith(RobolectricTestRunner.class)
public class ValidatePriceAndSetTagTaskTest {

    private EditText price;
    private TextView error;
    private View button;

    @Before
    public void setUp() {
        Context context = ApplicationProvider.getApplicationContext();
        price = new EditText(context);
        error = new TextView(context);
        // The error starts hidden, so VISIBLE later shows that the task revealed it.
        error.setVisibility(View.GONE);
        button = new View(context);
    }

    private boolean offer(String typed) {
        price.setText(typed);
        // Each call makes a new task. execute returns whether the price was accepted and, on
        // success, tags the button with the price.
        return new ValidatePriceAndSetTagTask(price, error, 700, 1500).execute(button);
    }

    @Test
    public void priceInRangeIsTaggedAsDigits() {
        // The grouping comma is removed, so "1,200" tags "1200". Both bounds, 700 and 1500, are
        // accepted.
        assertTrue(offer("1,200"));
        assertEquals("1200", button.getTag());
        assertEquals(View.GONE, error.getVisibility());
        assertTrue(offer("700"));
        assertEquals("700", button.getTag());
        assertTrue(offer("1500"));
        assertEquals("1500", button.getTag());
    }

    @Test
    public void emptyOrOutOfRangePriceShowsTheErrorAndTagsNothing() {
        assertFalse(offer(""));
        assertEquals(View.VISIBLE, error.getVisibility());
        assertFalse(offer("699"));
        assertFalse(offer("1501"));
        // A number too large for any integer type is rejected rather than crashing.
        assertFalse(offer("99999999999999999999999"));
        // The tag stays null across all four rejections, so a rejected price never sets a tag.
        assertNull(button.getTag());
        // The error text names the upper bound, with or without grouping.
        assertTrue(error.getText().toString().contains("1,500") || error.getText().toString().contains("1500"));
    }
}
