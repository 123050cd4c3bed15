/*
 * Sends each conversion event at most once, using flags stored in SnapApiReportPrefs.
 * shouldLogEvent allows an event only when hasReported finds no flag for it and the interface's
 * shouldReportEvent rule also passes. doReport then converts the event, sends it as a one-item
 * request and turns every failure into an INVALID response, so it never throws on a send error.
 * doReport does not set the flag itself; rememberReport must be called to mark the event so that
 * later shouldLogEvent calls return false.
 */
package com.ss.commonbusiness.conversion.snapaip

import com.welsato.common.track.LogParams
import com.belrorix.business.sdk.v3.ApiException
import com.belrorix.business.sdk.v3.api.a_2
import com.belrorix.business.sdk.v3.api.b_2
import com.belrorix.business.sdk.v3.model.CapiEvent
import com.belrorix.business.sdk.v3.model.EventResponse
import com.belrorix.business.sdk.v3.model.SendEventRequest
import com.belrorix.business.sdk.v3.util.ServerEnv
import com.ss.android.common.utility.GsonUtils
import com.ss.android.common.utility.extension.orEmptyString
import com.ss.android.common.utility.extension.safeCall
import com.ss.commonbusiness.context.track.logEventWithParams
import com.ss.commonbusiness.conversion.main.IConversionLogger
import com.ss.commonbusiness.conversion.util.SnapApiLogHelper2
import com.ss.commonbusiness.conversion.util.toSnapApiEvent
import conversion.ConversionEvent
import conversion.toEventName
import json.JsonConverter
import logging.Logger
import java.util.Arrays
import java.util.Collections
import java.util.logging.Level

class SnapApiLogHelper : IConversionLogger {

    private val logTag = "SnapApiLogHelper"

    /**
     * Built once per helper during construction. getRealToken can be called here because it is a
     * method, but it must not read properties declared below this one, since they are still unset
     * at this point.
     */
    private val snapApiClient = b_2(b_2.a_2().apply {
        this.a = getRealToken()
        this.c = ServerEnv.PROD
        this.d = true
        this.e = true
    })

    private val reportCache = SnapApiLogHelper2()

    private fun getRealToken(): String = orEmptyString(safeCall({ "YOUR_SNAP_API_TOKEN" }, null))

    /**
     * Returns the same reportCache instance on every call, so all callers share its state.
     */
    override fun getStatConfig(): SnapApiLogHelper2 {
        return reportCache
    }

    /**
     * Both checks run every time, so the debug line always shows both values. For example, a
     * stored flag of true gives false whatever shouldReportEvent returns.
     */
    override fun shouldLogEvent(event: ConversionEvent): Boolean {
        val hasReported = hasReported(event)
        val eventResult = super.shouldReportEvent(event)
        Logger.d(logTag, "#shouldReport# ${event.toEventName()} : $hasReported $eventResult")
        return hasReported.not() && eventResult
    }

    override suspend fun doReport(event: ConversionEvent): Boolean {
        // Events with no CAPI form return false before any request is made.
        val capiEvent: CapiEvent = event.toCapiEvent() ?: return false

        // Send the event through the Conversions API client; failures yield an INVALID response
        val list = Collections.singletonList(capiEvent)
        list.forEach(a_2(snapApiClient))
        // Each branch of the try below assigns resp, so it is always set before the logging that
        // follows.
        var resp: EventResponse
        try {
            val request = SendEventRequest()
            request.a = list
            resp = snapApiClient.b.a(snapApiClient.c, request)
            snapApiClient.a(
                if (resp.a == EventResponse.StatusEnum.VALID) Level.INFO else Level.WARNING,
                resp.toString()
            )
        } catch (e: ApiException) {
            // The error body is parsed as an EventResponse. If parsing returns null or throws, an
            // INVALID response holding the raw body takes its place, so the SEVERE log and the
            // result check always have an object to work with.
            try {
                val responseBody = e.responseBody
                resp = JsonConverter.Default.fromJson(responseBody, EventResponse::class.java)
                    ?: EventResponse().also {
                        it.a = EventResponse.StatusEnum.INVALID
                        it.c = e.responseBody
                    }
            } catch (e1: Exception) {
                resp = EventResponse().also {
                    it.a = EventResponse.StatusEnum.INVALID
                    it.c = e.responseBody
                }
            }
            snapApiClient.a(Level.SEVERE, resp.toString())
        } catch (e: Exception) {
            // Any other failure also becomes INVALID and keeps only the exception message. The
            // stack trace goes to the client log.
            resp = EventResponse().also {
                it.a = EventResponse.StatusEnum.INVALID
                it.c = e.message
            }
            snapApiClient.a(Level.SEVERE, Arrays.toString(e.stackTrace))
        }

        Logger.i(
            logTag,
            "#logEvent# \n$event\n request \n${GsonUtils.gsonString(capiEvent)}\n response \n${GsonUtils.gsonString(resp)}\n"
        )

        // Every fallback response built above is INVALID, so any send failure makes doReport
        // return false.
        val result = resp.a == EventResponse.StatusEnum.VALID
        Logger.d(logTag, "#doReport# ${event.toEventName()} result $result")
        val eventName = orEmptyString(capiEvent.a)
        // The stability event is logged on success and failure alike, because no branch returns
        // between sending and this point.
        val params = LogParams()
        params.put("type", "snap_api_event")
        params.put("scene", eventName)
        logEventWithParams("dev_feature_stability", params, false)
        return result
    }

    /**
     * Events with no SnapApiEvent mapping are ignored. So are APP_OPEN, APP_PURCHASE and
     * APP_ADD_TO_CART, which have no flag, so those can be reported again and again. This mapping
     * must match the one in hasReported, or a flag could be set but never read.
     */
    override fun rememberReport(event: ConversionEvent) {
        Logger.d(logTag, "#rememberReport# ${event.toEventName()}")
        event.toSnapApiEvent()?.run {
            when (this) {
                SnapApiEvent.MATCHING -> SnapApiReportPrefs.has_log_matching = true
                SnapApiEvent.SNAP9 -> SnapApiReportPrefs.has_log_snap_9 = true
                SnapApiEvent.ACT3OF7 -> SnapApiReportPrefs.has_log_act_3_of_7 = true
                SnapApiEvent.SUBSCRIPTION -> SnapApiReportPrefs.has_log_subscription = true
                SnapApiEvent.TRIAL -> SnapApiReportPrefs.has_log_trial = true
                SnapApiEvent.LOGIN -> SnapApiReportPrefs.has_log_login = true
                SnapApiEvent.RETENTION_D1 -> SnapApiReportPrefs.has_log_retentiond_1 = true
                SnapApiEvent.RETENTION_D7 -> SnapApiReportPrefs.has_log_retentiond_7 = true
                SnapApiEvent.APP_INSTALL -> SnapApiReportPrefs.has_log_app_install = true
                SnapApiEvent.COLLEGE -> SnapApiReportPrefs.has_log_college = true
                SnapApiEvent.APP_SIGN_UP -> SnapApiReportPrefs.has_log_app_sign_up = true
                else -> {}
            }
        }
    }

    /**
     * An event with no SnapApiEvent mapping counts as already reported (true), which makes
     * shouldLogEvent block it. A mapped event with no flag gives false, so it is never blocked
     * here.
     */
    fun hasReported(event: ConversionEvent): Boolean {
        val hasReport = event.toSnapApiEvent()?.run {
            when (this) {
                SnapApiEvent.MATCHING -> SnapApiReportPrefs.has_log_matching
                SnapApiEvent.SNAP9 -> SnapApiReportPrefs.has_log_snap_9
                SnapApiEvent.ACT3OF7 -> SnapApiReportPrefs.has_log_act_3_of_7
                SnapApiEvent.SUBSCRIPTION -> SnapApiReportPrefs.has_log_subscription
                SnapApiEvent.TRIAL -> SnapApiReportPrefs.has_log_trial
                SnapApiEvent.LOGIN -> SnapApiReportPrefs.has_log_login
                SnapApiEvent.RETENTION_D1 -> SnapApiReportPrefs.has_log_retentiond_1
                SnapApiEvent.RETENTION_D7 -> SnapApiReportPrefs.has_log_retentiond_7
                SnapApiEvent.APP_INSTALL -> SnapApiReportPrefs.has_log_app_install
                SnapApiEvent.COLLEGE -> SnapApiReportPrefs.has_log_college
                SnapApiEvent.APP_SIGN_UP -> SnapApiReportPrefs.has_log_app_sign_up
                else -> false
            }
        } ?: true
        Logger.d(logTag, "#hasReport# ${event.toEventName()} : $hasReport")
        return hasReport
    }

}
