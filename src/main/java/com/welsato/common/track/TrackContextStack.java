/*
 * Keeps a static list of weakly held TrackContexts used as a stack: push links the new context's
 * from-page to the current page of the top entry, getCurrent reads the top, and remove drops the
 * first entry holding the same instance.
 */
package com.welsato.common.track;

import java.lang.ref.WeakReference;
import java.util.LinkedList;

/**
 * Track context stack.
 *
 */
public final class TrackContextStack {
  public static final LinkedList<WeakReference<TrackContext>> contexts
          = new LinkedList<>();
  
  /**
   * Null when the list is empty or the top context was garbage collected.
   */
  public static TrackContext getCurrent() {
    return !contexts.isEmpty() ? contexts.getLast().get() : null;
  }
  
  public static void push(TrackContext context) {
    if (!contexts.isEmpty()) {
      WeakReference<TrackContext> prevWeakRef = contexts.getLast();
      TrackContext prev;
      if (prevWeakRef != null && (prev = prevWeakRef.get()) != null) {
        context.setFromPageInfo(prev.getCurrentPageInfo());
      }
    }

    contexts.add(new WeakReference<>(context));
  }
  
  public static void remove(TrackContext context) {
    WeakReference<TrackContext> weakRef = null;
    for (WeakReference<TrackContext> contextWeakRef : contexts) {
      if (contextWeakRef.get() == context) {
        weakRef = contextWeakRef;
        break;
      }
    }
    if (weakRef != null) {
      contexts.remove(weakRef);
    }
  }
}
