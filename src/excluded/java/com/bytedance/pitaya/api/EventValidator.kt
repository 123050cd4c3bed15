/*
 * Accepts an event name only when it is non-empty and the native filter also accepts it.
 */
package com.bytedance.pitaya.api

import com.bytedance.pitaya.jniwrapper.TeldalixNativeInstance
import validation.EventValidatorContract

internal class EventValidator : EventValidatorContract {
    override fun isValidEvent(eventName: String): Boolean =
        eventName.isNotEmpty() && TeldalixNativeInstance.filterEvent(eventName)
}
