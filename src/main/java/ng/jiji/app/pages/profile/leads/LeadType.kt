package ng.jiji.app.pages.profile.leads

/**
 * What a potential client did: asked for a callback, started a chat, viewed the phone or saved the
 * advert. The server numbers them as web notification types 1 to 4.
 */
enum class LeadType(val notificationType: Int) {
    CALLBACK_REQUEST(1),
    START_CHAT(2),
    PHONE_VIEW(3),
    SAVE_AD_TO_FAV(4),
}

/** The lead type of a web notification type, or null for a type that is no lead. */
fun Int.toLeadType(): LeadType? = LeadType.values().firstOrNull { it.notificationType == this }

fun LeadType.toNotificationType(): Int = notificationType
