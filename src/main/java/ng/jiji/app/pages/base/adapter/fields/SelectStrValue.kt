package ng.jiji.app.pages.base.adapter.fields

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ng.jiji.app.utils.Text

/**
 * An option of a select field keyed by text.
 */
@Parcelize
data class SelectStrValue(
    val id: String,
    val title: Text,
    val isPopular: Boolean,
) : Parcelable
