package com.bytedance.sdk.xbridge.auth.filter

import com.bytedance.sdk.xbridge.protocol.entity.BridgeCall

/**
 * A null is kept by the chain unless a later filter returns true.
 */
interface IAuthFilter {
    // return true if auth success, return false if auth fail, return null if don't know
    fun doAuthFilter(call: BridgeCall): Boolean?
}
