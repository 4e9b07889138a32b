/*
 * Keeps the chosen values of each filter in a list keyed by filter name; adding a value toggles it
 * in or out.
 */
package ng.jiji.app.pages.auction.notify_me_filters

/**
 * dto для параметров фильтров
 */
class Params {
    val values = HashMap<String, ArrayList<String>>()

    /**
     * функция добавления значений в сторы
     * */
    fun addValue(filterName: String, value: String) {
        var list = values[filterName]
        if (list == null) {
            list = arrayListOf()
        }

        // An empty value empties the list but keeps the name mapped to it.
        if (value.isEmpty()) {
            list.clear()
        } else {
            if (list.contains(value)) {
                list.remove(value)
            } else {
                list.add(value)
            }
        }
        values[filterName] = list
    }

    fun getValues(filterName: String): ArrayList<String>? = values[filterName]

    fun clear() {
        values.clear()
    }
}
