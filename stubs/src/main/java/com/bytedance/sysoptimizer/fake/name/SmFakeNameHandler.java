// Stand-in for the system-optimizer SDK's process-name fix (not served by any registry): a native
// patch for vendor ROMs, not rebuilt.
package com.bytedance.sysoptimizer.fake.name;

import android.content.Context;

public final class SmFakeNameHandler {
  private SmFakeNameHandler() {}

  public static void start(Context context) {}
}
