package ng.jiji.app.pages.blocked_user.blocked;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ng.jiji.app.AppRun;
import ng.jiji.app.JijiActivity;
import ng.jiji.app.R;
import ng.jiji.app.ui.balance.BalanceFragment;

/** A blocked user's request is refused (403): the app redirects to the blocked page, which shows why and the ways to appeal; "Verify your ID" opens the ID check's form. */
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
        // "Verify your ID" leads to the ID check's form with the ID types the server takes
        activity.findViewById(R.id.verify_id).performClick();
        for (int i = 0; i < 400 && (activity.findViewById(R.id.spIdType) == null
                || ((Spinner) activity.findViewById(R.id.spIdType)).getCount() < 2); i++) { AppRun.pause(); AppRun.waitFor(activity, ""); }
        Spinner idTypes = activity.findViewById(R.id.spIdType);
        assertTrue(AppRun.waitFor(activity, ""), idTypes != null && idTypes.getCount() >= 2);
    }
}
