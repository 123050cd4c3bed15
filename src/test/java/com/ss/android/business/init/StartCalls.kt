package com.ss.android.business.init

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/**
 * A started app's device-id jobs call the server on the RPC threads, and their answers are posted to
 * the main looper: waits until those calls are done and runs the answers, so that none is left over
 * for the next test's set-up.
 */
fun letTheStartsCallsEnd() {
    val end = System.currentTimeMillis() + 5000
    var quietSince = System.currentTimeMillis()
    // A call may start a little after the last one ended (a coroutine's next step): wait for a quiet spell.
    while (System.currentTimeMillis() < end && System.currentTimeMillis() - quietSince < 300) {
        if (Thread.getAllStackTraces().keys.any { it.name == "rpc-call" && it.state == Thread.State.RUNNABLE }) quietSince = System.currentTimeMillis()
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
}

/** The start registers the activity stacks' callbacks: forgets the pages the test left in them, for the next test's tops. */
fun forgetTheStartsPages() {
    // under the locks that the stacks' own callbacks hold
    synchronized(app.lifecycle3.ActivityStackManager) { app.lifecycle3.ActivityStackManager.activityStack.clear() }
    synchronized(com.ss.android.common.utility.lifecycle.ActivityStack::class.java) { com.ss.android.common.utility.lifecycle.ActivityStack.activityStack.clear() }
}
