/*
 * Posts user feedback to the debug service's server host and reports the outcome through optional
 * callbacks. submitFeedback builds the form with the content and a JSON user_extra holding
 * account, region and source fields, then hands off to sendWithRetry at attempt 1. Each send
 * carries a RetryCallback. On failure, it calls sendWithRetry again with the next index while
 * retrying is allowed, and otherwise it runs the fail callback.
 */
package app.feedback

import com.bytedance.rpc.service.GeneralService
import com.google.gson.Gson
import com.ss.android.service.debug.IDebugService
import com.ss.common.ehiaccount.provider.AccountProvider
import com.ss.common.ehiaccount.provider.EquityProvider
import app.debug3.DebugSettings
import app.servicelocator.ServiceLocator
import flutter.service.FlutterServiceDelegate
import logging.Logger

object FeedbackReporter {
        val sDef_retry_count: Int = 0

        fun sendWithRetry(
            index: Int, failCallback: Runnable?, successCallback: Runnable?, request: MutableMap<String?, String?>?, canRetry: kotlin.Boolean
        ) {
            // Null keys and values in request become empty strings, and a null request sends an
            // empty form.
            GeneralService.a(
                ServiceLocator.loadFirst(IDebugService::class.java, "com/ss/android/service/debug/IDebugService").getServerHost() + "/feedback/2/post_message/?appkey=YOUR_APP_KEY", request.orEmpty().mapKeys { it.key.orEmpty() }.mapValues { it.value.orEmpty() }, emptyMap(), RetryCallback(
                    index, successCallback, failCallback, request, canRetry
                )
            )
        }

        fun submitFeedback(
            content: String, feedbackType: String, fromPage: String? = "", failCallback: Runnable? = null, successCallback: Runnable? = null, canRetry: kotlin.Boolean = false,
            fromStoreScore: kotlin.Boolean = false
        ) {
            val params: MutableMap<String?, String?> = HashMap<String?, String?>()
            params.put("content", content)
            val userInfo = AccountProvider.getCurrentUser()
            // A missing current user is reported with uid 0.
            val uid = (userInfo?.userId ?: 0L)
                .toLong().toString()
            // LinkedHashMap keeps insertion order, so the JSON fields appear in the order they are
            // put below.
            val hashParam: MutableMap<String, Any?> = LinkedHashMap<String, Any?>()
            hashParam.put("uid", uid)
            hashParam.put("odin_id", DebugSettings.countryCode)
            val boolean = EquityProvider.isEquityAvailable()
            hashParam.put("plusUser", if (boolean) 1 else 0)
            hashParam.put("region", FlutterServiceDelegate.getRegion())
            hashParam.put("feedBackType", feedbackType)
            hashParam.put("from_page", fromPage)
            // Marks feedback written in the store score sheet.
            hashParam.put("from_store_score", if (fromStoreScore) 1 else 0)
            var userExtra: String
            try {
                userExtra = Gson().toJson(hashParam)
            } catch (e: UnsupportedOperationException) {
                // Falls back to the quoted map text when JSON serialization is not supported
                Logger.w("RpcFunctions", "failed to serialize to json: " + hashParam + ", " + e)
                userExtra = "\"" + hashParam + "\""
            }
            params.put("user_extra", userExtra)
            // Starting at index 1 means that, with canRetry, a failing request is sent at most
            // four times (indices 1, 2, 3 and 4) before failCallback runs.
            FeedbackReporter.sendWithRetry(1, failCallback, successCallback, params, canRetry)
        }
}
