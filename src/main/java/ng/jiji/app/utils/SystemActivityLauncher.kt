package ng.jiji.app.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import ng.jiji.app.NavigateCallbacks
import java.io.File

/**
 * Starts other apps' screens: the dialer and a viewer for a local file. When no app can do it,
 * startActivity's ActivityNotFoundException reaches the caller.
 */
class SystemActivityLauncher {

    /** A dialer intent for the number (the dialer opens with it; the user starts the call). */
    fun createPhoneCallIntent(phone: String): Intent =
        createPhoneCallIntent(Uri.fromParts("tel", phone.trim(), null))

    fun call(receiver: NavigateCallbacks, phone: String) {
        call(receiver.applicationContext, createPhoneCallIntent(phone))
    }

    /** uri is a tel: link. */
    fun call(receiver: NavigateCallbacks, uri: Uri) {
        call(receiver.applicationContext, createPhoneCallIntent(uri))
    }

    fun call(fragment: Fragment, phone: String) {
        fragment.startActivity(createPhoneCallIntent(phone))
    }

    fun call(fragment: Fragment, uri: Uri) {
        fragment.startActivity(createPhoneCallIntent(uri))
    }

    /**
     * Opens the file at path (shared through the app's FileProvider) in an app that views mimeType.
     */
    fun viewFile(fragment: Fragment, mimeType: String, path: String) {
        val context = fragment.requireContext()
        val uri = FileProvider.getUriForFile(context, GenericFileProvider.AUTHORITY, File(path))
        val intent = Intent(Intent.ACTION_VIEW)
            .setDataAndType(uri, mimeType)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        fragment.startActivity(intent)
    }

    private fun createPhoneCallIntent(uri: Uri): Intent = Intent(Intent.ACTION_DIAL, uri)

    private fun call(context: Context, intent: Intent) {
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
