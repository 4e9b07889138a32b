package ng.jiji.app.ui.balance;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ng.jiji.app.AppRun;
import ng.jiji.app.JijiActivity;
import ng.jiji.app.R;
import ng.jiji.app.api.RequestBuilder;

/** Signed in on the way to "My balance", the user sees the balance the server holds: 0, unpaid. */
@RunWith(RobolectricTestRunner.class)
public class BalanceJobTest {

    @Test
    public void signedInUserSeesTheBalance() {
        JijiActivity activity = AppRun.start(new Intent(Intent.ACTION_MAIN));
        activity.getRouter().open(RequestBuilder.makeEmailAuthorization(BalanceFragment.Companion.makePageRequest()));
        AppRun.waitFor(activity, "zzz-settle");
        edit(activity.findViewById(R.id.email)).setText("ada@example.com");
        edit(activity.findViewById(R.id.password)).setText("ada-pass");
        activity.findViewById(R.id.sign_in).performClick();
        String screen = AppRun.waitFor(activity, "₦ 0");
        assertTrue(screen, activity.findViewById(R.id.tvBalance) != null && screen.contains("₦ 0"));
    }

    private static EditText edit(View view) {
        if (view instanceof EditText) return (EditText) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = edit(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }
}
