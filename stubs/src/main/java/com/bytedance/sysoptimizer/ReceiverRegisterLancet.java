// Stand-in for the system-optimizer SDK's receiver hook (not served by any registry): logs
// unregistrations.
package com.bytedance.sysoptimizer;

import android.content.BroadcastReceiver;
import android.util.Log;

public final class ReceiverRegisterLancet {
  private ReceiverRegisterLancet() {}

  public static void loge(BroadcastReceiver receiver, boolean register) {
    Log.d("ReceiverRegister", (register ? "register " : "unregister ") + receiver);
  }
}
