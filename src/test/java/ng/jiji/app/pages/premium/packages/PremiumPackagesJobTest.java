/*
 * Tests paying for a premium option on an advert. choose signs in with the premium picker as the
 * destination, waits for the offers and presses continue. It then polls for the payment dialog
 * that holds the given button and clicks that button. One test follows the online route to a
 * payment web page; the other follows the cash route to an invoice with a download. idle is the
 * single wait-and-pause round that every polling loop here uses.
 */
package ng.jiji.app.pages.premium.packages;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import ng.jiji.app.AppRun;
import ng.jiji.app.JijiActivity;
import ng.jiji.app.R;
import ng.jiji.app.api.PageRequest;
import ng.jiji.app.api.RequestBuilder;

/**
 * The premium picker for one of the user's ads: the server's offers, then (no TOP paid for in a package)
 * a payment online. Nothing here is paid: that is the server's answer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class PremiumPackagesJobTest {

    private static void idle(JijiActivity activity) {
        AppRun.waitFor(activity, "");
        AppRun.pause();
    }

    private static JijiActivity choose(PageRequest picker, int payButton) {
        JijiActivity activity = AppRun.start(new Intent(Intent.ACTION_MAIN));
        AppRun.signIn(activity, picker, "ada@example.com", "ada-pass");
        // The offers must show both the TOP offer and a Boost offer before continue is pressed.
        String screen = AppRun.waitFor(activity, "TOP 7 days");
        assertTrue(screen, screen.contains("Boost"));
        activity.findViewById(R.id.bContinue).performClick();
        Dialog choice = ShadowDialog.getLatestDialog();
        // Polls until the latest dialog exists and contains the wanted pay button, for up to 600
        // rounds. If neither happens, the click below throws on null.
        for (int i = 0; i < 600 && (choice == null || choice.findViewById(payButton) == null); i++) {
            idle(activity);
            choice = ShadowDialog.getLatestDialog();
        }
        choice.findViewById(payButton).performClick();
        return activity;
    }

    @Test
    public void topForAnAdIsPaidOnTheServersPaymentPage() {
        JijiActivity activity = choose(RequestBuilder.makePremiumPicker(PickerOrigin.TOPAD, 1001, null), R.id.payOnlineButton);
        for (int i = 0; i < 100 && activity.findViewById(R.id.webview) == null; i++) idle(activity);
        WebView web = activity.findViewById(R.id.webview);
        // A null last URL would make contains throw here instead of failing the assertion.
        assertTrue(web != null && shadowOf(web).getLastLoadedUrl().contains("/payment/"));
        // The web view must still be on screen after the not-completed message, so that message
        // does not close the payment page.
        AppRun.waitFor(activity, activity.getString(R.string.payment_not_completed));
        assertTrue(activity.findViewById(R.id.webview) != null);
    }

    @Test
    public void topForAnAdIsPaidByCashWithTheServersInvoice() {
        JijiActivity activity = choose(RequestBuilder.makePremiumPicker(PickerOrigin.TOPAD, 1001, null), R.id.payWithCashButton);
        String screen = AppRun.waitFor(activity, "by bank transfer quoting order");
        // The invoice's bank-transfer line quotes an order code that begins with "o".
        assertTrue(screen, screen.contains("TOP for 7 days") && screen.contains("by bank transfer quoting order o"));
        activity.findViewById(R.id.bDownload).performClick();
        Intent pdf = null;
        // The download starts an activity for the invoice. The loop takes the first intent started
        // within 400 rounds, which must carry the PDF MIME type.
        for (int i = 0; i < 400 && pdf == null; i++) { idle(activity); pdf = shadowOf(activity).getNextStartedActivity(); }
        assertTrue(String.valueOf(pdf), pdf != null && "application/pdf".equals(pdf.getType()));
    }
}
