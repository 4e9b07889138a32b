/*
 * Maps premium services between PremiumServiceItem and the server's JSON, with parse and toJSON
 * using the same fifteen keys in the same order.
 */
package ng.jiji.bl_entities.premium_services

import org.json.JSONObject

/**
 * Reads and writes premium services with the keys of the paid services API; toJSON(parse(x))
 * keeps every field parse reads.
 */
object PremiumParser {

    /**
     * Missing or JSON-null keys give null, while numbers come back as text, e.g. an id of 42 reads
     * as "42".
     */
    private fun JSONObject.str(key: String): String? = if (isNull(key)) null else optString(key)

    /**
     * When missing, price_value and amount default to 0 and both flags default to false.
     */
    fun parse(json: JSONObject): PremiumServiceItem = PremiumServiceItem(
        json.str("id"),
        PremiumServiceType.fromSlug(json.str("type")),
        json.str("title_short"),
        json.str("title"),
        json.str("price"),
        json.optLong("price_value", 0L),
        json.str("price_for_item"),
        json.optInt("amount", 0),
        json.str("amount_text"),
        json.str("duration_text"),
        json.str("sale_text"),
        json.str("advantage_main"),
        json.str("recommendation_text"),
        json.optBoolean("is_recommended"),
        json.optBoolean("is_free")
    )

    /**
     * putOpt omits null values, so a field read as null stays absent. The numbers and flags are
     * always written, so a missing price_value comes back as 0, and an id read from the number 42
     * is written back as the string "42".
     */
    fun toJSON(item: PremiumServiceItem): JSONObject = JSONObject()
        .putOpt("id", item.id)
        .putOpt("type", item.type?.slug)
        .putOpt("title_short", item.titleShort)
        .putOpt("title", item.fullTitle)
        .putOpt("price", item.price)
        .put("price_value", item.priceLong)
        .putOpt("price_for_item", item.priceForItemText)
        .put("amount", item.amount)
        .putOpt("amount_text", item.amountText)
        .putOpt("duration_text", item.durationText)
        .putOpt("sale_text", item.saleText)
        .putOpt("advantage_main", item.advantageMain)
        .putOpt("recommendation_text", item.recommendationText)
        .put("is_recommended", item.isRecommended)
        .put("is_free", item.isFree)
}
