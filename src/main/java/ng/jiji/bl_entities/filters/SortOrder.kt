package ng.jiji.bl_entities.filters

/**
 * A sort order of a listing: slug is the value sent, title what is shown.
 */
data class SortOrder(
    val slug: String,
    val title: String
)
