package com.ss.android.business.init

import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import api.response.ResponseChecker
import com.bytedance.lego.init.InitScheduler
import com.bytedance.rpc.RpcClient
import com.bytedance.rpc.transport.ResultInterceptor
import com.bytedance.rpc.transport.TransportRequest
import com.bytedance.rpc.transport.TransportResult
import com.ss.android.common.utility.context.BaseApplication
import com.ss.common.imageupload.UploadAuthPreferences
import com.welsato.h.user.proto.PB_User
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A started app's device-id jobs call the server on the RPC threads, and their answers are posted to
 * the main looper: waits until those calls are done and runs the answers, so that none is left over
 * for the next test's set-up. Then, if this test's app ran the start, waits out its access check, and
 * forgets the pages the start's stack callbacks kept and the upload tokens it fetched.
 */
fun letTheStartsCallsEnd() {
    AccessChecks.listening()
    val end = System.currentTimeMillis() + 5000
    var quietSince = System.currentTimeMillis()
    // A call may start a little after the last one ended (a coroutine's next step): wait for a quiet spell.
    while (System.currentTimeMillis() < end && System.currentTimeMillis() - quietSince < 300) {
        if (Thread.getAllStackTraces().keys.any { it.name == "rpc-call" && it.state == Thread.State.RUNNABLE }) quietSince = System.currentTimeMillis()
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
    if ("init_smartrouter_task" in InitScheduler.getFinishedTasks()) AccessChecks.waitForTheDueAttempt()
    forgetTheStartsPages()
    forgetTheUploadTokens()
}

/**
 * The upload tokens (the start fetches them, an upload asks for one) are kept for the process and
 * name the server that gave them: a later test's upload would go to that server, stopped.
 */
fun forgetTheUploadTokens() {
    UploadAuthPreferences.questionAuth = ""
    UploadAuthPreferences.normalImageAuth = ""
    UploadAuthPreferences.nonImageAuth = ""
    UploadAuthPreferences.otherAuth = ""
}

/**
 * The start's router task asks for the access check (CheckAccessHelper): it calls the server a
 * second later, and a second after each failed answer that the main looper runs, three times at
 * most. A call still due when the test ends would reach the next test's server through the base-URL
 * property, so the attempt that is due is waited for, without running the main looper (which would
 * start yet another); its answer is dropped with the test's app.
 */
private object AccessChecks : ResultInterceptor {
    private var app: Any? = null
    private var attempts = 0
    private var lastEnded = 0L
    private var succeeded = false

    init {
        RpcClient.addResultInterceptor(this)
    }

    fun listening() = Unit

    @Synchronized
    override fun onResult(result: TransportResult, request: TransportRequest) {
        if (!request.url.endsWith("/ehi/user/check_access")) return
        val current = runCatching { BaseApplication.getInstance() }.getOrNull()
        if (current !== app) {
            app = current
            attempts = 0
        }
        attempts++
        lastEnded = System.currentTimeMillis()
        succeeded = (result.responseData as? PB_User.CheckAccessResp)?.baseResp?.let { ResponseChecker.isSuccess(it) } == true
    }

    @Synchronized
    private fun attemptsOf(current: Any) = if (app === current) attempts else 0

    fun waitForTheDueAttempt() {
        val current = BaseApplication.getInstance()
        val made = attemptsOf(current)
        // The looper has just run the last answer: a failed one, under three, asked for another.
        val due = synchronized(this) { made == 0 || (made < 3 && !succeeded && lastEnded < System.currentTimeMillis() - 20) }
        val end = System.currentTimeMillis() + 2500
        while (due && attemptsOf(current) == made && System.currentTimeMillis() < end) Thread.sleep(20)
    }
}

/**
 * Runs [start] (the router task alone, as a test's route set-up) offline: its access check then
 * waits for a network callback, which goes with the test, instead of calling a second later.
 */
fun <T> withoutTheAccessCheck(start: () -> T): T {
    val network = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java).activeNetworkInfo
        ?: return start()
    val state = network.state
    shadowOf(network).setConnectionStatus(NetworkInfo.State.DISCONNECTED)
    try {
        return start()
    } finally {
        shadowOf(network).setConnectionStatus(state)
    }
}

/**
 * The start registers the activity stacks' callbacks: forgets the pages the test left in them, for the next test's tops,
 * and the toast left on them (the next toast would dismiss it on its gone window).
 */
fun forgetTheStartsPages() {
    app.toast.ToastManager.currentToastRef = java.lang.ref.WeakReference(null)
    // under the locks that the stacks' own callbacks hold
    synchronized(app.lifecycle3.ActivityStackManager) { app.lifecycle3.ActivityStackManager.activityStack.clear() }
    synchronized(com.ss.android.common.utility.lifecycle.ActivityStack::class.java) { com.ss.android.common.utility.lifecycle.ActivityStack.activityStack.clear() }
}
