package ng.jiji.bl_entities.filters

import org.json.JSONObject

/**
 * A shortcut shown above a listing: choosing it sets every filter value in filters.
 */
interface ITopSelectionValue {
    val title: String?
    val icon: String?
    val imageUrl: String?
    val filters: JSONObject?

    fun hasIcon(): Boolean = !icon.isNullOrEmpty()

    fun hasImageUrl(): Boolean = !imageUrl.isNullOrEmpty()
}
