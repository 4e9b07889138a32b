/*
 * Reads Parcelable values from a Bundle or an Intent in a way that depends on the OS version. On
 * API 33 and newer they call the typed getters that take a Class; on older releases they call the
 * deprecated untyped getters and then cast to the requested type.
 */
package ng.jiji.app.ui.util.ext

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable

/**
 * Returns null when the key is missing. Before API 33, a stored value of another type also gives
 * null because of the safe cast.
 */
inline fun <reified T : Any> Bundle.getParcelableSafe(key: String): T? = when {
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> this.getParcelable(key, T::class.java)
    else -> @Suppress("DEPRECATION") this.getParcelable<Parcelable>(key) as? T
}

/**
 * The pre-33 branch casts the whole list without checking its elements, hence the suppressed
 * unchecked-cast warning.
 */
@Suppress("UNCHECKED_CAST")
inline fun <reified T : Any> Bundle.getParcelableArrayListSafe(key: String): List<T>? = when {
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> this.getParcelableArrayList(
        key,
        T::class.java
    )
    else -> @Suppress("DEPRECATION") this.getParcelableArrayList<Parcelable>(
        key
    ) as List<T>?
}


/**
 * Same lookup as getParcelableSafe, but for Intent extras, with T limited to Parcelable types.
 */
inline fun <reified T: Parcelable> Intent.parcelable(key: String): T? = when {
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> this.getParcelableExtra(key, T::class.java)
    else -> @Suppress("DEPRECATION") this.getParcelableExtra<Parcelable>(key) as? T
}

inline fun <reified T: Parcelable> Bundle.parcelable(key: String): T? = when {
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> this.getParcelable(key, T::class.java)
    else -> @Suppress("DEPRECATION") this.getParcelable<Parcelable>(key) as? T
}
