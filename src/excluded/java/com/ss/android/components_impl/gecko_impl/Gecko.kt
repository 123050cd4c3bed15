/*
 * Connects the app's web views to offline resource packages and sets up the Gecko update manager.
 * initGecko registers the access key and a business_version custom value, and builds a global
 * config only when a device id exists. It then schedules stale-channel cleanup on the IO
 * dispatcher and registers one adapter per interceptor class under GeckoAdapter.
 * falconGeckoAccessInfo builds an OfflineLoader lazily on the first intercepted request. Its
 * interceptor tries the custom interceptors first, where localImageInterceptor serves
 * cache-directory images through interceptLocalImage and resolveLocalImage, and otherwise falls
 * back to the loader's default interceptor.
 */
package com.ss.android.components_impl.gecko_impl

import adapter.AdapterStore
import adapter.BridgeInterceptor
import adapter.DelegatingInterceptor
import adapter.ForwardingInterceptor
import adapter.PassThroughInterceptor
import adapter.ProxyInterceptor
import adapter.RelayInterceptor
import adapter.WrappingInterceptor
import android.net.Uri
import android.os.SystemClock
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import com.bytedance.falconx.statistic.InterceptorModel
import com.bytedance.geckox.GeckoGlobalConfig
import com.bytedance.geckox.OptionCheckUpdateParams
import com.bytedance.geckox.interceptors.d_2
import com.bytedance.geckox.interceptors.h_2
import com.bytedance.geckox.interceptors.i_2
import com.bytedance.geckox.interceptors.m_2
import com.bytedance.geckox.interceptors.r_2
import com.bytedance.geckox.interceptors.s_2
import com.bytedance.geckox.interceptors.t_2
import com.welsato.common.track.LogParams
import com.ss.android.common.lib.AppLogNewUtils
import com.ss.android.common.utility.context.AppInfo
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.launchTask
import com.ss.android.components_api.gecko_api.GeckoDelegate
import com.ss.android.infrastructure.region.RegionManager
import com.ss.android.infrastructure.settings.IAppSettings
import com.ss.android.infrastructure.settings.SettingManagerDelegator
import com.ss.commonbusiness.context.track.EventTracker
import crash.ExceptionReporter
import java.io.File
import java.io.FileInputStream
import java.net.URLConnection
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import logging.AppLogger
import offline.OfflineConfig
import offline.OfflineEventReporter
import offline.OfflineInterceptor
import offline.OfflineLoader
import offline.OfflineReporter
import registry.InterceptorRegistry
import service.ServiceCenter
import webview.WebRequestInterceptor

object Gecko {
    val geckoChannels = listOf(
        "aisolve_h5",
        "gauth-client",
        "lynx-feedback"
    )

    /**
     * 允许从应用缓存目录读取本地图片。
     */
    private val localImageInterceptor = object : OfflineInterceptor {
        // Any URL outside the local-media prefix yields null, so the request moves on to the
        // loader's default interceptor.
        override fun intercept(view: WebView?, url: String?): WebResourceResponse? {
            return interceptLocalImage(url)
        }
    }

    /**
     * Success carries the canonical file to open, and Failure carries a short reason that
     * trackLocalImageLoad sends as the scene.
     */
    sealed interface LocalImageResult {
        data class Success(val file: File) : LocalImageResult
        data class Failure(val reason: String) : LocalImageResult
    }

    /**
     * This is the only entry in falconAccessInfos: canAccess gates requests by host, and
     * getAccessInfo hands out the interceptor that serves offline content.
     */
    private val falconGeckoAccessInfo = object : FalconAccessInfo {
        // Built-in URL regexes, merged with the settings patterns only once, when the loader is
        // built.
        val defaultPatterns = mutableListOf(
            "^(http|https)://.*.[cdn.example|static.example]/obj/data-edu-fe-solve-storage-us/",
            "^(http|https)://.*.(static|cdn).(example/goofy|example)/",
            "^(http|https)://.*.(static|cdn).(example/obj/ehi-fe-us|example/obj/archi-us)/",
            "^(http|https)://cdn-va.example/obj/(archi-us|ehi-fe-us)/"
        )

        // Runs on the first shouldInterceptRequest call, so settings, region and device id are
        // read at that moment and then stay fixed for the process. Kotlin's default lazy is
        // synchronized, so concurrent first requests share one loader.
        private val weOfflineLazy = lazy {
            val userPatterns =
                SettingManagerDelegator.webViewSetting()
                    .offlinePatterns
                    .map { pattern ->
                        if (pattern.startsWith("^(http")) {
                            pattern
                        } else {
                            "^(http|https)://.*.$pattern"
                        }
                    }
            val alwaysAllowedRoots = mutableListOf(Uri.parse(GeckoDelegate.getBaseDir()))
            // The bundled asset root is allowed only while the builtInOfflineEnabled switch is on.
            if (ServiceCenter.get(IAppSettings::class.java).exceptionOptSettings().builtInOfflineEnabled) {
                alwaysAllowedRoots += Uri.parse("asset://app.example/offline/")
            }
            // union removes strings repeated between defaults and settings before each is
            // compiled.
            val allowedPatterns = (defaultPatterns union userPatterns).map { Pattern.compile(it) }
            // compareAndSet lets the reporter install run once per process. If installing throws,
            // the flag goes back to false so a later build can try again.
            if (GeckoFalconLoadReporter.installed.compareAndSet(false, true)) {
                try {
                    GeckoFalconLoadReporter.geckoRoot =
                        GeckoFalconLoadReporter.resolveGeckoRoot(GeckoDelegate.getBaseDir())
                    OfflineReporter.listener = FalconResourceLoadListener()
                    AppLogger.i(
                        "GeckoFalconLoadReporter",
                        "installed falcon resource reporter: type=falcon_resource_load, geckoRoot=" +
                            "${GeckoFalconLoadReporter.geckoRoot}, builtInRoot=${GeckoFalconLoadReporter.builtInRoot}"
                    )
                } catch (e: Throwable) {
                    GeckoFalconLoadReporter.installed.set(false)
                    AppLogger.w("GeckoFalconLoadReporter", "install FalconX source reporter failed", e)
                }
            }
            val builder = OfflineConfig.Builder(BaseApplication.getAppContext())
            builder.accessKey = GeckoDelegate.getAccessKey()
            builder.region = RegionManager.getRegion().code.uppercase(Locale.ROOT)
            builder.patterns = allowedPatterns
            builder.offlineRoots = alwaysAllowedRoots
            // The app info from this call is discarded; the device id is read from AppInfo on the
            // next line.
            BaseApplication.getAppContext().getAppInfo()
            builder.deviceId = AppInfo.getDeviceId()
            builder.eventReporter = OfflineEventReporter { eventName, params ->
                AppLogNewUtils.onEventV3(eventName, params)
            }
            builder.host = GeckoDelegate.getHost()
            // This is the only custom interceptor, so the loop in shouldInterceptRequest runs it
            // alone before the default interceptor.
            builder.interceptors = listOf(localImageInterceptor)
            OfflineLoader(OfflineConfig(builder))
        }

        // For each request, custom interceptors run in list order and the first non-null response
        // wins; a hit is reported. Without a hit, the loader's defaultInterceptor answers. An
        // exception from either path yields null, which lets the WebView load the URL normally.
        private val accessInfo = object : WebRequestInterceptor {
            override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
                val weOffline = weOfflineLazy.value
                // A null request becomes an empty URL, which the local-image interceptor rejects
                // before the default interceptor sees it.
                val sourceUrl = request?.url?.toString().orEmpty()
                val result = try {
                    val interceptors = weOffline.config.interceptors
                    var response: WebResourceResponse? = null
                    if (!interceptors.isNullOrEmpty()) {
                        // One model is shared across the loop. startTime is reset before each
                        // interceptor, so it ends up holding the start of the one that answered.
                        val model = InterceptorModel()
                        for (interceptor in interceptors) {
                            model.startTime = SystemClock.uptimeMillis()
                            response = interceptor.intercept(view, sourceUrl)
                            if (response != null) {
                                break
                            }
                        }
                        if (response != null) {
                            model.loadFinish(true)
                            model.url = sourceUrl
                            model.mimeType = response.mimeType
                            // Reporting needs the listener set by a successful install. A
                            // reporting failure is only logged, and the response is still
                            // returned.
                            if (OfflineReporter.listener != null) {
                                try {
                                    GeckoFalconLoadReporter.report(model, false)
                                } catch (e: Throwable) {
                                    AppLogger.w("GeckoFalconLoadReporter", "report FalconX source failed", e)
                                }
                            }
                        }
                    }
                    // No custom interceptor answered: fall back to the offline loader itself
                    response ?: weOffline.defaultInterceptor.intercept(view, sourceUrl)
                } catch (e: Throwable) {
                    null
                }
                AppLogger.d("gecko-debug-gauth", "gecko interceptor url ${request?.url?.toString()} with result: $result")
                return result
            }
        }

        // The host must equal an entry in offlineHosts. A URL with no host, such as 'about:blank',
        // returns false.
        override fun canAccess(url: String): Boolean {
            val host = Uri.parse(url).host
            return host != null && SettingManagerDelegator.webViewSetting().offlineHosts.contains(host)
        }

        override fun getAccessInfo(): WebRequestInterceptor {
            return accessInfo
        }
    }

    /**
     * Declared as a read-only List for callers, although the backing list is mutable.
     */
    val falconAccessInfos: List<FalconAccessInfo> = mutableListOf<FalconAccessInfo>(
        falconGeckoAccessInfo
    )

    /**
     * Step order matters: the access key and custom check-update value go in first, then the
     * global config, then the manager's follow-up calls. Cleanup scheduling and adapter
     * registration come last. With no device id, the config and follow-up calls are skipped, but
     * cleanup and adapters still run.
     */
    fun initGecko() {
        val context = BaseApplication.getAppContext()
        val updateVersion = context.getAppInfo()

        val geckoManager = com.bytedance.geckox.f_2.b_2.a
        geckoManager.a.add(GeckoDelegate.getAccessKey())

        val custom: HashMap<String, OptionCheckUpdateParams.CustomValue> =
            HashMap<String, OptionCheckUpdateParams.CustomValue>().apply {
                // The app info read above goes to the manager as business_version through
                // BusinessVersionValue.
                put("business_version", BusinessVersionValue(updateVersion))
            }
        geckoManager.i(GeckoDelegate.getAccessKey(), custom)

        val deviceId = AppInfo.getDeviceId()

        // Without a device id, no global config is built and only a debug log marks the skip.
        if (deviceId.isNullOrEmpty()) {
            AppLogger.d("gecko-debug-gauth", "device id is empty and cannot init global config")
        } else {
            try {
                // Debug mode selects the BOE environment, otherwise PROD. Builder failures are
                // reported and swallowed, so execution still reaches the manager calls below.
                val globalConfig = GeckoGlobalConfig.Builder(BaseApplication.getAppContext())
                    .netStack(GeckoNetStack())
                    .statisticMonitor(GeckoStatisticMonitor())
                    .host(GeckoDelegate.getHost())
                    .rootDirectory(File(GeckoDelegate.getBaseDir()))
                    .appVersion(updateVersion.appVersion)
                    .appId(updateVersion.appId)
                    .region(RegionManager.getRegion().code.uppercase(Locale.getDefault()))
                    .deviceId(deviceId)
                    .env(if (GeckoDelegate.isGeckoDebug()) GeckoGlobalConfig.ENVType.BOE else GeckoGlobalConfig.ENVType.PROD)
                    .build()

                geckoManager.g(globalConfig)

            } catch (ex: Exception) {
                ExceptionReporter.report(ex, "gecko init error")
            }

            geckoManager.a()
            // If the manager's d is still null here, initGecko throws and never reaches cleanup
            // scheduling or adapter registration.
            if (geckoManager.d == null) {
                throw IllegalArgumentException("Please init GeckoGlobalConfig first")
            }
            geckoManager.b()
            geckoManager.e.b(1)
        }

        val clearCleanResources: Map<String, Long>
        val authSettings = ServiceCenter.get(IAppSettings::class.java).commercialSettings()
        val isBoe = BaseApplication.getAppContext().getAppInfo()
            .isBoe()
        // The clean map goes from channel name to a version threshold. BOE wins first, then the
        // TTP status flag, else the default map.
        if (isBoe) {
            clearCleanResources = authSettings.boeGeckoCleanResources
        } else if (GeckoImpl.geckoIntInTTPStatus) {
            clearCleanResources = authSettings.ttpGeckoCleanResources
        } else {
            clearCleanResources = authSettings.geckoCleanResources
        }
        AppLogger.d("GeckoCleanResource", "isBoe $isBoe gecko clean resources $clearCleanResources")
        // Cleanup touches the file system, so it runs on the IO dispatcher instead of the calling
        // thread. An empty map launches nothing.
        if (clearCleanResources.isNotEmpty()) {
            GlobalScope.launchTask(Dispatchers.IO) {
                checkCleanVersion(
                    clearCleanResources
                )
            }
        }

        // Register this app's adapters for each gecko interceptor type
        val owner = GeckoAdapter
        // Locking on the AdapterStore class makes the creation of the shared map and the owner
        // update in this block happen one caller at a time.
        synchronized(AdapterStore::class.java) {
            if (AdapterStore.adapters == null) {
                AdapterStore.adapters = ConcurrentHashMap()
            }
            // The store's map is assumed to be a ConcurrentHashMap; any other type makes this cast
            // throw ClassCastException.
            val adapters = AdapterStore.adapters as ConcurrentHashMap<Any, MutableMap<Class<*>, Any>>
            // An existing owner map is reused. Each put below replaces the adapter for its class,
            // so calling initGecko again overwrites entries instead of adding more.
            val ownerAdapters = adapters[owner] ?: ConcurrentHashMap()

            // Each interceptor class gets one adapter, which is stored in the owner map and
            // registered with InterceptorRegistry. Only the bridge takes a second, null argument.
            val bridgeInterceptor = BridgeInterceptor(owner, null)
            ownerAdapters[d_2::class.java] = bridgeInterceptor
            InterceptorRegistry.register(d_2::class.java, bridgeInterceptor)

            val relayInterceptor = RelayInterceptor(owner)
            ownerAdapters[i_2::class.java] = relayInterceptor
            InterceptorRegistry.register(i_2::class.java, relayInterceptor)

            val forwardingInterceptor = ForwardingInterceptor(owner)
            ownerAdapters[t_2::class.java] = forwardingInterceptor
            InterceptorRegistry.register(t_2::class.java, forwardingInterceptor)

            val proxyInterceptor = ProxyInterceptor(owner)
            ownerAdapters[r_2::class.java] = proxyInterceptor
            InterceptorRegistry.register(r_2::class.java, proxyInterceptor)

            val delegatingInterceptor = DelegatingInterceptor(owner)
            ownerAdapters[m_2::class.java] = delegatingInterceptor
            InterceptorRegistry.register(m_2::class.java, delegatingInterceptor)

            val wrappingInterceptor = WrappingInterceptor(owner)
            ownerAdapters[s_2::class.java] = wrappingInterceptor
            InterceptorRegistry.register(s_2::class.java, wrappingInterceptor)

            val passThroughInterceptor = PassThroughInterceptor(owner)
            ownerAdapters[h_2::class.java] = passThroughInterceptor
            InterceptorRegistry.register(h_2::class.java, passThroughInterceptor)

            // Writing the map back makes a freshly created owner map visible in the store.
            adapters[owner] = ownerAdapters
        }
    }

    /**
     * Only URLs with the local-media prefix, in any case, are handled; other URLs return null with
     * no tracking. Every handled URL is tracked with a status, and a failure also carries its
     * reason.
     */
    fun interceptLocalImage(url: String?): WebResourceResponse? {
        // 解析本地图片前缀 URL（<file:///absolute/path>）或原始 file:// 路径
        // 并在允许的缓存目录中验证文件路径。
        // 返回 WebResourceResponse 以加载文件内容
        if (url == null || !url.startsWith("https://local-media.example/", ignoreCase = true)) {
            return null
        }

        return try {
            when (val resolved = resolveLocalImage(url)) {
                is LocalImageResult.Success -> {
                    val file = resolved.file
                    // The MIME type comes from the file extension, so 'a.png' gives image/png.
                    // Unknown extensions fall back to octet-stream.
                    val mime = URLConnection.guessContentTypeFromName(file.name) ?: "application/octet-stream"
                    val stream = FileInputStream(file)
                    trackLocalImageLoad(null, success = true)
                    WebResourceResponse(mime, null, stream)
                }

                is LocalImageResult.Failure -> {
                    trackLocalImageLoad(resolved.reason, success = false)
                    null
                }
            }
        } catch (ex: Exception) {
            // A failed open, such as a file deleted after resolution, is reported and tracked as
            // io_error. Returning null lets the request continue.
            ExceptionReporter.report(ex, "localImgInterceptor")
            trackLocalImageLoad("io_error", success = false)
            null
        }
    }

    fun resolveLocalImage(url: String?): LocalImageResult {
        if (url.isNullOrBlank()) {
            return LocalImageResult.Failure("empty_path")
        }

        return try {
            val hasGauthPrefix = url.startsWith("https://local-media.example/", ignoreCase = true)
            val hasFileScheme = url.startsWith("file://", ignoreCase = true)

            var trimmedPath = url
            // 按优先级剥离 Android 端互操作标记：
            if (hasGauthPrefix) {
                trimmedPath = trimmedPath.substring("https://local-media.example/".length)
            }
            if (hasGauthPrefix || hasFileScheme) {
                trimmedPath = Uri.decode(trimmedPath)
            }
            if (trimmedPath.startsWith("file://", ignoreCase = true)) {
                trimmedPath = trimmedPath.substring("file://".length)
            }
            if (hasGauthPrefix && !trimmedPath.startsWith(File.separator)) {
                trimmedPath = File.separator + trimmedPath
            }
            val requestedFile = File(trimmedPath)
            if (!requestedFile.isAbsolute) {
                return LocalImageResult.Failure("relative_path")
            }

            // Canonicalizing resolves '..' segments and symbolic links before the root check, so
            // '.../cache/../files/x' is checked as '.../files/x'.
            val normalizedFile = requestedFile.canonicalFile
            val application = BaseApplication.getAppContext()
            // Either cache directory may be null, for example when external storage is absent; a
            // null directory is dropped from the roots.
            val allowedRoots = listOfNotNull(
                application.cacheDir?.canonicalFile,
                application.externalCacheDir?.canonicalFile
            )

            if (!LocalFileGuard.isWithinRoots(normalizedFile, allowedRoots)) {
                return LocalImageResult.Failure("outside_allowed_root")
            }

            // Existence is checked only after the root check, so a missing path outside the roots
            // reports outside_allowed_root rather than file_missing.
            if (!normalizedFile.exists()) {
                return LocalImageResult.Failure("file_missing")
            }

            if (!normalizedFile.isFile) {
                return LocalImageResult.Failure("not_regular_file")
            }

            LocalImageResult.Success(normalizedFile)
        } catch (ex: Exception) {
            LocalImageResult.Failure("io_error")
        }
    }

    /**
     * Status is 1 on success and 0 on failure. A scene is added only for a failure with a
     * non-blank reason, so a failure with a null reason sends status alone.
     */
    fun trackLocalImageLoad(reason: String?, success: Boolean) {
        EventTracker.track(
            "dev_feature_stability", LogParams().apply {
                put("type", "webview_local_image_load")
                put("status", if (success) 1 else 0)
                if (!success && !reason.isNullOrBlank()) {
                    put("scene", reason)
                }
            }, true
        )
    }
}
