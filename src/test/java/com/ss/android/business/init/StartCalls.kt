package com.ss.android.business.init

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/**
 * A started app's device-id jobs call the server on the RPC threads, and their answers are posted to
 * the main looper: waits until those calls are done and runs the answers, so that none is left over
 * for the next test's set-up.
 */
fun letTheStartsCallsEnd() {
    val end = System.currentTimeMillis() + 3000
    while (System.currentTimeMillis() < end && Thread.getAllStackTraces().keys.any { it.name == "rpc-call" && it.state == Thread.State.RUNNABLE }) Thread.sleep(20)
    shadowOf(Looper.getMainLooper()).idle()
}
