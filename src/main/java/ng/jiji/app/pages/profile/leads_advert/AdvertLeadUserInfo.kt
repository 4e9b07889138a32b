package ng.jiji.app.pages.profile.leads_advert

/**
 * The user who became a lead of an advert; chatMessage is the first message when the lead wrote.
 */
data class AdvertLeadUserInfo(
    val userId: Long,
    val firstName: String?,
    val lastName: String?,
    val avatarUrl: String?,
    val chatMessage: String?,
    val chatMessageType: Int?,
    val phone: String?,
    val lastSeen: String?,
)
