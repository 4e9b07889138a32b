package ng.jiji.app.pages.chat.entities

import com.google.gson.annotations.SerializedName

/**
 * An alert or warning the server puts into the chat feed; type "auto" is an automatic notice,
 * any other type is shown as an alert.
 */
data class ChatAlertsAndWarningsItem(
    @JvmField @SerializedName("date_raw") val dateRaw: Long?,
    @SerializedName("text") val text: String?,
    @SerializedName("type") val type: String?,
) : IChronologicalItem {

    // A missing date sorts as the epoch
    override fun getDateRaw(): Long = dateRaw ?: 0
}
