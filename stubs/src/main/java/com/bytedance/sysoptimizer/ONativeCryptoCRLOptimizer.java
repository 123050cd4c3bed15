// Stand-in for the system-optimizer SDK's native crypto CRL fix (not served by any registry): a
// native patch for one OS version's crash, not rebuilt.
package com.bytedance.sysoptimizer;

import android.content.Context;

public final class ONativeCryptoCRLOptimizer {
  private ONativeCryptoCRLOptimizer() {}

  public static void fix(Context context) {}
}
