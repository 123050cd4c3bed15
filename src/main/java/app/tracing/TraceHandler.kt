/*
 * Captures the current trace context when a message is queued and pushes it back onto TraceManager
 * around dispatch, so handler code runs with the sender's context. The context travels either in
 * the message's empty obj when TraceConfig.mode is nonzero, or in its data bundle under
 * "BPEAContext". Dispatch checks obj first, then the bundle. Each successful push is paired with a
 * pop in a finally block.
 */
package app.tracing

import android.os.Handler
import android.os.Looper
import android.os.Message
import app.trace.TraceConfig
import app.trace.TraceManager
import com.bytedance.bpea.transmit.BPEATraceContext

/**
 * Handler that carries the current [BPEATraceContext] from [sendMessageAtTime] to
 * [dispatchMessage].
 */
class TraceHandler : Handler {
  constructor() : super()

  constructor(looper: Looper) : super(looper)

  constructor(looper: Looper, callback: Callback?) : super(looper, callback)

  final override fun dispatchMessage(msg: Message) {
    var needPop = false
    if (TraceConfig.isEnableTrace()) {
      if (msg.sendingUid != -1) {
        // the bundle has to resolve the serialized trace context with this class loader
        val bundle = msg.peekData()
        bundle?.classLoader = TraceHandler::class.java.classLoader
      }

      // The obj may hold the context itself, which is then cleared, or an ObjWrapper, whose
      // original obj is restored before the handler sees it. If neither pushes, the bundle path
      // below is still tried.
      if (TraceConfig.mode != 0) {
        val mergeObj = msg.obj
        val mergeTraceContext = mergeObj as? BPEATraceContext
        val mergePushOk =
          mergeTraceContext?.let {
            val result = TraceManager.push(it)
            msg.obj = null
            return@let result
          }
            ?: run {
              val wrapper = mergeObj as? ObjWrapper ?: return@run false
              val result = TraceManager.push(wrapper.context)
              msg.obj = wrapper.originObj
              result
            }
        if (mergePushOk) {
          needPop = true
          try {
            super.dispatchMessage(msg)
          } finally {
            if (needPop) {
              TraceManager.pop()
            }
          }
          return
        }
      }
      if (msg.peekData()?.containsKey("BPEAContext") == true) {
        val traceContext =
          msg.peekData()?.getSerializable("BPEAContext") as? BPEATraceContext
        if (traceContext != null) {
          needPop = TraceManager.push(traceContext)
        }
      }
    }
    try {
      super.dispatchMessage(msg)
    } finally {
      if (needPop) {
        TraceManager.pop()
      }
    }
  }

  /**
   * Marks the message asynchronous when asyncEnabled is set, and attaches the context just before
   * the message is queued.
   */
  final override fun sendMessageAtTime(msg: Message, uptimeMillis: Long): Boolean {
    if (asyncEnabled) {
      msg.isAsynchronous = true
    }
    attachContext(msg)
    return super.sendMessageAtTime(msg, uptimeMillis)
  }

  companion object {
    /**
     * Uses the interceptor's result if there is one, otherwise the current context, and returns
     * without changes when neither exists. An occupied obj always falls back to the bundle, and
     * msg.data creates a bundle if the message has none.
     */
    fun attachContext(msg: Message) {
      if (!TraceConfig.isEnableTrace()) {
        return
      }
      // The stack monitor's interceptor adds the sender's stack to the context it carries.
      val current = TraceManager.currentContext()
      val traceContext = TraceManager.interceptor?.intercept(current) ?: current ?: return
      val mode = TraceConfig.mode
      if (mode != 0) {
        val originObj = msg.obj
        if (originObj == null) {
          // an empty obj carries the context; dispatchMessage unwraps it again
          msg.obj = if (mode == 1) ObjWrapper(originObj, traceContext) else traceContext
          return
        }
      }
      msg.data.putSerializable("BPEAContext", traceContext)
    }
  }

  var asyncEnabled: Boolean = false

  data class ObjWrapper(val originObj: Any?, val context: BPEATraceContext)
}
