package ng.jiji.app.pages.profile.leads_handling

/**
 * One lead to handle: the lead, the advert it concerns and the user, when the server sent them.
 */
data class LeadHandlingItem(
    val lead: LeadHandlingInfo,
    val advert: LeadHandlingAdvertInfo?,
    val user: LeadHandlingUserInfo?,
)
