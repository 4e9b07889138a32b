package ng.jiji.bl_entities.ad.badge

/**
 * How a premium badge is drawn: its texts, colours (#RRGGBB) and icon name.
 */
data class PremiumBadgeParams(
    val slug: String?,
    val label: String?,
    val borderColor: String?,
    val bgColor: String?,
    val icon: String?,
    val textColor: String?
)
