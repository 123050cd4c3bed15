/*
 * Hooks permission requests and their results and forwards them to PermissionPopUpService while
 * the switch config is enabled. preInvoke reads the current config, matches the hooked API id, and
 * casts the receiver to an Activity or to a Fragment whose activity is used. It takes the
 * permissions, request code and grant results from parameters by position. It returns
 * InvokeResult(false, null) on every path, and postInvoke does nothing.
 */
package com.bytedance.helios.apimonitor

import ai.ApiCallInfo
import ai.ApiInvoker
import ai.InvokeResult
import android.app.Activity
import android.app.Fragment
import androidx.annotation.Keep
import com.bytedance.helios.apimonitor.permission.PermissionPopSwitchSettings
import com.bytedance.helios.apimonitor.permission.PermissionPopUpService

@Keep
class PermissionPopUpActionInvoker : ApiInvoker {
    override fun preInvoke(
        id: Int,
        className: String?,
        memberName: String?,
        thisOrClass: Any?,
        parameters: Array<out Any>?,
        returnType: String?,
        extraInfo: ApiCallInfo?
    ): InvokeResult {
        // The config is read on each call rather than cached in the invoker.
        val config = PermissionPopSwitchSettings.config.value

        if (!config.enable) return InvokeResult(false, null)

        when (id) {
            // Ids 102600 and 102601 take (permissions, requestCode), while 11051 and 11052 take
            // (requestCode, permissions, grantResults); null parameters fail at the !! and a
            // receiver or argument of another type makes the casts throw.
            102600 -> {
                PermissionPopUpService.logRequestPermission(
                    thisOrClass as Activity,
                    permissions = parameters!![0] as Array<String>,
                    requestCode = parameters[1] as Int
                )
            }
            11051 -> {
                PermissionPopUpService.onRequestPermissionsResult(
                    thisOrClass as Activity,
                    requestCode = parameters!![0] as Int,
                    permissions = parameters[1] as Array<String>,
                    grantResults = parameters[2] as IntArray
                )
            }
            102601 -> {
                PermissionPopUpService.logRequestPermission(
                    (thisOrClass as Fragment).activity,
                    permissions = parameters!![0] as Array<String>,
                    requestCode = parameters[1] as Int
                )
            }
            11052 -> {
                PermissionPopUpService.onRequestPermissionsResult(
                    (thisOrClass as Fragment).activity,
                    requestCode = parameters!![0] as Int,
                    permissions = parameters[1] as Array<String>,
                    grantResults = parameters[2] as IntArray
                )
            }
        }
        return InvokeResult(false, null)
    }

    fun postInvoke(
        id: Int,
        className: String?,
        memberName: String?,
        thisOrClass: Any?,
        parameters: Array<out Any?>?,
        result: Any?,
        extraInfo: ApiCallInfo?,
        isOriginalCalled: Boolean
    ) {

    }
}
