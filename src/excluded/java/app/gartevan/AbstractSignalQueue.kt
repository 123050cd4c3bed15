/*
 * Keeps received signals in a fixed-size linked list: every signal passed to onSignal is offered
 * to it, and subclasses cannot override that.
 */
package app.gartevan

import com.bytedance.helios.common.utils.FixSizeLinkedList
import com.bytedance.helios.sdk.HeliosEnvImpl
import com.bytedance.helios.sdk.signal.Signal

abstract class AbstractSignalQueue : SignalListener {
    val signals = FixSizeLinkedList<Signal>(HeliosEnvImpl.get().j.B.b)

    final override fun onSignal(signal: Signal) {
        signals.offer(signal)
    }
}
