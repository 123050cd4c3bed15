// Stand-in for the system-optimizer SDK's ART tuning (not served by any registry): a native hack on
// the runtime's ANR dump, not rebuilt; the runtime keeps its own behaviour.
package com.bytedance.sysoptimizer;

import android.content.Context;

public final class ArtOptimizer {
  private ArtOptimizer() {}

  public static void disableDumpOatFileForANR(Context context) {}
}
