package ng.jiji.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ng.jiji.app.ui.splash.SplashActivity;

/**
 * The start: the launcher (optionally with a deep link: -Dstart.link=...) opens the main screen,
 * whose home page shows the adverts the backend stand-in recommends (one of its data file's ads).
 * Prints what the screen shows; the screen is tall so that the whole feed is laid out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class StartTest {

    @Test
    public void launcherShowsTheFirstPage() {
        Intent launch = new Intent(Intent.ACTION_MAIN);
        String link = System.getProperty("start.link");
        if (link != null && !link.isEmpty()) {
            launch = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        }
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(JijiActivity.class.getName(), next.getComponent().getClassName());

        Activity main = Robolectric.buildActivity(JijiActivity.class, next).setup().get();
        String screen = waitForScreen(main, "Toyota Corolla 2012 silver");
        System.out.println("---- screen ----\n" + screen + "\n----------------");
        assertTrue(screen, screen.contains("Toyota Corolla 2012 silver"));
    }

    /** Runs the main looper (answers come from background threads) until the text shows, or 10 s pass. */
    static String waitForScreen(Activity activity, String expected) {
        String screen = "";
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            screen = textOf(activity.getWindow().getDecorView(), new StringBuilder()).toString();
            if (screen.contains(expected)) {
                break;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                break;
            }
        }
        return screen;
    }

    static StringBuilder textOf(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                textOf(group.getChildAt(i), out);
            }
        }
        return out;
    }
}
