// Stand-in for the XBridge SDK's first auth filter (no registry serves the SDK): no filter can judge
// a call whose url has no host, so it is left undecided (null); any other call goes on (false).
package com.bytedance.sdk.xbridge.auth.filter

import android.net.Uri
import com.bytedance.sdk.xbridge.protocol.entity.BridgeCall

class EmptyHostAuthFilter : IAuthFilter {
    override fun doAuthFilter(call: BridgeCall): Boolean? =
        if (Uri.parse(call.url).host.isNullOrEmpty()) null else false
}
