/*
 * asJSON and fromJSON mirror each other over one set of private keys, reading each field back from
 * the key it was written under. The defaults match PageRequest's own: dataReady and canFetchMore
 * true, style LIST, numbers zero. A nested PageRequest in extraData is written and rebuilt
 * recursively, so a chain of requests survives a round trip. layout_2 is not written, because the
 * constructor sets it again from layout.
 */
package ng.jiji.app.api

import org.json.JSONArray
import org.json.JSONObject

/**
 * Writes a PageRequest to JSON and reads it back, so a request can travel in a Bundle. extraData
 * is kept only when it is a JSONObject or another PageRequest; other objects cannot be written and
 * are left out.
 */
object PageRequestConverter {

    fun asJSON(request: PageRequest): JSONObject = JSONObject().apply {
        put(LAYOUT, request.layout)
        put(DATA_READY, request.isDataReady)
        put(ID, request.id)
        put(REGION_ID, request.regionId)
        put(SUBSCRIPTION_ID, request.subscriptionId)
        put(FETCH_REGION, request.fetchRegion)
        putOpt(EXTRA, request.extra)
        putOpt(USER_EXTRA, request.userExtra)
        putOpt(EXTRA_URL, request.extraUrl)
        // Nested requests and plain JSON objects go under separate keys so fromJSON can tell which
        // to rebuild.
        when (val extraData = request.extraData) {
            is PageRequest -> put(EXTRA_DATA_REQUEST, asJSON(extraData))
            is JSONObject -> put(EXTRA_DATA_JSON, extraData)
        }
        putOpt(PARAMS, request.params)
        // Null data writes no key, so fromJSON leaves data null instead of making an empty list.
        request.data?.let { put(DATA, JSONArray(it)) }
        put(DATA_COUNT, request.dataCount)
        put(PAGE, request.page)
        put(CAN_FETCH_MORE, request.isCanFetchMore)
        put(SELECTED_ITEM_INDEX, request.selectedItemIndex)
        put(PAGE_ADAPTER_POSITION, request.pageAdapterPosition)
        put(PAGE_ADAPTER_EXTRA_OFFSET, request.pageAdapterExtraOffset)
        put(TIME_MODIFIED, request.timeModified)
        // The enum name is stored, e.g. "GALLERY", and matched back by name in fromJSON.
        put(STYLE, request.style.name)
        putOpt(VIEW_MODEL_TAG, request.viewModelTag)
        // Null arguments are written as JSON null, so they come back as null arguments.
        put(ARGUMENTS, JSONObject().also { args ->
            request.arguments.forEach { (key, value) -> args.put(key, value ?: JSONObject.NULL) }
        })
    }

    /**
     * Throws a JSONException when the layout is missing.
     */
    fun fromJSON(json: JSONObject): PageRequest {
        // Only layout uses getInt; every other key uses an opt call, so partial JSON still loads
        // with defaults. A missing data_ready counts as true, as with the one-argument
        // constructor.
        val request = PageRequest(json.getInt(LAYOUT), json.optBoolean(DATA_READY, true))
        request.id = json.optInt(ID)
        request.regionId = json.optInt(REGION_ID)
        request.subscriptionId = json.optInt(SUBSCRIPTION_ID)
        request.fetchRegion = json.optInt(FETCH_REGION)
        request.extra = json.optStringOrNull(EXTRA)
        request.userExtra = json.optStringOrNull(USER_EXTRA)
        request.extraUrl = json.optStringOrNull(EXTRA_URL)
        // The nested request key is tried first, and the plain JSON key only when it is absent.
        request.extraData = json.optJSONObject(EXTRA_DATA_REQUEST)?.let { fromJSON(it) }
            ?: json.optJSONObject(EXTRA_DATA_JSON)
        request.params = json.optJSONObject(PARAMS)
        // Entries that are not JSON objects are dropped by mapNotNullTo, so an array of three
        // items with one string comes back as two.
        json.optJSONArray(DATA)?.let { array ->
            request.setData((0 until array.length()).mapNotNullTo(ArrayList()) { array.optJSONObject(it) })
        }
        request.dataCount = json.optInt(DATA_COUNT)
        request.page = json.optInt(PAGE)
        request.isCanFetchMore = json.optBoolean(CAN_FETCH_MORE, true)
        request.selectedItemIndex = json.optInt(SELECTED_ITEM_INDEX)
        request.pageAdapterPosition = json.optInt(PAGE_ADAPTER_POSITION)
        request.pageAdapterExtraOffset = json.optInt(PAGE_ADAPTER_EXTRA_OFFSET)
        request.timeModified = json.optLong(TIME_MODIFIED)
        // An unknown or missing style name falls back to LIST instead of throwing as valueOf
        // would.
        request.style = PageRequest.ListStyle.values().firstOrNull { it.name == json.optString(STYLE) }
            ?: PageRequest.ListStyle.LIST
        request.viewModelTag = json.optStringOrNull(VIEW_MODEL_TAG)
        json.optJSONObject(ARGUMENTS)?.let { args ->
            args.keys().forEach { key -> request.addArgument(key, args.optStringOrNull(key)) }
        }
        return request
    }

    /**
     * isNull is checked first because optString never returns null; a missing key and JSON null
     * both give null here.
     */
    private fun JSONObject.optStringOrNull(key: String): String? =
        if (isNull(key)) null else optString(key)

    private const val LAYOUT = "layout"
    private const val DATA_READY = "data_ready"
    private const val ID = "id"
    private const val REGION_ID = "region_id"
    private const val SUBSCRIPTION_ID = "subscription_id"
    private const val FETCH_REGION = "fetch_region"
    private const val EXTRA = "extra"
    private const val USER_EXTRA = "user_extra"
    private const val EXTRA_URL = "extra_url"
    private const val EXTRA_DATA_REQUEST = "extra_data_request"
    private const val EXTRA_DATA_JSON = "extra_data_json"
    private const val PARAMS = "params"
    private const val DATA = "data"
    private const val DATA_COUNT = "data_count"
    private const val PAGE = "page"
    private const val CAN_FETCH_MORE = "can_fetch_more"
    private const val SELECTED_ITEM_INDEX = "selected_item_index"
    private const val PAGE_ADAPTER_POSITION = "page_adapter_position"
    private const val PAGE_ADAPTER_EXTRA_OFFSET = "page_adapter_extra_offset"
    private const val TIME_MODIFIED = "time_modified"
    private const val STYLE = "style"
    private const val VIEW_MODEL_TAG = "view_model_tag"
    private const val ARGUMENTS = "arguments"
}
