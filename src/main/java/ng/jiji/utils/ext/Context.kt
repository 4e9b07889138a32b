/*
 * Context extensions that read colours and colour state lists through ContextCompat, copy text to
 * the clipboard with a success callback, and open this app's notification settings.
 */
package ng.jiji.utils.ext

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.provider.Settings
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

@ColorInt
fun Context.getColorCompat(@ColorRes id: Int): Int = ContextCompat.getColor(this, id)

/**
 * The JVM name differs because the extension already compiles to the signature
 * getColorCompat(Context, int).
 */
@JvmName("getColorCompatOf")
@ColorInt
fun getColorCompat(context: Context, @ColorRes id: Int): Int = context.getColorCompat(id)

fun Context.getColorStateListCompat(@ColorRes id: Int): ColorStateList =
    requireNotNull(ContextCompat.getColorStateList(this, id)) { "no color state list $id" }

/** Puts text on the clipboard under label; onResult tells whether it was copied. */
fun Context.copyTextToClip(label: String, text: String, onResult: (Boolean) -> Unit) {
    // The as? cast turns a missing clipboard service into a false result instead of an exception.
    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
    if (clipboard == null) {
        onResult(false)
        return
    }
    clipboard.setPrimaryClip(ClipData.newPlainText(label, text))
    onResult(true)
}

/** Opens the system screen with this app's notification settings. */
fun Context.showNotificationsSettings() {
    val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
        .putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
    // Starting an activity from a context that is not an Activity requires FLAG_ACTIVITY_NEW_TASK.
    if (this !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(intent)
}
