package ng.jiji.app.api.model.request

/**
 * Query parameters for a @QueryMap. Unlike a plain map it keeps several values for one key, in
 * the order they were added: Retrofit sends one key=value pair per entry, so [a=1, a=2] goes out
 * as "a=1&a=2". put replaces every value of the key with the new one.
 */
class QueryParams(pairs: List<Pair<String, String>> = emptyList()) : AbstractMutableMap<String, String>() {

    private val items: MutableList<MutableMap.MutableEntry<String, String>> =
        pairs.mapTo(ArrayList()) { java.util.AbstractMap.SimpleEntry(it.first, it.second) }

    override val entries: MutableSet<MutableMap.MutableEntry<String, String>> =
        object : AbstractMutableSet<MutableMap.MutableEntry<String, String>>() {
            override val size: Int get() = items.size
            override fun iterator() = items.iterator()
            override fun add(element: MutableMap.MutableEntry<String, String>): Boolean = items.add(element)
        }

    override fun put(key: String, value: String): String? {
        val old = get(key)
        items.removeAll { it.key == key }
        items.add(java.util.AbstractMap.SimpleEntry(key, value))
        return old
    }
}

fun List<Pair<String, String>>.toQueryParams(): QueryParams = QueryParams(this)

fun queryOf(): QueryParams = QueryParams()

fun queryOf(key: String, value: String): QueryParams = QueryParams(listOf(key to value))
