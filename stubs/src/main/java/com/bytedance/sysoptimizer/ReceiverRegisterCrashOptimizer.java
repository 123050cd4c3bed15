// Stand-in for the system-optimizer SDK's receiver-registration fix (not served by any registry): the
// fix works around a vendor ROM's registration crash and is off here, so callers register directly.
package com.bytedance.sysoptimizer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;

public final class ReceiverRegisterCrashOptimizer {
  private ReceiverRegisterCrashOptimizer() {}

  public static boolean fixedOpen() {
    return false;
  }

  public static void doHWReceiverFix() {}

  /** Installing the fix is off here too. */
  public static void fix(Context context) {}

  /** Where the fix, were it installed, would ask whether to register on its own handler. */
  public interface DoRegisterHandlerCallback {
    boolean doRegisterHandler();
  }

  public static void setDoRegisterHandlerCallback(DoRegisterHandlerCallback callback) {}

  /** Registration on the optimizer's own handler thread is off as well. */
  public static boolean doRegisterHandler() {
    return false;
  }

  public static boolean isAsync(IntentFilter filter) {
    return false;
  }

  /** No filter-hooking handler is installed. */
  public static ReceiverRegisterHandler getReceiverRegisterHandler() {
    return null;
  }

  public interface ReceiverRegisterHandler {
    boolean needHookFilter(IntentFilter filter);
  }

  /** Only reached with the fix on, which it never is here. */
  public static Intent registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
    throw new IllegalStateException("receiver registration fix is off");
  }

  public static Intent registerReceiver(
      BroadcastReceiver receiver, IntentFilter filter, String permission, Handler scheduler) {
    throw new IllegalStateException("receiver registration fix is off");
  }

  public static Intent registerReceiver(
      BroadcastReceiver receiver, IntentFilter filter, String permission, Handler scheduler, int flags) {
    throw new IllegalStateException("receiver registration fix is off");
  }
}
