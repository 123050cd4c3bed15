package com.ss.android.components_impl.lynx_impl

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout

import android.widget.TextView
import app.common.ErrorInfo
import app.common.HybridKitView
import bridge.BridgeEventHandler
import com.bytedance.lynx.hybrid.HybridKit
import com.bytedance.lynx.hybrid.LynxKitInitParams
import com.bytedance.lynx.hybrid.param.HybridContext
import com.renvenia.android.h.intelligence.R
import com.welsato.common.track.LogParams
import com.welsato.common.track.PageInfo
import com.ss.android.business.web.bridge.CommonJsbEvent
import com.ss.android.common.utility.extension.setVisible
import com.ss.android.common.utility.utils.JsonConvertUtils
import com.ss.android.lynx_core.bridge.share.LynxShareDataJSBAdapter
import com.ss.android.lynx_core.utils.BaseLynxLifeCycle
import com.ss.android.lynx_core.utils.LynxUrlUtils
import com.ss.android.service.lynx.LynxContextProvider
import com.ss.commonbusiness.context.BaseActivity
import com.ss.commonbusiness.context.track.PageTrackable.PageTrackUtil

import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import logging.AppLogger
import lynxdata.LynxInitData
import shared.app.base.CoroutineUtils
import shared.app.base.lynx.bridge.BridgeInfoRegistry
import shared.app.base.web.bridge.host.PageNameProvider
import router.SchemeRouter

import org.json.JSONObject

open class BaseLynxFullScreenActivity : BaseActivity(), BridgeEventHandler, LynxContextProvider {

    companion object {
        /**
         * Extras are written last, so an extras key such as "url" overwrites the value set above;
         * showLoadingAuto is written only when non-null, leaving the default of false to apply at
         * the reading side.
         */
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
            val resultInitData: String? = LynxUrlUtils.addTargetPageId(context, initData)

            SchemeRouter.buildRoute(context, "sampleapp://lynx_page")
                .apply {
                    intent.putExtra("fullScreen", fullScreen)
                    intent.putExtra("delay_override_activity_trans", !fullScreen)
                    intent.putExtra("url", url)
                    intent.putExtra("channel", channel)
                    intent.putExtra("bundle", bundle)
                    intent.putExtra("init_data", resultInitData)
                    showLoadingAuto?.let {
                        intent.putExtra("showLoadingAuto", it)
                    }
                    extras?.forEach { (key, value) ->
                        intent.putExtra(key, value)
                    }
                }
                .open()
        }
    }

    /**
     * Each intent value is read once on first access and is null when the extra is absent.
     */
    val url by lazy { intent.getStringExtra("url") }
    val channel by lazy { intent.getStringExtra("channel") }
    val bundle by lazy { intent.getStringExtra("bundle") }
    open val showLoadingAuto by lazy { intent.getBooleanExtra("showLoadingAuto", false) }
    val initData by lazy { intent.getStringExtra("init_data") }
    /**
     * Built from the string template, so channel "math" gives "ehi_math" and a missing channel
     * gives "ehi_null".
     */
    val mBid by lazy { "ehi_$channel" }
    private var pageNameSource: PageNameProvider? = null
    /**
     * Returned as the live map by getExtraTrackParams, so fields merged in by onPageLog accumulate
     * across page_show events.
     */
    private val extraTrackParams: MutableMap<String, Any?> = mutableMapOf()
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

        // The dynamic=3 pair is appended after the other query parameters, so the loaded URI ends
        // with "&dynamic=3".
        val uri = Uri.parse(urlBuilder).buildUpon().appendQueryParameter("dynamic", "3").build()

        val builder = HybridContext()
        val schemaParams = LynxInitData()
        schemaParams.put("lynxData", initData)
        // Captured when the lazy delegate is first evaluated, normally in onCreate, not when
        // launch was called.
        schemaParams.put("ehiOpenTime", System.currentTimeMillis())
        schemaParams.put("scene", bundle)
        builder.g =
            LynxKitInitParams(initData = schemaParams, loadUri = uri)
        // Read once per delegate; onDestroy sets this shared slot to null, so a later activity
        // gets no registry-backed provider unless it is filled again.
        val bridgeInfos = BridgeInfoRegistry.bridgeInfos
        if (bridgeInfos != null) {
            builder.h(bridge.adapter.BridgeInfoProvider::class.java, BridgeInfoProvider(bridgeInfos))
        }
        builder.h(bridge.adapter.BridgeInfoProvider::class.java, LynxShareDataJSBAdapter(lifecycle, this@BaseLynxFullScreenActivity))
        builder.e = mBid
        HybridKit.a(
            uri.toString(),
            builder,
            this@BaseLynxFullScreenActivity,
            object : BaseLynxLifeCycle(channel, bundle, null) {
                // A failed load finishes the activity outright; the reload button is not used
                // here.
                override fun onLoadFailed(view: HybridKitView, url: String, hybridKitError: ErrorInfo) {
                    super.onLoadFailed(view, url, hybridKitError)
                    finishAndExit()
                }

                override fun onLoadStart(view: HybridKitView, url: String) {
                    super.onLoadStart(view, url)
                    // Start and finish toggle the indicator only in auto mode; otherwise the page
                    // must call showNativeLoading.
                    if (shouldShowLoading()) {
                        this@BaseLynxFullScreenActivity.showLoading(true)
                    }
                }

                override fun onLoadFinish(view: HybridKitView) {
                    super.onLoadFinish(view)
                    if (shouldShowLoading()) {
                        this@BaseLynxFullScreenActivity.hideGlobalLoading()
                    }
                }
            }
        )
    }
    /**
     * Set by setGestureBackDisabled and cleared by restoreGestureBack; both are read in
     * onBackPressed.
     */
    private var gestureBackDisabled = false
    private var callbackToH5 = false
    var loadJob: Job? = null

    override fun getLayoutResId() = R.layout.activity_lynx_container

    /**
     * Accessing this triggers the lazy construction if onCreate has not already done so.
     */
    override fun getLynxContext(): HybridKitView? = kitViewDelegate

    override fun handleTrackEvent(params: LogParams) = super<BaseActivity>.handleTrackEvent(params)

    override fun getExtraTrackParams(): MutableMap<String, Any?> {
        return extraTrackParams
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keyed by this instance's hash code, so each activity gets its own bridge binding.
        CommonJsbEvent.bindBridgeHandler(this, this.hashCode().toString())
        val btnReload = findViewById<TextView>(R.id.btnReload)
        btnReload.setVisible(false)
        btnReload.setOnClickListener {
            kitViewDelegate?.load()
        }
        // The view is inserted at index 0 so later children of rootContainer draw above it; load
        // runs only when realView returns a view.
        kitViewDelegate?.run {
            realView()?.also { view ->
                findViewById<FrameLayout>(R.id.rootContainer).addView(view, 0, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
                load()
            }
        }
        // Without auto loading, the page is expected to hide loading itself; this job is the
        // fallback, and showNativeLoading cancels it.
        if (!shouldShowLoading()) {
            // Hides the loading view after 20 seconds
            loadJob = MainScope().launch(block = {
                delay(20000)
                hideGlobalLoading()
            })
        }
    }

    /**
     * Subclasses may override; the default finishes first and then hides any indicator still
     * shown.
     */
    open fun finishAndExit() {
        finish()
        hideGlobalLoading()
    }

    open fun shouldShowLoading(): Boolean = showLoadingAuto

    open fun onPageShown(name: String) {}

    override fun onPageLog(type: String, dataJson: JSONObject) {
        if (type != "page_show") return

        // optString returns "" when "page" is missing, so pageName is never null here and
        // onPageShown can receive "".
        val pageName = dataJson?.optString("page")
        setCurrentPageInfo(PageInfo.create(pageName))
        // Every JSON field is merged into the track params, so {"page":"result","from":"home"}
        // adds both keys, overwriting earlier values.
        JsonConvertUtils.jsonToMap(dataJson)?.let { getExtraTrackParams().putAll(it) }

        if (judgeToAddToPageStack()) {
            getPageTrackManagerList()?.peekLast()?.onResume(true)
        }

        pageName?.let { onPageShown(it) }
    }

    override fun isStayEventAutoSend(): Boolean {
        // pageNameSource stays null in this class, so this is true whenever the current page has a
        // name.
        return currentPageInfo?.pageName != pageNameSource?.getPageName()
    }

    override fun showNativeLoading(show: Boolean) {
        // Cancelling first stops the 20-second fallback from hiding a loader the page has just
        // shown.
        loadJob?.cancel()
        if (show) {
            showLoading(true)
        } else {
            hideGlobalLoading()
        }
    }

    override fun setGestureBackDisabled(callbackToH5: Boolean) {
        gestureBackDisabled = true
        this.callbackToH5 = callbackToH5
    }

    override fun restoreGestureBack() {
        gestureBackDisabled = false
        callbackToH5 = false
    }

    override fun onBackPressed() {
        // While disabled, back never finishes the activity; the page hears about it only when
        // callbackToH5 was requested.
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

    override fun onResume() {
        super.onResume()
        // Sent on every resume, including the first one after onCreate.
        kitViewDelegate?.sendEvent(
            "app.notifyPageRefresh",
            JSONObject()
        )
    }

    override fun onGlobalEvent(key: String, value: String) {
        CommonJsbEvent.dispatchGlobalEvent(null, key, value)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view is destroyed before the registry is cleared; the registry is shared, so
        // clearing it also affects any other instance still relying on it.
        kitViewDelegate?.destroy(true)
        loadJob?.cancel()
        BridgeInfoRegistry.bridgeInfos = null
    }

    override fun getNativeFromPage(): String? = null

    override fun showNavBar(visible: Boolean, translucent: Boolean) {
    }

    fun showShareBtn(show: Boolean) {
    }

    override fun resizePage(height: Int) {
    }

    fun ocrTextEdited(edited: Boolean) {
    }

    fun onShowTitle(title: String?) {
    }

    override fun onPopWindow(depth: Int?, matchUrl: String?) {
        AppLogger.i(
            "LynxFullScreen",
            "onPopWindow, depth:$depth, matchUrl:$matchUrl"
        )
        // Finishes regardless of depth or matchUrl; both are only logged.
        finish()
    }

    override fun submitEditedOcrText(
        callback: (Boolean) -> Unit,
        questionId: String,
        ocrText: String
    ) {
        // The callback receives the submission result from CoroutineUtils.
        CoroutineUtils.submitOcrText(questionId, ocrText, callback)
    }

    fun sendPageState(
        pageName: String?,
        pageState: String?,
        questionId: String?,
        index: Int
    ) {
    }

    fun markAiAnswerAdWatched() {
    }

    /**
     * Always reports false for every index and bizId.
     */
    fun getAnswerVisible(index: Int, bizId: String): Boolean {
        return false
    }

    /**
     * Always returns false, whatever the event.
     */
    fun onTeaLogEvent(event: String?, dataJson: JSONObject?) = false

    fun openNewPage(url: String) {
    }
}
