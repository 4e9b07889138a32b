/*
 * Builds a HashSet from varargs with capacity twice the item count, at least 4; duplicates become
 * one entry.
 */
package ng.jiji.utils.collections;

import java.util.Collections;
import java.util.HashSet;

public final class Sets {

    private Sets() {
    }

    @SafeVarargs
    public static <T> HashSet<T> newHashSet(T... items) {
        HashSet<T> set = new HashSet<>(Math.max(4, items.length * 2));
        Collections.addAll(set, items);
        return set;
    }
}
