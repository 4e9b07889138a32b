/*
 * Turns a leads response into the next-page URL and a list of AdvertLeadItem entries, reading the
 * "leads" array inside the "result" object. parseAdvertLead builds one item from one array
 * element, or returns null so that the element is skipped. toJSON writes an item back under the
 * same keys that parseAdvertLead reads.
 */
package ng.jiji.app.pages.profile.leads

import ng.jiji.app.pages.profile.leads_advert.AdvertLeadItem
import ng.jiji.app.pages.profile.leads_advert.AdvertLeadUserInfo
import ng.jiji.utils.json.JSON
import ng.jiji.utils.json.intOrNull
import ng.jiji.utils.json.longOrNull
import org.json.JSONObject

class AdvertLeadsResponse(json: JSONObject) {

    val nextUrl: String?

    val leads: MutableList<AdvertLeadItem> = mutableListOf<AdvertLeadItem>()

    companion object {

        fun parseAdvertLead(data: JSONObject): AdvertLeadItem? {
            // An element without a "lead_user" object cannot produce an item and is dropped.
            val user = data.optJSONObject("lead_user") ?: return null

            val userInfo = AdvertLeadUserInfo(
                user.optLong("user_id"),
                JSON.optString(user, "first_name"),
                JSON.optString(user, "last_name"),
                JSON.optString(user, "image"),
                JSON.optString(user, "chat_message"),
                user.intOrNull("chat_message_type"),
                JSON.optString(user, "phone"),
                JSON.optString(user, "last_seen"),
            )

            val type = data.intOrNull("web_notification_type")

            // Leads without a notification type count as chat requests when a chat message is present
            val leadItemType = if (type != null && type > 0) {
                type.toLeadType() ?: return null
            } else if (userInfo.chatMessage != null) {
                LeadType.START_CHAT
            } else {
                return null
            }

            return AdvertLeadItem(
                user = userInfo,
                notificationId = data.longOrNull("web_notification_id"),
                type = leadItemType
            )
        }

        // putOpt leaves out null fields, so those keys are simply absent. The lead type is stored
        // back as its notification-type code under "web_notification_type", so parseAdvertLead can
        // map it again.
        fun toJSON(ad: AdvertLeadItem): JSONObject {
            val user = JSONObject()
                .put("user_id", ad.user.userId)
                .putOpt("first_name", ad.user.firstName)
                .putOpt("last_name", ad.user.lastName)
                .putOpt("image", ad.user.avatarUrl)
                .putOpt("chat_message", ad.user.chatMessage)
                .putOpt("chat_message_type", ad.user.chatMessageType)
                .putOpt("last_seen", ad.user.lastSeen)

            return JSONObject()
                .put("lead_user", user)
                .putOpt("web_notification_id", ad.notificationId)
                .putOpt("web_notification_type", ad.type.toNotificationType())
        }
    }

    init {
        val result = json.optJSONObject("result")

        this.nextUrl = JSON.optString(result, "next_url")

        // If "result" or its "leads" array is missing, leads stays empty.
        val array = result?.optJSONArray("leads")

        if (array != null) {
            val len = array.length()
            for (i in 0 until len) {
                // Array elements that are not objects, or that parseAdvertLead rejects, are
                // skipped silently. Because of this, leads can be shorter than the array.
                val leadItem = array.optJSONObject(i)?.let { parseAdvertLead(it) }
                if (leadItem != null) {
                    leads.add(leadItem)
                }
            }
        }
    }

}
