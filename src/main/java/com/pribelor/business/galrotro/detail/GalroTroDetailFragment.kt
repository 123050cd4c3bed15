/*
 * Hosts the web page for one study conversion. It reads ids, channel, entry source and chosen
 * types from the activity intent and bundles them into a ConverterCreateProgressManager. When the
 * page reports ready, it does one of two things. For a created conversion, it collects live
 * progress from the manager registered under the local id. For history and demo pages, it reports
 * success at once. A bridge handler reacts to the page's retry and reupload events. Load errors
 * swap the WebView for a layout that reloads the page on click.
 */
package com.pribelor.business.galrotro.detail

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import com.bytedance.sdk.bridge.model.IBridgeContext
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.galrotro.convertentry.createprocess.ConvertCreateManagerRegistry
import com.ss.android.business.web.bridge.single.SyncBridgeMethod
import com.ss.android.business.web.bridge.single.SyncSendLocalEventBridge
import com.ss.android.business.web.page.SparkContainerFragment
import com.ss.android.business.web.wrapper.WebviewWrapper
import com.ss.android.common.utility.GsonUtils
import com.ss.android.common.utility.extension.ExtensionUtils
import com.ss.android.service.idladdtionaldef.fe.UploadingStatus
import com.ss.android.service.idladdtionaldef.fe.galrotro.StudyConvertPageSource
import com.ss.android.service.idladdtionaldef.fe.galrotro.GalroTroChannel
import com.ss.android.service.idladdtionaldef.fe.galrotro.GalroTroEventType
import com.ss.android.service.study_converter.ConvertSourceType
import com.ss.android.service.study_converter.ConvertType
import com.ss.android.ui_standard.loading.GlobalLoadingHelper
import com.ss.android.ui_standard.widgets.ErrorStatusViewGroup
import kotlinx.coroutines.launch
import logging.Logger
import spark.bridge.LynxCallback
import ui.click.setOnClickBlock
import payload.ConverterEventPayload
import payload.ConverterProgressPayload
import payload.ConverterReuploadPayload
import reupload.ReuploadState

class GalroTroDetailFragment : SparkContainerFragment() {

    companion object {
        const val DEFAULT_VALUE2 = 0
    }

    /**
     * Read once, on first access, from the host activity's intent. A missing extra or missing
     * activity gives an empty string.
     */
    private val serverConverterId by lazy { activity?.intent?.getStringExtra("serverConverterId") ?: "" }

    private val localConverterId by lazy { activity?.intent?.getStringExtra("localConverterId") ?: "" }

    /**
     * 入口来源
     */
    private val converterPageSource by lazy {
        // A missing extra gives -1 from getIntExtra, and a null result from runOrDefault also
        // falls back to -1 before fromValue maps it.
        val pageSource = ExtensionUtils.runOrDefault({ activity?.intent?.getIntExtra("converterPageSource", -1) }, null) ?: -1
        StudyConvertPageSource.fromValue(pageSource)
    }

    /**
     * 页面流程来源
     */
    private val channel by lazy {
        // The int is matched against each GalroTroChannel value. One with no match, for example a
        // -1 that no channel carries, becomes UNKNOWN.
        val channel = ExtensionUtils.runOrDefault({ activity?.intent?.getIntExtra("converterChannel", -1) }, null) ?: -1
        GalroTroChannel.values().find { it.value == channel } ?: GalroTroChannel.UNKNOWN
    }

    /**
     * 转换内容
     */
    private val chooseTypes: List<String> by lazy { activity?.intent?.getStringArrayListExtra("chooseTypes") ?: listOf() }

    /**
     * Built on first use, which also forces every intent-derived lazy above. notifyCreateSuccess
     * is a no-op here.
     */
    private val galroTroCreateProgressManager by lazy {
        ConverterCreateProgressManager(serverConverterId, localConverterId, chooseTypes, channel, converterPageSource, lifecycleScope, { }, {
            webView
        })
    }

    /**
     * Handles local events sent by the page. Any type other than the two below is ignored.
     */
    private val bridgeEventHandler = SyncSendLocalEventBridge(object : SyncBridgeMethod {
        override fun handle(bridgeContext: IBridgeContext, type: String, data: String) {
            Logger.d("GalroTroDetailFragment", "sendLocalEvent: webview: $webView, type: $type, data: $data")
            when (type) {
                "converter_page_retry" -> {
                    // 点击重试转换后通知画单器核心流程开始下一次计算
                    ConvertCreateManagerRegistry.managers[galroTroCreateProgressManager.localConverterId]?.run {
                        toUpload()
                    }
                }
                "converter_page_reupload" -> {
                    // All three fields must be present for anything to be stored. The activity
                    // finishes either way.
                    val payload = GsonUtils.fromJson(data, ConverterReuploadPayload::class.java)
                    if (payload != null) {
                        val converterId = payload.converterId
                        val chooseTypes = payload.chooseTypes
                        val converterPageSource = payload.converterPageSource
                        if (converterId != null && chooseTypes != null && converterPageSource != null) {
                            val pageSource = StudyConvertPageSource.fromValue(converterPageSource.toInt())
                            // For example, a page source of FROM_AUDIO stores UPLOAD_AUDIO.
                            // UNKNOWN yields null and skips the store.
                            val sourceType = when (pageSource) {
                                StudyConvertPageSource.UNKNOWN -> null
                                StudyConvertPageSource.FROM_PHOTO -> ConvertSourceType.SCAN_PHOTOS
                                StudyConvertPageSource.FROM_AUDIO -> ConvertSourceType.UPLOAD_AUDIO
                                StudyConvertPageSource.FROM_YOUTUBE -> ConvertSourceType.YOUTUBE_URL
                                StudyConvertPageSource.FROM_WEB -> ConvertSourceType.WEBSITE_ARTICLES
                                StudyConvertPageSource.FROM_TOPIC -> ConvertSourceType.TOPIC
                            }
                            // Type strings that ConvertType.fromStr cannot map are dropped, so the
                            // stored list may be shorter than the page's list, or empty.
                            val convertTypes = chooseTypes.mapNotNull {
                                ConvertType.fromStr(it)
                            }
                            if (sourceType != null) {
                                // Kept in ReuploadState as a pair, so it outlives this activity,
                                // which finishes next.
                                ReuploadState.store = sourceType to convertTypes
                            }
                        }
                    }
                    activity?.finish()
                }
            }
        }
    })

    /**
     * 页面准备完毕通知
     */
    override fun onBridgeEvent(bridgeContext: IBridgeContext) {
        // Hides the error layout and the loading indicator, undoing showErrorView. It then
        // dispatches on the intent's channel. Channels other than the three below, UNKNOWN
        // included, send nothing.
        Logger.d("GalroTroDetailFragment", "onNotifyPageReady: webview: $webView")
        view?.findViewById<ErrorStatusViewGroup>(R.id.layoutError)?.visibility = View.GONE
        GlobalLoadingHelper.cancelLoading()

        val progressManager = galroTroCreateProgressManager
        when (progressManager.channel) {
            GalroTroChannel.CREATE -> {
                ConvertCreateManagerRegistry.managers[progressManager.localConverterId]?.let { manager ->
                    progressManager.coroutineScope.launch {
                        collectProgress(manager, progressManager)
                    }
                }
            }
            GalroTroChannel.HISTORY -> {
                // Sends Success with the history event type right away. Without a WebView, nothing
                // is sent.
                progressManager.webView()?.let {
                    val progressPayload = ConverterProgressPayload(
                        status = UploadingStatus.Success.value,
                        convertId = progressManager.converterId,
                        pageSource = progressManager.converterPageSource.value
                    )
                    ConverterCreateProgressManager.sendJsbEvent(
                        ConverterEventPayload(GalroTroEventType.history.value, progressPayload), it)
                }
            }
            GalroTroChannel.DEMO -> {
                // Same as the history case, except for the demo event type.
                progressManager.webView()?.let {
                    val progressPayload = ConverterProgressPayload(
                        status = UploadingStatus.Success.value,
                        convertId = progressManager.converterId,
                        pageSource = progressManager.converterPageSource.value
                    )
                    ConverterCreateProgressManager.sendJsbEvent(
                        ConverterEventPayload(GalroTroEventType.demo.value, progressPayload), it)
                }
            }
            else -> {}
        }
    }

    override fun fragmentLayoutId() = R.layout.fragment_study_converter_detail

    override fun setToolbarVisible(isVisible: Boolean) {
        super.setToolbarVisible(isVisible)
        // Runs on every toolbar visibility change and turns off the WebView's scroll bar and
        // overscroll effect. A null WebView is skipped.
        webView?.run {
            // 不显示滑动条
            isVerticalScrollBarEnabled = false
            overScrollMode = View.OVER_SCROLL_NEVER
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The WebView goes to WebviewWrapper only after the base class has finished its own
        // teardown.
        WebviewWrapper.recycle(webView)
    }

    override fun getSparkParams(): LynxCallback? {
        return bridgeEventHandler
    }

    override fun getWebViewContainerView(): ViewGroup? {
        return view?.findViewById<FrameLayout>(R.id.webviewContainer)
    }

    override fun showErrorView(webView: WebView?, reason: String, errorCode: Int) {
        Logger.d("GalroTroDetailFragment", "onPageLoadError: webview: $webView")
        super.showErrorView(webView, reason, errorCode)
        // Shows the retry layout and hides the failed WebView.
        view?.findViewById<ErrorStatusViewGroup>(R.id.layoutError)?.visibility = View.VISIBLE
        webView?.visibility = View.GONE
        GlobalLoadingHelper.cancelLoading()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Clicking the error layout calls onFragmentShow to load the page again.
        requireView().findViewById<ErrorStatusViewGroup>(R.id.layoutError)?.setOnClickBlock {
            // 重试打开页面
            onFragmentShow()
        }
    }
}
