/*
 * Routes events to a dedicated handler thread. Until that thread's looper is ready, dispatch
 * queues up to 1024 events in pendingEvents, and onLooperPrepared drains them once the handler
 * exists. Each event then travels as a message with what 0x0001. The callback copies the event,
 * recycles the original, and notifies every global listener and then the listeners registered for
 * that event's type.
 */
package app.event2

import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import com.bytedance.bpea.transmit.hook.HandlerHook
import java.util.concurrent.ConcurrentLinkedQueue

object BpeaEventCenter {
    val listeners = mutableSetOf<EventListener>()
    val listenersByType = mutableMapOf<String, MutableSet<EventListener>>()
    val eventThread = EventThread()
    val pendingEvents = ConcurrentLinkedQueue<BpeaEvent>()

    init {
        eventThread?.start()
    }

    @Volatile
    var handler: Handler? = null

    private fun drainPendingEvents() {
        var pending = pendingEvents.poll()
        while (pending != null) {
            dispatch(pending)
            pending = pendingEvents.poll()
        }
    }

    fun dispatch(event: BpeaEvent) {
        val currentHandler = handler
        if (currentHandler == null) {
            // Events are cached until the handler is ready; once the cache is full, new events are dropped.
            if (pendingEvents.size < 1024) {
                pendingEvents.add(event)
            }
            // Re-reading handler covers a race: if the looper became ready after the first read,
            // its drain may already have run. This second drain keeps the just-queued event from
            // being stranded.
            if (handler != null) {
                drainPendingEvents()
            }
        } else {
            currentHandler.sendMessage(currentHandler.obtainMessage(0x0001, event))
        }
    }

    class EventThread : HandlerThread("BPEA_EVENT_CENTER") {
        override fun onLooperPrepared() {
            super.onLooperPrepared()
            val innerListeners = listeners
            // handler is set before the drain, so calls to dispatch made from now on bypass the
            // queue.
            handler = Handler(eventThread.looper, EventHandlerCallback.instance)
            try {
                // A throw during the drain leaves the remaining events queued.
                drainPendingEvents()
            } catch (t: Throwable) {
                t.printStackTrace()
            }
        }

        class EventHandlerCallback : Handler.Callback {
            companion object {
                val instance = EventHandlerCallback()
            }

            override fun handleMessage(it: Message): Boolean {
                try {
                    if (it.what == 0x0001 && HandlerHook.getMessageObj(it.obj) is BpeaEvent) {
                        val event = HandlerHook.getMessageObj(it.obj) as BpeaEvent
                        // The copy is taken before recycle because recycle returns the original to
                        // the pool, where obtain may hand it out again.
                        val eventCopy = event.copy()
                        event.recycle()

                        listeners.forEach { listener ->
                            try {
                                // Each global listener is wrapped separately, so one throw does
                                // not skip the rest.
                                listener.onEvent()
                            } catch (t: Throwable) {
                                t.printStackTrace()
                            }
                        }

                        // Typed listeners share only the outer catch, so a throw here stops the
                        // remaining typed listeners.
                        listenersByType[eventCopy.eventType]?.forEach { listener ->
                            listener.onEvent()
                        }
                    }
                } catch (t: Throwable) {
                    t.printStackTrace()
                }
                // Returning true marks the message as consumed by this callback.
                return true
            }
        }
    }
}
