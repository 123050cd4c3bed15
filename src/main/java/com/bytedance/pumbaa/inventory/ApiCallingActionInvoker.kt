/*
 * Hook run before a tracked API call that only records data: every path returns the same
 * InvokeResult(false, null). When the service is enabled and the call id is resolved and sampled,
 * it runs every registered callback. It then stores the sampling rate under "api_calling" and the
 * id under "api_calling_id" in extraInfo.extras. A per-thread guard skips nested calls.
 */
package com.bytedance.pumbaa.inventory

import androidx.annotation.Keep
import app.apicalling.SamplingRates
import ai.ApiCallInfo
import ai.ApiInvoker
import ai.InvokeResult
import resolver.ApiIdResolver

class ApiCallingActionInvoker : ApiInvoker {

    @Keep
    override fun preInvoke(
            id: Int, className: String?, memberName: String?,
            thisOrClass: Any?, parameters: Array<Any?>?, returnType: String?, extraInfo: ApiCallInfo
    ): InvokeResult {
        // One result object is shared by every return path, so the hooked call is never altered
        // here.
        val result = InvokeResult(false, null)
        if (guard.get() != true) {
            guard.set(true)
            try {
                if (ApiCallingServiceImpl.enabled) {
                    val callId = if (extraInfo.fromThisOrClass) {
                        ApiIdResolver.resolveByMember(thisOrClass)
                    } else {
                        ApiIdResolver.resolveById(id)
                    }
                    if (callId == null) {
                        return result
                    }
                    // Unsampled calls return before any callback runs and leave extras untouched.
                    if (!SamplingRates.shouldSample(
                                    "api",
                                    "$callId"
                            )
                    ) {
                        return result
                    }

                    // 构建API调用信息
                    val apiCallingInfo = mutableMapOf<String, Any>()
                    val apiSample = SamplingRates.getRate("$callId")
                    // runCatching drops each callback's exception, so a failing callback does not
                    // stop the others or the hooked call.
                    ApiCallingServiceImpl.callbacks.forEach {
                        runCatching {
                            it.handle()
                        }
                    }
                    apiCallingInfo["api_sample"] = apiSample
                    if (extraInfo.extras == null) {
                        extraInfo.extras = HashMap()
                    }
                    extraInfo.extras?.put("api_calling", apiCallingInfo)
                    if (extraInfo.extras == null) {
                        extraInfo.extras = HashMap()
                    }
                    extraInfo.extras?.put("api_calling_id", callId)

                }
            } finally {
                guard.set(false)
            }
        }
        return result
    }

    companion object {
        /**
         * This guard belongs to this class alone and is separate from the guard in
         * ApiCallingActionNewArchInvoker.
         */
        val guard: ThreadLocal<Boolean> = object : ThreadLocal<Boolean>() {
            override fun initialValue(): Boolean {
                return false
            }
        }
    }

}
