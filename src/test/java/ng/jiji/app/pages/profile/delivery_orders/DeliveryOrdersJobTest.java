/*
 * A seller signs in with the delivery orders page as the destination, opens the create form, fills
 * in five fields and submits. The test then finds the order in the list with status new and opens
 * it. The fields are filled from two parallel arrays, so each value must stay at the same index as
 * its view id.
 */
package ng.jiji.app.pages.profile.delivery_orders;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ng.jiji.app.AppRun;
import ng.jiji.app.JijiActivity;
import ng.jiji.app.R;
import ng.jiji.app.api.RequestBuilder;

/** A seller creates a delivery order, finds it in the orders list and opens it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class DeliveryOrdersJobTest {

    @Test
    public void sellerCreatesAnOrderAndOpensIt() {
        JijiActivity activity = AppRun.start(new Intent(Intent.ACTION_MAIN));
        AppRun.signIn(activity, RequestBuilder.makeDeliveryOrders(), "bayo@example.com", "bayo-pass");
        AppRun.waitFor(activity, "Create a delivery order");
        activity.findViewById(R.id.create_order).performClick();
        // The form counts as open once its buyer name field exists, checked for up to 400 rounds.
        // Here pause runs before each wait.
        for (int i = 0; i < 400 && activity.findViewById(R.id.buyer_name) == null; i++) { AppRun.pause(); AppRun.waitFor(activity, ""); }
        // The price is entered as plain digits with no separators, and the address must come back
        // unchanged on the details page.
        String[] values = {"Samsung TV 43", "120000", "Chika Buyer", "08010000003", "5 Allen Avenue, Ikeja"};
        int[] ids = {R.id.advert_title, R.id.price, R.id.buyer_name, R.id.buyer_phone, R.id.address};
        for (int i = 0; i < ids.length; i++) AppRun.edit(activity.findViewById(ids[i])).setText(values[i]);
        activity.findViewById(R.id.create).performClick();
        String screen = AppRun.waitFor(activity, "Samsung TV 43", "Chika Buyer", "new");
        assertTrue(screen, screen.contains("Samsung TV 43") && screen.contains("Chika Buyer") && screen.contains("new"));
        ((ViewGroup) activity.findViewById(R.id.list)).getChildAt(0).performClick();
        screen = AppRun.waitFor(activity, "5 Allen Avenue, Ikeja", "buyer phone");
        assertTrue(screen, screen.contains("buyer phone") && screen.contains("5 Allen Avenue, Ikeja"));
    }
}
