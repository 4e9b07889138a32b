/*
 * Holds the lead's user; the page shows name, phone and last seen, and the id opens the chat.
 */
package ng.jiji.app.pages.profile.leads_handling

data class LeadHandlingUserInfo(
    val userId: Long,
    val firstName: String?,
    val lastName: String?,
    val avatarUrl: String?,
    val phone: String?,
    val lastSeen: String?,
)
