package ng.jiji.ui_theme;

import android.graphics.Color;

import java.util.Locale;

public final class Colors {

    private Colors() {
    }

    /** The colour at ratio (0 gives from, 1 gives to) between two ARGB colours, per channel. */
    public static int middleColor(int from, int to, float ratio) {
        return Color.argb(
                mix(Color.alpha(from), Color.alpha(to), ratio),
                mix(Color.red(from), Color.red(to), ratio),
                mix(Color.green(from), Color.green(to), ratio),
                mix(Color.blue(from), Color.blue(to), ratio));
    }

    /** "RRGGBB" of the colour, alpha dropped, for HTML font colours. */
    public static String toHexRGB(int color) {
        return String.format(Locale.US, "%06X", color & 0xFFFFFF);
    }

    private static int mix(int a, int b, float ratio) {
        return Math.round(a + (b - a) * ratio);
    }
}
