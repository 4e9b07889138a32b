package ng.jiji.app.pages.profile.leads

/**
 * The leads of one type: how many in all, and how many the user has not handled yet.
 */
data class LeadStats(
    val type: LeadType,
    val totalCount: Int,
    val newCount: Int,
)
