package ng.jiji.app.pages.profile.leads_advert

import ng.jiji.app.pages.profile.leads.LeadType

/**
 * One lead of an advert: who, what they did, and the web notification it came with.
 */
data class AdvertLeadItem(
    val user: AdvertLeadUserInfo,
    val notificationId: Long?,
    val type: LeadType,
)
