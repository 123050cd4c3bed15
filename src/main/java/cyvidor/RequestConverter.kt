/*
 * Converts an incoming SDK request into a RequestContext holding a Request variant chosen by the
 * request's channel. Each branch checks the payload against the matching payload interface and
 * throws a ValidationException on a mismatch. Otherwise it copies the payload fields into the
 * variant, stores the caller's timestamp as startTime and attaches the full metadata map.
 * channelName supplies the requestType string that every branch stores.
 */
package cyvidor

import org.json.JSONObject

import ttp.orbu.sdk.Channel
import ttp.orbu.sdk.ITTPOrbuAppToAppRequestPayload
import ttp.orbu.sdk.ITTPOrbuGeckoRequestPayload
import ttp.orbu.sdk.ITTPOrbuLiveAudioRequestPayload
import ttp.orbu.sdk.ITTPOrbuLiveSEIRequestPayload
import ttp.orbu.sdk.ITTPOrbuLiveVideoRequestPayload
import ttp.orbu.sdk.ITTPOrbuNetworkRequestPayload
import ttp.orbu.sdk.ITTPOrbuRequest
import ttp.orbu.sdk.ITTPOrbuRequestPayload
import ttp.orbu.sdk.ITTPOrbuSDKRequestPayload
import ttp.orbu.sdk.ITTPOrbuSettingsRequestPayload
import ttp.orbu.sdk.ITTPOrbuSystemAPIRequestPayload
import ttp.orbu.sdk.ITTPOrbuWebRequestPayload
import ttp.orbu.sdk.ITTPOrbuWebRouterRequestPayload
import ttp.orbu.sdk.requestvalidator.Request

fun <T : ITTPOrbuRequestPayload> ITTPOrbuRequest<out T>.toRequestWrapper(timeStamp: Long): RequestContext {
    // A missing or non-integer x-tt-dataflow-id entry such as "abc" gives null, while "42" gives
    // 42; the same id goes into whichever variant is built.
    val intraId = metadata()["x-tt-dataflow-id"]?.toIntOrNull()
    // The when has no else branch, so every Channel constant needs its own case here.
    return when (channel()) {
        Channel.NETWORK -> {
            // The safe cast turns a wrong payload type into null instead of a ClassCastException,
            // and the elvis then throws a ValidationException.
            val request: ITTPOrbuNetworkRequestPayload =
                payload() as? ITTPOrbuNetworkRequestPayload
                    ?: throw ValidationException("Unexpected payload type, ITTPOrbuNetworkRequestPayload was expected")

            // HTTP requests need a URL, so a null url aborts the conversion, while null headers
            // fall back to an empty map and other headers pass through unchanged.
            RequestContext(
                requestType = channel().channelName(),
                request =
                Request.Http(
                    dataFlowId = intraId,
                    url =
                    request.url()
                        ?: throw ValidationException("URL cannot be null"),
                    method = request.method(),
                    body = request.data(),
                    headers = request.headers() ?: mapOf(),
                ),
                startTime = timeStamp,
                metadata = metadata(),
            )
        }

        Channel.WEB -> {
            val request = payload()

            // After this check the smart cast lets the branch call ITTPOrbuWebRequestPayload
            // methods on request.
            if (request !is ITTPOrbuWebRequestPayload) {
                throw ValidationException(
                    "Unexpected payload type, ITTPOrbuWebRequestPayload was expected",
                )
            }

            RequestContext(
                requestType = channel().channelName(),
                request =
                Request.Http(
                    dataFlowId = intraId,
                    url =
                    request.url()
                        ?: throw ValidationException("URL cannot be null"),
                    method = request.method(),
                    body = request.data(),
                    // Comma-separated header values become lists of trimmed values
                    headers =
                    request.headers()?.let {
                        // For example "gzip, br" becomes ["gzip", "br"]; a value without commas
                        // becomes a one-element list, and an empty value becomes a list holding
                        // one empty string.
                        it.entries.associate { (key, value) ->
                            key to value.split(',').map { it.trim() }
                        }
                    } ?: mapOf(),
                ),
                startTime = timeStamp,
                metadata = metadata(),
            )
        }

        Channel.WEB_ROUTER -> {
            val request = payload()

            if (request !is ITTPOrbuWebRouterRequestPayload) {
                throw ValidationException(
                    "Unexpected payload type, ITTPOrbuWebRouterRequestPayload was expected",
                )
            }

            // Unlike the HTTP channels, this branch never fails on missing fields, because a null
            // url, runtime or router string becomes an empty string.
            RequestContext(
                requestType = channel().channelName(),
                request =
                Request.WebRouter(
                    dataFlowId = intraId,
                    url =
                    request.url() ?: "",
                    webviewRuntime = request.webviewRuntime() ?: "",
                    routerString = request.routerString() ?: "",
                ),
                startTime = timeStamp,
                metadata = metadata(),
            )
        }

        Channel.APP_TO_APP -> {
            val request = payload()

            if (request !is ITTPOrbuAppToAppRequestPayload) {
                throw ValidationException(
                    "Unexpected payload type, ITTPOrbuAppToAppRequestPayload was expected",
                )
            }

            // A null target app name becomes an empty string and null shared data becomes a new
            // empty JSONObject.
            RequestContext(
                requestType = channel().channelName(),
                request =
                Request.AppToApp(
                    dataFlowId = intraId,
                    targetAppName = request.targetAppName() ?: "",
                    sharedData = request.sharedData() ?: JSONObject(),
                ),
                startTime = timeStamp,
                metadata = metadata(),
            )
        }

        Channel.SETTINGS -> {
            val request = payload()

            if (request !is ITTPOrbuSettingsRequestPayload) {
                throw ValidationException(
                    "Unexpected payload type, ITTPOrbuSettingsRequestPayload was expected",
                )
            }

            // A settings response of {"a":1} is parsed as {settingsResponse:{"a":1}}, and a null
            // response as {settingsResponse:""}, so the nested value always sits under the
            // settingsResponse key.
            RequestContext(
                requestType = channel().channelName(),
                request =
                Request.Configuration(
                    dataFlowId = intraId,
                    // The raw settings response is wrapped so that it parses as a JSON object
                    config =
                    JSONObject(buildString { append("""{settingsResponse:""").append(request.settingsResponse() ?: "\"\"").append('}') }),
                ),
                startTime = timeStamp,
                metadata = metadata(),
            )
        }

        Channel.SDK -> {
            val request = payload()

            if (request !is ITTPOrbuSDKRequestPayload) {
                throw ValidationException(
                    "Unexpected payload type, ITTPOrbuSDKRequestPayload was expected",
                )
            }

            // SDK fields are copied exactly as the payload returns them, with no null defaults
            // applied in this function.
            RequestContext(
                requestType = channel().channelName(),
                request =
                Request.SDK(
                    dataFlowId = intraId,
                    sdkDescriptor = request.sdkDescriptor(),
                    methodName = request.methodName(),
                    params = request.params(),
                ),
                startTime = timeStamp,
                metadata = metadata(),
            )
        }

        Channel.GECKO -> {
            val request = payload()

            if (request !is ITTPOrbuGeckoRequestPayload) {
                throw ValidationException(
                    "Unexpected payload type, ITTPOrbuGeckoRequestPayload was expected",
                )
            }

            // The Gecko paths and source channel are copied unchanged, without the empty-string
            // defaults used for web router and app-to-app requests.
            RequestContext(
                requestType = channel().channelName(),
                request =
                Request.Gecko(
                    dataFlowId = intraId,
                    temporaryPath = request.temporaryPath(),
                    geckoFilePath = request.geckoFilePath(),
                    sourceChannel = request.sourceChannel(),
                ),
                startTime = timeStamp,
                metadata = metadata(),
            )
        }

        Channel.SYSTEM_API -> {
            val request = payload()

            if (request !is ITTPOrbuSystemAPIRequestPayload) {
                throw ValidationException(
                    "Unexpected payload type, ITTPOrbuSystemAPIRequestPayload was expected",
                )
            }

            RequestContext(
                requestType = channel().channelName(),
                request =
                Request.SystemAPI(
                    dataFlowId = intraId,
                    className = request.className(),
                    methodName = request.methodName(),
                    params = request.params(),
                ),
                startTime = timeStamp,
                metadata = metadata(),
            )
        }

        Channel.LIVE_VIDEO -> {
            val request = payload()

            if (request !is ITTPOrbuLiveVideoRequestPayload) {
                throw ValidationException(
                    "Unexpected payload type, ITTPLiveVideoRequestPayload was expected",
                )
            }

            // The texture id and bitmap are handed over as the payload returns them.
            RequestContext(
                requestType = channel().channelName(),
                request =
                Request.LiveVideo(
                    dataFlowId = intraId,
                    textureId = request.textureId(),
                    bitmap = request.bitmap(),
                ),
                startTime = timeStamp,
                metadata = metadata(),
            )
        }

        Channel.LIVE_AUDIO -> {
            val request = payload()

            if (request !is ITTPOrbuLiveAudioRequestPayload) {
                throw ValidationException(
                    "Unexpected payload type, ITTPOrbuLiveAudioRequestPayload was expected",
                )
            }

            // The channel field takes the audio payload's own channel() value, which is separate
            // from the request channel that chose this branch.
            RequestContext(
                requestType = channel().channelName(),
                request =
                Request.LiveAudio(
                    dataFlowId = intraId,
                    buffer = request.buffer(),
                    samplesPerChannel = request.samplesPerChannel(),
                    sampleRate = request.sampleRate(),
                    channel = request.channel(),
                    timestamp = request.timestamp(),
                ),
                startTime = timeStamp,
                metadata = metadata(),
            )
        }

        Channel.LIVE_SEI -> {
            val request = payload()

            if (request !is ITTPOrbuLiveSEIRequestPayload) {
                throw ValidationException(
                    "Unexpected payload type, ITTPLiveSEIRequestPayload was expected",
                )
            }

            // The SEI key and value are passed on without defaults, as in the other live branches.
            RequestContext(
                requestType = channel().channelName(),
                request =
                Request.LiveSEI(
                    dataFlowId = intraId,
                    seiKey = request.seiKey(),
                    seiValue = request.seiValue(),
                ),
                startTime = timeStamp,
                metadata = metadata(),
            )
        }
    }
}

/**
 * Gives the requestType string stored in each RequestContext; the spellings mix case, for example
 * systemAPI and liveSei, so any comparison against requestType must use them exactly.
 */
fun Channel.channelName(): String = when (this) {
    Channel.NETWORK -> "network"
    Channel.WEB -> "web"
    Channel.WEB_ROUTER -> "webrouter"
    Channel.APP_TO_APP -> "apptoapp"
    Channel.SETTINGS -> "settings"
    Channel.SDK -> "sdk"
    Channel.GECKO -> "gecko"
    Channel.SYSTEM_API -> "systemAPI"
    Channel.LIVE_VIDEO -> "liveVideo"
    Channel.LIVE_AUDIO -> "liveAudio"
    Channel.LIVE_SEI -> "liveSei"
}
