// Stand-in for the common utility SDK's weak listener container (not served): holds its items
// weakly, so a listener that is no longer referenced elsewhere drops out by itself.
package com.bytedance.common.utility.collection;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.WeakHashMap;

public class b_2<E> implements Iterable<E> {
  /** The items, as weak keys. */
  public final WeakHashMap<E, Boolean> a = new WeakHashMap<>();

  /** Adds an item; adding it again changes nothing. */
  public void a(E item) {
    if (item != null) {
      a.put(item, Boolean.TRUE);
    }
  }

  /** Iterates over a copy, so items may be added or removed while iterating. */
  @Override
  public Iterator<E> iterator() {
    return new ArrayList<>(a.keySet()).iterator();
  }
}
