package ng.jiji.app.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import ng.jiji.app.NavigateCallbacks
import java.io.File

/**
 * Starts the system's apps: the dialer with a phone number, a viewer for one of the app's files.
 * A missing app shows as ActivityNotFoundException, which the callers handle.
 */
class SystemActivityLauncher {

    fun createPhoneCallIntent(phone: String): Intent = Intent(Intent.ACTION_DIAL, phoneUri(phone))

    fun call(callbacks: NavigateCallbacks, phone: String) = call(callbacks, phoneUri(phone))

    fun call(callbacks: NavigateCallbacks, phone: Uri) {
        (callbacks as Context).startActivity(Intent(Intent.ACTION_DIAL, phone))
    }

    fun call(fragment: Fragment, phone: String) = call(fragment, phoneUri(phone))

    fun call(fragment: Fragment, phone: Uri) {
        fragment.startActivity(Intent(Intent.ACTION_DIAL, phone))
    }

    /**
     * Opens the file (under the app's cache or files dir) in an app that views the MIME type.
     */
    fun viewFile(fragment: Fragment, mimeType: String, path: String) {
        val uri = FileProvider.getUriForFile(fragment.requireContext(), GenericFileProvider.AUTHORITY, File(path))
        val intent = Intent(Intent.ACTION_VIEW)
            .setDataAndType(uri, mimeType)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        fragment.startActivity(intent)
    }

    private fun phoneUri(phone: String): Uri =
        Uri.parse(if (phone.startsWith("tel:")) phone else "tel:" + phone.trim())
}
