/*
 * Reads and writes an Edge's isLayoutOnly flag through a property-reference object. Both accessors
 * cast the receiver to Edge, so any other receiver throws ClassCastException.
 */
package com.evritia.gcmpmermaid.core.swimlane.upstream

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object EdgeLayoutOnlyProperty : MutablePropertyReference1Impl(Edge::class.java, "isLayoutOnly", "isLayoutOnly()Z", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as Edge).isLayoutOnly
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as Edge).isLayoutOnly = value as Boolean?
    }
}
