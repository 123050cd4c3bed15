// Stand-in for the XBridge SDK's safe-host auth filter (no registry serves the SDK): a call from a
// host in the repository's safe hosts, or from one of their subdomains, passes; any other goes on.
package com.bytedance.sdk.xbridge.auth.filter

import android.net.Uri
import com.bytedance.sdk.xbridge.auth.loader.PermissionConfigRepository
import com.bytedance.sdk.xbridge.protocol.entity.BridgeCall

class SafeHostAuthFilter : IAuthFilter {
    override fun doAuthFilter(call: BridgeCall): Boolean {
        val host = Uri.parse(call.url).host ?: return false
        return PermissionConfigRepository.safeHostSet.any { host == it || host.endsWith(".$it") }
    }
}
