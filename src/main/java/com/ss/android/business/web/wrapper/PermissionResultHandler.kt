/*
 * Turns the result of a system permission request into a decision on a web page's permission
 * request, made on the main thread. Only RECORD_AUDIO is read: the request is granted when it maps
 * to true and denied with reason system_permission_denied when it is false or missing.
 */
package com.ss.android.business.web.wrapper

import android.Manifest
import android.webkit.PermissionRequest
import com.ss.android.common.utility.utils.MainThreadUtils

internal class PermissionResultHandler(
    private val request: PermissionRequest,
    private val origin: String,
    private val source: String
) : (Map<String, Boolean>) -> Unit {
    override fun invoke(resultMap: Map<String, Boolean>) {
        MainThreadUtils.post {
            val audioAllowed = resultMap[Manifest.permission.RECORD_AUDIO] == true
            if (audioAllowed) {
                WebAudioCapturePermission.grantPermission(
                    request = request,
                    origin = origin,
                    source = source
                )
            } else {
                WebAudioCapturePermission.denyPermission(
                    request = request,
                    reason = "system_permission_denied",
                    origin = origin,
                    source = source
                )
            }
        }
    }
}
