// Stand-in for the system-optimizer SDK's receiver hook (not served by any registry): logs
// unregistrations and keeps the handler threads that registrations may run on.
package com.bytedance.sysoptimizer;

import android.content.BroadcastReceiver;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

public final class ReceiverRegisterLancet {
  public static Handler sReceiverHandler;
  public static Handler sProxyHandler;

  private ReceiverRegisterLancet() {}

  public static synchronized void initHandler() {
    if (sReceiverHandler == null) sReceiverHandler = newHandler("receiver-register");
  }

  public static synchronized void initProxyHandler() {
    if (sProxyHandler == null) sProxyHandler = newHandler("receiver-register-proxy");
  }

  private static Handler newHandler(String name) {
    HandlerThread thread = new HandlerThread(name);
    thread.start();
    return new Handler(thread.getLooper());
  }

  public static void loge(BroadcastReceiver receiver, boolean register) {
    Log.d("ReceiverRegister", (register ? "register " : "unregister ") + receiver);
  }
}
