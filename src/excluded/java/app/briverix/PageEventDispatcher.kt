/*
 * Fans page events out to every registered listener, and is itself a PageEventListener. Page
 * start, finish and error calls are forwarded synchronously on the caller's thread. Session events
 * are wrapped in a DispatchTask and posted to the monitor thread, and the listener list is read
 * only when that task runs.
 */
package app.briverix

import android.view.View
import com.bytedance.android.monitorV2.executor.HybridMonitorExecutor
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 页面事件调度器
 * 将事件转发给所有已注册的监听器
 */
object PageEventDispatcher : PageEventListener() {

    /**
     * Copy-on-write list, so listeners can be added or removed during a dispatch; each loop
     * iterates over a snapshot.
     */
    @JvmField
    val listeners = CopyOnWriteArrayList<PageEventListener>()

    // 页面相关事件：直接转发
    override fun onPageStarted(view: View?, url: String) {
        listeners.forEach { it.onPageStarted(view, url) }
    }

    override fun onPageFinished(view: View?, url: String) {
        listeners.forEach { it.onPageFinished(view, url) }
    }

    override fun onPageError(view: View?, url: String) {
        listeners.forEach { it.onPageError(view, url) }
    }

    // 会话事件：交给 HybridMonitorExecutor 执行分发
    override fun onSessionEvent(view: View?, sessionId: String, pageState: Long) {
        HybridMonitorExecutor.postToMonitorThread(
            DispatchTask(view, sessionId, pageState)
        )
    }

    private class DispatchTask(
        private val view: View?,
        private val sessionId: String,
        private val pageState: Long
    ) : Runnable {
        override fun run() {
            listeners.forEach { it.onSessionEvent(view, sessionId, pageState) }
        }
    }

}
