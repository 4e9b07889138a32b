/*
 * Wraps an injected Context so callers can reach Android platform services and the app's file,
 * media and notification helpers without holding a Context themselves. Most methods pass the
 * stored context to a helper and return its result unchanged. Only the notification check and the
 * screen-size lookup add logic of their own. The only field is the read-only context, so the
 * methods can be called in any order.
 */
package ng.jiji.app.di

import android.annotation.SuppressLint
import android.app.NotificationManager
import android.graphics.Point
import android.net.Uri
import android.view.WindowManager
import androidx.annotation.StringRes
import androidx.core.app.NotificationManagerCompat
import com.facebook.applinks.AppLinkData
import jiji.ng.core_di.qualifier.AppContext
import ng.jiji.app.config.identity.DeviceInfoPrefs
import ng.jiji.app.fcm.NotificationChannels
import ng.jiji.app.utils.GenericFileProvider
import ng.jiji.app.utils.ImageGalleryInfoProvider
import ng.jiji.app.windows.image.ImagePickerDelegate
import ng.jiji.utils.files.FileUtils
import ng.jiji.utils.files.SystemMediaUtils
import java.io.File
import javax.inject.Inject
import android.content.Context

class ContextUtilsProvider @Inject constructor(
    @AppContext private val context: Context
) {

    /**
     * Below API 26 there are no notification channels, so only the app-wide switch counts. From
     * API 26 on, the app-wide switch is checked first and then the channel's importance.
     */
    @SuppressLint("WrongConstant")
    fun areNotificationsEnabled(channel: NotificationChannels.Channel): Boolean {
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.O) {
            return NotificationManagerCompat.from(context).areNotificationsEnabled()
        }
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Runs before the lookup below so that the channel normally exists when it is queried. If
        // the lookup still returns null, the method reports true.
        NotificationChannels.ensureChannelCreated(context, channel)
        val areNotificationsEnabled = notificationManager.areNotificationsEnabled()
        if (!areNotificationsEnabled) {
            return false
        }
        val notificationChannel =
            notificationManager.getNotificationChannel(channel.id)
        // Example: with app notifications on and the channel set to IMPORTANCE_NONE, the result is
        // false. Any other importance, or a missing channel, gives true.
        return notificationChannel == null
                || notificationChannel.importance != NotificationManager.IMPORTANCE_NONE
    }

    /**
     * The callback runs only when the Facebook SDK returns link data with a non-null target URI.
     * When there is no deferred link, the caller gets no call at all, not a null.
     */
    fun fetchDeferredAppLinkData(callback: (Uri) -> Unit) {
        AppLinkData.fetchDeferredAppLinkData(context) { data ->
            data ?: return@fetchDeferredAppLinkData
            data.targetUri?.let(callback)
        }
    }

    @Suppress("DEPRECATION")
    @Deprecated("")
    fun getString(@StringRes stringRes: Int, vararg args: Any?): String {
        return context.getString(stringRes, *args)
    }

    fun isNetworkAvailable(): Boolean {
        return DeviceInfoPrefs.isNetworkAvailable(context)
    }

    fun getPhotoLibraryInfo(): ImageGalleryInfoProvider.GalleryImagesInfo {
        return ImageGalleryInfoProvider(context).fetchImagesInfo()
    }

    fun createCameraDestinationUri(): Uri? {
        return GenericFileProvider.generateDestinationFileForCamera(context)
    }

    fun getImageFilePath(data: Uri?, defaultFileName: String?): String? {
        return SystemMediaUtils.imageFromLibraryWithUri(context, data, defaultFileName)
    }

    fun copyImageFromGallery(cameraImageUri: Uri, defaultFileName: String?): String? {
        return ImagePickerDelegate.getFilePathByCopyingUriContents(context, cameraImageUri, defaultFileName)
    }

    /**
     * Returns the real display size, e.g. 1080x2400, when a WindowManager is available and both
     * sides are positive. Otherwise it falls back to the resources' display metrics.
     */
    fun getScreenShotSize(): Point {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
        wm?.let {
            with (Point()) {
                wm.defaultDisplay.getRealSize(this)
                takeIf { x > 0 && y > 0 }?.let {
                    return this
                }
            }
        }
        // fall back to the display metrics size
        return Point(context.resources.displayMetrics.widthPixels, context.resources.displayMetrics.heightPixels)
    }

    fun createFileForDownload(fileName: String?): File {
        return FileUtils.createFileForDownload(context, fileName)
    }
}
