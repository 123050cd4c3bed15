/*
 * Implements the web service API mostly by handing work to shared objects. Protobuf-backed
 * requests go to JsonPbRequest, and opening another app goes to ThirdAppOpenHelper. Bridge
 * callbacks and per-business handlers are stored on the CommonJsbEvent singleton. initPrefetch
 * builds a prefetch stack from storage, a config provider, executors and a logger, joined through
 * a runtime, a process manager and an engine. It then publishes the resulting business on
 * WebPrefetchInitializer, guarded by its switch and initialized flag.
 */
package com.ss.android.business.web

import android.app.Activity
import app.business.BusinessHandler
import app.business.ResponseResult
import com.bytedance.ies.tools.prefetch.PrefetchBusiness
import com.bytedance.ies.tools.prefetch.PrefetchDebugTool
import com.bytedance.ies.tools.prefetch.PrefetchEngineImpl
import com.bytedance.ies.tools.prefetch.PrefetchLoggerHolder
import com.bytedance.ies.tools.prefetch.PrefetchRuntime
import com.bytedance.ies.tools.prefetch.PrefetchStorageImpl
import com.bytedance.ies.tools.prefetch.ProcessManager
import com.ss.android.business.web.bridge.CommonJsbEvent
import com.ss.android.business.web.prefetch.PrefetchEventListener
import com.ss.android.business.web.prefetch.WebPrefetchConfigProvider
import com.ss.android.business.web.prefetch.WebPrefetchInitializer
import com.ss.android.business.web.prefetch.WebPrefetchLogger
import com.ss.android.business.web.utils.JsonPbRequest
import com.ss.android.business.web.utils.ThirdAppOpenHelper
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.service.web.api.WebApi
import logging.Logger

class WebImpl : WebApi {
    /**
     * The result of JsonPbRequest is cast to ResponseResult<T> without a runtime check on T.
     */
    override suspend  fun <T : Any> getResponseString2Pb(url : String, request : Any, classOfT : Class<T>) : ResponseResult<T> {
        val pbRequest = JsonPbRequest
        @Suppress("UNCHECKED_CAST")
        return pbRequest.getResponseString2Pb(url, request, classOfT) as ResponseResult<T>
    }
    override fun getCommonJsBridgeEvent(): Any {
        return CommonJsbEvent
    }

    override fun initPrefetch() {
        Logger.d(
            "WebPrefetchInitializer",
            "init = ${WebPrefetchInitializer.isSwitchEnabled()} ${WebPrefetchInitializer.initialized} "
        )
        // After a successful run initialized is true, so later calls skip the whole block.
        if (WebPrefetchInitializer.isSwitchEnabled() && !WebPrefetchInitializer.initialized) {
            val builder = PrefetchBusiness.Builder()
            // Passed to ProcessManager below as its cache capacity.
            builder.cacheCapacity = 32
            builder.debug = true
            builder.storage = PrefetchStorageImpl(BaseApplication.appContext.applicationContext)
            builder.configProvider = WebPrefetchConfigProvider()
            builder.networkExecutor = WebPrefetchInitializer.networkExecutor
            builder.workerExecutor = WebPrefetchInitializer.ioExecutor
            builder.logger = WebPrefetchLogger()
            builder.urlAdapterList = emptyList()
            // The runtime and the engine below both receive this same listener instance.
            val eventListener = PrefetchEventListener()
            builder.eventListener = eventListener

            // These turn the builder's fields into non-null values, throwing IllegalStateException
            // with the given message if one is null.
            val configProvider = checkNotNull(builder.configProvider) { "configProvider must be provided." }
            val networkExecutor = checkNotNull(builder.networkExecutor) { "networkExecutor must be provided." }
            val workerExecutor = checkNotNull(builder.workerExecutor) { "workerExecutor must be provided." }
            // The global prefetch logger is replaced only when a logger is set.
            builder.logger?.let { PrefetchLoggerHolder.logger = it }

            // Wiring order: the runtime first, then the process manager over storage and
            // executors, then the engine joining both, and last the business named "webcast".
            val runtime = PrefetchRuntime(workerExecutor, configProvider, eventListener)
            val manager = ProcessManager(builder.storage, networkExecutor, workerExecutor, builder.cacheCapacity)
            val engine = PrefetchEngineImpl(manager, runtime, builder.eventListener, builder.urlAdapterList)
            val prefetchBusiness = PrefetchBusiness("webcast", engine, runtime)
            // Only a business built under the default name becomes the default one
            if ("webcast" == "default_business") {
                PrefetchBusiness.defaultBusiness = prefetchBusiness
            }
            if (builder.debug) {
                // The tag joins the business name with its hash code, so the debug tool's cache
                // map is keyed per instance.
                val businessTag = "webcast@" + prefetchBusiness.hashCode()
                runtime.businessTag = businessTag
                runtime.debugEnabled = true
                // Expose this business's process cache to the debug tool
                PrefetchDebugTool.lruCacheMap.put(businessTag, manager.lruCache)
            }
            // The business is published before the flag is set, so initialized becomes true only
            // once the business is available.
            WebPrefetchInitializer.business = prefetchBusiness
            WebPrefetchInitializer.initialized = true
        }
    }

    override fun injectHalfPageExitInterceptor(interceptor: () -> Unit) {
        // Only one exit callback is held, and a new one replaces any earlier one.
        CommonJsbEvent.exitCallback = interceptor
    }
    override fun removeHalfPageExitInterceptor() {
        CommonJsbEvent.exitCallback = null
    }
    override fun injectSubscribeResultInterceptor(interceptor: (Int) -> Unit) {
        // A new subscribe-result callback also replaces any earlier one.
        CommonJsbEvent.intCallback = interceptor
    }

    override fun removeSubscribeResultInterceptor() {
    }

    override fun addBusinessHandler(business: String, handler: BusinessHandler) {
        // The list is created the first time a business is used; adding the same handler twice
        // keeps two entries.
        CommonJsbEvent.businessHandlers.getOrPut(business) { mutableListOf() }.add(handler)
    }

    override fun removeBusinessHandler(business: String, handler: BusinessHandler?) {
        // An unknown business is ignored. A null handler clears every handler of that business;
        // otherwise only the first matching entry is removed, and the list stays in the map even
        // when it becomes empty.
        CommonJsbEvent.businessHandlers[business]?.apply {
            if (handler == null) clear() else remove(handler)
        }
    }

    override fun openThirdApp(
        activity: Activity?,
        appName: String,
        uri: String,
        callbackInBackground: Boolean,
        callback: (Boolean) -> Unit
    ) {
        ThirdAppOpenHelper.openThirdApp(activity, appName, uri, callbackInBackground, callback)
    }
}
