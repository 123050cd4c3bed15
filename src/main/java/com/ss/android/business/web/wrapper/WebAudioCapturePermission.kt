/*
 * Answers a WebView permission request that asks only for audio capture. handlePermissionRequest
 * checks the requested resources, then the app's RECORD_AUDIO grant, then the host activity and a
 * PermissionRequester, and hands off to grantPermission or denyPermission with a short reason
 * string that is used only in logs. When the app lacks the permission, the user is asked through
 * the requester and the answer decides between grant and deny. grantPermission and denyPermission
 * wrap the WebView call in runCatching, so an exception from grant or deny is logged rather than
 * thrown.
 */
package com.ss.android.business.web.wrapper

import androidx.core.content.ContextCompat
import android.content.Context
import android.content.pm.PackageManager
import android.webkit.PermissionRequest
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.context.PermissionHandlerHost
import com.ss.android.common.utility.context.PermissionRequester
import com.ss.android.common.utility.extension.findActivity
import logging.Logger

internal object WebAudioCapturePermission {
    private const val RECORD_AUDIO_PERMISSION = "android.permission.RECORD_AUDIO"
    private const val WEB_AUDIO_CAPTURE_RESOURCE =
        PermissionRequest.RESOURCE_AUDIO_CAPTURE
    private const val LOG_TAG = "WebAudioCapturePermission"

    fun handlePermissionRequest(
        request: PermissionRequest,
        permissionRequester: PermissionRequester?,
        requestContext: Context?,
        source: String,
    ) {
        val origin = request.origin?.toString()
        // A null resource array, an empty one, several resources, or a single different resource
        // all lead to a denial; for example, a request for audio and video capture has size 2 and
        // is refused.
        if (request.resources?.size != 1 ||
            request.resources.single() != WEB_AUDIO_CAPTURE_RESOURCE
        ) {
            denyPermission(request, "unsupported_resource", origin, source)
            return
        }

        // Checked against the application context, so it reflects the app-wide grant whichever
        // activity hosts the page.
        val hasAudioPermission = ContextCompat.checkSelfPermission(
            BaseApplication.getApp(),
            RECORD_AUDIO_PERMISSION
        ) == PackageManager.PERMISSION_GRANTED
        Logger.instance.i(
            LOG_TAG,
            "receive audio capture permission, source=$source, origin=$origin, " +
                "resources=${request.resources?.joinToString()}, " +
                "hasRecordAudioPermission=$hasAudioPermission"
        )
        if (hasAudioPermission) {
            grantPermission(request, origin, source)
            return
        }

        val hostActivity = requestContext?.findActivity()
        // A null context, or one with no activity behind it, passes this check; only an activity
        // that was found and is finishing or destroyed is refused here.
        if (hostActivity?.isFinishing == true || hostActivity?.isDestroyed == true) {
            denyPermission(request, "no_alive_activity", origin, source)
            return
        }

        // A requester passed in by the caller takes priority; otherwise the host activity is used
        // if it implements PermissionHandlerHost, and with no activity this is null.
        val requester = permissionRequester
            ?: (hostActivity as? PermissionHandlerHost)?.permissionRequester
        if (requester == null) {
            denyPermission(request, "no_permission_handler", origin, source)
            return
        }

        requester.requestPermissions(
            listOf(RECORD_AUDIO_PERMISSION),
            { results ->
                results.forEach { (permission, result) ->
                    if (permission != RECORD_AUDIO_PERMISSION) return@forEach
                    if (result) {
                        grantPermission(request, origin, source)
                    } else {
                        denyPermission(request, "audio_permission_denied", origin, source)
                    }
                }
            }
        )
    }

    fun grantPermission(
        request: PermissionRequest,
        origin: String?,
        source: String,
    ) {
        val result = runCatching {
            // Grants only the audio capture resource, the one resource accepted by the check at
            // the start of handlePermissionRequest.
            request.grant(arrayOf(WEB_AUDIO_CAPTURE_RESOURCE))
        }
        result.onSuccess {
            Logger.instance.i(
                LOG_TAG,
                "grant audio capture permission, source=$source, origin=$origin"
            )
        }
        result.onFailure {
            Logger.instance.e(
                LOG_TAG,
                "grant audio capture permission failed, source=$source, origin=$origin",
                it
            )
        }
    }

    fun denyPermission(
        request: PermissionRequest,
        reason: String,
        origin: String?,
        source: String,
    ) {
        // Deny is attempted even after a failed grant path, and a failure here is logged together
        // with the reason that led to the denial.
        val result = runCatching { request.deny() }
        result.onSuccess {
            Logger.instance.i(
                LOG_TAG,
                "deny audio capture permission, source=$source, reason=$reason, origin=$origin"
            )
        }
        result.onFailure {
            Logger.instance.e(
                LOG_TAG,
                "deny audio capture permission failed, source=$source, reason=$reason, origin=$origin",
                it
            )
        }
    }
}
