package ng.jiji.app.pages.blocked_user;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.Spinner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import ng.jiji.app.AppRun;
import ng.jiji.app.JijiActivity;
import ng.jiji.app.JijiApp;
import ng.jiji.app.R;
import ng.jiji.app.api.RequestBuilder;

/** The identity check: the form with an ID type, the ID photo from the gallery, the review, sent. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class KycJobTest {

    @Test
    public void formPhotoAndSubmit() throws IOException {
        JijiActivity activity = AppRun.start(new Intent(Intent.ACTION_MAIN));
        // the selfie needs the camera: one kept from before is handed on as the app keeps it, a file uri
        JijiApp.app().getUserPreferences().setKycCapturedSelfieUri(Uri.fromFile(file(activity, "selfie.jpg")));
        AppRun.signIn(activity, RequestBuilder.makeKycForm(null), "ada@example.com", "ada-pass");
        for (int i = 0; i < 400 && (activity.findViewById(R.id.spIdType) == null
                || ((Spinner) activity.findViewById(R.id.spIdType)).getCount() < 2); i++) { AppRun.pause(); AppRun.waitFor(activity, ""); }
        ((Spinner) activity.findViewById(R.id.spIdType)).setSelection(1);
        String[] values = {"A1234567", "Ada", "Obi", "1990-05-01"};
        int[] ids = {R.id.etIdNumber, R.id.etFirstName, R.id.etLastName, R.id.etBirthday};
        for (int i = 0; i < ids.length; i++) AppRun.edit(activity.findViewById(ids[i])).setText(values[i]);
        activity.findViewById(R.id.bContinue).performClick();
        AppRun.waitFor(activity, "Choose from the gallery");
        activity.findViewById(R.id.bGallery).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file(activity, "id.jpg"))));
        AppRun.waitFor(activity, "Send for checking", "Take a selfie");
        for (int i = 0; i < 400 && !activity.findViewById(R.id.bSubmit).isEnabled(); i++) { AppRun.pause(); AppRun.waitFor(activity, ""); }
        activity.findViewById(R.id.bSubmit).performClick();
        String screen = AppRun.waitFor(activity, "Your documents are sent", "Done");
        assertTrue(screen, screen.contains("Your documents are sent"));
    }

    private static File file(Activity activity, String name) throws IOException {
        File file = new File(activity.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out); }
        return file;
    }
}
