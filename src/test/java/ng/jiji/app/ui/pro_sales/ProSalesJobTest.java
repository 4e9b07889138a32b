package ng.jiji.app.ui.pro_sales;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ng.jiji.app.AppRun;
import ng.jiji.app.JijiActivity;
import ng.jiji.app.R;

/** Pro sales: the campaign page the server describes, and its blocks (its steps and the seller guide). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class ProSalesJobTest {

    private static JijiActivity openProSales() {
        JijiActivity activity = AppRun.start(new Intent(Intent.ACTION_MAIN));
        AppRun.signIn(activity, ProSalesFragment.Companion.makePageRequest(), "ada@example.com", "ada-pass");
        String screen = AppRun.waitFor(activity, "Set a bid and a daily budget");
        assertTrue(screen, screen.contains("Set a bid and a daily budget"));
        return activity;
    }

    /** Taps the action button of the block with this title. */
    private static void openBlock(JijiActivity activity, String title) {
        View block = find(activity.findViewById(R.id.rvList), title);
        while (block.findViewById(R.id.bAction) == null) block = (View) block.getParent();
        block.findViewById(R.id.bAction).performClick();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void stepsAndGuideComeFromTheServer() {
        JijiActivity activity = openProSales();
        openBlock(activity, "Set-up steps");
        String screen = AppRun.waitFor(activity, "Start selling with pro sales");
        assertTrue(screen, screen.contains("Set a daily budget"));
        activity.onBackPressed();
        AppRun.waitFor(activity, "Seller guide");
        openBlock(activity, "Seller guide");
        screen = AppRun.waitFor(activity, "Good photos");
        assertTrue(screen, screen.contains("Fair prices"));
    }
}
