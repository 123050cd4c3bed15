/*
 * Exposes an Item's rawRequest as a mutable property reference, reading and writing through a
 * cast; set throws unless given a non-null RpcRequest.
 */
package com.ss.android.business.debug

import com.bytedance.rpc.RpcRequest
import com.app.core.business.network.Item

import kotlin.jvm.internal.MutablePropertyReference0Impl

class RawRequestProperty(receiver: Item) : MutablePropertyReference0Impl(receiver, Item::class.java, "rawRequest", "getRawRequest()Lcom/bytedance/rpc/RpcRequest;", 0) {
    override fun get() = (receiver as Item).rawRequest
    override fun set(value: Any?) {
        (receiver as Item).rawRequest = value as RpcRequest
    }
}
