/*
 * Forwards each received event's a and params to the wrapped bridge callback; with a null
 * callback, events are ignored.
 */
package app.bridge.methods

import com.bytedance.ies.xbridge.XBridgeMethod
import com.bytedance.ies.xbridge.event.c_2
import com.bytedance.ies.xbridge.event.d_2

class EventSubscribeAdapter(private val callback: XBridgeMethod.b_2?) : d_2 {
    override fun a(jsEvent: c_2) {
        callback?.a(jsEvent.a, jsEvent.params)
    }
}
