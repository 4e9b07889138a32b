/*
 * Lists the actions an advert owner may be offered, each carrying a slug that is both its Gson
 * serialized name and the text that parse matches.
 */
package ng.jiji.bl_entities.ad_editable

import com.google.gson.annotations.SerializedName

/**
 * What the owner may do with an advert, as listed in its "actions".
 */
enum class AdOwnerAction(val slug: String) {
    /**
     * Each SerializedName repeats the constant's slug, so Gson and parse accept the same strings;
     * changing one without the other would make them disagree.
     */
    @SerializedName("apply_booster") APPLY_BOOSTER("apply_booster"),
    @SerializedName("move_booster") MOVE_BOOSTER("move_booster"),
    @SerializedName("edit") EDIT("edit"),
    @SerializedName("delete") DELETE("delete"),
    @SerializedName("close") CLOSE("close"),
    @SerializedName("publish") PUBLISH("publish"),
    @SerializedName("sell_with_agent") SELL_WITH_AGENT("sell_with_agent"),
    @SerializedName("renew") RENEW("renew"),
    @SerializedName("top") TOP("top"),
    @SerializedName("post_regular") POST_REGULAR("post_regular"),
    @SerializedName("reactivate") REACTIVATE("reactivate"),
    @SerializedName("see_original") SEE_ORIGINAL("see_original"),
    @SerializedName("accept_bid") ACCEPT_BID("accept_bid"),
    @SerializedName("deny_bid") DENY_BID("deny_bid");

    /**
     * parse scans the constants in declaration order and returns the first whose slug equals the
     * input exactly, so matching is case-sensitive: "edit" gives EDIT while "Edit" gives null.
     */
    companion object {
        /**
         * Null for a null or unknown action.
         */
        @JvmStatic
        fun parse(action: String?): AdOwnerAction? = values().firstOrNull { it.slug == action }
    }
}
