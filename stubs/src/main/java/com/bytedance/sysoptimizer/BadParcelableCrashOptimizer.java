// Stand-in for the system-optimizer SDK's bad-Parcelable crash fix (not served by any registry): the
// fix is not installed here, so it holds no context and callers keep a bundle's default class loader.
package com.bytedance.sysoptimizer;

import android.content.Context;

public final class BadParcelableCrashOptimizer {
  private BadParcelableCrashOptimizer() {}

  /** The context the installed fix holds; null while it is off. */
  public static Context getContext() {
    return null;
  }
}
