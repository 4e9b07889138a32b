/*
 * Static helpers that fill a new ArrayList from varargs and remove matching items from any
 * collection.
 */
package ng.jiji.utils.collections;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.function.Predicate;

public final class Lists {

    private Lists() {
    }

    @SafeVarargs
    public static <T> ArrayList<T> newArrayList(T... items) {
        // Sized to the item count, so adding the items never grows the backing array.
        ArrayList<T> list = new ArrayList<>(items.length);
        Collections.addAll(list, items);
        return list;
    }

    /** Removes every item the filter accepts; true when something was removed. */
    public static <T> boolean removeIf(Collection<T> list, Predicate<? super T> filter) {
        boolean removed = false;
        for (Iterator<T> it = list.iterator(); it.hasNext(); ) {
            if (filter.test(it.next())) {
                // Removing through the iterator avoids ConcurrentModificationException during the
                // loop; the collection's iterator must support remove.
                it.remove();
                removed = true;
            }
        }
        return removed;
    }
}
