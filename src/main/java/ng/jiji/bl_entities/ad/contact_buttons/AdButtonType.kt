/*
 * Contact button kinds, each tied to the slug sent in a button's "type". parse matches slugs
 * exactly, and readButtons drops the ones it rejects.
 */
package ng.jiji.bl_entities.ad.contact_buttons

enum class AdButtonType(val slug: String) {
    APPLY("apply"),
    LOAN("loan"),
    WHATSAPP("whatsapp"),
    CHAT("chat"),
    MAKE_OFFER("make_offer"),
    SHOW_PHONE("show_phone"),
    REQUEST_CALLBACK("request_callback");

    companion object {
        /**
         * Null for a null or unknown type.
         */
        @JvmStatic
        fun parse(type: String?): AdButtonType? = values().firstOrNull { it.slug == type }
    }
}
