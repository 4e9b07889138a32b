package ng.jiji.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;

import java.util.concurrent.locks.LockSupport;

import ng.jiji.app.api.RequestBuilder;
import ng.jiji.app.api.PageRequest;
import ng.jiji.app.ui.splash.SplashActivity;

/**
 * Runs the app as a user does, for the job tests: from the launcher to the main screen (the
 * application is StartApp, pointed at the backend stand-in), then reads what the screen shows.
 */
public final class AppRun {

    private AppRun() {
    }

    /** Launches the launcher with the intent and returns the main screen it opens once the flags are loaded. */
    public static JijiActivity start(Intent launch) {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        Intent next = null;
        for (int i = 0; i < 400 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(splash).getNextStartedActivity();
            if (next == null) pause();
        }
        assertEquals(JijiActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(JijiActivity.class, next).setup().get();
    }

    /** Runs the main looper (answers come from background threads) until all the texts show, or 20 s pass. */
    public static String waitFor(Activity activity, String... expected) {
        String screen = "";
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            screen = textOf(activity.getWindow().getDecorView(), new StringBuilder()).toString();
            int shown = 0;
            while (shown < expected.length && screen.contains(expected[shown])) {
                shown++;
            }
            if (shown == expected.length) {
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

    /** Runs the main looper until the text no longer shows (an old list replaced), or 20 s pass. */
    public static String waitGone(Activity activity, String gone) {
        String screen = waitFor(activity, "");
        for (int i = 0; i < 400 && screen.contains(gone); i++) {
            pause();
            screen = waitFor(activity, "");
        }
        return screen;
    }

    /** The texts of the visible views, one a line, in layout order. */
    public static StringBuilder textOf(View view, StringBuilder out) {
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
    /** Opens the sign-in page on the way to the next page, as a link to a signed-in page does, and signs in. */
    public static void signIn(JijiActivity activity, PageRequest next, String email, String password) {
        activity.getRouter().open(RequestBuilder.makeEmailAuthorization(next));
        for (int i = 0; i < 200 && edit(activity.findViewById(R.id.password)) == null; i++) {
            waitFor(activity, "");
            pause();
        }
        edit(activity.findViewById(R.id.email)).setText(email);
        edit(activity.findViewById(R.id.password)).setText(password);
        activity.findViewById(R.id.sign_in).performClick();
    }

    /** The first TextView under v whose whole text is the text, or null. */
    public static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    /** The view itself or its first EditText. */
    public static EditText edit(View view) {
        if (view instanceof EditText) return (EditText) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = edit(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }
    /** Lets 50 ms pass, on the test's clock and on the wall clock (answers come from real threads). */
    public static void pause() {
        SystemClock.sleep(50);
        LockSupport.parkNanos(50_000_000L);
    }
}
