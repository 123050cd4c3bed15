package com.ss.android.common_business.cross_platform

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.HandlerThread
import android.os.SystemClock
import android.webkit.CookieManager
import androidx.annotation.Keep
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import spark.bridge.CrossPlatformApi
import spark.bridge.LynxCallback
import spark.bridge.PageResult
import spark.bridge.PopupResult
import spark.bridge.SparkDevTrackPageInfo
import spark.bridge.SparkServiceDelegate
import com.bytedance.hybrid.spark.h_2
import com.bytedance.hybrid.spark.page.SparkPopup
import com.bytedance.lynx.hybrid.performance.preload.PreloadTool
import com.bytedance.privacy.dispatch.api.state.DispatchStateEnum
import com.bytedance.privacy.dispatch.api.state.IDispatchStateObserver
import com.bytedance.sdk.bridge.model.IBridgeContext
import com.ss.android.business.web.bridge.CommonJsbEvent
import com.ss.android.business.web.bridge.single.SyncBridgeMethod
import com.ss.android.business.web.bridge.single.SyncSendLocalEventBridge
import com.ss.android.common.utility.GsonUtils
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.context.DismissObservable
import com.ss.android.common.utility.context.SuspendActivityLauncher
import com.ss.android.common.utility.extension.safeRun
import com.ss.android.common.utility.ui.StatusBarUtils
import com.ss.android.common.utility.utils.MainThreadUtils
import com.ss.android.common_business.cross_platform.adapter.SparkContextFactory
import com.ss.android.common_business.cross_platform.adapter.activity.EhiSparkActivityAdapter
import com.ss.android.common_business.cross_platform.adapter.card.EhiHybridCard
import com.ss.android.common_business.cross_platform.idc.Cancelable
import com.ss.android.common_business.cross_platform.idc.IdcCookieCoordinator
import com.ss.android.common_business.cross_platform.preload.EhiSparkPreloadManager
import com.ss.android.common_business.cross_platform.preload.SparkContextCache
import com.ss.android.common_business.cross_platform.utils.NoAnimationConfig
import com.ss.android.common_business.cross_platform.utils.SlideAnimationConfig
import com.ss.android.common_business.cross_platform.utils.SparkUrlUtils
import com.ss.android.infrastructure.abtest.getAndroidColdStartOpt
import com.ss.android.infrastructure.settings.IAppSettings
import com.ss.android.infrastructure.storage.CommonSP
import com.ss.android.lynx_core.utils.LynxUrlUtils
import com.ss.android.service.lynx.LynxBridgeHandler
import com.ss.android.service.lynx.LynxPageView
import com.ss.commonbusiness.context.track.PageTrackable
import app.common.HybridKitView
import app.debug2.DebugServiceProxy
import app.solrania.ActivityCodeProvider
import java.lang.ref.WeakReference
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import app.lifecycle3.ActivityStackManager
import logging.Logger
import app.privacy2.StoreRegionProxy
import router.SmartRouterInterceptor
import app.settings.SettingsManager

/**
 * 跨端开发平台
 */
@Keep
class CrossPlatformService : CrossPlatformApi {

    private val routerInterceptor = CrossPlatformRouteInterceptor()

    val isIdcCookieOptimizationEnabled: Boolean by lazy(LazyThreadSafetyMode.NONE) {
        getAndroidColdStartOpt()
    }
    private val idcCookieHandler: Handler by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        HandlerThread("idc-cookie-writer").apply { start() }.let { Handler(it.looper) }
    }

    @JvmField
    val idcCookieCoordinator = IdcCookieCoordinator(
        ::writeIdcCookiesAsync,
        MainThreadUtils::executeOnMain,
        { delayMs, action ->
            // 以 token 投递延时任务, 返回的句柄按 token 取消该任务
            val token = Any()
            MainThreadUtils.postDelayed(token, delayMs, action)
            Cancelable { MainThreadUtils.removeCallbacks(token) }
        },
        { message -> Logger.i(IDC_COOKIE_TAG, message) }
    )

    override fun isForceSpark(): Boolean {
        return CommonSP.forceLynxToSpark
    }

    fun setForceLynxToSpark(forceLynxToSpark: Boolean) {
        CommonSP.forceLynxToSpark = forceLynxToSpark
    }

    override fun disablePrefetch(): Boolean {
        return CommonSP.disablePrefetch
    }

    fun setDisablePrefetch(disablePrefetch: Boolean) {
        CommonSP.disablePrefetch = disablePrefetch
    }

    override fun init() {
        // App 启动时初始化 idc cookies 配置
        initIdcCookies()
        // 全局修改 Spark 的默认配置
        h_2.a = SparkProvider()
        // 初始化预加载框架
        EhiSparkPreloadManager.init()
    }

    override fun onMainFirstFrameDrawn() {
        if (isIdcCookieOptimizationEnabled) {
            val coordinator = idcCookieCoordinator
            // 首帧绘制后才允许写入, generation 至少从 1 开始
            val generation = synchronized(coordinator.lock) {
                coordinator.mainFirstFrameDrawn = true
                if (coordinator.requestedGeneration == 0L) {
                    coordinator.requestedGeneration = 1L
                }
                coordinator.claimNextGeneration()
            }
            if (generation != null) {
                coordinator.logger("trigger=main_first_frame, action=start_write, generation=$generation")
                coordinator.startWrite(generation)
            }
        }
    }

    override suspend fun openPageWithResult(
        fullUrl: String,
        initData: String,
        alphaAnimation: Boolean,
        immersiveMode: Boolean
    ): PageResult =
        suspendCancellableCoroutine { continuation ->
            val url = adapterUrl(fullUrl)
            val context = BaseApplication.getInstance()
            val runnable = SparkUrlUtils.openSparkPage(
                context = context,
                fullUrl = url,
                initData = initData,
                intentExtra = null,
                jsbCallback = null,
                animationConfig = if (alphaAnimation) {
                    PopupAnimationConfig()
                } else {
                    null
                },
                immersiveMode = immersiveMode,
                onPageEnd = { pageResult ->
                    if (continuation.isActive) {
                        continuation.resume(pageResult)
                    }
                }
            )

            continuation.invokeOnCancellation {
                runnable.run()
            }
        }

    /**
     * 适配 url
     */
    fun adapterUrl(fullUrl: String): String {
        return fullUrl
    }

    override fun preloadUrl(url: String): Boolean {
        if (canPreload(url)) {
            val newUrl = SparkUrlUtils.buildSparkUrl(url)
            if (SparkUrlUtils.isWebOrHttpUrl(newUrl)) {
                runWhenIdcCookieReady("spark_web_preload", action = {
                    EhiSparkPreloadManager.preloadUrl(newUrl)
                })
            } else {
                EhiSparkPreloadManager.preloadUrl(newUrl)
            }
            return true
        }
        return false
    }

    override fun runWhenIdcCookieReady(trigger: String, action: Runnable): Runnable {
        if (!isIdcCookieOptimizationEnabled) {
            action.run()
            return Runnable {}
        }
        val cancelable = idcCookieCoordinator.runWhenReady(
            trigger,
            action::run
        )
        return CancelRunnable(cancelable)
    }

    fun wrapPreloaded(url: String): String =
        Uri.parse(url)
            .buildUpon()
            .appendQueryParameter("spark_perf_biz", "ehi_spark_pref_tag")
            .build().toString()

    override fun canPreload(url: String): Boolean {
        return try {
            Uri.parse(url).getQueryParameter("spark_perf_biz") == "ehi_spark_pref_tag"
        } catch (e: Exception) {
            false
        }
    }

    override fun releasePreloadUrl(url: String) {
        SparkContextCache.sparkContexts.remove(url)
        PreloadTool.a(url, "")
    }

    override fun getSmartRouterInterceptor(): SmartRouterInterceptor {
        return routerInterceptor
    }

    override fun getLynxPopUrl(innerUrl: String): String {
        return buildGauthUrl("", innerUrl)
    }

    fun openWebPopup(url: String, initData: String, intentExtra: Map<String, String>?) {
        val schemaUrl = buildGauthUrl("", url)
        val context = ActivityStackManager.getTopValidActivity()
            ?: BaseApplication.getInstance()
        SparkUrlUtils.openSparkPage(
            context,
            schemaUrl,
            initData,
            intentExtra,
            null,
            null,
            false,
            null,
        )
    }

    override fun openLynxPage(
        url: String,
        initData: String,
        intentExtra: Map<String, String>?,
        immersiveMode: Boolean,
        singleJsb: LynxCallback?,
    ) {
        val schemaUrl = buildGauthUrl("", url)
        val animationConfig = when (intentExtra?.get("activity_trans_type")?.toIntOrNull()) {
            2 -> {
                SlideAnimationConfig()
            }

            -1 -> {
                NoAnimationConfig()
            }

            else -> {
                null
            }
        }
        SparkUrlUtils.openSparkPage(
            BaseApplication.getInstance(),
            schemaUrl,
            initData,
            intentExtra,
            singleJsb,
            animationConfig,
            immersiveMode,
            null,
        )
    }

    override fun getLynxKitView(
        url: String,
        lifecycle: Lifecycle,
        context: Context,
        initData: String,
        singleJsbHandler: LynxCallback?,
        devVisibleLiveData: LiveData<Boolean>?,
        notifyListener: LynxBridgeHandler?
    ): LynxPageView {
        return getLynxKitView(
            url,
            lifecycle,
            context,
            initData,
            singleJsbHandler,
            devVisibleLiveData,
            notifyListener,
            null
        )
    }

    override fun getLynxKitView(
        url: String,
        lifecycle: Lifecycle,
        context: Context,
        initData: String,
        singleJsbHandler: LynxCallback?,
        devVisibleLiveData: LiveData<Boolean>?,
        notifyListener: LynxBridgeHandler?,
        safeAreaHeightDp: Int?
    ): LynxPageView {
        val schemaUrl = buildGauthUrl("", url)
        val newInitData = LynxUrlUtils.addTargetPageId(context, initData)
        return EhiHybridCard(
            SparkUrlUtils.createSparkView(
                context,
                schemaUrl,
                newInitData ?: "",
                lifecycle,
                singleJsbHandler,
                devVisibleLiveData,
                notifyListener,
                safeAreaHeightDp = safeAreaHeightDp,
            ),
            false,
        )
    }

    override fun getWebKitView(
        url: String,
        lifecycle: Lifecycle,
        context: Context,
        initData: String,
        singleJsbHandler: LynxCallback?,
        devVisibleLiveData: LiveData<Boolean>?,
        notifyListener: LynxBridgeHandler?
    ): LynxPageView {
        return getWebKitView(
            url,
            lifecycle,
            context,
            initData,
            singleJsbHandler,
            devVisibleLiveData,
            notifyListener,
            null,
        )
    }

    override fun getWebKitView(
        url: String,
        lifecycle: Lifecycle,
        context: Context,
        initData: String,
        singleJsbHandler: LynxCallback?,
        devVisibleLiveData: LiveData<Boolean>?,
        notifyListener: LynxBridgeHandler?,
        devTrackPageInfo: SparkDevTrackPageInfo?
    ): LynxPageView {
        return getWebKitView(
            url,
            lifecycle,
            context,
            initData,
            singleJsbHandler,
            devVisibleLiveData,
            notifyListener,
            devTrackPageInfo,
            null
        )
    }

    override fun getWebKitView(
        url: String,
        lifecycle: Lifecycle,
        context: Context,
        initData: String,
        singleJsbHandler: LynxCallback?,
        devVisibleLiveData: LiveData<Boolean>?,
        notifyListener: LynxBridgeHandler?,
        devTrackPageInfo: SparkDevTrackPageInfo?,
        abGroupConfigOverride: String?
    ): LynxPageView {
        val schemaUrl = buildGauthUrl("", url)
        val newInitData = LynxUrlUtils.addTargetPageId(context, initData)
        return EhiHybridCard(
            SparkUrlUtils.createSparkView(
                context,
                schemaUrl,
                newInitData ?: "",
                lifecycle,
                singleJsbHandler,
                devVisibleLiveData,
                notifyListener,
                devTrackPageInfo,
                abGroupConfigOverride = abGroupConfigOverride,
            ),
            true,
        )
    }


    override suspend fun openPopupWithResult(fullUrl: String, initData: String): PopupResult =
        suspendCancellableCoroutine { continuation ->
            val topActivity = ActivityStackManager.getTopValidActivity()
            val fullScreen = topActivity?.window?.let { StatusBarUtils.hasFullScreenFlag(it) }
            StatusBarUtils.setFullScreen(topActivity)
            var popSuccess = false

            val runnable = SparkUrlUtils.openSparkPage(
                context = topActivity ?: BaseApplication.getInstance(),
                fullUrl = fullUrl,
                initData = initData,
                intentExtra = null,
                jsbCallback = SyncSendLocalEventBridge(object : SyncBridgeMethod {
                    override fun handle(bridgeContext: IBridgeContext, type: String, data: String) {
                        if (type == "popup_result" &&
                            GsonUtils.fromJsonToStringMap(data)["result"] == "success"
                        ) {
                            popSuccess = true
                        }
                    }
                }),
                animationConfig = null,
                immersiveMode = false,
                onPageEnd = { resultCode ->
                    if (continuation.isActive) {
                        continuation.resume(
                            PopupResult(
                                isSubmit = popSuccess
                            )
                        )
                    }
                    if (fullScreen == true) {
                        topActivity?.let { act ->
                            safeRun({ StatusBarUtils.setImmersiveFullScreen(act) }, null)
                        }
                    }
                }
            )
            continuation.invokeOnCancellation { runnable.run() }
        }

    override fun closeAllSparkPopupInActivity(activity: Activity) {
        (activity as? FragmentActivity)?.supportFragmentManager?.fragments
            ?.forEach {
                // 关闭当前 activity 下所有 card
                (it as? SparkPopup)?.v0(false)
            }
    }

    override fun getExtendedHandlerByActivity(activity: Activity): SuspendActivityLauncher? {
        val adapter = SparkContextFactory.getAdapter(activity)
        return (adapter as? EhiSparkActivityAdapter)?.activityResultDispatcher
    }

    override fun getCurrentSparkPageUrl(activity: Activity): String? {
        val adapter = SparkContextFactory.getAdapter(activity)
        return (adapter as? EhiSparkActivityAdapter)?.pageUrl
    }

    override fun getIBaseActivityByActivity(activity: Activity): DismissObservable? {
        val adapter = SparkContextFactory.getAdapter(activity)
        return (adapter as? EhiSparkActivityAdapter)?.pageStateHolder
    }

    override fun getIPageInfoByActivity(activity: Activity): PageTrackable? {
        val adapter = SparkContextFactory.getAdapter(activity)
        return (adapter as? EhiSparkActivityAdapter)?.tracePageDelegator
    }

    override fun getBusinessPageIdByActivity(activity: Activity): String? {
        if (activity.isFinishing || activity.isDestroyed) return null

        val adapter = SparkContextFactory.getAdapter(activity)
        return (adapter as? EhiSparkActivityAdapter)?.pageIdentity?.sessionId
    }

    override fun notifyFETTPStageChange() {
        MainThreadUtils.executeOnMain {
            val isTtp = if (SparkServiceDelegate.isUSTTP()) 1 else 0
            updateGlobalPros(
                key = "gauth_is_ttp",
                value = isTtp
            )
            CommonJsbEvent.dispatchGlobalEvent(
                null,
                "gauthIsTtpChange",
                isTtp.toString()
            )
        }
    }

    override fun notifyFETiangongActivityChange(activityId: String?) {
        MainThreadUtils.executeOnMain {
            val activityCodes = ActivityCodeProvider.resolve(activityId)

            Logger.i(
                TAG,
                "notifyFETiangongActivityChange activityCode=${activityCodes.activityCode} activityCodeV2=${activityCodes.activityCodeV2}"
            )

            val params = mapOf(
                "activityCode" to activityCodes.activityCode,
                "activityCodeV2" to activityCodes.activityCodeV2
            )
            updateGlobalPros(
                params
            )
        }
    }

    /**
     * 更新全局属性到所有存活的 HybridKitView
     */
    override fun updateGlobalPros(values: Map<String, Any?>) {
        val webViewCacheTemp = mutableMapOf<String, WeakReference<HybridKitView>>()
        webViewCacheTemp.putAll(com.bytedance.lynx.hybrid.h_2.a)
        webViewCacheTemp.putAll(com.bytedance.lynx.hybrid.h_2.b)
        webViewCacheTemp.putAll(com.bytedance.lynx.hybrid.h_2.c)
        webViewCacheTemp.putAll(com.bytedance.lynx.hybrid.h_2.d)
        webViewCacheTemp.forEach {
            it.value.get()?.updateGlobalProps(values)
        }
    }

    fun updateGlobalPros(key: String, value: Any) {
        updateGlobalPros(
            mapOf(key to value)
        )
    }

    /**
     * 初始化 idc cookies, 并在区域变更时重新写入
     */
    private fun initIdcCookies() {
        Logger.i(IDC_COOKIE_TAG, "event=init, optimized=$isIdcCookieOptimizationEnabled")
        if (!isIdcCookieOptimizationEnabled) {
            addIdcCookies()
        }
        // 监听区域变更
        StoreRegionProxy.addDispatchStateObserver(
            object : IDispatchStateObserver {
                override fun onStateChanged(
                    currentDispatchState: DispatchStateEnum,
                    lastDispatchState: DispatchStateEnum,
                ) {
                    if (isIdcCookieOptimizationEnabled) {
                        val coordinator = idcCookieCoordinator
                        val generation = synchronized(coordinator.lock) {
                            coordinator.requestedGeneration += 1L
                            if (coordinator.mainFirstFrameDrawn) {
                                coordinator.claimNextGeneration()
                            } else {
                                null
                            }
                        }
                        coordinator.logger("event=region_changed, generation=${coordinator.requestedGeneration}")
                        if (generation != null) {
                            coordinator.startWrite(generation)
                        }
                    } else {
                        addIdcCookies()
                    }
                }
            }
        )
    }

    /**
     * 按配置为域名列表写入 idc cookie
     */
    fun addIdcCookies() {
        if (!SettingsManager.getSettings(IAppSettings::class.java).webViewCookieConfigSettings().enableConfig) {
            Logger.d(TAG, "")
            return
        }

        val cookieName: String =
            SettingsManager.getSettings(IAppSettings::class.java).webViewCookieConfigSettings().cookieName
        if (cookieName.isEmpty()) return

        val domainList: List<String> =
            SettingsManager.getSettings(IAppSettings::class.java).webViewCookieConfigSettings().domainList
        if (domainList.isEmpty()) return

        Logger.d(TAG, "set idc cookie: cookieName=$cookieName domainList=$domainList")
        runCatching {
            val cookieManager = CookieManager.getInstance()
            cookieManager.setAcceptCookie(true)

            val value =
                if (StoreRegionProxy.isUSTTP()) "useast5" else "alisg"

            domainList.forEach { domain ->
                cookieManager.setCookie(domain, "$cookieName=$value; Max-Age=100000")
            }
            cookieManager.flush()
        }.onFailure { e ->
            Logger.e(TAG, "set idc cookie error: $e")
        }
    }

    fun writeIdcCookiesAsync(completion: () -> Unit) {
        val dispatched = runCatching {
            idcCookieHandler.post {
                val start = SystemClock.uptimeMillis()
                addIdcCookies()
                val elapsed = SystemClock.uptimeMillis() - start
                Logger.i(
                    IDC_COOKIE_TAG,
                    "action=write_attempt_finished, elapsedMs=$elapsed, thread=${Thread.currentThread().name}",
                )
                MainThreadUtils.post(completion)
            }
        }.getOrDefault(false)
        if (!dispatched) {
            Logger.e(IDC_COOKIE_TAG, "action=dispatch_write_failed")
            MainThreadUtils.post(completion)
        }
    }

    override fun isUSTTP(): Boolean {
        return DebugServiceProxy.instance.forceTTP
            ?: StoreRegionProxy.isUSTTP()
    }


    override fun openLynxPopup(
        innerUrl: String,
        initData: String,
        intentExtra: Map<String, String>?,
        singleJsb: LynxCallback?,
    ) {
        val schemaUrl = buildGauthUrl("", innerUrl)
        val context = ActivityStackManager.getTopValidActivity()
            ?: BaseApplication.getInstance()
        SparkUrlUtils.openSparkPage(
            context,
            schemaUrl,
            initData,
            intentExtra,
            singleJsb,
            null,
            false,
            null,
        )
    }

    companion object {
        fun buildGauthUrl(host: String, url: String): String {
            return "pribelor://$host/?url=${Uri.encode(url)}"
        }
    }
}

private const val TAG = "CrossPlatformService"

private const val IDC_COOKIE_TAG = "IdcCookieOpt"
