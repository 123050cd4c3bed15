package com.ss.android.components_impl.lynx_impl

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout

import com.renvenia.android.h.intelligence.R
import com.welsato.common.track.PageInfo
import com.ss.android.business.web.bridge.CommonJsBridgeEvent
import com.ss.android.components_impl.lynx_impl.utils.BaseHybridKitLifeCycle
import com.ss.commonbusiness.context.BaseActivity

import kotlinx.android.synthetic.main.activity_lynx_container.*
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import shared.app.base.CoroutineUtils
import shared.app.base.safePutData
import shared.app.base.visibleOrGone
import logging.AppLogger
import shared.app.base.lynx.bridge.BridgeInfoRegistry
import shared.app.base.lynx.bridge.BridgeLifecycleListener
import shared.app.base.web.bridge.host.BridgeHostPage
import shared.app.base.web.bridge.host.PageNameProvider
import shared.sdk.hybrid.kit.Hybrid
import shared.sdk.hybrid.kit.SchemaConfig
import shared.sdk.hybrid.kit.context.HybridContext
import shared.sdk.hybrid.kit.param.SchemaParams
import shared.sdk.hybrid.kit.service.BridgeService
import shared.sdk.hybrid.kit.view.HybridKitError
import shared.sdk.hybrid.kit.view.KitView
import shared.sdk.router.core.SchemeRouter

import org.json.JSONObject

open class BaseLynxFullScreenActivity : BaseActivity(), BridgeHostPage {

    companion object {
        fun launch(
            context: Context,
            url: String,
            channel: String,
            bundle: String,
            initData: String,
            fullScreen: Boolean,
            showLoadingAuto: Boolean?,
            extras: Map<String, String>?
        ) {
            // 构造参数，需要讲targetPageId传递给下一个界面使用
            var resultInitData: String? = initData
            (context as? BaseActivity)?.getPageId()?.let { targetPageId ->
                resultInitData = initData?.let {
                    val params: Map<String, String>? = mapOf("targetPageId" to targetPageId)
                    var result = it
                    if (params != null) {
                        try {
                            val initDataJson = JSONObject(it)
                            for (entry in params.entries) {
                                initDataJson.safePutData(entry, "data")
                            }
                            result = initDataJson.toString()
                        } catch (e: Exception) {
                        }
                    }
                    result
                }
            }

            SchemeRouter.buildRoute(context, "sampleapp://lynx_page")
                .apply {
                    intent.putExtra("fullScreen", fullScreen)
                    intent.putExtra("delay_override_activity_trans", !fullScreen)
                    intent.putExtra("url", url)
                    intent.putExtra("channel", channel)
                    intent.putExtra("bundle", bundle)
                    intent.putExtra("init_data", resultInitData)
                    // This is only set when given. Otherwise the reader falls back to false.
                    showLoadingAuto?.let {
                        intent.putExtra("showLoadingAuto", it)
                    }
                    // Extras are put last, so one with the same key as a fixed extra above
                    // replaces it.
                    extras?.forEach { (key, value) ->
                        intent.putExtra(key, value)
                    }
                }
                .open()
        }
    }

    val url by lazy { intent.getStringExtra("url") }
    val channel by lazy { intent.getStringExtra("channel") }
    val bundle by lazy { intent.getStringExtra("bundle") }
    open val showLoadingAuto by lazy { intent.getBooleanExtra("showLoadingAuto", false) }
    val initData by lazy { intent.getStringExtra("init_data") }
    /**
     * A null channel yields "ehi_null".
     */
    val mBid by lazy { "ehi_$channel" }
    private var pageNameSource: PageNameProvider? = null
    private val extraTrackParams: MutableMap<String, Any> = mutableMapOf()
    val kitViewDelegate by lazy {
        val urlBuilder = StringBuilder().apply {
            append("hybrid://lynxview/?")
            if (!url.isNullOrEmpty()) {
                append("surl=")
                append(Uri.encode(url))
            }
            if (!channel.isNullOrEmpty()) {
                append("&channel=$channel")
            }
            if (!bundle.isNullOrEmpty()) {
                append("&bundle=$bundle")
            }
        }.toString()

        val uri = Uri.parse(urlBuilder).buildUpon().appendQueryParameter("dynamic", "3").build()

        val builder = HybridContext()
        val schemaParams = SchemaParams()
        schemaParams.addParam("lynxData", initData)
        // The timestamp is taken when the view is built in onCreate, not when the route was
        // opened.
        schemaParams.addParam("ehiOpenTime", System.currentTimeMillis())
        schemaParams.addParam("scene", bundle)
        builder.schemaConfig =
            SchemaConfig(globalProps = schemaParams, loadUri = uri)
        val bridgeInfos = BridgeInfoRegistry.bridgeInfos
        if (bridgeInfos != null) {
            builder.putService(BridgeService::class.java, BridgeInfoProvider(bridgeInfos))
        }
        // This goes under the same BridgeService key as the provider above, and is registered
        // whether or not that provider was added.
        builder.putService(BridgeService::class.java, BridgeLifecycleListener(lifecycle, this@BaseLynxFullScreenActivity))
        builder.setBid(mBid)
        Hybrid.instance.createKitView(
            uri.toString(),
            builder,
            this@BaseLynxFullScreenActivity,
            object : BaseHybridKitLifeCycle(channel, bundle) {
                override fun onLoadFailed(view: KitView, url: String, hybridKitError: HybridKitError) {
                    super.onLoadFailed(view, url, hybridKitError)
                    // A failed load closes the page.
                    finishAndExit()
                }

                override fun onLoadStart(view: KitView, url: String) {
                    super.onLoadStart(view, url)
                    if (shouldShowLoading()) {
                        this@BaseLynxFullScreenActivity.showLoading(true)
                    }
                }

                override fun onLoadFinish(view: KitView) {
                    super.onLoadFinish(view)
                    if (shouldShowLoading()) {
                        this@BaseLynxFullScreenActivity.hideLoading()
                    }
                }
            }
        )
    }
    private var gestureBackDisabled = false
    private var callbackToH5 = false
    var loadJob: Job? = null

    override fun getLayoutRes() = R.layout.activity_lynx_container

    override fun getExtraTrackParams(): MutableMap<String, Any> {
        return extraTrackParams
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CommonJsBridgeEvent.bindBridgeHandler(this.hashCode().toString(), this)
        btnReload.visibleOrGone(false)
        btnReload.setOnClickListener {
            kitViewDelegate?.load()
        }
        // Index 0 puts the kit view beneath the container's other children. Loading only starts
        // when a view was created.
        kitViewDelegate?.run {
            getView()?.also { view ->
                rootContainer.addView(view, 0, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
                load()
            }
        }
        // Without auto loading, the page drives the loading view itself. This timer is a fallback
        // that hides it after 20 seconds. MainScope is not tied to the lifecycle, so onDestroy
        // cancels the job.
        if (!shouldShowLoading()) {
            // Hides the loading view after 20 seconds
            loadJob = MainScope().launch(block = {
                delay(20000)
                hideLoading()
            })
        }
    }

    open fun finishAndExit() {
        finish()
        hideLoading()
    }

    open fun shouldShowLoading(): Boolean = showLoadingAuto

    open fun onPageShown(name: String) {}

    override fun logPageShowOrStay(type: String?, dataJson: JSONObject?) {
        // Only "page_show" events update the page info and track params. All other types are
        // ignored.
        if (type != "page_show") return

        val pageName = dataJson?.optString("page")
        setCurrentPageInfo(PageInfo.create(pageName))
        dataJson?.toMap()?.let { getExtraTrackParams().putAll(it) }

        if (judgeToAddToPageStack()) {
            pageTrackManagerList.peekLast()?.setIsLoadFinish(true)
        }

        pageName?.let { onPageShown(it) }
    }

    override fun isStayEventAutoSend(): Boolean {
        // The stay event is sent automatically only while the current page name differs from the
        // provider's name.
        return currentPageInfo?.pageName != pageNameSource?.getPageName()
    }

    override fun nativePageLoading(show: Boolean) {
        // Once the page reports its own loading state, the fallback timer must not hide the view
        // later.
        loadJob?.cancel()
        if (show) {
            showLoading(true)
        } else {
            hideLoading()
        }
    }

    override fun disableGestureBack(callbackToH5: Boolean) {
        gestureBackDisabled = true
        this.callbackToH5 = callbackToH5
    }

    override fun enableGestureBack() {
        gestureBackDisabled = false
        callbackToH5 = false
    }

    /**
     * While gesture back is disabled, back never closes the page. It only forwards
     * "androidSystemBack" to the page when callbackToH5 was requested.
     */
    override fun onBackPressed() {
        if (gestureBackDisabled) {
            if (callbackToH5) {
                kitViewDelegate?.sendEvent(
                    "androidSystemBack",
                    JSONObject()
                )
            }
        } else {
            super.onBackPressed()
        }
    }

    /**
     * This fires on every resume, including the first one after onCreate.
     */
    override fun onResume() {
        super.onResume()
        kitViewDelegate?.sendEvent(
            "app.notifyPageRefresh",
            JSONObject()
        )
    }

    override fun dispatchEventToJs(key: String, value: String) {
        CoroutineUtils.sendEventToJs(key, value)
    }

    override fun onDestroy() {
        super.onDestroy()
        kitViewDelegate?.destroy()
        loadJob?.cancel()
        // Cleared on destroy because the lazy view builder reads this registry once. A page opened
        // later gets these bridge infos only if they are set again before it is built.
        BridgeInfoRegistry.bridgeInfos = null
    }

    override fun getNativeFromPage(): String? = null

    override fun showTitleBar(visible: Boolean, translucent: Boolean) {
    }

    override fun showShareBtn(show: Boolean) {
    }

    override fun resizeHeight(height: Int) {
    }

    override fun ocrTextEdited(edited: Boolean) {
    }

    override fun onShowTitle(title: String?) {
    }

    /**
     * The page finishes whatever depth or matchUrl is passed. Both are only logged.
     */
    override fun onPopWindow(depth: Int?, matchUrl: String?) {
        AppLogger.instance.i(
            "LynxFullScreen",
            "onPopWindow, depth:$depth, matchUrl:$matchUrl"
        )
        finish()
    }

    override fun submitOcrText(
        questionId: String,
        ocrText: String,
        callback: (Boolean) -> Unit
    ) {
        CoroutineUtils.submitOcrText(questionId, ocrText, callback)
    }

    override fun sendPageState(
        pageName: String?,
        pageState: String?,
        questionId: String?,
        index: Int
    ) {
    }

    override fun markAiAnswerAdWatched() {
    }

    override fun getAnswerVisible(index: Int, bizId: String): Boolean {
        CoroutineUtils.queryAnswerVisible(bizId)
        return false
    }

    override fun onTeaLogEvent(event: String?, dataJson: JSONObject?) = false

    override fun openNewPage(url: String) {
    }
}
