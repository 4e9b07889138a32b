/*
 * Holds the advert a lead concerns; its id opens the advert chat.
 */
package ng.jiji.app.pages.profile.leads_handling

data class LeadHandlingAdvertInfo(
    val advertId: Long,
    val title: String?,
    val imgUrl: String?,
)
