/*
 * Signs in as a buyer with the delivery home request, built with true, as the destination, then
 * waits for the purchases tab showing the order with status new. Clicking the first list row
 * brings up a confirmation. The test polls ShadowDialog until the latest dialog is an AppCompat
 * AlertDialog, presses its positive button and waits for the cancelled status.
 */
package ng.jiji.app.pages.profile.delivery_old;

import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import ng.jiji.app.AppRun;
import ng.jiji.app.JijiActivity;
import ng.jiji.app.R;
import ng.jiji.app.api.RequestBuilder;

/** A buyer opens the delivery orders page on the purchases tab, finds the order and cancels it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class OrdersJobTest {

    @Test
    public void buyerSeesThePurchaseAndCancelsIt() {
        JijiActivity activity = AppRun.start(new Intent(Intent.ACTION_MAIN));
        AppRun.signIn(activity, RequestBuilder.makeDeliveryHome(true), "chika@example.com", "chika-pass");
        // Three texts are passed: the tab title, the order's advert title and its status before
        // cancelling.
        String screen = AppRun.waitFor(activity, "My purchases", "Bajaj Boxer motorcycle", "new");
        assertTrue(screen, screen.contains("Bajaj Boxer motorcycle") && screen.contains("650,000"));
        ((ViewGroup) activity.findViewById(R.id.list)).getChildAt(0).performClick();
        // instanceof is false for null, so the loop also waits while no dialog has been shown yet.
        // It gives up after 100 rounds.
        for (int i = 0; i < 100 && !(ShadowDialog.getLatestDialog() instanceof AlertDialog); i++) AppRun.waitFor(activity, "");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        screen = AppRun.waitFor(activity, "Bajaj Boxer motorcycle", "cancelled");
        assertTrue(screen, screen.contains("cancelled"));
    }
}
