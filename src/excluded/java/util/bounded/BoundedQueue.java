/*
 * A concurrent FIFO queue that trims itself after each push. Every push appends, then removes one
 * head item if the size exceeds capacity. For example, with capacity 3 holding a, b, c, pushing d
 * evicts a.
 */
package util.bounded;

import apm.CommonEventManager;

import java.util.concurrent.ConcurrentLinkedQueue;

import logging.Logger;

import monitor.Monitorable;

/**
 * 追踪事件 边界队列
 */
public final class BoundedQueue<T> {

  public final int capacity;
  public CommonEventManager.EvictionListener evictionListener;
  public final ConcurrentLinkedQueue<T> queue = new ConcurrentLinkedQueue<>();

  public BoundedQueue(int capacity) {
    this.capacity = capacity;
  }

  public final void push(T item) {
    queue.add(item);
    // ConcurrentLinkedQueue.size() walks the whole queue. Each push removes at most one item, so
    // concurrent pushes can briefly leave more than capacity items.
    if (queue.size() > capacity) {
      T evicted = queue.poll();
      if (evictionListener != null) {
        // The evicted item is cast only when a listener is set. With a listener set, an item type
        // other than Monitorable throws ClassCastException here.
        Monitorable monitorable = (Monitorable) evicted;
        if (CommonEventManager.debug) {
          Logger.debug("APM-CommonEvent", "evicted Monitorable " + monitorable);
        }
      }
    }
  }
}
