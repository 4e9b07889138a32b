/*
 * Opens the balance page signed in, waits for the zero balance as the sign that it has loaded,
 * then selects the second tab and expects the text for no transactions.
 */
package ng.jiji.app.ui.balance;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ng.jiji.app.AppRun;
import ng.jiji.app.JijiActivity;
import ng.jiji.app.R;

/** From "My balance" the history tab shows the server's history: none yet, nothing was ever paid. */
@RunWith(RobolectricTestRunner.class)
public class BalanceHistoryJobTest {

    @Test
    public void historyTabShowsNoTransactions() {
        JijiActivity activity = AppRun.start(new Intent(Intent.ACTION_MAIN));
        AppRun.signIn(activity, BalanceFragment.Companion.makePageRequest(), "ada@example.com", "ada-pass");
        AppRun.waitFor(activity, "₦ 0");
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        // Tab index 1 is the history tab. The earlier wait for the zero balance makes sure the tab
        // layout exists before it is looked up.
        tabs.selectTab(tabs.getTabAt(1));
        String screen = AppRun.waitFor(activity, activity.getString(R.string.balance_history_no_transactions));
        assertTrue(screen, screen.contains(activity.getString(R.string.balance_history_no_transactions)));
    }
}
