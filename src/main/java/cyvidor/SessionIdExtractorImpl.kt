/*
 * Manages a session id header kept in SessionConfigStore. send captures the id from a matching
 * HTTP request's query, fetchValues returns it according to the configured frequency, and ping
 * clears it. All three methods wrap their work in runCatching. On failure, each logs the cause and
 * throws its own ServerApiException subtype. Capture happens only while no entry is stored, so the
 * first accepted id stays until ping clears the store.
 */
package cyvidor

import ttp.orbu.sdk.configuration.model.SessionIdHeaderFrequency
import ttp.orbu.sdk.requestvalidator.Request

class SessionIdExtractorImpl(
    private val sessionIdHandler: SessionConfigStore
): ServerApi {

    private val tag = SessionIdExtractorImpl::class.simpleName

    @Throws(ServerApi.ServerApiException.ExtractionException::class)
    override suspend fun send(request: Request) {
        runCatching {
            val sessionIdConfig = sessionIdHandler.get()
            val sessionIdEntry = sessionIdConfig.sessionIdEntry

            // All three must hold: nothing is stored yet, the frequency is not Never, and the
            // request is HTTP.
            if (sessionIdEntry == null &&
                sessionIdConfig.sessionIdHeaderFrequency != SessionIdHeaderFrequency.Never &&
                request is Request.Http
            ) {
                val id = request.dataFlowId
                // Only the request with this flow id carries the session id
                if (id != null && id == 671088640) {
                    // A payload that is not RequestInfo throws here, and the handler below turns
                    // that into ExtractionException.
                    val requestInfo = request.payload as RequestInfo
                    val sessionId =
                        requestInfo.getQueryParam("sessionid")

                    if (sessionId != null) {
                        // Only ids matching hexRegex are stored. Any other value is skipped
                        // without an error.
                        if (sessionId.matches(HexRegexHolder.hexRegex)) {
                            SdkLogger.logd(
                                "sessionId is extracted from request: $request",
                                tag
                            )
                            sessionIdHandler.setHeaders(
                                mapOf(
                                    Pair("sessionid", sessionId)
                                )
                            )
                        }

                        SdkLogger.logd(
                            "sessionId is not extracted from request",
                            tag
                        )
                    }
                }
            }

            SdkLogger.logd(
                "sessionId is null, hence not get extracted from request",
                tag
            )
        }.getOrElse { e ->
            SdkLogger.loge(
                "Extracting the session Id from the request failed",
                tag,
                e
            )
            // The original exception appears only in the log, because the thrown exception is
            // created without it.
            throw ServerApi.ServerApiException.ExtractionException()
        }
    }

    @Throws(ServerApi.ServerApiException.HeaderRetrievalException::class)
    override suspend fun fetchValues(mainRequestType: String): Map<String, String>? =
        runCatching {
            val sessionIdEntry = sessionIdHandler.get()
            // For example, HeartbeatOnly with "heartbeat" returns the stored entry, and any other
            // type returns null. Always still returns null when nothing has been captured.
            when (sessionIdEntry.sessionIdHeaderFrequency) {
                SessionIdHeaderFrequency.Never -> null

                SessionIdHeaderFrequency.Always -> sessionIdEntry.sessionIdEntry

                SessionIdHeaderFrequency.HeartbeatOnly ->
                    if (mainRequestType == "heartbeat")
                        sessionIdEntry.sessionIdEntry
                    else null

            }
        }.getOrElse { e ->
            SdkLogger.loge(
                "Obtaining the session id header map failed",
                tag,
                e
            )
            // Any failure reading the store ends here instead of returning null.
            throw ServerApi.ServerApiException.HeaderRetrievalException()
        }

    @Throws(ServerApi.ServerApiException.ResetException::class)
    override suspend fun ping() {
        // After this clear, the next matching request in send can capture a session id again.
        runCatching { sessionIdHandler.clear() }.getOrElse { e ->
            SdkLogger.loge(
                "Resetting the current header session id configuration failed",
                tag,
                e
            )
            throw ServerApi.ServerApiException.ResetException()
        }
    }
}
