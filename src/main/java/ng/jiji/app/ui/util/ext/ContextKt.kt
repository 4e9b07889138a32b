/*
 * Reads device-form resource flags and hands a URL, shared text, a phone number or clipboard text
 * to the system. The orientation and tablet checks read boolean resources, so their answers follow
 * whichever resource qualifiers match the current configuration, and each one has a negated
 * partner. The browser and share launchers catch a missing handler instead of crashing, while call
 * checks for a dialer first.
 */
@file:JvmName("ContextKt")

package ng.jiji.app.ui.util.ext

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import ng.jiji.app.R

fun Context.isPortraitOrientation() = !(isLandscapeOrientation())

fun Context.isLandscapeOrientation() = resources.getBoolean(R.bool.is_landscape)

fun Context.isPhone() = !(isTablet())

fun Context.isTablet() = resources.getBoolean(R.bool.is_tablet)

/**
 * Открыть ссылку во внешнем браузере.
 */
fun Context.openUrlInBrowser(url: String) {
    val intent = Intent(Intent.ACTION_VIEW)
    intent.data = Uri.parse(url)
    // When no app can view the URI, the failure is only logged and the function returns normally.
    try {
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        e.printStackTrace()
    }
}

fun Context.shareLink(link: String) {
    val intent = Intent()
    intent.action = Intent.ACTION_SEND
    intent.type = "text/plain"
    intent.putExtra(Intent.EXTRA_TEXT, link)
    try {
        // Wrapping in a chooser lets the user pick the target app each time.
        startActivity(Intent.createChooser(intent, null))
    } catch (e: ActivityNotFoundException) {
        e.printStackTrace()
    }
}

fun Context.call(phone: String): Boolean {
    val intent = Intent()
    intent.action = Intent.ACTION_DIAL
    // The number is appended as it is after tel:, without encoding.
    intent.data = Uri.parse("tel:$phone")
    // Checking for a dialer before launching lets the Boolean tell the caller whether anything
    // opened, for example false on a device with no dialer.
    val activity = intent.resolveActivity(packageManager)
    if (activity != null) {
        startActivity(intent)
        return true
    }
    return false
}


/**
 * Скопировать текст в буфер обмена
 *
 * @param label - краткое читаемое описанием помещаемого текста в буфер
 * @param text - помещаемый текст
 */
fun Context.copyTextToClip(label: String, text: String, onSuccess: (flag: Boolean) -> Unit) {
    (getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager)?.run {
        // onSuccess runs only after setPrimaryClip completes, and always with true. A
        // SecurityException or a missing clipboard service returns without calling it.
        try {
            setPrimaryClip(ClipData.newPlainText(label, text)?:return)
        } catch (e: SecurityException) {
            e.printStackTrace()
            return
        }
        onSuccess(true)
    }
}
