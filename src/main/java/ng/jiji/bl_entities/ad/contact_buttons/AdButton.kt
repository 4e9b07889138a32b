package ng.jiji.bl_entities.ad.contact_buttons

/**
 * A contact button of an advert and the text the server gives for it.
 */
data class AdButton(
    val type: AdButtonType,
    val text: String?
)
