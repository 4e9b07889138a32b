package ng.jiji.app.ui.adverts.filters

/**
 * A time period a listing can be narrowed to: slug is the value sent, title what is shown
 * (an empty title shows the slug).
 */
data class SearchTimePeriod(
    val slug: String,
    val title: String?,
) {
    val displayableTitle: String
        get() = title?.takeIf { it.isNotEmpty() } ?: slug
}
