/*
 * Lets callers run their own authentication check on a bridge call.
 */
package com.bytedance.sdk.xbridge.registry.core_api

import com.bytedance.sdk.xbridge.protocol.entity.BridgeCall

interface CustomAuthenticationChecker {

    fun check(call: BridgeCall): CustomAuthenticationResultModel
}
