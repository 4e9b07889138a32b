package ng.jiji.app.ui.post_ad

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ng.jiji.app.api.Api
import ng.jiji.app.api.model.Field
import ng.jiji.app.config.AppPreferences

/**
 * The possible values of a form attribute that the server gives apart from the form (all of them,
 * or those that go with a chosen value), kept in the app preferences for a day under
 * "values_<attribute>_<query>".
 */
class AdvertFormRepository @Inject constructor(
    private val api: Api,
    private val appPreferences: AppPreferences,
    private val gson: Gson,
) {

    class AttributeValuesResponse(
        @SerializedName("values") val values: List<Field.PossibleValue>?,
    )

    private class CachedValues(
        @SerializedName("time") val time: Long,
        @SerializedName("values") val values: List<Field.PossibleValue>,
    )

    /**
     * The values of attribute attrId (narrowed by query when it is positive): from the cache while
     * it is fresh, else from the server; null when the server gives none.
     */
    suspend fun getAttributeValues(attrId: Int, query: Int): List<Field.PossibleValue>? =
        withContext(Dispatchers.IO) {
            val key = AppPreferences.PREF_ATTR_VALUES_PREFIX + attrId + "_" + query
            val now = System.currentTimeMillis()
            val cached = appPreferences.restoreString(key)
                ?.let { runCatching { gson.fromJson(it, CachedValues::class.java) }.getOrNull() }
            if (cached != null && now - cached.time < CACHE_TIME_MS) {
                return@withContext cached.values
            }
            val response = api.advertFormAttributeValues(attrId, query, AttributeValuesResponse::class.java)
            val values = response?.takeIf { it.isSuccess }?.result?.values
            if (values != null) {
                appPreferences.storeString(key, gson.toJson(CachedValues(now, values)))
            }
            values ?: cached?.values
        }

    private companion object {
        const val CACHE_TIME_MS = 24 * 60 * 60 * 1000L
    }
}
