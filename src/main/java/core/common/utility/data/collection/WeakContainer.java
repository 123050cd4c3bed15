package core.common.utility.data.collection;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.WeakHashMap;

/**
 * A set that holds its members weakly: a member that nothing else references drops out. Iterating
 * walks a copy, so a member may be added or removed while the container is iterated.
 */
public final class WeakContainer<T> implements Iterable<T> {
    public final WeakHashMap<T, Boolean> map = new WeakHashMap<>();

    public void add(T item) {
        if (item != null) {
            map.put(item, Boolean.TRUE);
        }
    }

    @Override
    public Iterator<T> iterator() {
        return new ArrayList<>(map.keySet()).iterator();
    }
}
