package ng.jiji.utils.collections;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Builds a map in insertion order.
 */
public class MapBuilder<K, V> {

    private final Map<K, V> map = new LinkedHashMap<>();

    /** Adds the entry unless value is null or an empty string. */
    public MapBuilder<K, V> optAdd(K key, V value) {
        if (value != null && !(value instanceof CharSequence && ((CharSequence) value).length() == 0)) {
            map.put(key, value);
        }
        return this;
    }

    public Map<K, V> build() {
        return map;
    }
}
