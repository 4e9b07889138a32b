package ng.jiji.bl_entities.ad.badge

/**
 * The premium badge of an advert, e.g. slug "top" with label "TOP ad".
 */
data class Badge(
    var slug: String?,
    var label: String?
)
