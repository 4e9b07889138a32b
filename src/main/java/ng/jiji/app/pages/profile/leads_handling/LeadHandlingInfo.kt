package ng.jiji.app.pages.profile.leads_handling

import ng.jiji.app.pages.profile.leads.LeadType

/**
 * A lead's kind and handling status (0: new, else handled).
 */
data class LeadHandlingInfo(
    val type: LeadType,
    val status: Int,
    val notificationId: Long?,
)
