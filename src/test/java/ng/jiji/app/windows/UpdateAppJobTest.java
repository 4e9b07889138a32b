package ng.jiji.app.windows;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ng.jiji.app.AppRun;
import ng.jiji.app.JijiActivity;
import ng.jiji.app.JijiApp;
import ng.jiji.app.R;

/** The server's config names a newer version of the app: the next start asks to update it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class UpdateAppJobTest {

    /** The stand-in starts from a data file (-Dbackend.data, read as the app starts it): the usual one with a newer version. */
    @BeforeClass
    public static void newerVersion() throws Exception {
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/ng/jiji/backend/backend-data.json")),
                StandardCharsets.UTF_8)).getAsJsonObject();
        data.getAsJsonObject("config").addProperty("android_current_version", "1400150");
        File file = File.createTempFile("backend-data", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), data.toString().getBytes(StandardCharsets.UTF_8));
        System.setProperty("backend.data", file.getPath());
    }

    @AfterClass
    public static void usualData() {
        System.clearProperty("backend.data");
    }

    @Test
    public void newerVersionIsOfferedOnTheNextStart() {
        JijiActivity first = AppRun.start(new Intent(Intent.ACTION_MAIN));
        for (int i = 0; i < 400 && JijiApp.app().getConfigProvider().getPrefs().getLatestAvailableAppVersion() < 1400150; i++) {
            AppRun.waitFor(first, "");
            AppRun.pause();
        }
        // the config may come before the first start shows its home page, else the next start asks
        Intent update = updateAsked(first);
        if (update == null) update = updateAsked(AppRun.start(new Intent(Intent.ACTION_MAIN)));
        assertTrue(update != null);
        UpdateAppActivity u = Robolectric.buildActivity(UpdateAppActivity.class, update).setup().get();
        String screen = AppRun.waitFor(u, u.getString(R.string.update_app_title));
        assertTrue(screen, screen.contains(u.getString(R.string.update_app_title)));
    }

    /** The update screen the main screen started once its home page showed, or null. */
    private static Intent updateAsked(JijiActivity a) {
        AppRun.waitFor(a, "Toyota Corolla 2012 silver");
        for (Intent next; (next = shadowOf(a).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(UpdateAppActivity.class.getName())) return next;
        }
        return null;
    }
}
