package ng.jiji.app.pages.chat.entities

import com.google.gson.annotations.SerializedName

data class ChatShowContactsItem(
    @JvmField @SerializedName("date_raw") val dateRaw: Long?,
    @SerializedName("text") val text: String?,
) : IChronologicalItem {

    // A missing date sorts as the epoch
    override fun getDateRaw(): Long = dateRaw ?: 0
}
