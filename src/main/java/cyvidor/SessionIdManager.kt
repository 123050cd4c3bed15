/*
 * Captures a session id once from a qualifying HTTP request and then supplies it as a header map
 * for outgoing events. Capture and handout both depend on headerFrequency, which starts at Never.
 * setHeaderFrequency must therefore set another value before any id can be extracted.
 * clearSessionId empties the stored headers, so the next qualifying request can capture a fresh
 * id.
 */
package cyvidor

import ttp.orbu.sdk.configuration.model.SessionIdHeaderFrequency
import ttp.orbu.sdk.requestvalidator.Request

class SessionIdManager {
    private var sessionHeaders: Map<String, String>? = null
    private val tag = SessionIdManager::class.java.simpleName
    private var headerFrequency: SessionIdHeaderFrequency = SessionIdHeaderFrequency.Never

    /**
     * Acts only when no id is stored, the frequency is not Never, and the request is HTTP with
     * dataFlowId equal to sessionIdRequestCode; reading lazyPayload evaluates the URL.
     */
    fun extractSessionId(request: Request) {
        if (sessionHeaders == null && headerFrequency != SessionIdHeaderFrequency.Never
            && request is Request.Http && request.dataFlowId == sessionIdRequestCode
        ) {
            val url = request.lazyPayload.value

            url.getQueryParam(sessionIdHeaderName)?.let {
                // The whole value must be hex. For example, "a1B2" is stored, while "a1-g" and ""
                // are rejected and leave sessionHeaders null.
                if (sessionIdRegex.matches(it)) {
                    SdkLogger.logd("sessionId is extracted from request: $request", tag)
                    sessionHeaders = mapOf(sessionIdHeaderName to it)
                    return
                }
                SdkLogger.logd("sessionId is not extracted from request", tag)
                return
            }
            SdkLogger.logd("sessionId is null, hence not get extracted from request", tag)
        }
    }

    /**
     * Returns null when nothing is captured. With HeartbeatOnly, only eventType "heartbeat" gets
     * the map, so "install" gets null.
     */
    fun getHeadersForEvent(eventType: String) : Map<String, String>? {
        return sessionHeaders?.takeIf {
            when(headerFrequency) {
                SessionIdHeaderFrequency.Never -> false
                SessionIdHeaderFrequency.HeartbeatOnly -> eventType == "heartbeat"
                SessionIdHeaderFrequency.Always -> true
            }
        }
    }

    fun clearSessionId() {
        sessionHeaders = null
    }

    fun setHeaderFrequency(frequency: SessionIdHeaderFrequency) {
        headerFrequency = frequency
    }

    private companion object {
        const val sessionIdRequestCode = 671088640

        const val sessionIdHeaderName = "sessionid"

        val sessionIdRegex = "[0-9a-fA-F]+".toRegex()
    }
}
