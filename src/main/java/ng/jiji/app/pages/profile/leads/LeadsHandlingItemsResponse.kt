/*
 * Turns a lead-handling response into the next-page URL and a list of LeadHandlingItem entries,
 * reading the "leads" array inside "result". parseLead builds each item from its "lead", "advert"
 * and "lead_user" sub-objects. Only the lead part is required; the advert and the user may be
 * null. toJSON writes an item back in the same layout, so its output can be passed to parseLead
 * again.
 */
package ng.jiji.app.pages.profile.leads

import ng.jiji.app.pages.profile.leads_handling.LeadHandlingAdvertInfo
import ng.jiji.app.pages.profile.leads_handling.LeadHandlingInfo
import ng.jiji.app.pages.profile.leads_handling.LeadHandlingItem
import ng.jiji.app.pages.profile.leads_handling.LeadHandlingUserInfo
import ng.jiji.utils.json.JSON
import ng.jiji.utils.json.longOrNull
import org.json.JSONException
import org.json.JSONObject

class LeadsHandlingItemsResponse(json: JSONObject) {

    val nextUrl: String?

    val leads: MutableList<LeadHandlingItem> = mutableListOf<LeadHandlingItem>()

    companion object {

        fun parseLead(data: JSONObject): LeadHandlingItem? {
            // Without a "lead" object there is nothing to classify, so the element is dropped.
            val leadObj = data.optJSONObject("lead") ?: return null

            // optInt reads a missing type as 0. The element is kept only if toLeadType maps that
            // value to a LeadType.
            val type = leadObj.optInt("type").toLeadType() ?: return null

            val leadInfo = LeadHandlingInfo(
                type,
                leadObj.optInt("status"),
                leadObj.longOrNull("web_notification_id")
            )

            val advertObj = data.optJSONObject("advert")

            // When the advert is absent, the item is still built, with a null advert part.
            val advertInfo = if (advertObj == null) {
                null
            } else {
                LeadHandlingAdvertInfo(
                    advertObj.optLong("advert_id"),
                    JSON.optString(advertObj, "title"),
                    JSON.optString(advertObj, "image")
                )
            }

            val user = data.optJSONObject("lead_user")

            // The user part is optional in the same way as the advert.
            val userInfo = if (user == null) {
                null
            } else {
                LeadHandlingUserInfo(
                    user.optLong("user_id"),
                    JSON.optString(user, "first_name"),
                    JSON.optString(user, "last_name"),
                    JSON.optString(user, "image"),
                    JSON.optString(user, "phone"),
                    JSON.optString(user, "last_seen")
                )
            }

            return LeadHandlingItem(leadInfo, advertInfo, userInfo)
        }

        @Throws(JSONException::class)
        fun toJSON(lead: LeadHandlingItem): JSONObject = JSONObject().apply {
            putOpt("advert", lead.advert?.let {
                JSONObject()
                    .put("advert_id", it.advertId)
                    .putOpt("title", it.title)
                    .putOpt("image", it.imgUrl)
            })

            putOpt("lead", JSONObject()
                .put("type", lead.lead.type.toNotificationType())
                .put("status", lead.lead.status)
                .putOpt("web_notification_id", lead.lead.notificationId)
            )

            putOpt("lead_user", lead.user?.let {
                JSONObject()
                    .put("user_id", it.userId)
                    .putOpt("first_name", it.firstName)
                    .putOpt("last_name", it.lastName)
                    .putOpt("image", it.avatarUrl)
                    .putOpt("last_seen", it.lastSeen)
            })
        }
    }

    init {
        val result = json.optJSONObject("result")

        this.nextUrl = JSON.optString(result, "next_url")

        // If "result" or its "leads" array is missing, leads stays empty.
        val leadItemsArray = result?.optJSONArray("leads")

        if (leadItemsArray != null) {
            val len = leadItemsArray.length()
            for (i in 0 until len) {
                // Non-object elements, and elements parseLead rejects, are skipped, so leads can
                // be shorter than the array.
                val leadItem = leadItemsArray.optJSONObject(i)?.let { parseLead(it) }
                if (leadItem != null) {
                    leads.add(leadItem)
                }
            }
        }
    }

}
