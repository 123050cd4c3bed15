// Stand-in for the XBridge SDK's first auth filter (no registry serves the SDK): a call from content
// without a host (a Lynx template or a page the app loads itself) passes; any other goes on.
package com.bytedance.sdk.xbridge.auth.filter

import android.net.Uri
import com.bytedance.sdk.xbridge.protocol.entity.BridgeCall

class EmptyHostAuthFilter : IAuthFilter {
    override fun doAuthFilter(call: BridgeCall): Boolean = Uri.parse(call.url).host.isNullOrEmpty()
}
