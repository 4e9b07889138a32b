package ng.jiji.ui_theme;

import android.app.Activity;
import android.view.View;
import android.view.Window;

import androidx.core.content.ContextCompat;
import androidx.core.view.WindowInsetsControllerCompat;

public final class UITheme {

    private UITheme() {
    }

    /**
     * Paints the status bar with the colour resource; lightStatusBar asks for dark icons, which a
     * light colour needs.
     */
    public static void configureStatusBar(Activity activity, int colorRes, boolean lightStatusBar) {
        Window window = activity.getWindow();
        window.setStatusBarColor(ContextCompat.getColor(activity, colorRes));
        View decor = window.getDecorView();
        new WindowInsetsControllerCompat(window, decor).setAppearanceLightStatusBars(lightStatusBar);
    }
}
