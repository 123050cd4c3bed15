/*
 * Adds token and ticket-guard headers to requests whose host TokenFactory accepts, sends the
 * request on through the chain, then reads the response headers to decide whether to store a new
 * token state. The request half builds a RequestState that holds the added headers plus the
 * provider and consumer content returned by the CyroTorStabilityHelper service. The response half
 * reads that same RequestState back, both to pass the response headers to the service and to
 * compare the token that was sent with the local one. rc.proceed does the network call in between,
 * so every header change must come before it and every token update happens after it. TokenFactory
 * fields and PassportRules settings are shared state that this code reads and writes, and TokenSdk
 * hooks add headers before the call and get onResponse after it.
 */
package syrilor.interceptor

import android.net.Uri
import android.text.TextUtils
import android.util.Log
import android.util.Pair
import app.ticket.ntp.HeaderPair
import app.ticket.ntp.PassportRules
import app.ticket.ntp.RequestState
import app.ticket.ntp.TokenState
import com.bytedance.android.sdk.syviria.CyroTorStabilityHelper
import com.bytedance.android.sdk.syviria.ConsumerContent
import com.bytedance.android.sdk.syviria.ConsumerRequestParam
import com.bytedance.android.sdk.syviria.HandleConsumerResponseParam
import com.bytedance.android.sdk.syviria.HandleProviderResponseParam
import com.bytedance.android.sdk.syviria.ProviderContent
import com.bytedance.android.sdk.syviria.ProviderRequestParam
import com.bytedance.android.sdk.syviria.SyviRiaEventHelper
import com.bytedance.retrofit2.SsResponse
import com.bytedance.sdk.account.ticketguard.AccountTicketGuardManager
import com.bytedance.sdk.account.ticketguard.TokenGuardSettingManager
import com.bytedance.sdk.account.utils.TypeUtils
import com.ss.android.token.TTTokenMonitor
import com.ss.android.token.TokenFactory
import com.ss.android.token.TokenSdk
import http.Header
import http.Request
import network.intercept.Interceptor
import network.intercept.RealInterceptorChain
import org.json.JSONException
import org.json.JSONObject

/**
 * Intercepts requests for token processing with SyviRia.
 */
class SyriLorInterceptor : Interceptor {
    /**
     * Runs in two phases around rc.proceed and returns that response object; token handling only
     * has side effects. The chain is cast with as, so any Chain that is not a RealInterceptorChain
     * makes this throw ClassCastException before anything is sent.
     */
    override fun intercept(chain: Interceptor.Chain): SsResponse<*> {
        // Process request params and add headers
        val rc = chain as RealInterceptorChain
        // A var because it is replaced at the end of the request phase by a rebuilt copy that
        // carries customHeaders.
        var request = rc.request
        // Starts as a copy of the original headers, and added headers are appended rather than
        // replaced, so a name the caller already set can appear twice in the outgoing list.
        val customHeaders = ArrayList<Header>()
        // Add original headers
        customHeaders.addAll(request.headers)
        val reqUrl = request.url
        // Stays null when the SDK is disabled, there is no factory, or the host does not match and
        // no hooks are registered; the response phase checks for null before reading it.
        var requestState: RequestState? = null
        // When the SDK is disabled the request is rebuilt with its original headers only, and no
        // hook is asked for headers or told of the response.
        if (TokenSdk.enabled) {
            val factory = TokenFactory.instance
            if (factory != null && !TextUtils.isEmpty(reqUrl)) {
                // The non-empty check repeats the one just above, so reqHost is null only when
                // Uri.parse finds no host in the URL.
                val reqHost: String? = if (reqUrl != null && !TextUtils.isEmpty(reqUrl)) Uri.parse(reqUrl).host else null
                if (factory.matchHost(reqHost)) {
                    // Start adding headers
                    val reqPath: String? = if (TextUtils.isEmpty(reqUrl)) null else Uri.parse(reqUrl).path
                    // Case-sensitive prefix test: "/passport/x" counts, "/Passport/x" does not,
                    // while the two special paths further down are compared ignoring case.
                    val isPathPassport = !TextUtils.isEmpty(reqPath) && reqPath?.startsWith("/passport/") == true
                    // Record the request data in a RequestState, it is read again when the response arrives
                    val headerMap: MutableMap<String, String> = HashMap()
                    // Snapshot of the local token read once; it supplies the header value here and
                    // the tsSign and token for a fallback ConsumerRequestParam later.
                    val localTokenInfo = factory.localTokenState
                    val token: String? = localTokenInfo.token
                    // The header is only added for a non-empty token, and needUseTicket later
                    // tests for this key, so without a local token no consumer parameter is built
                    // from it.
                    if (!token.isNullOrEmpty()) {
                        headerMap["X-Tt-Token"] = token
                    }
                    // Fixed values sent on every matched request; passport-sdk-version is the
                    // string "-1".
                    headerMap["sdk-version"] = "2"
                    headerMap["passport-sdk-version"] = (-1).toString()
                    // headerMap becomes the RequestState's headers, so later puts through
                    // customHeadersInner land both in the outgoing request and in what the
                    // response phase reads.
                    requestState = RequestState().apply {
                        headers = headerMap
                    }

                    val url = Uri.parse(reqUrl)
                    // A labelled do-while(false) used as a block that break@loop can leave early;
                    // the token-lost report and the passport flags after it still run after a
                    // break.
                    loop@ do {
                        if (reqPath.isNullOrEmpty()) {
                            break@loop
                        }
                        // These two paths get extra monitoring reports below when ticket-guard
                        // handling does not apply to them.
                        val isAccountInfoUrl = "/passport/account/info/v2/".equals(reqPath, ignoreCase = true)
                        val isTokenBeatUrl = "/passport/token/beat/v2/".equals(reqPath, ignoreCase = true)

                        // When this switch is off, only the else branch runs, which sends reports
                        // and adds no ticket-guard headers.
                        if (TokenGuardSettingManager.isEnableSyriLor()) {
                            // Scans the original request headers for an opt-out. Boolean.valueOf
                            // is true only for "true" ignoring case, so any other value, such as
                            // "1", skips all ticket-guard work. The inner break stops at the first
                            // header with that name.
                            for (headerPair in customHeaders) {
                                if (headerPair.name == "tt-ticket-guard-enabled") {
                                    val disableSyviRiaFromFg = !java.lang.Boolean.valueOf(headerPair.value)
                                    if (disableSyviRiaFromFg) {
                                        TokenSdk.log("TokenFactory", "tt-ticket-guard-enabled was set to false, do nothing")
                                        break@loop
                                    }
                                    break
                                }
                            }

                            // Same map object as headerMap, so every put below changes the headers
                            // that will be sent.
                            val customHeadersInner = requestState.headers
                            // for interceptor
                            var hasMarkSyriLorForAccountInterceptor = false
                            val stringBuilderForSetting = StringBuilder()
                            val stringBuilderForSign = StringBuilder()
                            // A token-issuing path marks the request for provider content and tags
                            // both header lists with "x-tt-token,"; the trailing comma is trimmed
                            // later.
                            if (isPathPassport && TokenGuardSettingManager.isPathGetToken(
                                            reqHost,
                                            reqPath
                                    )
                            ) {
                                hasMarkSyriLorForAccountInterceptor = true
                                stringBuilderForSetting.append("x-tt-token,")
                                stringBuilderForSign.append("x-tt-token,")
                            } else if (isAccountInfoUrl || isTokenBeatUrl) {
                                val configString = TokenGuardSettingManager.getConfigString()
                                TTTokenMonitor.reportSyriLorIssue(
                                        reqHost,
                                        reqPath,
                                        "not match rules, rules=$configString"
                                )
                            }

                            // The stored ticket is used only when a token header is being sent and
                            // the settings mark this path as guarded.
                            val needUseTicket = customHeadersInner.containsKey("X-Tt-Token") && TokenGuardSettingManager.isPathNeedGuard(
                                    reqPath
                            )

                            var providerContent: ProviderContent? = null
                            var consumerRequestParam: ConsumerRequestParam? = null
                            if (isPathPassport) {
                                // Every processor's markGet tags are collected.
                                // consumerRequestParam is taken from the first processor whose
                                // markUse returns non-null, and once it is set no later
                                // processor's markUse is called.
                                for (processor in AccountTicketGuardManager.list) {
                                    val get = processor.markGet(url, null, customHeadersInner)
                                    if (get != null) {
                                        stringBuilderForSetting.append(get.settingsTag)
                                        if (get.isGet) {
                                            hasMarkSyriLorForAccountInterceptor = true
                                            stringBuilderForSign.append(get.signTag)
                                        }
                                    }
                                    if (consumerRequestParam == null) {
                                        consumerRequestParam = processor.markUse(
                                                url,
                                                null,
                                                customHeadersInner
                                        )
                                    }
                                }
                            }
                            // Drops the last character, the comma that ends each appended tag;
                            // "x-tt-token," becomes "x-tt-token". An empty builder adds no header
                            // at all.
                            if (stringBuilderForSetting.isNotEmpty()) {
                                stringBuilderForSetting.deleteCharAt(stringBuilderForSetting.length - 1)
                                customHeadersInner["passport-sdk-settings"] = stringBuilderForSetting.toString()
                            }
                            // Same trimming for the sign tags, which only grow when a match asks
                            // to get a ticket.
                            if (stringBuilderForSign.isNotEmpty()) {
                                stringBuilderForSign.deleteCharAt(stringBuilderForSign.length - 1)
                                customHeadersInner["passport-sdk-sign"] = stringBuilderForSign.toString()
                            }

                            // Wait for SyviRia initialization up to the configured timeout,
                            // then continue either way.
                            if (!factory.isTicketInited) {
                                // Waits only if this request needs the service (provider mark,
                                // guarded token, or consumer parameter) and waiting is enabled in
                                // settings. isTicketInited is checked again inside the lock so a
                                // thread never waits after initialization has already finished.
                                if ((hasMarkSyriLorForAccountInterceptor || needUseTicket || consumerRequestParam != null) && TokenGuardSettingManager.isEnableWaitingInit()) {
                                    TokenSdk.log("TokenFactory", String.format("%s start waiting for ticketInitLock", reqPath))
                                    synchronized(factory.ticketInitLock) {
                                        if (!factory.isTicketInited) {
                                            // wait releases the lock and returns on notify or when
                                            // getWaitingTimeout runs out, so the request always
                                            // continues, initialized or not. An interrupt is
                                            // logged and the request goes on.
                                            try {
                                                (factory.ticketInitLock as java.lang.Object).wait(TokenGuardSettingManager.getWaitingTimeout())
                                            } catch (e: InterruptedException) {
                                                TokenSdk.log("TokenFactory", "ticketInitLock wait failed, e=" + Log.getStackTraceString(e))
                                            }
                                        }
                                    }
                                    TokenSdk.log(
                                            "TokenFactory", String.format(
                                            "%s request continue, isTicketInited=%s",
                                            reqPath, factory.isTicketInited
                                    )
                                    )

                                    // Records whether the wait ended with the ticket ready, 1 or
                                    // 0, together with the path; any reporting error is swallowed
                                    // so the request is never blocked by it.
                                    val inited = if (factory.isTicketInited) 1 else 0
                                    try {
                                        val params = JSONObject()
                                        params.put("path", reqPath)
                                        params.put("inited", inited)
                                        SyviRiaEventHelper.reportFullPath("account_wait_ticket_init", "all", 0, null, params.toString(), null)
                                    } catch (e: Exception) {
                                    }
                                }
                            }

                            // Provider content is requested only for marked requests. Its headers
                            // are merged with putAll, so they replace any same-named entry already
                            // in the map.
                            if (hasMarkSyriLorForAccountInterceptor) {
                                val syviRiaService = CyroTorStabilityHelper.service
                                providerContent = if (syviRiaService == null) {
                                    null
                                } else {
                                    syviRiaService.getProviderContent(ProviderRequestParam(reqHost.orEmpty(), reqPath))
                                }
                                if (providerContent != null) {
                                    val tgHeader = TypeUtils.convertPairListToMap(providerContent.headers)
                                    tgHeader?.let { customHeadersInner.putAll(it) }
                                }

                                // "service null" is reported when the service is missing and also
                                // when it returns no provider content, but only for the two
                                // monitored paths.
                                if (providerContent == null && (isAccountInfoUrl || isTokenBeatUrl)) {
                                    TTTokenMonitor.reportSyriLorIssue(reqHost, reqPath, "service null")
                                }
                            }

                            // Fallback consumer parameter built from the local snapshot when no
                            // processor supplied one and the path is guarded.
                            if (consumerRequestParam == null && needUseTicket) {
                                consumerRequestParam = ConsumerRequestParam(localTokenInfo.tsSign, localTokenInfo.token, reqHost, reqPath)
                            }
                            var consumerRequestContent: ConsumerContent? = null
                            // Reports a code for each failure: -1 when there is no service, -2 for
                            // an empty token, -3 for empty returned headers. -2 only reports;
                            // headers are still merged if the service returned some.
                            if (consumerRequestParam != null) {
                                val syviRiaService = CyroTorStabilityHelper.service
                                consumerRequestContent = if (syviRiaService == null) {
                                    null
                                } else {
                                    syviRiaService.getConsumerRequestContent(consumerRequestParam)
                                }
                                val reqSyviRiaParamPath = consumerRequestParam.path
                                val reqSyviRiaParamTsSign = consumerRequestParam.tsSign
                                if (null == CyroTorStabilityHelper.service) {
                                    TTTokenMonitor.reportConsumerIssue(
                                            reqSyviRiaParamPath,
                                            reqSyviRiaParamTsSign,
                                            "-1", "ticket guard service is null"
                                    )
                                } else {
                                    if (TextUtils.isEmpty(consumerRequestParam.token)) {
                                        TTTokenMonitor.reportConsumerIssue(
                                                reqSyviRiaParamPath,
                                                reqSyviRiaParamTsSign,
                                                "-2", "target is empty"
                                        )
                                    }
                                    if (consumerRequestContent == null || consumerRequestContent.headers.isNullOrEmpty()) {
                                        TTTokenMonitor.reportConsumerIssue(
                                                reqSyviRiaParamPath,
                                                reqSyviRiaParamTsSign,
                                                "-3", "SyviRiaHeader is null or empty"
                                        )
                                    } else {
                                        consumerRequestContent.headers?.let {
                                            customHeadersInner?.putAll(TypeUtils.convertPairListToMap(it))
                                        }
                                    }
                                }
                            }
                            // Stored for the response phase, which passes these back to the
                            // service; either can be null when that step did not run or produced
                            // nothing.
                            requestState.providerContent = providerContent
                            requestState.consumerContent = consumerRequestContent
                        } else {
                            // Without the ticket-guard switch, an empty total path list on a
                            // monitored path is reported as a failure to fetch settings.
                            val pathEntity = TokenGuardSettingManager.pathEntity
                            if (pathEntity.total.size == 0 && TokenGuardSettingManager.isPathNeedMonitor(
                                            reqPath
                                    )
                            ) {
                                val params = JSONObject()
                                params.put("path", reqPath)
                                SyviRiaEventHelper.reportEvent("tt_ticket_guard_fail_fetch_app_settings", params)
                            }
                            if (isAccountInfoUrl || isTokenBeatUrl) {
                                TTTokenMonitor.reportSyriLorIssue(reqHost, reqPath, "experiment disable")
                            }
                        }
                    } while (false)
                    // Report a lost token once for a logged-in user
                    if (TokenFactory.enableScheduler && TokenSdk.isLogin() && token.isNullOrEmpty() && !factory.tokenLostReported && !factory.tokenLostDisabled) {
                        // The flag is set before the event is sent, so a failed event still counts
                        // as reported and no second x_tt_token_lost event is sent while the flag
                        // stays true.
                        factory.tokenLostReported = true
                        val eventName = "x_tt_token_lost"
                        try {
                            val params = JSONObject().apply {
                                put("urlpath", TTTokenMonitor.formatUrl(reqUrl))
                            }
                            TTTokenMonitor.onEvent(eventName, params)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    // Remember which kinds of requests have been seen
                    if (!factory.passportChecked || !factory.nonPassportChecked) {
                        if (isPathPassport) {
                            factory.passportChecked = true
                        } else {
                            if (!TokenSdk.isLogin()) {
                                factory.passportChecked = true
                            }
                            factory.nonPassportChecked = true
                        }
                    }
                }
            }

            // Let registered hooks add their own headers
            val hooks = TokenSdk.hooks
            // Hooks apply even to hosts that did not match, so a RequestState and its map are
            // created on demand. Hook headers are put last and replace same-named token or ticket
            // headers.
            if (hooks != null) {
                if (requestState == null) {
                    requestState = RequestState()
                }
                if (requestState.headers == null) {
                    requestState.headers = HashMap()
                }
                val hookHeaders = requestState.headers
                for (hook in hooks) {
                    if (hook != null) {
                        val map = hook.provideHeaders()
                        if (map != null) {
                            hookHeaders.putAll(map)
                        }
                    }
                }
            }
        }
        // Entries with an empty key or value are skipped; a null state or an empty map adds
        // nothing to the request.
        requestState?.headers?.takeIf { it.isNotEmpty() }?.let {
            it.forEach { entry ->
                if (null != entry &&
                        !TextUtils.isEmpty(entry.key) &&
                        !TextUtils.isEmpty(entry.value)
                ) {
                    customHeaders.add(Header(entry.key, entry.value))
                }
            }
        }
        // The builder starts from the original request and its header list is swapped for
        // customHeaders, which already contains the original headers.
        val requestBuilder = Request.Builder(request)
        requestBuilder.headers = customHeaders
        request = requestBuilder.build()

        // Actual network request
        val response = rc.proceed(request)

        // Handle response
        val remoteHead = response.raw
        // A response without headers gives null here, which skips all token handling below; hooks
        // are still notified.
        val remoteHeaders = remoteHead.headers
        val nonNullableRequestHeaders: MutableList<HeaderPair>? = if (remoteHeaders.isNullOrEmpty()) null else mutableListOf()
        if (nonNullableRequestHeaders != null) {
            for (pair in remoteHeaders) {
                if (null != pair &&
                        !TextUtils.isEmpty(pair.name) &&
                        !TextUtils.isEmpty(pair.value)
                ) {
                    // Only named headers with a value are copied, so later loops can read name and
                    // value without null checks.
                    nonNullableRequestHeaders.add(HeaderPair(pair.name, pair.value))
                }
            }
        }

        if (TokenSdk.enabled) {
            val factory = TokenFactory.instance
            // Unlike the request phase, response handling also needs enableScheduler to be on.
            if (TokenFactory.enableScheduler && factory != null && !TextUtils.isEmpty(reqUrl) && nonNullableRequestHeaders != null) {
                handle@ do {
                    // Host and path come again from the original reqUrl, so they match the values
                    // the request phase used.
                    val reqHost: String? = if (reqUrl != null && !TextUtils.isEmpty(reqUrl)) Uri.parse(reqUrl).host else null
                    if (!factory.matchHost(reqHost)) {
                        break@handle
                    }
                    val reqPath: String? = if (TextUtils.isEmpty(reqUrl)) null else Uri.parse(reqUrl).path
                    if (reqHost.isNullOrEmpty() || reqPath.isNullOrEmpty()) {
                        break@handle
                    }
                    // Every non-empty response header goes into this list, which is handed to the
                    // service for both provider and consumer handling.
                    val headerParameters = arrayListOf<Pair<String, String>>()

                    var xTokenValue = ""
                    var logId = ""
                    var ttTicketJson = ""

                    // Iterate through response headers to find SyviRia-related headers
                    for (pair in nonNullableRequestHeaders) {
                        val value = pair.value
                        if (TextUtils.isEmpty(value)) {
                            continue
                        }
                        headerParameters.add(Pair(pair.name, pair.value))
                        if ("X-Tt-Token".equals(pair.name, ignoreCase = true)) {
                            xTokenValue = value
                        } else if ("X-Tt-Logid".equals(pair.name, ignoreCase = true)) { // for monitor
                            TokenSdk.log("TokenFactory", "processResponseHeader logid = $value")
                            logId = value
                        } else if ("tt-ticket-guard-result".equals(pair.name, ignoreCase = true)) {
                            ttTicketJson = pair.value
                        } else if ("tt-ticket-guard-server-ts".equals(pair.name, ignoreCase = true)) { // Timing calibration of the ticket
                            // Only process time synchronization for the beat interface
                            if ("/passport/token/beat/v2/" == reqPath) {
                                // Only the beat path updates the time: the server value is taken
                                // as seconds, so "12" becomes 12000 ms, and is saved with the
                                // local time at receipt. A value that is not a number is reported
                                // with the raw text and changes nothing.
                                var error = true
                                try {
                                    val currentTimeMillis = System.currentTimeMillis()
                                    val timestamp = pair.value.toLong() * 1000
                                    val ntpTimeCache = factory.ntpTimeCache
                                    ntpTimeCache.ntpTimeMs = timestamp
                                    ntpTimeCache.ntpSavedMs = currentTimeMillis
                                    // Persisted with apply, which writes in the background; the
                                    // in-memory cache above is already updated whether or not
                                    // preferences exist.
                                    val editor = ntpTimeCache.preferences?.edit()
                                    if (editor != null) {
                                        editor.putLong("ntp_time_ms", ntpTimeCache.ntpTimeMs)
                                        editor.putLong("ntp_time_saved_ms", ntpTimeCache.ntpSavedMs)
                                        editor.apply()
                                    }
                                    // for monitor
                                    SyviRiaEventHelper.reportNtpTimeUpdated(timestamp, currentTimeMillis)

                                    error = false
                                } catch (ignored: NumberFormatException) {
                                }

                                if (error) {
                                    val params = JSONObject()
                                    params.put("path", reqPath)
                                    params.put("value", pair.value)
                                    SyviRiaEventHelper.reportEvent("tt_ticket_guard_fail_fetch_timestamp", params)
                                }
                            }
                        }
                    }

                    // reqPath is known to be non-empty here, so the prefix test needs no null
                    // check.
                    val isPathPassport = reqPath.startsWith("/passport/")

                    val syviRiaService = CyroTorStabilityHelper.service
                    // validate ts sign
                    var tsSign = ""
                    // Response handling with the service runs only for passport paths, with the
                    // switch on and a service present; otherwise tsSign stays empty.
                    if (isPathPassport && TokenGuardSettingManager.isEnableSyriLor() && null != syviRiaService) {
                        if (requestState != null) {
                            val request = requestState.providerContent
                            val requestSolve = requestState.consumerContent

                            if (request != null) {
                                // tsSign is taken from the ticket data whose ticket equals the
                                // X-Tt-Token in this response; if several match, the last wins,
                                // and with no token in the response none is taken.
                                val ticketDataList = syviRiaService.handleProviderResponse(HandleProviderResponseParam(request, headerParameters))
                                for (data in ticketDataList) {
                                    val target = data.ticket
                                    val tempTsSign = data.tsSign.orEmpty()
                                    if (!TextUtils.isEmpty(xTokenValue) && xTokenValue == target) {
                                        TokenSdk.log("TokenFactory", "received ts_sign: " + TokenFactory.mask(tempTsSign))
                                        tsSign = tempTsSign
                                    }
                                }
                            } else {
                                // A missing part of the saved request content is reported by name,
                                // and the other part is still handled.
                                TokenFactory.reportSyviRiaFailure("missing_provider_content", reqPath, "")
                            }
                            if (requestSolve != null) {
                                syviRiaService.handleConsumerResponse(HandleConsumerResponseParam(requestSolve, headerParameters))
                            } else {
                                TokenFactory.reportSyviRiaFailure("missing_consumer_content", reqPath, "")
                            }
                        } else {
                            TokenFactory.reportSyviRiaFailure("missing_request_content", reqPath, "")
                        }
                        // report verify error
                        if (!TextUtils.isEmpty(ttTicketJson) && ttTicketJson != "0") {
                            // A tt-ticket-guard-result other than empty or "0" is reported as a
                            // verify failure with its raw value.
                            TokenFactory.reportSyviRiaFailure("verify", reqPath, ttTicketJson)
                        }
                    }
                    // Only a new token, or the current token with a new ts_sign, is stored
                    if (TextUtils.isEmpty(xTokenValue) || TextUtils.equals(xTokenValue, factory.currentTokenState.token) && TextUtils.isEmpty(tsSign) || factory.tokenStore == null) {
                        // && binds tighter than ||, so this stops when the response has no token,
                        // when the token equals the current one and no new tsSign came with it, or
                        // when there is no tokenStore. Token "A" with current "A" and tsSign ""
                        // stops; tsSign "s" goes on.
                        break@handle
                    }
                    // Used as it is when rule checks are off; it then carries no uid.
                    var tokenState: TokenState? = TokenState(xTokenValue, tsSign, null)
                    // refresh is called before each PassportRules read, so every decision uses the
                    // latest values.
                    PassportRules.refresh()
                    if (PassportRules.enableCheck) {
                        var uid = ""
                        var logoutUid = ""
                        var effectiveUid = ""
                        var responseAppId = 0
                        // The response body's data object supplies the uid and app id; a missing
                        // object leaves the uid empty and the app id 0.
                        val parseResponseBodyToJSON = TypeUtils.parseResponseBodyToJSON(remoteHead)
                        val optJSONObject = parseResponseBodyToJSON?.optJSONObject("data")
                        if (optJSONObject != null) {
                            uid = optJSONObject.optString("user_id_str", "")
                            logoutUid = optJSONObject.optString("logout_user_id", "")
                            // fall back to the logout uid when no user id is returned
                            effectiveUid = if (uid.isEmpty()) logoutUid else uid
                            // A missing app_id reads as 0, which fails the app id check below for
                            // any nonzero clientAid.
                            responseAppId = optJSONObject.optInt("app_id", 0)
                        }
                        val localTokenInfo = factory.localTokenState
                        // update token state
                        tokenState = TokenState(xTokenValue, tsSign, effectiveUid)

                        // Check the response before storing the new X-Tt-Token
                        val aid: Int = factory.config.clientAid
                        PassportRules.refresh()
                        var userStateMatch = true
                        // With the app id check on, a clientAid of 0 throws
                        // IllegalArgumentException out of intercept, so the caller gets no
                        // response.
                        if (PassportRules.checkAppId) {
                            if (aid == 0) {
                                throw IllegalArgumentException("clientAid not given, pass it in TTTokenConfig!")
                            }
                            userStateMatch = aid == responseAppId
                        }

                        // On a mismatch, dropInvalidToken decides whether the new token is
                        // discarded or still stored after the report.
                        if (!userStateMatch) {
                            TTTokenMonitor.reportInvalidResponse(reqPath, reqHost, logId, "Invalid app_id")
                            PassportRules.refresh()
                            if (PassportRules.dropInvalidToken) {
                                tokenState = null
                            }
                        } else {
                            // Check that the domain and path are allowed
                            PassportRules.refresh()
                            // Passes when checks are now off, or when the host ends with no
                            // blocked host and the path starts with no blocked path, and either
                            // the host ends with an allowed host or the path starts with an
                            // allowed path. An empty path allow list falls back to
                            // defaultPathAllowList. Host "a.b.c" matches entry "b.c".
                            if (!PassportRules.enableCheck || (!TextUtils.isEmpty(reqHost) && !TextUtils.isEmpty(reqPath) &&
                                            (!PassportRules.hostBlockList.total.any { reqHost.endsWith(it) } && !PassportRules.pathBlockList.total.any { reqPath.startsWith(it) }) &&
                                            ((PassportRules.hostAllowList.total.any { reqHost.endsWith(it) }
                                                    || (if (PassportRules.pathAllowList.total.isEmpty()) PassportRules.defaultPathAllowList else PassportRules.pathAllowList.total).any { reqPath.startsWith(it) })
                                                    ))
                            ) {
                                // Compare the local X-Tt-Token with the one sent in the request
                                val originX = localTokenInfo.token
                                PassportRules.refresh()
                                if (PassportRules.checkToken) {
                                    // newX is the token this request actually sent, taken from the
                                    // saved RequestState, including any hook override; "" when
                                    // none was sent.
                                    val newX = if (requestState!!.headers.containsKey("X-Tt-Token")) requestState.headers["X-Tt-Token"] else ""
                                    // Only beat and account info must send the local token; logout
                                    // only reports a mismatch and passes, and every other path
                                    // passes.
                                    userStateMatch = when (reqPath) {
                                        "/passport/token/beat/v2/", "/passport/account/info/v2/" -> {
                                            originX == newX
                                        }
                                        "/passport/user/logout/" -> {
                                            if (originX != newX) {
                                                try {
                                                    JSONObject().apply {
                                                        put("error_msg", "Xtoken does not match")
                                                        put("error_code", -1)
                                                        put("logid", logId)
                                                    }.also { TTTokenMonitor.monitorEvent("passport_invalid_logout", it) }
                                                } catch (e: Exception) {
                                                }
                                            }
                                            true
                                        }
                                        else -> {
                                            true
                                        }
                                    }
                                }

                                if (!userStateMatch) {
                                    TTTokenMonitor.reportInvalidResponse(reqPath, reqHost, logId, "Invalid xtoken")
                                    PassportRules.refresh()
                                    if (PassportRules.dropInvalidToken) {
                                        tokenState = null
                                    }
                                } else {
                                    // The uid check runs only when a local uid exists, and
                                    // compares it with the response uid or, failing that, the
                                    // logout uid.
                                    val localUid = localTokenInfo.uid
                                    PassportRules.refresh()
                                    // Compare whether local uid and remote uid are consistent
                                    if (PassportRules.checkUid && localUid != null) {
                                        userStateMatch = when (reqPath) {
                                            "/passport/token/beat/v2/", "/passport/account/info/v2/" -> {
                                                localUid == effectiveUid
                                            }
                                            "/passport/user/logout/" -> {
                                                // For logout, each mix of empty and non-empty uids
                                                // gets its own message and is reported, but the
                                                // check still passes.
                                                var err: String? = null
                                                if (effectiveUid.isEmpty() && localUid.isEmpty()) {
                                                    err = "Invalid logout uid with invalid local uid"
                                                } else if (effectiveUid.isEmpty()) {
                                                    err = "Invalid logout uid with valid local uid"
                                                } else if (localUid.isEmpty()) {
                                                    err = "Valid logout uid with invalid local uid"
                                                } else if (localUid != effectiveUid) {
                                                    err = "Logout uid and local uid not match"
                                                }
                                                if (err != null) {
                                                    try {
                                                        JSONObject().apply {
                                                            put("error_msg", err)
                                                            put("error_code", -1)
                                                            put("logid", logId)
                                                        }.also { TTTokenMonitor.monitorEvent("passport_invalid_logout", it) }
                                                    } catch (e: Exception) {
                                                    }
                                                }
                                                true
                                            }
                                            else -> {
                                                true
                                            }
                                        }
                                    }

                                    // Reports how the token changed: user_change is 1 when either
                                    // uid is null or the two differ, and the other flags tell only
                                    // whether a value is present, never the value itself.
                                    if (userStateMatch) {
                                        // Statistical changes in Xtoken
                                        val oldUid = localTokenInfo.uid
                                        val newUid = tokenState.uid
                                        val isUidChanged = oldUid == null || newUid == null || oldUid != newUid
                                        val hOldUid = localTokenInfo.uid.let { !it.isNullOrEmpty() }
                                        val hNewUid = tokenState.uid.let { !it.isNullOrEmpty() }
                                        val hOldXToken = localTokenInfo.token.let { !it.isNullOrEmpty() }
                                        val hNewXToken = tokenState.token.let { !it.isNullOrEmpty() }
                                        try {
                                            JSONObject().apply {
                                                put("from_path", reqPath)
                                                put("from_host", reqHost)
                                                put("from_logid", logId)
                                                put("user_change", if (isUidChanged) 1 else 0)
                                                put("old_uid", if (hOldUid) 1 else 0)
                                                put("new_uid", if (hNewUid) 1 else 0)
                                                put("old_xtoken", if (hOldXToken) 1 else 0)
                                                put("new_xtoken", if (hNewXToken) 1 else 0)
                                                put("response_aid", responseAppId)
                                                put("response_uid", uid)
                                                put("response_logout_uid", logoutUid)
                                            }.also { TTTokenMonitor.monitorEvent("passport_xtoken_update", it) }
                                        } catch (e: JSONException) {
                                            e.printStackTrace()
                                        }
                                    } else {
                                        TTTokenMonitor.reportInvalidResponse(reqPath, reqHost, logId, "Invalid uid")
                                        PassportRules.refresh()
                                        if (PassportRules.dropInvalidToken) {
                                            tokenState = null
                                        }
                                    }
                                }
                            } else {
                                // Host or path outside the allowed rules: reported, and the token
                                // is dropped only if dropInvalidToken is set.
                                TTTokenMonitor.reportInvalidResponse(reqPath, reqHost, logId, "Invalid domain or path")
                                PassportRules.refresh()
                                if (PassportRules.dropInvalidToken) {
                                    tokenState = null
                                }
                            }
                        }
                    }
                    // update
                    if (tokenState != null) {
                        // Any state still non-null is stored: a token that passed every check, one
                        // stored with checks off, or an invalid one kept because dropInvalidToken
                        // is off.
                        factory.updateTokenState(tokenState)
                        // for track
                        try {
                            JSONObject().apply {
                                put("host", reqHost)
                                put("path", reqPath)
                                put("log_id", logId)
                                if (requestState != null) {
                                    val providerContent = requestState.providerContent
                                    if (providerContent != null) {
                                        val headers = providerContent.headers
                                        if (headers != null && !headers.isEmpty()) {
                                            // Each flag is 1 when the matching provider header had
                                            // a value; a repeated name leaves the last value's
                                            // result. These flags are added only when provider
                                            // headers exist.
                                            var csr = 0
                                            var clientCert = 0
                                            var reePublicKey = 0
                                            for (pair in headers) {
                                                if (pair == null) {
                                                    continue
                                                }
                                                if (TextUtils.equals("tt-ticket-guard-client-csr", pair.first)) {
                                                    csr = if (!TextUtils.isEmpty(pair.second)) 1 else 0
                                                    continue
                                                }
                                                if (TextUtils.equals("tt-ticket-guard-client-cert", pair.first)) {
                                                    clientCert = if (!TextUtils.isEmpty(pair.second)) 1 else 0
                                                    continue
                                                }
                                                if (TextUtils.equals("tt-ticket-guard-public-key", pair.first)) {
                                                    reePublicKey = if (!TextUtils.isEmpty(pair.second)) 1 else 0
                                                }
                                            }
                                            put("csr", csr)
                                            put("client_cert", clientCert)
                                            put("ree_public_key", reePublicKey)
                                        }
                                    }
                                }
                                // Presence flags only; the token appears only in the form
                                // loggableToken returns.
                                put("token", if (!TextUtils.isEmpty(tokenState.token)) 1 else 0)
                                put("tssign", if (!TextUtils.isEmpty(tokenState.tsSign)) 1 else 0)
                                put("loggable_token", tokenState.loggableToken())
                            }.also { TTTokenMonitor.monitorEvent("passport_login_token_update", it) }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                } while (false)
            }

            // Notify registered hooks that the response has arrived
            TokenSdk.hooks?.forEach {
                // Runs after every response while the SDK is enabled, including ones that skipped
                // token handling, but not if an exception left the code above.
                it?.onResponse()
            }
        }

        // The response is returned as proceed produced it; its headers and body are only read
        // here.
        return response
    }
}
