// Stand-in for the system-optimizer SDK's enter-transition crash fix (not served by any registry):
// the fix is not installed here, so it holds no context and callers skip the forced pre-draw pass.
package com.bytedance.sysoptimizer;

import android.content.Context;

public final class EnterTransitionCrashOptimizer {
  private EnterTransitionCrashOptimizer() {}

  /** The context the installed fix holds; null while it is off. */
  public static Context getContext() {
    return null;
  }
}
