package ng.jiji.app.ui.post_ad;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ng.jiji.app.AppRun;
import ng.jiji.app.JijiActivity;
import ng.jiji.app.R;

/** Posting an ad: the category's form, filled in and sent, gives an ad the user sees among their ads. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class PostAdJobTest {

    @Test
    public void postAnAd() {
        JijiActivity a = AppRun.start(new Intent(Intent.ACTION_MAIN));
        AppRun.signIn(a, PostAdFragment.Companion.makePageRequest(21), "bayo@example.com", "bayo-pass");
        AppRun.waitFor(a, "Brand");
        input(a.getWindow().getDecorView(), "Title", "Nokia 3310 classic");
        input(a.getWindow().getDecorView(), "Price", "15000");
        input(a.getWindow().getDecorView(), "Description", "Works well, long battery");
        String screen = AppRun.waitFor(a, "");
        System.out.println("SCREEN1\n" + screen);
        a.findViewById(R.id.bPostAd).performClick();
        AppRun.waitFor(a, "Skip");
        a.findViewById(R.id.bSkip).performClick();
        screen = AppRun.waitFor(a, "Nokia 3310 classic");
        System.out.println("SCREEN2\n" + screen);
        assertTrue(screen, screen.contains("Nokia 3310 classic"));
    }

    /** Types into the input whose hint starts with the label. */
    static boolean input(View v, String label, String text) {
        if (v instanceof TextInputLayout && String.valueOf(((TextInputLayout) v).getHint()).startsWith(label)) {
            AppRun.edit(v).setText(text);
            return true;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (input(((ViewGroup) v).getChildAt(i), label, text)) return true;
        }
        return false;
    }
}
