package ng.jiji.app.ui.balance;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ng.jiji.app.AppRun;
import ng.jiji.app.JijiActivity;
import ng.jiji.app.R;

/** Signed in on the way to "My balance", the user sees the balance the server holds: 0, unpaid. */
@RunWith(RobolectricTestRunner.class)
public class BalanceJobTest {

    @Test
    public void signedInUserSeesTheBalance() {
        JijiActivity activity = AppRun.start(new Intent(Intent.ACTION_MAIN));
        AppRun.signIn(activity, BalanceFragment.Companion.makePageRequest(), "ada@example.com", "ada-pass");
        String screen = AppRun.waitFor(activity, "₦ 0");
        assertTrue(screen, activity.findViewById(R.id.tvBalance) != null && screen.contains("₦ 0"));
    }
}
