package ng.jiji.app.pages.blocked_user.kyc_submit

import android.app.Application
import android.graphics.Bitmap
import android.net.Uri
import android.util.Base64
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import javax.inject.Inject

/**
 * Keeps the ID photo and the selfie of the identity check as files of the app (kyc/ in its files
 * folder) and gives them as base64 JPEG for the form.
 */
class KycService @Inject constructor(
    private val application: Application,
) {

    private val folder: File get() = File(application.filesDir, "kyc").apply { mkdirs() }

    /** Saves a camera shot under [name]; the saved file's uri. */
    fun save(bitmap: Bitmap, name: String): Uri {
        val file = File(folder, "$name.jpg")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, it) }
        return Uri.fromFile(file)
    }

    /** Copies a picked picture under [name]; the saved file's uri, or null when it can't be read. */
    fun save(source: Uri, name: String): Uri? {
        val file = File(folder, "$name.jpg")
        val input = application.contentResolver.openInputStream(source) ?: return null
        input.use { from -> FileOutputStream(file).use { from.copyTo(it) } }
        return Uri.fromFile(file)
    }

    fun toBase64(uri: Uri?): String? {
        uri ?: return null
        val bytes = application.contentResolver.openInputStream(uri)?.use { input ->
            ByteArrayOutputStream().also { input.copyTo(it) }.toByteArray()
        } ?: return null
        return Base64.encodeToString(bytes, Base64.NO_WRAP)
    }

    /** Deletes the saved pictures once they are sent. */
    fun clear() {
        folder.listFiles()?.forEach { it.delete() }
    }

    companion object {
        private const val JPEG_QUALITY = 90
    }
}
