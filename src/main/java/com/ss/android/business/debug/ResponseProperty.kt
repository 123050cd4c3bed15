/*
 * Exposes an Item's response as a mutable property reference, reading and writing through a cast;
 * set throws unless given a non-null TransportResult.
 */
package com.ss.android.business.debug

import com.bytedance.rpc.transport.TransportResult
import com.app.core.business.network.Item

import kotlin.jvm.internal.MutablePropertyReference0Impl

class ResponseProperty(receiver: Item): MutablePropertyReference0Impl(receiver, Item::class.java, "response", "getResponse()Lcom/bytedance/rpc/transport/TransportResult;", 0) {
    override fun get() = (receiver as Item).response
    override fun set(value: Any?) {
        (receiver as Item).response = value as TransportResult
    }
}
