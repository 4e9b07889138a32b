package ng.jiji.app.pages.base.adapter.fields

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ng.jiji.app.utils.Text

/**
 * An option of a select field with a numeric id; [checked] marks an option the server preselects.
 */
@Parcelize
data class SelectValue(
    val id: Int,
    val text: Text,
    val isPopular: Boolean,
    val checked: Boolean,
) : Parcelable {

    val title: Text get() = text
}
