/*
 * Builds a resource-list request from customVars, the requested meta keys and the install time,
 * then sends it on the IO dispatcher from a coroutine on the main dispatcher. Each returned
 * resource becomes a ResourceGroup of ResourceActivityData items. Each group is cached in
 * resources by key before the list goes to the callback on the main thread.
 */
package com.ss.android.business.tiangong

import com.welsato.h.ei_activity.proto.PB_EI_Activity
import com.welsato.h.service.proto.Pb_I_Service
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.utils.SystemUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import app.resource.ResourceActivityData
import app.resource.ResourceGroup
import api.response.ResponseChecker

class TGRepository {
    /**
     * Read when the request is built, so set it before calling fetchResourceList.
     */
    var customVars: String = ""
    /**
     * Only filled from successful responses and never cleared here, so groups from earlier fetches
     * stay until a later group has the same key.
     */
    val resources = mutableMapOf<String, ResourceGroup>()


    // 请求后台接口
    fun fetchResourceList(
        scope: CoroutineScope?,
        resourceMetaKeys: List<String>,
        callback:  ((List<ResourceGroup>?, Throwable?) -> Unit)?
    ) {
        val req = PB_EI_Activity.ListResourceV2Req().apply {
            this.customVars = this@TGRepository.customVars
            this.resourceMetaKeys = resourceMetaKeys
            // Divided by 1000 to fill a seconds field.
            this.lastInstallTimeSec = SystemUtils.getInstallTime(BaseApplication.getAppContext()) / 1000
        }
        Logger.d("TianGong", "fetchResourceList ")
        (scope ?: GlobalScope).launch(Dispatchers.Main) {
            // a failed request is treated like an empty response
            val resp = runCatching {
                withContext(Dispatchers.IO) { Pb_I_Service.listResourceSync(req) }
            }.getOrNull()
            resp?.run {
                if (ResponseChecker.isSuccess(baseResp)) {
                    val userInfoMap = this.resourceUserInfoMap
                    // If resourceList is null, result is null and the callback gets null for both
                    // arguments.
                    val result = resourceList?.map {
                        // A null meta or key falls back to an empty key, so groups without keys
                        // overwrite one another in the cache.
                        val group = ResourceGroup(it.meta?.key ?: "").also { group ->
                            group.label = it.meta?.name.orEmpty()
                            group.items = it.materialList?.map { m ->
                                val userInfo = userInfoMap?.get(m.id)
                                ResourceActivityData(m.id ?: "", m.resourceMetaKey ?: "", m.originalData ?: "", m.startTime, m.endTime, m.activityID, userInfo)
                            }
                        }
                        resources[group.key] = group
                        return@map group
                    }

                    callback?.invoke(result, null)
                } else {
                    // The error code may print as null if baseResp or its error is missing.
                    callback?.invoke(null, Exception("request error: " + baseResp?.error?.code))
                }
            } ?: run {
                // Reached when the request threw or returned null.
                Logger.d("TianGong", "fetch data error ")
                callback?.invoke(null, NullPointerException("fetch data error"))
            }
        }
    }
}
