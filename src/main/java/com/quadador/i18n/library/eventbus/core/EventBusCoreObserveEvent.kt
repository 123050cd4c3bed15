/*
 * Collects the event flow in scope and runs onReceived for each value on the given dispatcher.
 */
package com.quadador.i18n.library.eventbus.core

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * 在 scope 中启动协程收集事件流，并在指定 dispatcher 上的子协程中执行 onReceived
 */
internal fun EventBusCore.observeEvent(
    scope: CoroutineScope,
    eventName: String,
    isSticky: Boolean,
    dispatcher: CoroutineDispatcher,
    onReceived: (Any?) -> Unit,
) {
    scope.launch {
        // Each value gets its own child coroutine, so collecting does not wait for onReceived. On
        // a multi-threaded dispatcher, deliveries may overlap or finish out of order.
        eventFlow(eventName, isSticky).collect { value ->
            launch(dispatcher) {
                deliver(value, onReceived)
            }
        }
    }
}
