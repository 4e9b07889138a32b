/*
 * Signs in on the way to the balance page, opens recharge from it and tries both ways to pay. The
 * amount is typed into the edit found through the list view. On the online path, an amount that is
 * too small is refused and a larger one opens a web page. On the bank path, the invoice notice is
 * shown instead.
 */
package ng.jiji.app.ui.balance_recharge;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ng.jiji.app.AppRun;
import ng.jiji.app.JijiActivity;
import ng.jiji.app.R;
import ng.jiji.app.ui.balance.BalanceFragment;

/**
 * Recharge from "My balance": the amount is checked, then paying online opens the server's payment page,
 * which stays open while the server says the order is not paid.
 */
@RunWith(RobolectricTestRunner.class)
public class RechargeBalanceJobTest {

    @Test
    public void rechargeOpensTheUnpaidPaymentPage() {
        JijiActivity activity = AppRun.start(new Intent(Intent.ACTION_MAIN));
        AppRun.signIn(activity, BalanceFragment.Companion.makePageRequest(), "ada@example.com", "ada-pass");
        AppRun.waitFor(activity, "₦ 0");
        activity.findViewById(R.id.bRecharge).performClick();
        String screen = AppRun.waitFor(activity, "Pay online");
        // 50 is expected to be below the minimum, so pressing recharge shows the "At least"
        // message and stays on the form; 500 then passes.
        AppRun.edit(activity.findViewById(R.id.rvList)).setText("50");
        activity.findViewById(R.id.bRechargeBalance).performClick();
        screen = AppRun.waitFor(activity, "At least");
        assertTrue(screen, screen.contains("At least"));
        AppRun.edit(activity.findViewById(R.id.rvList)).setText("500");
        activity.findViewById(R.id.bRechargeBalance).performClick();
        // The web view appears only once the payment is under way, so its presence is polled up to
        // 100 times.
        for (int i = 0; i < 100 && activity.findViewById(R.id.webview) == null; i++) { AppRun.waitFor(activity, ""); AppRun.pause(); }
        WebView web = activity.findViewById(R.id.webview);
        assertTrue(web != null && shadowOf(web).getLastLoadedUrl().contains("/payment/"));
        // The not-completed text shows while the page stays open; finding the web view afterwards
        // proves the page was not closed.
        screen = AppRun.waitFor(activity, activity.getString(R.string.payment_not_completed));
        assertTrue(screen, activity.findViewById(R.id.webview) != null);
    }

    @Test
    public void anInvoiceForTheRechargeIsDownloaded() {
        JijiActivity activity = AppRun.start(new Intent(Intent.ACTION_MAIN));
        AppRun.signIn(activity, BalanceFragment.Companion.makePageRequest(), "ada@example.com", "ada-pass");
        AppRun.waitFor(activity, "₦ 0");
        activity.findViewById(R.id.bRecharge).performClick();
        AppRun.waitFor(activity, "Get an invoice");
        AppRun.edit(activity.findViewById(R.id.rvList)).setText("500");
        activity.findViewById(R.id.bRechargeViaBank).performClick();
        String screen = AppRun.waitFor(activity, activity.getString(R.string.recharge_invoice_downloaded));
        assertTrue(screen, screen.contains(activity.getString(R.string.recharge_invoice_downloaded)));
    }
}
