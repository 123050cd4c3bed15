/*
 * Keeps the most recent ThrottleRecord items, up to cap, in a first-in first-out list; push and
 * clear both synchronize on that list.
 */
package net.torsara;

import java.util.LinkedList;
import java.util.Queue;

public final class BoundedQueue {
    public final Queue<ThrottleRecord> items;
    public int cap = 5;    // 保存的记录条数

    public BoundedQueue() {
        cap = 5;
        items = new LinkedList<>();
    }

    public void push(ThrottleRecord item) {
        try {
            synchronized (items) {
                // With cap 5 and five items held, a sixth push polls the oldest item first. Only
                // one item is evicted per push.
                if (items.size() >= cap) {
                    items.poll();
                }
                items.add(item);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void clear() {
        synchronized (items) {
            items.clear();
        }
    }
}
