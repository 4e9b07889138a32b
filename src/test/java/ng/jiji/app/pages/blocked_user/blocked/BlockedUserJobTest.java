package ng.jiji.app.pages.blocked_user.blocked;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ng.jiji.app.AppRun;
import ng.jiji.app.JijiActivity;
import ng.jiji.app.R;
import ng.jiji.app.ui.balance.BalanceFragment;

/** A blocked user's request is refused (403): the app redirects to the blocked page, which shows why and the ways to appeal. */
@RunWith(RobolectricTestRunner.class)
public class BlockedUserJobTest {

    @Test
    public void blockedUserIsSentToTheBlockedPage() {
        JijiActivity activity = AppRun.start(new Intent(Intent.ACTION_MAIN));
        AppRun.signIn(activity, BalanceFragment.Companion.makePageRequest(), "gbenga@example.com", "gbenga-pass");
        String screen = AppRun.waitFor(activity, "reason: fraud");
        assertTrue(screen, screen.contains("Your account is blocked") && screen.contains("reason: fraud"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.submit_documents).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.verify_id).getVisibility());
    }
}
