/*
 * Sets up the Fresco image pipeline at startup, then fills in a RetryInterceptManager for a fixed
 * set of image hosts. run wraps initFresco in cold-start tracking and, outside local test
 * channels, in trace markers. Both are closed in finally even when setup throws. initFresco builds
 * the pipeline config with two disk caches, memory-cache suppliers, trim hooks and two request
 * listeners, starts Fresco, then attaches ImageMonitor listeners. The inner FrescoRequestListener
 * logs pipeline callbacks, keeps source URIs per request id in test mode for later logging, and
 * reports load failures as events.
 */
package com.ss.android.business.init

import android.os.Looper
import app.servicelocator.ServiceLocator
import app.startup.ForegroundInitTask
import app.toast.ToastManager
import com.bytedance.frameworks.baselib.network.http.cronet.impl.CronetIOException
import com.bytedance.ttnet.utils.RetrofitUtils
import com.facebook.cache.disk.DiskCacheConfig
import com.facebook.common.internal.Suppliers
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.producers.HttpUrlConnectionNetworkFetcher
import com.facebook.imagepipeline.core.ImagePipelineConfig
import com.facebook.imagepipeline.listener.RequestListener
import com.facebook.imagepipeline.request.ImageRequest
import com.facebook.net.RetryInterceptManager
import com.facebook.net.RetryInterceptor
import com.welsato.common.track.ColdStartPerformanceTracker
import com.welsato.common.track.LogParams
import com.ss.android.common.imageloader.image.FrescoMemoryTrimmableRegistry
import com.ss.android.common.imageloader.image.FrescoMemoryTrimmer
import com.ss.android.common.imageloader.image.FrescoMonitorReporter
import com.ss.android.common.imageloader.image.ImageRequestKeyFactory
import com.ss.android.common.imageloader.image.EncodeCacheFactory
import com.ss.android.common.imageloader.image.MemoryCacheParamsSupplier
import com.ss.android.common.imageloader.image.MemoryTrimListener
import com.ss.android.common.imageloader.image.ReportParamsBuilder
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.utils.ChannelUtils
import com.ss.android.service.debug.IDebugService
import com.ss.commonbusiness.context.track.logEventWithParams
import flutter.service.FlutterServiceDelegate
import imagemonitor.ImageMonitor
import imagemonitor.ImageMonitorListener
import logging.Logger
import tracing.InitTaskTrace
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.HashSet

/**
 * initFresco is private and is reached only through run, so every setup step here happens inside
 * one tracked run.
 */
class InitFrescoTask : ForegroundInitTask() {
    /**
     * 初始化Fresco
     */
    private fun initFresco() {
        // Status 2 is set before any setup step and status 3 only after the last one, so if any
        // step throws, the status stays at 2.
        FlutterServiceDelegate.setFrescoIntStatus(2)
        val context = BaseApplication.getAppContext()
        val requestListener = FrescoRequestListener()
        // The set keeps each listener instance once; the two added are separate new objects, so
        // both stay registered.
        val requestListeners: MutableSet<RequestListener> = HashSet()
        requestListeners.add(ImageMonitorListener())
        requestListeners.add(requestListener)
        val memoryCacheParamsSupplier = MemoryCacheParamsSupplier(context)
        // The same FrescoMemoryTrimmableRegistry object that receives the trimmer here is handed
        // to the builder below, so the pipeline is given that same registry.
        context.registerComponentCallbacks(MemoryTrimListener())
        FrescoMemoryTrimmableRegistry.registerMemoryTrimmable(FrescoMemoryTrimmer())

        // The setters below only change the builder; none of them takes effect until build() is
        // passed to Fresco.initialize.
        val configBuilder = ImagePipelineConfig.newBuilder(context)
        configBuilder.setDownsampleEnabled(true)
        configBuilder.experiment().setDecodeCancellationEnabled(true)
        configBuilder.experiment().setWebpSupportEnabled(true)
        configBuilder.setMemoryTrimmableRegistry(FrescoMemoryTrimmableRegistry)
        configBuilder.setBitmapMemoryCacheParamsSupplier(memoryCacheParamsSupplier)
        configBuilder.setEncodedMemoryCacheParamsSupplier(EncodeCacheFactory())

        // Main disk cache: 80 MB, 20 MB when disk space is low
        val mainDiskCacheBuilder = DiskCacheConfig.newBuilder(context)
        mainDiskCacheBuilder.setBaseDirectoryName("IFrescoImages")
        // Both disk caches use context.cacheDir as their base and differ only by directory name,
        // so the two names must stay distinct to keep them in separate folders.
        mainDiskCacheBuilder.setBaseDirectoryPathSupplier(Suppliers.of(context.cacheDir))
        // 83886080 is 80 × 1024 × 1024 bytes and 20971520 is 20 × 1024 × 1024, matching the sizes
        // in the comment above.
        mainDiskCacheBuilder.setMaxCacheSize(83886080L)
        mainDiskCacheBuilder.setMaxCacheSizeOnLowDiskSpace(20971520L)
        configBuilder.setMainDiskCacheConfig(mainDiskCacheBuilder.build())

        // Small image disk cache: 40 MB, 10 MB when disk space is low
        val smallDiskCacheBuilder = DiskCacheConfig.newBuilder(context)
        smallDiskCacheBuilder.setBaseDirectoryName("IFrescoSmallImages")
        smallDiskCacheBuilder.setBaseDirectoryPathSupplier(Suppliers.of(context.cacheDir))
        // 41943040 is 40 × 1024 × 1024 bytes and 10485760 is 10 × 1024 × 1024.
        smallDiskCacheBuilder.setMaxCacheSize(41943040L)
        smallDiskCacheBuilder.setMaxCacheSizeOnLowDiskSpace(10485760L)
        configBuilder.setSmallImageDiskCacheConfig(smallDiskCacheBuilder.build())

        configBuilder.setCacheKeyFactory(ImageRequestKeyFactory)
        configBuilder.setRequestListeners(requestListeners)
        configBuilder.setNetworkFetcher(HttpUrlConnectionNetworkFetcher())
        // Fresco is started only after the config is complete; the monitoring and retry steps
        // after it do not change this pipeline config.
        Fresco.initialize(context, configBuilder.build())

        // ImageMonitor is switched on and given its load listener only after Fresco.initialize has
        // returned.
        ImageMonitor.enabled = true
        ImageMonitor.loadListeners.add(FrescoMonitorReporter())
        val reportParamsBuilder = ReportParamsBuilder()
        val reportListeners = ImageMonitor.reportListeners
        // The add is done while holding the lock on the reportListeners collection itself, so
        // other code that changes the same collection must lock that object too.
        synchronized(reportListeners) {
            reportListeners.add(reportParamsBuilder)
        }

        // 初始化 RetryInterceptManager
        // 请求重试器并支持hostIP映射
        val connectTimeouts: MutableList<Int> = ArrayList()
        connectTimeouts.add(3000)
        connectTimeouts.add(5000)
        connectTimeouts.add(15000)

        val readWriteTimeouts: MutableList<Int> = ArrayList()
        readWriteTimeouts.add(5000)
        readWriteTimeouts.add(10000)
        readWriteTimeouts.add(20000)
        val manager = RetryInterceptManager.f()
        // The fields are filled while holding the lock on the manager, and c is set to true last,
        // after h and g are complete. A reader that locks the manager and sees c as true therefore
        // also sees the other fields already filled.
        synchronized(manager) {
            manager.a = RetryInterceptManager.b(connectTimeouts, 1)
            manager.b = RetryInterceptManager.b(readWriteTimeouts, 2)
            // f takes min(a.size, b.size). When the two lists have the same length, f equals that
            // length; if one list is shortened, f drops to match it.
            manager.f = Math.min(manager.a.size, manager.b.size)
            // h is filled before the host loop, because each host's Retrofit may be given h as its
            // interceptor list.
            manager.h = ArrayList(1)
            manager.h.add(RetryInterceptor(manager))
            val hosts: MutableList<String> = ArrayList(4)
            hosts.add("p1.image-cdn.example")
            hosts.add("p3.image-cdn.example")
            hosts.add("p6.image-cdn.example")
            hosts.add("p9.image-cdn.example")
            // g is sized to the host count and maps each host string to its Retrofit instance; a
            // repeated host would replace the earlier entry.
            manager.g = HashMap(hosts.size)
            for (host in hosts) {
                // manager.g() is evaluated on every pass, so the choice is made per host; when it
                // returns false, that host's Retrofit gets null interceptors.
                val interceptors = if (manager.g()) manager.h else null
                manager.g.put(host, RetrofitUtils.createRetrofit(host, interceptors, null, null, null))
            }
            manager.c = true
        }
        // d and e are set in separate lock sections after the first block. A thread that locks the
        // manager between them can see c as true while d or e is still false.
        val retryManager = RetryInterceptManager.f()
        synchronized(retryManager) {
            retryManager.d = true
        }
        val hostManager = RetryInterceptManager.f()
        synchronized(hostManager) {
            hostManager.e = true
        }
        FlutterServiceDelegate.setFrescoIntStatus(3)
    }

    override fun run() {
        // isLocalTest is read once so the trace markers stay paired: end runs in finally only when
        // begin ran.
        val isLocalTest = ChannelUtils.isLocalTestOrUpdate(BaseApplication.getAppContext())
        if (!isLocalTest) {
            InitTaskTrace.begin("InitTask", "InitFrescoTask")
        }

        val startTime = System.currentTimeMillis()
        // The second argument tells the tracker whether run is on the main thread.
        val task = ColdStartPerformanceTracker.startTask(
            "InitFrescoTask",
            Looper.myLooper() == Looper.getMainLooper()
        )
        // The finally block ends the tracked task and the trace section even when initFresco
        // throws.
        try {
            initFresco()
        } finally {
            ColdStartPerformanceTracker.endTask(task)
            if (!isLocalTest) {
                InitTaskTrace.end("InitTask", "InitFrescoTask")
            } else {
                val endTime = System.currentTimeMillis()
            }
        }
    }


    /**
     * Maps request id to source URI string. Entries are added in onRequestStart and removed in
     * onUltimateProducerReached, both only in test mode. Outside test mode, every lookup in the
     * log yields null. The synchronized map makes each single put, get and remove atomic.
     */
    val requestUrls: MutableMap<String, String?> = Collections.synchronizedMap(mutableMapOf())
    /**
     * Declared inner so it can reach requestUrls of the enclosing task.
     */
    inner class FrescoRequestListener : RequestListener {
        override fun onRequestStart(
            request: ImageRequest,
            callerContext: Any?,
            requestId: String,
            isPrefetch: Boolean
        ) {
            // Entries are stored only in test mode; the stored value is null when the request or
            // its source URI is null.
            if (ChannelUtils.isAppTestMode() && requestId != null) {
                requestUrls[requestId] = request?.sourceUri?.toString()
            }
            Logger.d(
                "TTFrescoInitHelper", "onRequestStart, " +
                        "request: " + request + ", callerContext: " + callerContext + ", " +
                        "requestId: " + requestId + ", isPrefetch: " + isPrefetch
            )
        }

        override fun onProducerStart(requestId: String, producerName: String) {
            Logger.d(
                "TTFrescoInitHelper",
                "onProducerStart, requestId: $requestId, producerName: $producerName"
            )
        }

        override fun onProducerEvent(requestId: String, producerName: String, eventName: String) {
            Logger.d(
                "TTFrescoInitHelper",
                "onProducerEvent, requestId: $requestId, " +
                        "producerName: NetworkFetchProducer, eventName: intermediate_result"
            )
        }

        override fun onProducerFinishWithSuccess(requestId: String, producerName: String, extraMap: Map<String, String>?) {
            Logger.d(
                "TTFrescoInitHelper",
                "onProducerFinishWithSuccess, requestId: $requestId, producerName: $producerName"
            )
        }

        override fun onProducerFinishWithCancellation(requestId: String, producerName: String, extraMap: Map<String, String>?) {
            Logger.d(
                "TTFrescoInitHelper",
                "onProducerFinishWithCancellation, requestId: " +
                        "$requestId, producerName: $producerName"
            )
        }

        override fun onProducerFinishWithFailure(
            requestId: String,
            producerName: String,
            throwable: Throwable,
            extraMap: Map<String, String>?
        ) {
            Logger.d("TTFrescoInitHelper",
                "onProducerFinishWithFailure, requestId: $requestId, producerName: $producerName, throwable.cause: ${throwable?.cause}, throwable.msg: ${throwable?.message}")
        }

        override fun onRequestSuccess(request: ImageRequest, requestId: String, isPrefetch: Boolean) {
            Logger.d("TTFrescoInitHelper", "onRequestSuccess, request: ${request}, requestId: $requestId, isPrefetch: $isPrefetch")
        }

        override fun onRequestFailure(request: ImageRequest, requestId: String, throwable: Throwable, isPrefetch: Boolean) {
            Logger.d(
                "TTFrescoInitHelper",
                "onRequestSuccess, request: " + request + ", requestId: " + requestId + ", "
                        + "throwable.cause: " + (throwable?.cause) + ", " +
                        "throwable.message: " + throwable?.message + " isPrefetch: $isPrefetch"
            )
            // Only a CronetIOException supplies a status code and a trace code. For any other
            // throwable, such as a plain IOException, the event gets code 0 and the message ends
            // with "traceCode: null".
            val code = if (throwable is CronetIOException) {
                throwable.statusCode
            } else {
                0
            }

            val traceCode = if (throwable is CronetIOException) {
                throwable.traceCode
            } else {
                null
            }

            logEventWithParams(
                "image_load_fail",
                LogParams().put("url", request?.sourceUri).put("code", code)
                    .put("message", "message: ${throwable?.message}, traceCode: $traceCode"),
                false
            )

            // The debug service is looked up on every failure. When its flag is on, the URI is
            // shown in a toast and, if non-null, passed to debugCopy.
            val debugService = ServiceLocator.get(IDebugService::class.java, "com/ss/android/service/debug/IDebugService")
            if (debugService.showToastInLoadImgError()) {
                ToastManager.show(
                    ToastManager.Config.create(),
                    "Load Image Error, ${request?.sourceUri ?: null}"
                )
                request?.sourceUri?.toString()?.let {
                    debugService.debugCopy(it)
                }
            }
        }

        // Logs the URL saved at request start, then removes it in test mode so entries added in
        // onRequestStart are cleared here.
        override fun onUltimateProducerReached(requestId: String, producerName: String, isFinalProducer: Boolean) {
            Logger.d("TTFrescoInitHelper", "onUltimateProducerReached, " +
                    "requestId: $requestId, producerName: $producerName, successful: $isFinalProducer url ${requestUrls[requestId]}")
            if (ChannelUtils.isAppTestMode()) {
                requestUrls.remove(requestId)
            }
        }

        // Returning true for every request id asks the pipeline to supply extra maps to the
        // producer callbacks above.
        override fun requiresExtraMap(requestId: String): Boolean {
            Logger.d("TTFrescoInitHelper", "requiresExtraMap, requestId: $requestId")
            return true
        }

        override fun onRequestCancellation(requestId: String) {
            Logger.d("TTFrescoInitHelper", "onRequestCancellation, requestId: $requestId")
        }
    }


}
