package ng.jiji.utils.permissions

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Checks and requests runtime permissions.
 *
 * A request with a listener from a FragmentActivity gets its answer through a headless fragment,
 * so the activity needs no code for it. Otherwise the activity's own onRequestPermissionsResult
 * receives it and passes it to handlePermissionResult, which also answers a listener kept for
 * that request code.
 */
object PermissionManager {

    const val REQUEST_LOCATION = 7101
    const val REQUEST_AUDIO_RECORD = 7102
    const val REQUEST_FILE_READ_WRITE = 7103

    private const val FRAGMENT_TAG = "ng.jiji.utils.permissions.request"

    private val pendingListeners = HashMap<Int, IPermissionListener>()

    private val fileReadWritePermissions: Array<String>
        get() = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
            else -> arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }

    fun hasCoarseLocationPermission(context: Context?): Boolean =
        hasAll(context, arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION))

    fun hasAudioRecordPermission(context: Context?): Boolean =
        hasAll(context, arrayOf(Manifest.permission.RECORD_AUDIO))

    fun hasFileReadWritePermissions(context: Context?): Boolean =
        hasAll(context, fileReadWritePermissions)

    fun requestLocationPermission(activity: Activity?, listener: IPermissionListener?) =
        request(activity, arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION),
            REQUEST_LOCATION, listener)

    /** Asks for recording together with file access, which saving the recording needs. */
    fun requestAudioRecordPermission(activity: Activity?, listener: IPermissionListener?) =
        request(activity, arrayOf(Manifest.permission.RECORD_AUDIO) + fileReadWritePermissions,
            REQUEST_AUDIO_RECORD, listener)

    fun requestFileReadWritePermissions(activity: Activity?, listener: IPermissionListener?) =
        request(activity, fileReadWritePermissions, REQUEST_FILE_READ_WRITE, listener)

    /**
     * Answers a permission result: allowed when every asked permission was granted (fine location
     * may be refused when coarse was asked with it). Both the given listener and one kept for
     * requestCode are told.
     */
    fun handlePermissionResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
        listener: IPermissionListener?
    ) {
        val allowed = isAllowed(permissions, grantResults)
        val pending = synchronized(pendingListeners) { pendingListeners.remove(requestCode) }
        listener?.onRequestPermissionResult(requestCode, allowed)
        if (pending != null && pending !== listener) pending.onRequestPermissionResult(requestCode, allowed)
    }

    private fun isAllowed(grantResults: IntArray) =
        grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }

    /** Like isAllowed, but fine location is optional when coarse location is asked with it. */
    private fun isAllowed(permissions: Array<out String>, grantResults: IntArray) =
        grantResults.isNotEmpty() && grantResults.indices.all { i ->
            grantResults[i] == PackageManager.PERMISSION_GRANTED ||
                (permissions.getOrNull(i) == Manifest.permission.ACCESS_FINE_LOCATION &&
                    Manifest.permission.ACCESS_COARSE_LOCATION in permissions)
        }

    private fun required(permissions: Array<String>): Array<String> =
        if (Manifest.permission.ACCESS_COARSE_LOCATION in permissions)
            permissions.filterNot { it == Manifest.permission.ACCESS_FINE_LOCATION }.toTypedArray()
        else permissions

    private fun hasAll(context: Context?, permissions: Array<String>): Boolean =
        context != null && permissions.all {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }

    private fun request(activity: Activity?, permissions: Array<String>, requestCode: Int, listener: IPermissionListener?) {
        if (activity == null) return
        if (hasAll(activity, required(permissions))) {
            listener?.onRequestPermissionResult(requestCode, true)
            return
        }
        if (listener != null && activity is FragmentActivity && !activity.supportFragmentManager.isStateSaved) {
            val fragment = PermissionRequestFragment()
            fragment.arguments = Bundle().apply {
                putStringArray(PermissionRequestFragment.ARG_PERMISSIONS, permissions)
                putInt(PermissionRequestFragment.ARG_REQUEST_CODE, requestCode)
            }
            fragment.listener = listener
            activity.supportFragmentManager.beginTransaction().add(fragment, FRAGMENT_TAG).commitNow()
            return
        }
        if (listener != null) synchronized(pendingListeners) { pendingListeners[requestCode] = listener }
        ActivityCompat.requestPermissions(activity, permissions, requestCode)
    }

    /** Asks for the permissions once it is created and passes the answer to its listener. */
    class PermissionRequestFragment : Fragment() {

        internal var listener: IPermissionListener? = null

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            val permissions = arguments?.getStringArray(ARG_PERMISSIONS)
            if (savedInstanceState == null && permissions != null && listener != null) {
                @Suppress("DEPRECATION")
                requestPermissions(permissions, requireArguments().getInt(ARG_REQUEST_CODE))
            } else {
                // recreated without its listener: nobody waits for the answer
                removeSelf()
            }
        }

        @Deprecated("Deprecated in Java")
        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
            @Suppress("DEPRECATION")
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
            listener?.onRequestPermissionResult(requestCode, isAllowed(permissions, grantResults))
            listener = null
            removeSelf()
        }

        private fun removeSelf() {
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }

        companion object {
            const val ARG_PERMISSIONS = "permissions"
            const val ARG_REQUEST_CODE = "request_code"
        }
    }
}
