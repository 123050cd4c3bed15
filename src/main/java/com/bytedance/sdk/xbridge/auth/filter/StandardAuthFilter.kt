/*
 * Decides a bridge call's access from the namespace config in PermissionConfigRepository and the
 * rule that config returns for the call's URL. Excluded methods are denied, included methods get
 * PRIVATE, and other methods pass only when the path's access covers the bridge's declared access.
 * Denials that reach the end can still pass as PUBLIC through the public method set. A granted
 * call with a declared access then defers to SecureAuthManager, whose answer becomes the result.
 */
package com.bytedance.sdk.xbridge.auth.filter

import com.bytedance.sdk.xbridge.auth.PermissionPool.Access
import com.bytedance.sdk.xbridge.auth.loader.PermissionConfigRepository
import com.bytedance.sdk.xbridge.auth.secure.SecureAuthManager
import com.bytedance.sdk.xbridge.protocol.entity.BridgeCall
import com.bytedance.sdk.xbridge.protocol.utils.LogUtils

class StandardAuthFilter : IAuthFilter {
    private fun recordTimeLineWithConfigMap(call: BridgeCall) {
        PermissionConfigRepository.recordTimeLineWithConfigMap(
            "standard_auth_filter",
            call.authTimeLineEvent
        )
    }

    override fun doAuthFilter(call: BridgeCall): Boolean? {
        recordTimeLineWithConfigMap(call)
        val url = call.url

        val nameSpace = call.nameSpace
        val methodName = call.bridgeName

        // Namespaces without their own config use the "DEFAULT" entry; if neither exists, the run
        // block below yields null with fail reason 2.
        val permissionConfigNamespace = PermissionConfigRepository.configMap[nameSpace]
            ?: PermissionConfigRepository.configMap["DEFAULT"] // 去找根路径配置文件

        val bridgePermissionGroup = call.bridgeAccess

        var result = permissionConfigNamespace?.let { perConfigNamespace ->
            // 核心代码：确认 methodName 是否是白名单的方法，先看看有没有在子路径的配置中

            val rule = perConfigNamespace.getRule(url, call)
            val pathPermissionGroup = rule.access
            // The path's access is stored on the call even when the method lists, not this access,
            // decide the outcome.
            call.permissionGroup = pathPermissionGroup

            when {
                methodName in rule.excludedMethods -> null // 黑名单
                methodName in rule.includedMethods -> Access.PRIVATE // 白名单
                // 既不在黑名单也不在白名单时，比较路径权限与接口权限
                else -> {
                    call.authReportModel.jsbAuthFailReason = 1
                    // Because let is inline, this return leaves doAuthFilter itself, so the
                    // public-method fallback and the secure check are skipped and the next filter
                    // in the chain decides.
                    if (bridgePermissionGroup == null) {
                        call.authReportModel.jsbAuthFailReason = 5
                        // 返回 null 交给下一个 filter
                        return null
                    }

                    // Example: a path at PRIVATE lets a SECURE bridge through by the second
                    // clause, and the result is the path's access, not the bridge's.
                    if (pathPermissionGroup >= bridgePermissionGroup ||
                        (bridgePermissionGroup == Access.SECURE && pathPermissionGroup >= Access.PRIVATE)
                    ) {
                        pathPermissionGroup
                    } else {
                        null
                    }
                }
            }
        } ?: run {
            // 找不到对应的 namespace 配置
            call.authReportModel.jsbAuthFailReason = 2
            null
        }

        val publicMethodSet = PermissionConfigRepository.publicMethodSet
        val isInPublicMethodSet = publicMethodSet.contains(methodName)

        // 公共方法集合中的方法按 PUBLIC 放行
        if (result == null && isInPublicMethodSet) {
            result = Access.PUBLIC
        }
        val boolResult = result != null
        // Only the secure checker can turn a granted result into false; with no declared bridge
        // access, as with an included method, any non-null result passes as true.
        val boolPermission = if (result != null && bridgePermissionGroup != null) {
            call.jsbSDKErrorReportModel.putJsbExtension("jsb_private_permission", boolResult)

            SecureAuthManager.securePermissionChecker(
                call,
                call.url,
                call.bridgeName,
                bridgePermissionGroup,
                call.secureJSBToken
            ).also {
                call.jsbSDKErrorReportModel.putJsbExtension(
                    "jsb_private_secure_permission",
                    it
                )
            }
        } else {
            boolResult
        }
        LogUtils.i("PermissionConfigRepository", "StandardAuthFilter doAuthFilter result = $boolPermission")
        return boolPermission
    }
}
