/*
 * Holds one selectable field value for Gson and Java callers, deriving a count clamped at zero and
 * a known-count flag from the optional adsCount.
 */
package ng.jiji.bl_entities.fields

import com.google.gson.annotations.SerializedName

/**
 * adsCount is null or negative when the server gives no count.
 */
data class FieldValue @JvmOverloads constructor(
    @SerializedName("id")
    override val id: Int,
    @SerializedName("title")
    override val title: String?,
    @SerializedName("name")
    override val name: String?,
    @SerializedName("image_url")
    val imageUrl: String? = null,
    @SerializedName("count")
    var adsCount: Int? = null,
    @SerializedName("is_popular")
    val isPopular: Boolean = false
) : IFieldValue {

    /**
     * A null or negative adsCount reads as 0, while 7 gives 7.
     */
    override val count: Int
        get() = adsCount?.takeIf { it > 0 } ?: 0

    /**
     * Unlike count, this treats 0 as known: null and -1 give false, and 0 gives true.
     */
    override fun hasCount(): Boolean = (adsCount ?: -1) >= 0
}
