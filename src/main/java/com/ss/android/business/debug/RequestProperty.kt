/*
 * Exposes an Item's request as a mutable property reference, reading and writing through a cast;
 * set throws unless given a non-null TransportRequest.
 */
package com.ss.android.business.debug

import com.bytedance.rpc.transport.TransportRequest
import com.app.core.business.network.Item

import kotlin.jvm.internal.MutablePropertyReference0Impl

class RequestProperty(receiver: Item): MutablePropertyReference0Impl(receiver, Item::class.java, "request", "getRequest()Lcom/bytedance/rpc/transport/TransportRequest;", 0) {
    override fun get() = (receiver as Item).request
    override fun set(value: Any?) {
        (receiver as Item).request = value as TransportRequest
    }
}
