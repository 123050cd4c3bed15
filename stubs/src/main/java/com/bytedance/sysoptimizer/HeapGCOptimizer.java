// Stand-in for the system-optimizer SDK's heap tuner (a native runtime patch, not served by any
// registry): the runtime's heap is not patched here, so heapExpand leaves the heap as it is.
package com.bytedance.sysoptimizer;

import android.content.Context;

public final class HeapGCOptimizer {
  private HeapGCOptimizer() {}

  /** Asks the runtime for more heap before it collects; a no-op without the native patch. */
  public static boolean heapExpand(Context context, int sizeMb, boolean force) {
    return false;
  }
}
