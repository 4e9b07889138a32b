package ng.jiji.app.monetize

import android.content.Context
import com.google.gson.reflect.TypeToken
import javax.inject.Inject
import ng.jiji.app.config.ConfigPrefs
import ng.jiji.app.config.ConfigProvider
import ng.jiji.app.provider.GsonProvider
import timber.log.Timber

/**
 * The sponsored ads of one screen: reads the sources from the server config, keeps an ad pool per
 * source and gives each list slot its ad. A slot keeps the ad it got, so redrawing the list shows
 * the same ads; the pool loads the next ad once a slot has been seen.
 */
class SponsoredAdsManager @Inject constructor(
    context: Context,
    private val configProvider: ConfigProvider,
    private val gsonProvider: GsonProvider,
) : ISponsoredAdsManager {

    private val context = context.applicationContext
    private val pools = mutableMapOf<AdsSource, BaseAdPool>()
    private val slotAds = mutableMapOf<Pair<AdsSource, Int>, Any>()

    /** The sources stored in the server config under key, or null when it holds none. */
    fun getAdsSources(key: String): List<AdsSource>? {
        val json = configProvider.prefs.getString(key, null) ?: return null
        return try {
            gsonProvider.gson.fromJson<List<AdsSource>>(json, object : TypeToken<List<AdsSource>>() {}.type)
        } catch (e: Exception) {
            Timber.w(e, "bad ads sources in $key")
            null
        }
    }

    /**
     * Makes a pool for each source that has loadable ads and starts loading its first ad.
     * onResult(true) comes once, with the first ad loaded; onResult(false) when every source
     * failed.
     */
    fun initializeAdsSources(sources: List<AdsSource>, contentUrl: String?, onResult: (Boolean) -> Unit) {
        val loadable = sources.mapNotNull { source ->
            pools.getOrPut(source) { createPool(source) ?: return@mapNotNull null }
                .also { it.contentUrl = contentUrl }
        }
        if (loadable.isEmpty()) {
            onResult(false)
            return
        }
        var pending = loadable.size
        var reported = false
        loadable.forEach { pool ->
            pool.load { loaded ->
                pending--
                if (!reported && (loaded || pending == 0)) {
                    reported = true
                    onResult(loaded)
                }
            }
        }
    }

    /** The ad of the slot at position, taking the next loaded one for a new slot; null if none. */
    fun getAd(source: AdsSource, position: Int): Any? {
        val key = source to position
        slotAds[key]?.let { return it }
        val ad = pools[source]?.poll() ?: return null
        slotAds[key] = ad
        return ad
    }

    /**
     * A slot of the source was seen: the pool loads the ad for the next slot, or, for a slot
     * seen empty (hadNoAd), the ad the slot takes when the list is drawn again.
     */
    fun prepareNextAd(source: AdsSource, @Suppress("UNUSED_PARAMETER") hadNoAd: Boolean) {
        pools[source]?.load()
    }

    /** Frees every ad; the manager can be initialized again afterwards. */
    fun finish() {
        pools.values.forEach { it.destroy() }
        pools.clear()
        slotAds.clear()
    }

    override fun defaultPoolForHome(): Map<String, BaseAdPool> = poolsFor(ConfigPrefs.KEYS.BANNERS_HOME)

    override fun defaultPoolForRecommendations(): Map<String, BaseAdPool> = poolsFor(ConfigPrefs.KEYS.BANNERS_HOME)

    override fun defaultPoolForAdvert(): Map<String, BaseAdPool> = poolsFor(ConfigPrefs.KEYS.BANNERS_ADVERT)

    override fun defaultPoolForSeller(): Map<String, BaseAdPool> = poolsFor(ConfigPrefs.KEYS.BANNERS_ADVERT)

    override fun defaultPoolForLists(): Map<String, BaseAdPool> = poolsFor(ConfigPrefs.KEYS.BANNERS_LIST)

    /** The category's own sources when the config lists the category, else those of lists. */
    override fun defaultPoolForCategory(regionId: String?, categoryId: String?): Map<String, BaseAdPool> {
        val specific = categoryId?.let { configProvider.prefs.getBannerSettingsForCategory(it, it) }
        val sources = specific?.let {
            try {
                gsonProvider.gson.fromJson<List<AdsSource>>(it.toString(), object : TypeToken<List<AdsSource>>() {}.type)
            } catch (e: Exception) {
                null
            }
        } ?: getAdsSources(ConfigPrefs.KEYS.BANNERS_LIST)
        return poolsOf(sources)
    }

    private fun poolsFor(key: String): Map<String, BaseAdPool> = poolsOf(getAdsSources(key))

    /** One pool per source name, the first source of each name. */
    private fun poolsOf(sources: List<AdsSource>?): Map<String, BaseAdPool> {
        val result = LinkedHashMap<String, BaseAdPool>()
        sources?.forEach { source ->
            val name = source.source ?: return@forEach
            if (name !in result) {
                createPool(source)?.let { result[name] = it }
            }
        }
        return result
    }

    private fun createPool(source: AdsSource): BaseAdPool? = when (source.source) {
        "admob" -> AdMobAdPool(context, source)
        "facebook" -> FacebookAdPool(context, source)
        // admob_web slots show a web banner of the page's content URL: nothing to preload.
        else -> null
    }
}
