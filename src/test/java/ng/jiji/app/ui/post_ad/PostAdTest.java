/*
 * Signs in by email on the way to the post-ad form and checks that the form loaded its category
 * fields. type fills each sign-in field by searching the given view for the first edit field it
 * contains.
 */
package ng.jiji.app.ui.post_ad;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;



import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ng.jiji.app.AppRun;
import ng.jiji.app.JijiActivity;
import ng.jiji.app.R;
import ng.jiji.app.api.RequestBuilder;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class PostAdTest {

    @Test
    public void signedInPostAdFormLoadsTheCategory() {
        JijiActivity a = AppRun.start(new Intent(Intent.ACTION_MAIN));
        AppRun.waitFor(a, "Toyota");
        // The authorization request wraps the post-ad page request, so once sign-in succeeds the
        // router goes on to that form.
        a.getRouter().open(RequestBuilder.makeEmailAuthorization(PostAdFragment.Companion.makePageRequest(22)));
        AppRun.waitFor(a, "Sign");
        type(a.findViewById(R.id.email), "bayo@example.com");
        type(a.findViewById(R.id.password), "bayo-pass");
        a.findViewById(R.id.sign_in).performClick();
        String screen = AppRun.waitFor(a, "Region*");
        assertTrue(screen, screen.contains("Accessories") && screen.contains("Region*"));
    }

    /** Types the text into the first edit field in the view. */
    static boolean type(View v, String text) {
        if (v instanceof EditText) {
            ((EditText) v).setText(text);
            return true;
        }
        // Children are searched depth first, in index order, and the search stops at the first one
        // that took the text. A view that is neither an edit field nor a group returns false.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (type(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }
}
