/*
 * Static helpers that build a one-entry HashMap or list a map's values in key order.
 */
package ng.jiji.utils.collections;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public final class Maps {

    private Maps() {
    }

    public static <K, V> HashMap<K, V> newHashMap(K key, V value) {
        HashMap<K, V> map = new HashMap<>();
        map.put(key, value);
        return map;
    }

    /** The values in the natural order of their keys. */
    public static <K extends Comparable<? super K>, V> List<V> getNaturalOrderedValues(Map<K, V> map) {
        // Copying into a TreeMap sorts by key and leaves the given map as it is; a null key makes
        // the copy throw.
        return new ArrayList<>(new TreeMap<>(map).values());
    }
}
