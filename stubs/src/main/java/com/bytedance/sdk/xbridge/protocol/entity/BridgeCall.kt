// Stand-in for the XBridge SDK's bridge call (no registry serves the SDK): one call of a bridge
// method by a page, with what the auth filters read and what they note on it.
package com.bytedance.sdk.xbridge.protocol.entity

import com.bytedance.sdk.xbridge.auth.PermissionPool
import com.bytedance.sdk.xbridge.protocol.impl.auth.AuthReportModel
import com.bytedance.sdk.xbridge.protocol.impl.errors.JSBErrorReportModel

class BridgeCall(var url: String, var nameSpace: String, var bridgeName: String) {
    /** The level the called method needs; null when the method declares none. */
    var bridgeAccess: PermissionPool.Access? = null

    /** The level the page's path was found to hold. */
    var permissionGroup: PermissionPool.Access = PermissionPool.Access.PUBLIC

    var secureJSBToken: String = ""

    /** Whether the call passed the secure check by a signed rule (not as a fallback method). */
    var securePassed = false
        private set

    val authReportModel = AuthReportModel()

    val jsbSDKErrorReportModel = JSBErrorReportModel()

    val authTimeLineEvent = TimeLineEvent()

    fun setSecurePermissionPassed(passed: Boolean) {
        securePassed = passed
    }
}
