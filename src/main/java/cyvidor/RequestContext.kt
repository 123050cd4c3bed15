/*
 * Bundles a request with its type label, start time and metadata, and maps each Request subtype to
 * a short kind label.
 */
package cyvidor

import ttp.orbu.sdk.requestvalidator.Request

data class RequestContext(
    val requestType: String,
    val request: Request,
    val startTime: Long,
    val metadata: Map<String, String>
) {
    /**
     * This when is used as an expression and has no else branch, so each Request subtype must have
     * a case here; the labels differ in case, e.g. "systemAPI" beside "network".
     */
    val requestKind: String
        get() = when (request) {
            is Request.Http -> "network"
            is Request.Configuration -> "settings"
            is Request.Gecko -> "gecko"
            is Request.PreDefinedFlow -> "predefined"
            is Request.SDK -> "sdk"
            is Request.WebRouter -> "webrouter"
            is Request.SystemAPI -> "systemAPI"
            is Request.AppToApp -> "apptoapp"
            is Request.LiveVideo -> "liveVideo"
            is Request.LiveAudio -> "liveAudio"
            is Request.LiveSEI -> "liveSei"
        }
}
