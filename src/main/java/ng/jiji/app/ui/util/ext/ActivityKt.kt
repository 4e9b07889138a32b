/*
 * Puts the activity into immersive full screen. Content is laid out behind the system bars and
 * into the short-edge cutout, the bars are hidden, and a swipe brings them back only for a short
 * time.
 */
package ng.jiji.app.ui.util.ext

import android.app.Activity
import android.os.Build
import android.view.WindowManager
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

/**
 * Скрыть панели и развернуть экран во всю высоту
 */
fun Activity.fullscreen() {
    // The cutout mode attribute exists only from API 28, so older devices skip that step.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        window.attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
    }
    WindowCompat.setDecorFitsSystemWindows(window, false)
    WindowInsetsControllerCompat(window, window.decorView).let { controller ->
        controller.hide(WindowInsetsCompat.Type.systemBars())
        controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }
}
