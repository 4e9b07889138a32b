/*
 * Holds one ad image: its URL, optional server id and pixel size, plus an optional video id,
 * call-to-action data and error list. Instances come from the constructors or from JSON and
 * readable maps through parse and parseList. They go back to JSON through asJSON and are matched
 * with equalsTo.
 */
package ng.jiji.bl_entities.ad.image

import ng.jiji.utils.json.IReadableMap
import ng.jiji.utils.json.JSON
import org.json.JSONArray
import org.json.JSONObject

open class AdImageInfo : IImageInfo {

    /**
     * Width and height in pixels; 0 means unknown, and asJSON leaves such values out.
     */
    private val w: Int
    private val h: Int
    override var errors: List<String>? = null

    override var imageUrl: String? = null
    @JvmField
    var videoId: String? = null
    /**
     * Server image id; -1 marks an image with no server id, and only positive ids count in
     * equalsTo and asJSON.
     */
    override var id: Long = -1L

    var ctaData: CTAData? = null

    /**
     * Copies errors into a new list so the two instances can change it separately, while both keep
     * the same ctaData object.
     */
    constructor(other: AdImageInfo) {
        this.imageUrl = other.imageUrl
        this.w = other.w
        this.h = other.h
        this.id = other.id
        this.videoId = other.videoId
        this.ctaData = other.ctaData
        this.errors = other.errors?.let { ArrayList(it) }
    }

    constructor(imageUrl: String?) : super() {
        this.imageUrl = imageUrl
        w = 0
        h = 0
        id = -1
    }

    constructor(imageUrl: String?, videoId: String?) {
        this.imageUrl = imageUrl
        this.videoId = videoId
        w = 0
        h = 0
        id = -1
    }

    constructor(remoteId: Long, imageUrl: String) {
        this.imageUrl = imageUrl
        w = 0
        h = 0
        id = remoteId
    }

    /**
     * Missing keys give id -1 and size 0; videoId and ctaData stay null.
     */
    constructor(obj: JSONObject) {
        imageUrl = JSON.optString(obj, Param.URL)
        id = obj.optLong(Param.IMAGE_ID, -1L)
        w = obj.optInt(Param.WIDTH, 0)
        h = obj.optInt(Param.HEIGHT, 0)
    }

    constructor(image: IReadableMap) {
        imageUrl = image.getString(Param.URL)
        id = image.getLong(Param.IMAGE_ID, -1L)
        w = image.getInt(Param.WIDTH, 0)
        h = image.getInt(Param.HEIGHT, 0)
    }

    constructor(id: Long, imageUrl: String, w: Int, h: Int, isMain: Boolean) {
        this.imageUrl = imageUrl
        this.w = w
        this.h = h
        this.id = id
    }

    /**
     * Writes url through putOpt, and writes width, height and id only when positive. An exception
     * from put is printed and the partly filled object is still returned.
     */
    open fun asJSON(): JSONObject {
        val res = JSONObject()
        try {
            res.putOpt(Param.URL, imageUrl)
            if (w > 0) res.put(Param.WIDTH, w)
            if (h > 0) res.put(Param.HEIGHT, h)
            if (id > 0) res.put(Param.IMAGE_ID, id)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return res
    }

    /**
     * Two positive ids decide alone: ids 7 and 7 match even with different URLs. If either id is 0
     * or less, such as -1 for a local image, the two match only on equal URLs, including two null
     * URLs.
     */
    override fun equalsTo(info: IImageInfo): Boolean {
        if (info === this) return true
        return if (info.id > 0 && id > 0) {
            info.id == id
        } else info.imageUrl == imageUrl
    }

    open fun copy(): AdImageInfo {
        return AdImageInfo(this)
    }

    private object Param {
        const val URL = "url"
        const val WIDTH = "width"
        const val HEIGHT = "height"
        const val IMAGE_ID = "id"
        const val IS_MAIN = "is_main"
    }

    companion object {
        @JvmStatic
        fun parse(json: JSONObject): AdImageInfo = AdImageInfo(json)

        @JvmStatic
        fun parseList(images: JSONArray): ArrayList<AdImageInfo> {
            val info = ArrayList<AdImageInfo>(images.length())
            for (i in 0 until images.length()) info.add(AdImageInfo(images.optJSONObject(i)))
            return info
        }
    }
}
