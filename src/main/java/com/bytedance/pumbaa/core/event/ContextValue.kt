package com.bytedance.pumbaa.core.event

/** One value of an event's context, resolved when it is read. */
abstract class ContextValue {
    abstract fun getValue(): Any?
}
