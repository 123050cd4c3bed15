/*
 * Decides whether a bridge call may go ahead under the secure permission scheme, and records each
 * step in the call's error report model. The public checker logs the token, then applies the
 * levels in order. If the global switch is off, or the call's access is not SECURE, the call is
 * allowed. Otherwise a secure rule looked up from the URL and token allows it and marks it passed.
 * Failing that, the fallback name list allows it without marking it passed. All checks read one
 * mutable companion config.
 */
package com.bytedance.sdk.xbridge.auth.secure

import com.bytedance.sdk.xbridge.auth.PermissionPool
import com.bytedance.sdk.xbridge.protocol.entity.BridgeCall

class SecureAuthManager {

    companion object {

        internal var secureJSBAuthConfig: SecureJSBAuthConfig = SecureJSBAuthConfig()

        private fun securePermissionRealChecker(bridgeCall: BridgeCall, jsbPermission: PermissionPool.Access, currentUrl: String, jsbName:String, secureJSBToken: String): Boolean {
            // 第一级是全局的安全jsb的开关，开关不开的话等同于现在的验证方式(public/protect)
            if (!secureJSBAuthConfig.enable) {
                bridgeCall.jsbSDKErrorReportModel?.putJsbExtension("jsb_secure_auth_enable", secureJSBAuthConfig.enable)
                // With the switch off, every call passes here, as if only the public/protect
                // checks applied.
                return true
            }

            bridgeCall.jsbSDKErrorReportModel?.putJsbExtension("jsb_secure_jsb_permission", jsbPermission)
            // Only SECURE access goes on to the rule lookup; every other level passes unchanged.
            if (jsbPermission != PermissionPool.Access.SECURE) {
                return true
            }


            // 第二级是判断单独jsb是否为secure方式，通过后序
            // 第三级是做签名验证，验证是可以处理到对应的secure code的jsb调用
            return doSecureCheck(bridgeCall, currentUrl, jsbName, secureJSBToken = secureJSBToken)
        }

        private fun doSecureCheck(
            bridgeCall: BridgeCall,
            currentUrl: String,
            jsbName: String,
            secureJSBToken: String
        ): Boolean {
            val secureJSBPerimission = SecureJSBPerimissionPool.getSecureRule(bridgeCall, currentUrl, secureJSBToken)

            if (secureJSBPerimission != null) {
                bridgeCall.jsbSDKErrorReportModel?.putJsbExtension("jsb_secure_auth_success", true)
                // A matching rule is the only path that marks the secure permission as passed.
                bridgeCall.setSecurePermissionPassed(true)
                return true
            } else {
                // 第四级兜底逻辑，检查是否在兜底白名单里
                val secureFallbackMethodList = secureJSBAuthConfig.secureFallbackMethodList
                // Comparing with true treats a null fallback list as not containing the name.
                if (secureFallbackMethodList?.contains(jsbName) == true) {
                    bridgeCall.jsbSDKErrorReportModel?.putJsbExtension("jsb_secure_fallback_method_contains", true)
                    // safe error report
                    bridgeCall.jsbSDKErrorReportModel?.reportSecureFallbackMethodEvent()
                    // A fallback match lets the call through but still records the secure
                    // permission as not passed.
                    bridgeCall.setSecurePermissionPassed(false)
                    return true
                } else {
                    bridgeCall.jsbSDKErrorReportModel?.putJsbExtension("jsb_secure_all_fallback_method", secureJSBAuthConfig.secureFallbackMethodList)
                    bridgeCall.setSecurePermissionPassed(false)
                    return false
                }
            }
        }

        fun isInSecureFallbackMethodList(name: String): Boolean {
            return if (secureJSBAuthConfig.enable) {
                // A null list counts as not listed. With the switch off, every name counts as
                // listed.
                secureJSBAuthConfig.secureFallbackMethodList?.contains(name) ?: false
            } else {
                true
            }
        }

        /**
         * 安全jsb的核心处理逻辑
         */
        fun securePermissionChecker(call: BridgeCall, currentUrl: String, jsbName: String, jsbAccess: PermissionPool.Access, secureJSBToken: String): Boolean {
            call.jsbSDKErrorReportModel?.putJsbExtension("jsb_secure_token", secureJSBToken)
            return securePermissionRealChecker(call, jsbAccess, currentUrl, jsbName, secureJSBToken)
        }
    }
}
