// Stand-in for the XBridge SDK's auth report of one call (no registry serves the SDK): why the auth
// check last failed (0: path matched no rule, 1: method neither allowed nor excluded, 2: no config
// for the namespace, 3: url without host, 4: no config for the host, 5: method without level).
package com.bytedance.sdk.xbridge.protocol.impl.auth

class AuthReportModel {
    var jsbAuthFailReason: Int = 0
}
