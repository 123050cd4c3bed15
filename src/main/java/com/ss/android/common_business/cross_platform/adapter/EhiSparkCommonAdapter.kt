package com.ss.android.common_business.cross_platform.adapter

import android.net.Uri
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.common.ErrorInfo
import app.common.HybridKitView
import bridge.adapter.BridgeInfoProvider
import com.bytedance.hybrid.spark.api.b_2
import com.bytedance.sdk.bridge.model.IBridgeContext
import com.bytedance.sdk.xbridge.registry.core.XBridge
import com.ss.android.common_business.cross_platform.adapter.jsb.FileUploadBridge
import com.ss.android.common_business.cross_platform.adapter.tracker.SparkDevTracker
import com.ss.android.lynx_core.utils.BridgeModuleParser
import com.ss.android.service.lynx.LynxContextProvider
import com.ss.android.service.lynx.LynxBridgeHandler
import spark.bridge.SparkDevTrackPageInfo

/**
 * What the Spark container adapters (page, popup, card) share: the kit view the container built,
 * the bridge objects it registers ([provideJsbHandlers]), the load listener it hands the container
 * ([containerCallback]) and the lifecycle that resumes, pauses and ends the page.
 */
abstract class EhiSparkCommonAdapter(
    val url: String,
    val enablePreload: Boolean,
    val devTrackPageInfo: SparkDevTrackPageInfo?,
) : LynxContextProvider {
    var kitView: HybridKitView? = null
        private set

    var bridgeHandler: LynxBridgeHandler? = null

    val bridgeInfoProvider = BridgeInfoProvider()

    /** The lifecycle the page follows; setting it starts following it. */
    var mLifecycle: Lifecycle? = null
        set(value) {
            field?.removeObserver(lifecycleObserver)
            field = value
            value?.addObserver(lifecycleObserver)
        }

    var gestureBackDisabled = false
    var hasLynxPageLoaded = false
    var blockBackPress = false
    var pageFinished = false
    internal var fileUploadBridge: FileUploadBridge? = null
    internal var isReleased = false

    /** The query parameters of the container url. */
    val queryParams: Map<String, String?>? by lazy {
        runCatching { Uri.parse(url).let { uri -> uri.queryParameterNames.associateWith { uri.getQueryParameter(it) } } }
            .getOrNull()
    }

    /** The key the page's registered events are kept under. */
    val pageKey: String
        get() = currentPageId()

    private val lifecycleObserver = object : DefaultLifecycleObserver {
        override fun onResume(owner: LifecycleOwner) = this@EhiSparkCommonAdapter.onResume()
        override fun onPause(owner: LifecycleOwner) = this@EhiSparkCommonAdapter.onPause()
        override fun onDestroy(owner: LifecycleOwner) = this@EhiSparkCommonAdapter.onDestroy()
    }

    /** The container's load listener, reporting to this adapter. */
    val containerCallback: b_2 = object : b_2() {
        override fun onKitViewCreated(view: HybridKitView) = this@EhiSparkCommonAdapter.onKitViewCreated(view)
        override fun onLoadStart(view: HybridKitView, url: String) = this@EhiSparkCommonAdapter.onLoadStart()
        override fun onLoadSuccess(view: HybridKitView) = this@EhiSparkCommonAdapter.onLoadFinished(null)
        override fun onLoadFailed(view: HybridKitView, url: String, error: ErrorInfo?) =
            this@EhiSparkCommonAdapter.onLoadFinished(error?.errorMessage ?: "load failed")
    }

    /** The page's file upload bridge, made with its kit view; null before that and once the page ended. */
    internal fun currentUploadBridge(): FileUploadBridge? {
        if (pageFinished) return null
        fileUploadBridge?.let { return it }
        val view = kitView ?: return null
        return FileUploadBridge { event, params -> view.sendEvent(event, params) }.also { fileUploadBridge = it }
    }

    override fun getLynxContext(): HybridKitView? = kitView

    /** Made on first use, once the subclass can hand out its visibility. */
    private val devTracker by lazy { SparkDevTracker(url, enablePreload, this, provideEnableLiveData(), devTrackPageInfo) }

    /** The page's load tracker, which the page's devTracker bridge calls report to. */
    fun devTracker(): SparkDevTracker = devTracker

    /** The id of the page on the bridge: its kit view's. */
    fun currentPageId(): String = kitView.hashCode().toString()

    fun observeLifecycle(lifecycle: Lifecycle) {
        mLifecycle = lifecycle
    }

    open fun getJsbList(): List<Any> = emptyList()

    open fun provideJsbList(): List<Any> = getJsbList()

    /** The bridge modules the container registers for the page. */
    open fun provideJsbHandlers(): List<Any> = provideJsbList()

    open fun getLoadingLiveData(): LiveData<Boolean> = MutableLiveData(true)

    open fun provideEnableLiveData(): LiveData<Boolean> = getLoadingLiveData()

    open fun notifyBridgeReady() {}

    open fun notifyBridgeCallback(s: String?) {}

    /** The page said it is ready (app.notifyPageReady). */
    fun onPageReady(bridgeContext: IBridgeContext) {
        hasLynxPageLoaded = true
        onLynxPageReady(bridgeContext)
        bridgeHandler?.onReady(bridgeContext)
    }

    open fun onLynxPageReady(bridgeContext: IBridgeContext) {}

    /** Keeps the page's kit view and registers the bridge methods of [provideJsbHandlers] on its bridge. */
    open fun onKitViewCreated(view: HybridKitView) {
        kitView = view
        val container = view.realView() ?: return
        for (handler in provideJsbHandlers()) {
            BridgeModuleParser.createBridgeMethodList(handler, container)?.forEach { XBridge.registerCompatBridge(container, it) }
        }
    }

    open fun onKitViewDestroyed() {
        kitView = null
    }

    /** Each load starts with no registered events: the page registers them again. */
    open fun onLoadStart() = PageListResetTask(this).run()

    open fun onLoadFinished() {}

    /** A load ended, with [message] when it failed. */
    open fun onLoadFinished(message: String?) {
        onLoadFinished()
        // The page's handler hears how the load ended.
        if (message != null) bridgeHandler?.onContainerCreateFail(message) else bridgeHandler?.onContainerCreateFinish()
    }

    open fun isHostFinishing(): Boolean = false

    open fun isHostActivityMissing(): Boolean = false

    open fun shouldShowLoading(): Boolean = false

    /** Shows the loading view when the page asks for it and its host is still there. */
    fun showLoadingIfNeeded() {
        if (shouldShowLoading() && !isHostActivityMissing() && !isHostFinishing()) showLoading()
    }

    open fun showLoading() {}

    open fun hideLoading() {}

    open fun closeContainer(result: String?) {}

    open fun onContainerReady() {}

    open fun release() {}

    open fun onClose() {}

    open fun onResume() {}

    open fun onPause() {}

    open fun onDestroy() {
        pageFinished = true
        fileUploadBridge?.close()
        fileUploadBridge = null
        mLifecycle = null
        onKitViewDestroyed()
    }
}
