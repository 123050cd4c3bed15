/*
 * Sets up and drives a consent client and mirrors its result into Firebase Analytics consent. init
 * builds a Retrofit API with a request-rewriting interceptor and plugs it, together with
 * preference-backed storage, into the shared serviceImpl. It then registers a consent listener in
 * the background and suspends until the first consent record fetch reports back.
 * awaitConsentRecord reads serviceImpl.sApi, so it depends on init having assigned it.
 * updateConsentStatus applies one granted-or-denied value to four Firebase consent types and keeps
 * a short timestamped history.
 */
package com.ss.android.consent

import android.net.Uri
import app.consent.ConsentCallback
import app.consent.ConsentStorageService
import app.consent2.ConsentCallAdapterFactory
import app.consent3.ConsentReporter
import com.bytedance.retrofit2.SsResponse
import com.bytedance.tpsw.bpea.gms_measurement_api.FirebaseAnalyticsDelegate
import com.bytedance.ttnet.utils.RetrofitUtils
import com.google.firebase.analytics.FirebaseAnalytics
import com.welsato.common.track.LogParams
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.getQueryParameterOrNull
import com.ss.android.common.utility.extension.resumeIfActive
import com.ss.android.common.utility.extension.runSafely
import com.ss.android.common.utility.extension.withCarrierRegion
import com.ss.android.ugc.aweme.pns.consentapi.IPNSConsentService.ConsentStatusEnum
import com.ss.android.ugc.aweme.pns.consentapi.network.IConsentApi
import com.ss.android.ugc.aweme.pns.consentcore.FetchConsentContinuation
import com.ss.android.ugc.aweme.pns.consentcore.ListenerRegistrationTask
import com.ss.android.ugc.aweme.pns.consentcore.PNSConsentServiceImpl
import com.ss.commonbusiness.context.track.logEventWithParams
import converter.JsonConverterFactory
import kotlinx.coroutines.suspendCancellableCoroutine
import logging.Logger
import http.Header
import http.Request
import network.intercept.Interceptor
import bolts.Task
import java.net.CookieManager
import java.net.URI
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean

object PNSConsentManager {

    /**
     * Embeds the object's toString in the tag, so log lines carry this instance's identity.
     */
    val TAG = "PNSConsentManager+${this}+"

    val hasInit = AtomicBoolean(false)

    /**
     * Pairs of status and epoch milliseconds, oldest first, capped at five by updateConsentStatus;
     * null statuses are never recorded.
     */
    val statusHistory = mutableListOf<Pair<ConsentStatusEnum, Long>>()

    /**
     * 提供给外部的能力接口
     */
    val serviceImpl = PNSConsentServiceImpl()
    /**
     * Backs consent storage with PnsConsentPrefs; in both calls the key is passed as the second
     * argument.
     */
    private val consentStorage = object : ConsentStorageService {
        override fun load(key: String): String {
            return PnsConsentPrefs.getString("", key)
        }

        override fun save(key: String, value: String) {
            PnsConsentPrefs.putString(value, key)
        }

    }

    /**
     * Suspends until the fetch's callback reports success or failure. Both outcomes resume with
     * Unit through resumeIfActive, so callers learn only that the attempt ended, not whether it
     * worked.
     */
    suspend fun awaitConsentRecord(enterFrom: String) = suspendCancellableCoroutine<Unit> { cont ->
        Logger.i(TAG, "[fetchConsentRecord] when $enterFrom")
        val callback = object : ConsentCallback {
            override fun onSuccess(code: Int, statusMsg: String) {
                Logger.i(TAG, "[fetchConsentRecord] onSuccess when $enterFrom")
                resumeIfActive(Unit, cont)
            }

            override fun onFailure(code: Int, errorMsg: String) {
                Logger.e(TAG, "[fetchConsentRecord] onFailure when $enterFrom $code $errorMsg")
                resumeIfActive(Unit, cont)
            }
        }

        val fetchTask = serviceImpl.sApi.fetchConsentRecord("2.7.4.4", "pns_consent_sdk")

        // The callback reaches the fetch task through FetchConsentContinuation, which is attached
        // to the bolts Task on a newly created cached thread pool.
        fetchTask.continueWith(
            FetchConsentContinuation(callback, enterFrom, serviceImpl),
            Executors.newCachedThreadPool()
        )
    }

    fun updateConsentStatus(cse: ConsentStatusEnum?, enterFrom: String) {
        Logger.i(TAG, "[updateConsentStatusToFirebase] status: $cse when $enterFrom")

        // Only APPROVE grants; null and every other status map to DENIED, and that single value is
        // applied to all four consent types below.
        val status = if (cse == ConsentStatusEnum.APPROVE) {
            FirebaseAnalytics.ConsentStatus.GRANTED
        } else {
            FirebaseAnalytics.ConsentStatus.DENIED
        }

        HashMap<FirebaseAnalytics.ConsentType, FirebaseAnalytics.ConsentStatus>().apply {
            put(FirebaseAnalytics.ConsentType.ANALYTICS_STORAGE, status)
            put(FirebaseAnalytics.ConsentType.AD_STORAGE, status)
            put(FirebaseAnalytics.ConsentType.AD_USER_DATA, status)
            put(FirebaseAnalytics.ConsentType.AD_PERSONALIZATION, status)

        }.also {
            val appContext = BaseApplication.instance

            // A different DataflowID is passed for the granted case and for the denied case.
            FirebaseAnalyticsDelegate(appContext).setConsent(it,
                    if (status == FirebaseAnalytics.ConsentStatus.GRANTED)
                        com.bytedance.bpea.basics.DataflowID(989855754) else com.bytedance.bpea.basics.DataflowID(989855755)

            )
        }

        // History is appended after Firebase is updated. Once it exceeds five entries the oldest
        // is dropped, so the sixth recorded status removes the first.
        if (cse != null) {
            statusHistory.add(cse to System.currentTimeMillis())
            if (statusHistory.size > 5) {
                statusHistory.removeAt(0)
            }
        }
    }

    suspend fun init() {

        // Returns at once after a completed init; hasInit is set only at the very end, after the
        // first fetch reports back.
        if (hasInit.get()) {
            Logger.i(TAG, "init return for hasInit is ${hasInit.get()}")
            return
        }

        Logger.i(TAG, "init")

        Logger.i(TAG, "[initConsentSDK]")

        //retrofit封装
        val interceptors = listOf<Interceptor>(object : Interceptor {
            override fun intercept(chain: Interceptor.Chain): SsResponse<*> {
                // Rewrites each request. If the URL has a priority_region query parameter, the URL
                // is rebuilt by withCarrierRegion with that region, or kept as-is when that
                // returns null. A Cookie header is then built from CookieManager's cookies for the
                // resulting URL.
                var newRequest = chain.request()
                try {
                    //覆盖apk内置的region
                    val originUrl = newRequest.url
                    var originUri = Uri.parse(originUrl)
                    val sdkConsentRegion = originUri.getQueryParameterOrNull("priority_region")
                    if (sdkConsentRegion != null) {
                        originUri = originUri.withCarrierRegion(sdkConsentRegion) ?: originUri
                    }

                    //获取原始cookie
                    val cookieString = runSafely({
                        val cookieManager = CookieManager.getDefault()
                        // Only the first value stored under "Cookie" is used, and the lookup is
                        // wrapped in runSafely with a null fallback.
                        cookieManager.get(URI(originUri.toString()), null)["Cookie"]?.getOrNull(0)
                    }, null) as String?

                    //去除cookieManager中置入的region信息
                    val finalCookie = cookieString?.split("; ")
                            ?.filter { !(it.startsWith("store-country-code=") || it.startsWith("store-country-code-src=")) }
                            ?.joinToString("; ")

                    Logger.d(
                            TAG,
                            "[initConsentSDK][createRetrofit][intercept] priority_region: $sdkConsentRegion"
                    )

                    //替换cookie与url（finalCookie有可能是null）
                    newRequest = Request.Builder(newRequest)
                            .url(originUri.toString())
                            .headers(
                                    newRequest.headers.toMutableList()
                                            .apply {
                                                // Example: "a=1; store-country-code=x; b=2" becomes
                                                // "a=1; b=2", and the result is appended to the
                                                // existing headers. When no cookie string was found,
                                                // no Cookie header is added.
                                                if (finalCookie != null) {
                                                    add(Header("Cookie", finalCookie))
                                                }
                                            }
                            )
                            .build()
                } catch (t: Exception) {
                    // On any exception, newRequest keeps whatever value it had when the exception
                    // was thrown, a dev_feature_stability event records the message, and the
                    // request still proceeds below.
                    Logger.e(TAG, "[initConsentSDK][createRetrofit][intercept] err ${t.message}")
                    val message = t.message ?: "null"
                    logEventWithParams(
                            "dev_feature_stability",
                            LogParams().apply {
                                put("type", "app_pns_consent_process_request_err")
                                put("error_message", message)
                            },
                            false
                    )
                }
                return chain.proceed(newRequest)
            }
        })

        val baseUrl = "https://api-sg.service.example"
        val gson = com.google.gson.Gson()
        val gsonConverterFactory = JsonConverterFactory(gson)
        val callAdapterFactory = ConsentCallAdapterFactory()

        val retrofit = RetrofitUtils.createRetrofit(
                baseUrl,
                interceptors,
                gsonConverterFactory,
                callAdapterFactory,
                null
        )

        val api = RetrofitUtils.createService(retrofit, IConsentApi::class.java)

        // sApi has to be assigned before awaitConsentRecord runs, because that function calls
        // fetchConsentRecord on it.
        serviceImpl.sApi = api

        serviceImpl.storageService = consentStorage

        ConsentReporter.appId = "YOUR_APP_ID"

        Logger.i(TAG, "[registerConsentRecordsUpdateListener]")

        val listener = PnsConsentListener()

        // Listener registration runs on the Task background executor and is not awaited, so it may
        // finish before or after the fetch below.
        Task.call(ListenerRegistrationTask(serviceImpl, listener), Task.BACKGROUND_EXECUTOR)

        awaitConsentRecord("init")

        // Set only after the fetch has reported back, whether it succeeded or failed.
        hasInit.set(true)
    }


}
