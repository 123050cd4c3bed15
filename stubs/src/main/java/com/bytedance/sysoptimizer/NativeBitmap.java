// Stand-in for the system-optimizer SDK's native bitmap allocation (not served by any registry): a
// native hack on the device's bitmap heap, not rebuilt; bitmaps stay on the Java heap.
package com.bytedance.sysoptimizer;

import android.content.Context;

public final class NativeBitmap {
  private NativeBitmap() {}

  public static void enable(Context context, int minSize, double heapRatio, long maxNativeSize) {}
}
