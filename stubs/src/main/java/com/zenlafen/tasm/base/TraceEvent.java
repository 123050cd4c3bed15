// Stand-in for the Lynx engine's trace sections (the engine is not served; its class keeps the
// short names the callers use): a opens a section named by the caller, h closes it.
package com.zenlafen.tasm.base;

import android.os.Trace;

public final class TraceEvent {
  private TraceEvent() {
  }

  public static void a(String name) {
    Trace.beginSection(name);
  }

  public static void h(String name) {
    Trace.endSection();
  }
}
