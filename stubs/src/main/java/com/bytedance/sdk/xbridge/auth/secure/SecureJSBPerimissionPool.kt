// Stand-in for the XBridge SDK's pool of signed secure-bridge rules (no registry serves the SDK; the
// rules come from the SDK's own server config): it holds no rule, so a secure bridge passes only
// through the config's fallback methods.
package com.bytedance.sdk.xbridge.auth.secure

import com.bytedance.sdk.xbridge.protocol.entity.BridgeCall

object SecureJSBPerimissionPool {
    fun getSecureRule(call: BridgeCall, url: String, secureJSBToken: String): Any? = null
}
