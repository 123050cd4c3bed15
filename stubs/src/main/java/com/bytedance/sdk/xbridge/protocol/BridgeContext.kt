// Stand-in for the XBridge SDK's protocol (no registry serves it): what one container's bridge keeps.
package com.bytedance.sdk.xbridge.protocol

import com.bytedance.sdk.xbridge.registry.core_api.DefaultCallHandler

class BridgeContext {
    /** Answers the container's calls by method name. */
    val defaultCallHandler = DefaultCallHandler()
}
