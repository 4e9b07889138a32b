package ng.jiji.bl_entities.filters

import org.json.JSONObject

/**
 * The query parameter names of a listing's sort order and time period, from the config's
 * "listing_params" ("sort_param_name", "period_param_name"; "sort" and "period" when absent),
 * and the sort orders offered.
 */
class AdsListingSortParams(params: JSONObject?, val sortOrders: List<SortOrder>) {

    val sortParamName: String = params?.optString("sort_param_name").takeUnless { it.isNullOrEmpty() } ?: "sort"

    val periodParamName: String = params?.optString("period_param_name").takeUnless { it.isNullOrEmpty() } ?: "period"
}
