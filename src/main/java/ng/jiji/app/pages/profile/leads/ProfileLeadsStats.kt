package ng.jiji.app.pages.profile.leads

import org.json.JSONObject

/**
 * The leads summary: the stats of each lead type the user has leads of. The server sends
 * {"stats":[{"type":1,"total":10,"new":4},...]}.
 */
class ProfileLeadsStats(json: JSONObject?) {

    val stats: Map<LeadType, LeadStats>

    init {
        val map = LinkedHashMap<LeadType, LeadStats>()
        val array = json?.optJSONArray("stats")
        if (array != null) {
            for (i in 0 until array.length()) {
                val item = array.optJSONObject(i) ?: continue
                val type = item.optInt("type").toLeadType() ?: continue
                val total = item.optInt("total")
                if (total > 0) map[type] = LeadStats(type, total, item.optInt("new"))
            }
        }
        stats = map
    }
}
