package ng.jiji.app.pages.blocked_user;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ng.jiji.app.AppRun;
import ng.jiji.app.JijiActivity;
import ng.jiji.app.R;
import ng.jiji.app.api.RequestBuilder;

/** The identity check: the form, filled with an ID type from the server's list, leads to the ID photo step (the photo review draws the photo, which Robolectric's legacy graphics can't decode). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class KycJobTest {

    @Test
    public void formWithAnIdTypeLeadsToThePhotoStep() {
        JijiActivity activity = AppRun.start(new Intent(Intent.ACTION_MAIN));
        AppRun.signIn(activity, RequestBuilder.makeKycForm(null), "ada@example.com", "ada-pass");
        for (int i = 0; i < 400 && (activity.findViewById(R.id.spIdType) == null
                || ((Spinner) activity.findViewById(R.id.spIdType)).getCount() < 2); i++) { AppRun.pause(); AppRun.waitFor(activity, ""); }
        ((Spinner) activity.findViewById(R.id.spIdType)).setSelection(1);
        String[] values = {"A1234567", "Ada", "Obi", "1990-05-01"};
        int[] ids = {R.id.etIdNumber, R.id.etFirstName, R.id.etLastName, R.id.etBirthday};
        for (int i = 0; i < ids.length; i++) AppRun.edit(activity.findViewById(ids[i])).setText(values[i]);
        activity.findViewById(R.id.bContinue).performClick();
        String screen = AppRun.waitFor(activity, "Choose from the gallery");
        assertTrue(screen, screen.contains("Choose from the gallery"));
    }
}
