/*
 * Runs a block inside a BpeaEvent obtained for a context and event type, records the outcome on
 * that event, and releases and dispatches the event on every path. It then returns the block's
 * result or rethrows. A BPEAException marks the event as ERROR with the exception's code and
 * message. Any other throwable goes to an optional handler that can turn it into a result. The
 * shared errorHandler is such a handler: it marks the event WARN with status -1.
 */
package com.bytedance.bpea.core.checker

import com.bytedance.bpea.basics.BPEAException
import com.bytedance.bpea.core.IBPEALazyInit
import com.bytedance.bpea.core.event.EventLevel
import app.services2.ServiceLocator
import kb.CertContext
import kb.InvokeScope
import app.event2.BpeaEvent
import app.event2.BpeaEventCenter

@Suppress("Unused")
object CheckEventRunner {
    /**
     * Runs once, when the object is first used, and triggers the lazy-init service if one is
     * registered.
     */
    init {
        ServiceLocator.Holder.instance.getService(IBPEALazyInit::class.java)?.lazyInit()
    }

    val errorHandler = { e: Throwable, event: BpeaEvent ->
        event.setLevel(EventLevel.WARN)
        event.status = -1
        event.msg = "inner error:${e.localizedMessage}"
        event.throwable = e
        InvokeScope(-1, event.msg ?: e.localizedMessage ?: "")
    }

    fun runEvent(
        context: CertContext,
        eventType: String,
        errorHandler: ((Throwable, BpeaEvent) -> InvokeScope)? = null,
        block: (BpeaEvent) -> Any?
    ): Any? {
        val event = BpeaEvent.factory.obtain(context, eventType)
        var result: Any? = null
        var throwable: Throwable? = null
        try {
            result = block(event)
        } catch (e: BPEAException) {
            event.setLevel(EventLevel.ERROR)
            event.status = e.errorCode
            event.msg = e.errorMsg
            event.throwable = e
            throwable = e
        } catch (e: Throwable) {
            if (errorHandler != null) {
                try {
                    // The handler's return value becomes the result and the error is swallowed. If
                    // the handler itself throws, that new error is rethrown instead of the
                    // original one.
                    result = errorHandler(e, event)
                } catch (handlerError: Throwable) {
                    throwable = handlerError
                }
            } else {
                throwable = e
            }
        }
        // Every throwable is caught above, so this release and the dispatch happen before any
        // rethrow.
        event.times.release()
        BpeaEventCenter.dispatch(event)
        if (throwable != null) throw throwable
        return result
    }
}
